/*
 * Resets the download screen's top bar when its left action is tapped, clearing both text labels
 * and passing 0 for the right icon; the right action does nothing.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;

public class ToolbarResetListener implements Base_TopBar.BarTextListener {
    public final Act_Download activity;

    public ToolbarResetListener(Act_Download activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        this.activity.mToolbar.setLeftText(null);
        this.activity.mToolbar.setRightText(null);
        this.activity.mToolbar.setRighticonResouce(0);
    }

    @Override
    public void onRightClick() {
    }
}
