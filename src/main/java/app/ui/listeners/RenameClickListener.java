/*
 * Opens the rename dialog for one downloaded video, filled with its current file name, and points
 * the dialog's send callback at a RenameDialogListener for that row. The Input_Dialog lives on the
 * fragment and is reused across clicks.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;
import com.cytato.hdvideodownloadermp4.ui.popup.Input_Dialog;

public class RenameClickListener implements View.OnClickListener {
    public final Xiazai_Frag frag;
    public final int position;

    public RenameClickListener(Xiazai_Frag frag, int position) {
        this.frag = frag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is created once per fragment; its listener is bound anew to the position of
        // each click.
        if (frag.inputDialog == null) {
            frag.inputDialog = new Input_Dialog(frag.requireContext());
            frag.inputDialog.listener = new RenameDialogListener(frag, position);
        }
        frag.inputDialog.listener = new RenameDialogListener(frag, position);
        String name = frag.adapter.getData().get(position).getFileName();
        // The text is set on every click, so an edit left from an earlier rename does not stay in
        // the field.
        frag.inputDialog.mEdInput.setText(name);
        frag.inputDialog.show();
    }
}
