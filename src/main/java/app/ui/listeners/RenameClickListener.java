package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;
import com.cytato.hdvideodownloadermp4.ui.popup.Input_Dialog;

/**
 * Opens the rename dialog for the download at a fixed adapter position.
 */
public class RenameClickListener implements View.OnClickListener {
    public final Xiazai_Frag frag;
    public final int position;

    public RenameClickListener(Xiazai_Frag frag, int position) {
        this.frag = frag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Xiazai_Frag xiazai_Frag = this.frag;
        int position = this.position;
        // The dialog is created once per fragment; its listener is bound anew to the position of
        // each click.
        if (xiazai_Frag.inputDialog == null) {
            xiazai_Frag.inputDialog = new Input_Dialog(xiazai_Frag.requireContext());
            xiazai_Frag.inputDialog.listener = new RenameDialogListener(xiazai_Frag, position);
        }
        xiazai_Frag.inputDialog.listener = new RenameDialogListener(xiazai_Frag, position);
        Input_Dialog inputDialog = xiazai_Frag.inputDialog;
        String name = xiazai_Frag.adapter.getData().get(position).getFileName();
        // Prefills the field with the current file name on every open.
        inputDialog.mEdInput.setText(name);
        inputDialog.show();
    }
}
