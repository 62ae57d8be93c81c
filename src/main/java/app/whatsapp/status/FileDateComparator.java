/*
 * Sorts File objects by last-modified time, newest first, by comparing the second file's timestamp
 * with the first's.
 */
package app.whatsapp.status;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {

    public FileDateComparator(StatusFragment.LoadStatusesTask loadStatusesTask) {

    }


    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        // With the operands swapped, times 200 and 100 compare as 100 to 200, so the file modified
        // at 200 sorts first.
        return Long.valueOf(file2.lastModified()).compareTo(file1.lastModified());
    }
}
