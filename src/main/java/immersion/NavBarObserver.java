package immersion;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

/**
 * Watches the EMUI setting that minimises the navigation bar and hides the bar's background view
 * while the bar is minimised.
 */
public class NavBarObserver extends ContentObserver {

    public final ImmersionController controller;
    public final View navigationBarView;

    public NavBarObserver(ImmersionController controller, Handler handler, View navigationBarView) {
        super(handler);
        this.controller = controller;
        this.navigationBarView = navigationBarView;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A missing setting reads as 0, so on systems without it the bar view stays visible.
        int min = Settings.System.getInt(controller.activity.getContentResolver(), "navigationbar_is_min", 0);
        // Any value other than 1 shows the view.
        navigationBarView.setVisibility(min == 1 ? View.GONE : View.VISIBLE);
    }
}
