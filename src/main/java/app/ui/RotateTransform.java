/*
 * Glide bitmap transformation bound to a DownloadListDialog that returns the input bitmap
 * unchanged. For its cache key it adds the app package name followed by a fixed suffix, encoded as
 * UTF-8, so every instance contributes the same bytes.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransform extends BitmapTransformation {
    public final DownloadListDialog dialog;

    public RotateTransform(DownloadListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update((dialog.getContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
