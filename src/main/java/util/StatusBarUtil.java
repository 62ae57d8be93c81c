package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Sizes a status-bar spacer view to the status bar's height (Base_TopBar's spacer).
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setupStatusView(Context context, View statusView) {
        ImmersionBar.setStatusBarView((Activity) context, statusView);
    }
}
