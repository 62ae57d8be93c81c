/*
 * Keeps the download screen for its top bar's right-button listener; it declares no methods of its
 * own.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;

public class DownloadToolbarListener implements Base_TopBar.BarRightClickListener {
    public final Act_Download activity;
    public DownloadToolbarListener(final Act_Download activity) {
        this.activity = activity;
    }
}
