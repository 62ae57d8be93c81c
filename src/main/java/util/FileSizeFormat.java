package util;

import java.util.Calendar;
import java.util.Locale;

/** File sizes for the download lists and the date grouping of the history list. */
public class FileSizeFormat {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    /** isWithin field levels: 0 year, 1 month, 2 day. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    /** Size with one decimal, e.g. "1.5 MB"; si counts in steps of 1000, otherwise 1024. */
    public static String format(long size, boolean si) {
        int step = si ? 1000 : 1024;
        // Below one step the count is shown whole, with no decimal: 1000 gives "1000 B" when si is
        // false.
        if (size < step) {
            return size + " B";
        }
        double value = size;
        int unit = 0;
        // Stops at TB, so larger sizes read as thousands of TB; 1536 with si false gives "1.5 KB".
        while (value >= step && unit < UNITS.length - 1) {
            value /= step;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    public static String formatSize(long size, boolean si) {
        return format(size, si);
    }

    /**
     * True when the time falls in the current period down to the given level: 0 the same year,
     * 1 the same month, 2 the same day.
     */
    public static boolean isWithin(long millis, int level) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Levels above 2 compare year, month and day only; a negative level compares nothing and
        // gives true.
        for (int i = 0; i <= level && i < FIELDS.length; i++) {
            if (now.get(FIELDS[i]) != then.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }
}
