/*
 * Opens a tapped picture in Picture_Activity, passing its path as "Pic" and its index as "pos",
 * both taken from the adapter's shared static list at the position captured when the listener was
 * made.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;

public class PictureClickListener implements View.OnClickListener {
    public final PicturesFragment.PictureAdapter adapter;
    public final int position;

    public PictureClickListener(PicturesFragment.PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // sourceMode is a static field, so it is reset to 0 before every launch and a value set
        // elsewhere does not carry over.
        Picture_Activity.sourceMode = 0;
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, Picture_Activity.class).putExtra("Pic", PicturesFragment.PictureAdapter.pictures.get(this.position).getPath()).putExtra("pos", this.position));
    }
}
