package immersion;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Status bar icon colour on Flyme (Meizu), which has its own window flag. */
public class ImmersionUtils {

    /**
     * Sets Flyme's dark status bar icon flag. When the flag is not there and fallback is set, the
     * standard light-status-bar flag is used instead.
     */
    public static void setFlymeLightBar(Activity activity, boolean dark, boolean fallback) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            // A field only Flyme declares; elsewhere this throws and control goes to the fallback
            // below.
            int bit = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(null);
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int flags = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // The changed flags take effect only once the attributes are set back on the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // The light-status-bar flag exists from API 23 (M); below that, without the Flyme
            // field, nothing changes.
            if (fallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(dark ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
