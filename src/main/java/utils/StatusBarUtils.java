package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/** Status-bar helpers for screens drawn under a transparent status bar. */
public class StatusBarUtils {

    /** darkFont: dark status bar icons, for light content behind the bar. */
    public static void setStatusBar(Activity activity, boolean darkFont) {
        // init applies the icon colour to the window at once.
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }

    /** Sizes a status-bar spacer view to the status bar's height (Base_TopBar's spacer). */
    public static void setupStatusView(Context context, View statusView) {
        // The context must be an Activity; the cast throws otherwise.
        ImmersionBar.setStatusBarView((Activity) context, statusView);
    }
}
