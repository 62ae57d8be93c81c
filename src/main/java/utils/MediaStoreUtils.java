/*
 * Looks up downloaded videos in the MediaStore's external video collection by display name, and
 * builds the content values for one video row. queryVideoUri simply delegates to
 * findByDisplayName, which asks only for the _ID column and turns the first matching row into a
 * content Uri. buildContentValues fills a row from a file and a time given in milliseconds.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * MediaStore look-ups of the downloaded videos.
 */
public class MediaStoreUtils {

    /** The content Uri of the video with this display name, or null. */
    public static Uri queryVideoUri(ContentResolver resolver, String displayName) {
        return findByDisplayName(resolver, displayName);
    }

    public static Uri findByDisplayName(ContentResolver resolver, String displayName) {
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The name is bound to the "?" placeholder, so it is never parsed as SQL, and
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DISPLAY_NAME + "=?", new String[]{displayName}, null)) {
            // A null cursor and an empty result both fall through to null; when several rows share
            // the name, only the first one is used.
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is _ID, the only projected column, so an id of 42 gives the collection
                // Uri with "/42" appended.
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the provider is printed and ends in the same null as "not
            // found".
            e.printStackTrace();
        }
        return null;
    }

    /** The MediaStore row of a video file, dated with the given time. */
    public static ContentValues buildContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_TAKEN is kept in milliseconds while the two columns below take seconds, so a time
        // of 5500 stores 5500 here and 5 below.
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        // File.length() is 0 when the file does not exist.
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }
}
