package y3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import t3.h_2;

// Stand-in (see package-info).
public class n_2 {
    public static final q3.a_2 k = new q3.a_2();
    public final Config j = new Config();

    public Long l(SQLiteDatabase database, h_2 transportContext) {
        return null;
    }

    public static Object t(Cursor cursor, b_2 reader) {
        return null;
    }

    /** Runs on a database or cursor. */
    public interface b_2<T, U> {
        U apply(T value);
    }

    /** One metadata row. */
    public static class c_2 {
        public String a;
        public String b;
    }

    /** The store's settings. */
    public static class Config {
        public int c() {
            return 0;
        }
    }
}
