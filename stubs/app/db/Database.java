package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

// Stand-in (see package-info).
public abstract class Database {
    public void ensureOpen() {
    }

    /**
     * Returns null, whereas Room compiles the SQL into a statement.
     */
    public SupportSQLiteStatement prepare(String sql) {
        return null;
    }
}
