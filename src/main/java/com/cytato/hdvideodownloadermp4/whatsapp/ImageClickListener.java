/*
 * Opens the full-size viewer for one status image. On a tap it sets Picture_Activity's static
 * sourceMode to 1, then starts Picture_Activity with the image's path under "Pic" and its list
 * index under "pos".
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.content.Intent;
import android.view.View;

public class ImageClickListener implements View.OnClickListener {
    public final StatusImagesFragment.ImageAdapter adapter;
    public final int position;

    public ImageClickListener(StatusImagesFragment.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Picture_Activity.sourceMode = 1;
        // The path is read from the adapter's static imageFiles at click time, so it comes from
        // whichever list the most recently built adapter installed.
        adapter.activity.startActivity(new Intent(adapter.activity, Picture_Activity.class).putExtra("Pic", StatusImagesFragment.ImageAdapter.imageFiles.get(position).getPath()).putExtra("pos", position));

    }
}
