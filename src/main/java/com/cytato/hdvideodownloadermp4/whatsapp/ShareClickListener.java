/*
 * Shares the saved copy of a status image through the system chooser. The file given is the copy
 * under Downloads, and onBindViewHolder shows the share button only when that copy exists. The URI
 * is built according to the platform level and attached as the stream, together with a promotional
 * text and the app name as subject.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cytato.hdvideodownloadermp4.R;

import java.io.File;

import utils.AppUtils;

public class ShareClickListener implements View.OnClickListener {
    public final StatusImagesFragment.ImageAdapter adapter;
    public final File file;

    public ShareClickListener(StatusImagesFragment.ImageAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        String absolutePath = file.getAbsolutePath();
        File shareFile = new File(absolutePath);
        Uri uri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".fileProvider", shareFile);
        } else {
            uri = Uri.parse("file://" + absolutePath);
        }
        AppUtils.check(uri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The text is share_msg followed by a store listing link built from the package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, adapter.activity.getResources().getString(R.string.share_msg) + "\n\nhttps://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getResources().getString(R.string.app_name));
        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share image"));

    }
}
