package utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Status bar icon colour for a screen drawn under a transparent status bar. */
public class StatusBarUtils {

    /** darkFont: dark status bar icons, for light content behind the bar. */
    public static void setStatusBar(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }
}
