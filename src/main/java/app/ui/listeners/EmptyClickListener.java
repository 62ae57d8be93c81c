/*
 * Shared click listener instance. Its handler only reads a flag from Act_Download into a local, so
 * a click changes no state.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();
    @Override
    public final void onClick(View view) {
        int i = Act_Download.DEFAULT_FLAG;
    }
}
