/*
 * Reapplies BaseActivity's system UI flags to the stored window each time the system reports a
 * change in system UI visibility.
 */
package app.ads2;

import android.view.View;
import android.view.Window;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener
{
    public final app.ads2.BaseActivity activity;
    public final android.view.Window window;

    public SystemUiListener(app.ads2.BaseActivity activity, android.view.Window window)
    {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags)
    {
        // The incoming flags are ignored. The activity recomputes the full set from
        // lightStatusBar.
        activity.applySystemUiFlags(window);
    }
}
