/*
 * Shares one prepared statement per holder, prepared from sql() on the first acquire. The inUse
 * flag lets one caller at a time borrow it, while concurrent callers get a newly prepared
 * statement instead.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementHolder {
    public volatile SupportSQLiteStatement statement;
    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public StatementHolder(Database database) {
        this.database = database;
    }

    public abstract String sql();

    public SupportSQLiteStatement acquire() {
        database.ensureOpen();
        // the shared statement is handed out to one caller at a time; others get a fresh one
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.prepare(sql());
            }
            return statement;
        }
        return database.prepare(sql());
    }

    public void releaseStatement(SupportSQLiteStatement stmt) {
        // Only handing back the shared statement clears inUse; passing any other statement leaves
        // the flag unchanged.
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
