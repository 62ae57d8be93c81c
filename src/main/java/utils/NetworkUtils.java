/*
 * Reads the app's version code from the package manager, tests the active network through
 * ConnectivityManager, formats byte counts in steps of 1024 and sizes a status-bar spacer view.
 * The two network tests share activeNetwork, which returns null when the connectivity service is
 * missing, so both report false in that case. getVersion, checkWifi and format only delegate.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

/** Network state, the app's version code, byte counts and the status-bar spacer. */
public class NetworkUtils {

    public static int getVersionCode(Context context) {
        try {
            // This reads the app's own package; a NameNotFoundException turns into 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    private static NetworkInfo activeNetwork(Context context) {
        // getSystemService may return null, and activeNetwork passes that on as a null
        // NetworkInfo.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The network must be both connected and of the Wi-Fi type, so a connected mobile network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean checkWifi(Context context) {
        return isWifiConnected(context);
    }

    /** Bytes in steps of 1024 with two decimals, e.g. "1.50 MB". */
    public static String formatBytes(long bytes) {
        // Values below 1024 stay whole bytes, for example 1023 gives "1023 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Division continues until the value drops below 1024 or the unit reaches TB. For example,
        // 1572864 becomes 1536.0 KB and then 1.5, giving "1.50 MB". Anything at or above 1024 TB
        // stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal separator whatever the device's locale is.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    public static String format(long bytes) {
        return formatBytes(bytes);
    }

    /** Gives the spacer view the status bar's height, so the content below starts under the bar. */
    public static void adjustStatusBarPadding(Context context, View view) {
        // The view must already have layout params, because a null here makes the next line throw.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(context);
        view.setLayoutParams(params);
    }
}
