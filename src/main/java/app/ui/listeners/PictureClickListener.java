package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;

/**
 * Opens the full-screen picture viewer for the tapped item.
 */
public class PictureClickListener implements View.OnClickListener {
    public final PicturesFragment.PictureAdapter holder;
    public final int position;

    public PictureClickListener(PicturesFragment.PictureAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reset to 0 before launching, so the viewer reads the picture list in this mode.
        Picture_Activity.sourceMode = 0;
        // Passes the path and index; the index must match the static pictures list the viewer
        // reads.
        this.holder.activity.startActivity(new Intent(this.holder.activity, Picture_Activity.class).putExtra("Pic", PicturesFragment.PictureAdapter.pictures.get(this.position).getPath()).putExtra("pos", this.position));
    }
}
