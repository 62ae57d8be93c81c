/*
 * Glide bitmap transformation that returns the bitmap unchanged. Its disk cache key is built from
 * the app's package name.
 */
package app.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransform extends BitmapTransformation {
    public RotateTransform(FoundVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }


    /**
     * 缓存键：包名 + "RotateTransform"
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest keyMD5) {
        // getBytes with a named charset declares UnsupportedEncodingException. Any exception is
        // printed, and the digest then gets no bytes from this transformation.
        try {
            String packageName = adapter.getContext().getPackageName();
            keyMD5.update((packageName + "RotateTransform").getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept to reach a Context for the package name used in the cache key.
     */
    public final FoundVideoAdapter adapter;
}
