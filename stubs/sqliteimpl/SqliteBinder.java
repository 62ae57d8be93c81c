package sqliteimpl;

import android.database.sqlite.SQLiteProgram;

import sqlite.StatementBinder;

// Stand-in (see package-info): binds arguments onto its statement.
public class SqliteBinder implements StatementBinder {
    public SQLiteProgram statement;

    /**
     * Does nothing; the androidx wrapper closes its statement.
     */
    @Override
    public void close() {
    }
}
