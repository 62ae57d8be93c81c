package app.db;

import sqliteimpl.Statement;

// Stand-in (see package-info).
public abstract class Database2 {
    public void ensureOpen() {
    }

    public Statement prepare(String sql) {
        return null;
    }
}
