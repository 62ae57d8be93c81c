/*
 * Holds the download fragment and the row position for the rename dialog's send callback; it
 * defines no callback method of its own, so it only carries that state.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;
import com.cytato.hdvideodownloadermp4.ui.popup.Input_Dialog;

public class RenameDialogListener implements Input_Dialog.SendCallback {
    public final Xiazai_Frag frag;
    public final int position;

    public RenameDialogListener(Xiazai_Frag frag, int position) {
        this.frag = frag;
        this.position = position;
    }
}
