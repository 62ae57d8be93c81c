/*
 * Builds the two Room statements behind AdBlockDao on one RoomDatabase: an insert of a single
 * AdFilter row, with its list fields turned into JSON text by Converters, and a delete of every
 * row. Both are made once in the constructor and kept in final fields, so callers reuse the same
 * statement objects.
 */
package com.cytato.hdvideodownloadermp4.adblock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The statements of AdBlockDao: insert one AdFilter row, delete all rows.
 */
public final class AdBlockDao_Impl implements AdBlockDao {
    public final RoomDatabase db;
    public final InsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public AdBlockDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new InsertionAdapter(db);
        // SharedSQLiteStatement compiles the DELETE once and hands the same statement out again,
        // so repeated clears don't recompile it.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM adfilter";
            }
        };
    }

    /** Binds an AdFilter to the insert; bind is public so that AdFilterStore can insert row by row. */
    public static final class InsertionAdapter extends EntityInsertionAdapter<AdFilter> {
        InsertionAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) turns a uid of 0, the default of a new AdFilter, into NULL so SQLite
            // picks the next key; OR ABORT makes an insert with an existing uid fail.
            return "INSERT OR ABORT INTO `AdFilter` (`uid`,`filter_str`,`starts_with`,`start_with_domain`,`contains`,`ends_with_last`,`is_exception`,`domains`,`excluded_domains`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, AdFilter value) {
            // Positions follow the column list above: startAnchor goes to starts_with,
            // domainAnchor to start_with_domain, tokens to contains, and booleans are stored as 1
            // or 0; hasDomains has no column.
            stmt.bindLong(1, value.uid);
            bindString(stmt, 2, value.filterStr);
            bindString(stmt, 3, value.startAnchor);
            bindString(stmt, 4, value.domainAnchor);
            bindString(stmt, 5, Converters.fromArrayList(value.tokens));
            stmt.bindLong(6, value.endAnchor ? 1 : 0);
            stmt.bindLong(7, value.isException ? 1 : 0);
            bindString(stmt, 8, Converters.fromArrayList(value.domains));
            bindString(stmt, 9, Converters.fromArrayList(value.excludedDomains));
        }

        /**
         * SQL NULL is bound only for a null string; a list column gets NULL only when the list
         * itself is null, since fromArrayList returns null just then.
         */
        private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
            if (value == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, value);
            }
        }
    }
}
