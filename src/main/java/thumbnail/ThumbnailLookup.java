package thumbnail;

import android.content.Context;

import java.io.File;

import util.UrlUtils;

/** Finds the favicon that HistoryRepository.saveFavicon stored for a URL. */
public class ThumbnailLookup {

    /** Path of files/favicon/&lt;key&gt;.png for the URL, or null when none was saved. */
    public static String getThumbnail(Context context, String url) {
        String fileName = UrlUtils.toFileName(url);
        // A blank URL has no key, so it never has a favicon.
        if (fileName == null) {
            return null;
        }
        File icon = new File(new File(context.getFilesDir(), "favicon"), fileName + ".png");
        // Only an existing file gives a path; a missing icon gives null.
        return icon.exists() ? icon.getAbsolutePath() : null;
    }

    public static String find(Context context, String url) {
        return getThumbnail(context, url);
    }
}
