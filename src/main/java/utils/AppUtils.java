package utils;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.Objects;

/**
 * Checks on values the callers have just made. The null checks throw NullPointerException on null;
 * checkBitmap only reports whether the bitmap can be drawn.
 */
public class AppUtils {

    public static void checkNotNull(Object value) {
        // Throws NullPointerException with no message.
        Objects.requireNonNull(value);
    }

    public static void check(Object value) {
        checkNotNull(value);
    }

    public static void validate(Object value) {
        checkNotNull(value);
    }

    public static boolean checkBitmap(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it counts as unusable just like null.
        return bitmap != null && !bitmap.isRecycled();
    }

    public static void checkFile(File file) {
        checkNotNull(file);
    }

    public static void checkUri(Uri uri) {
        checkNotNull(uri);
    }

    public static void handleUri(Uri uri) {
        checkNotNull(uri);
    }
}
