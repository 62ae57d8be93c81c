/*
 * Orders files by last-modified time for the pictures list; the fragment argument is not kept.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    public FileDateComparator(PicturesFragment fragment) {
    }

    // Newest file first
    @Override
    public int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        // The second file's time is compared with the first's, which reverses the order: with
        // file1 at 100 and file2 at 200 the result is positive, so file2 sorts first.
        return Long.valueOf(((File) obj2).lastModified()).compareTo(Long.valueOf(file1.lastModified()));
    }
}
