package sqliteimpl;

import sqlite.StatementBinder;

// Stand-in (see package-info): binds arguments onto its statement.
public class SqliteBinder implements StatementBinder {
    public Statement statement;

    @Override
    public void close() {
    }
}
