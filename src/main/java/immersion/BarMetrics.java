/*
 * Reads the navigation and status bar sizes from ImmersionBar for one activity at construction.
 */
package immersion;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Sizes of the system bars of an activity's window, read once. */
public class BarMetrics {

    public final boolean hasNavBar;
    public final int statusBarHeight;
    public final int navBarHeight;
    public final int navBarWidth;
    private final boolean navBarAtBottom;

    /**
     * All values are final, so after a rotation or a bar change a new instance is needed to see
     * new sizes.
     */
    public BarMetrics(Activity activity) {
        hasNavBar = ImmersionBar.hasNavigationBar(activity);
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        navBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        navBarWidth = ImmersionBar.getNavigationBarWidth(activity);
        navBarAtBottom = ImmersionBar.isNavigationAtBottom(activity);
    }

    public boolean isNavBarAtBottom() {
        return navBarAtBottom;
    }
}
