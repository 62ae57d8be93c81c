/*
 * Room's concrete database for the ad-block filters. It creates, validates and tracks the single
 * AdFilter table and hands out one shared AdBlockDao. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks build the table, record the identity hash, drop the table on destructive
 * migration and check the live schema against the expected columns. The resulting helper comes
 * from the configured SQLite open-helper factory. createInvalidationTracker names the table Room
 * watches for changes, and filterDao builds the DAO lazily, once.
 */
package com.cytato.hdvideodownloadermp4.adblock;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;


import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Ad_BlockDb_Impl extends Ad_BlockDb {
    // volatile lets the unsynchronized first read in filterDao see a DAO fully built by another
    // thread.
    public volatile AdBlockDao _filterDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Delegate(1) carries schema version 1, matching the version on the database annotation;
        // Room compares it with the stored version to decide whether to migrate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match onValidateSchema exactly,
                // or opening fails validation. uid is the autoincrementing primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdFilter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_str` TEXT, `starts_with` TEXT, `start_with_domain` TEXT, `contains` TEXT, `ends_with_last` INTEGER NOT NULL, `is_exception` INTEGER NOT NULL, `domains` TEXT, `excluded_domains` TEXT)");
                // room_master_table row 42 holds the identity hash, which Room compares on open
                // with the hash passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18234eb4e81677cc0741491d83c54715')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Room calls this on destructive migration, so every stored filter is lost.
                _db.execSQL("DROP TABLE IF EXISTS `AdFilter`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // only checks each callback for null
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // only checks each callback for null
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker starts and before user onOpen
                // callbacks run, so both already see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Standard pre-migration step that drops full-text-search sync triggers so that a
                // migration can alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each TableInfo.Column gives name, SQL type, whether it is NOT NULL, primary-key
                // position (1 for uid, 0 for the rest) and default value.
                final HashMap<String, TableInfo.Column> _columnsAdFilter = new HashMap<String, TableInfo.Column>(9);
                _columnsAdFilter.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsAdFilter.put("filter_str", new TableInfo.Column("filter_str", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("starts_with", new TableInfo.Column("starts_with", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("start_with_domain", new TableInfo.Column("start_with_domain", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("contains", new TableInfo.Column("contains", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("ends_with_last", new TableInfo.Column("ends_with_last", "INTEGER", true, 0, null, 1));
                _columnsAdFilter.put("is_exception", new TableInfo.Column("is_exception", "INTEGER", true, 0, null, 1));
                _columnsAdFilter.put("domains", new TableInfo.Column("domains", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("excluded_domains", new TableInfo.Column("excluded_domains", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                final TableInfo _infoAdFilter = new TableInfo("AdFilter", _columnsAdFilter, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingAdFilter = TableInfo.read(_db, "AdFilter");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message shows the expected and found schemas side by side.
                if (!_infoAdFilter.equals(_existingAdFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdFilter(com.cytato.hdvideodownloadermp4.adblock.AdFilter).\n"
                            + " Expected:\n" + _infoAdFilter + "\n"
                            + " Found:\n" + _existingAdFilter);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }
        }, "18234eb4e81677cc0741491d83c54715", "0a6a50abfe0d5a0b93be49d339ac9c19");
        // The context check runs after the delegate is built but before the factory is asked for a
        // helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper above is installed as the SQLite callback, so create, upgrade and
        // open events reach the delegate.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no full-text-search shadow tables and no views, so only AdFilter is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdFilter");
    }

    // A plain DELETE keeps the table and its AUTOINCREMENT counter, so new uids continue after the
    // old ones.
    @Override
    public void clearAllTables() {
        // Nothing clears the rules this way; Room declares it abstract.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AdFilter`");
    }

    @Override
    public AdBlockDao filterDao() {
        // Double-checked locking: the outer read skips the lock once the DAO exists, and the inner
        // check stops two racing threads from each building one.
        if (_filterDao != null) {
            return _filterDao;
        } else {
            synchronized(this) {
                if(_filterDao == null) {
                    _filterDao = new AdBlockDao_Impl(this);
                }
                return _filterDao;
            }
        }
    }
}
