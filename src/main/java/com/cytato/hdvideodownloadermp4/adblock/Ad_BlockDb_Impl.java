package com.cytato.hdvideodownloadermp4.adblock;

import android.content.Context;

import db.DatabaseConfig;
import db.OpenCallback;
import db.TableTracker;

import framework.FrameworkDatabase;
import framework.FrameworkOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.AdBlockDao;
import dao.AdBlockDao_Impl;

import schema.SchemaUtils;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Opens the ad-block database with schema version 1 and checks its single AdFilter table on each
 * open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Ad_BlockDb_Impl extends Ad_BlockDb {
    // Volatile so the lazily created DAO is seen fully built by other threads.
    public volatile AdBlockDao _filterDao;

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        final Context _context = configuration.context;
        final String _name = configuration.name;
        final OpenCallback _openCallback = new OpenCallback(configuration, new OpenCallback.Delegate(1) {
            @Override
            public void createAllTables(final SqlDatabase _db) {
                final FrameworkDatabase _frameworkDb = (FrameworkDatabase) _db;
                _frameworkDb.sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AdFilter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_str` TEXT, `starts_with` TEXT, `start_with_domain` TEXT, `contains` TEXT, `ends_with_last` INTEGER NOT NULL, `is_exception` INTEGER NOT NULL, `domains` TEXT, `excluded_domains` TEXT)");
                _frameworkDb.sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash; it must match the hash passed to the open
                // callback, or the open fails.
                _frameworkDb.sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18234eb4e81677cc0741491d83c54715')");
            }

            @Override
            public void dropAllTables(final SqlDatabase _db) {
                ((FrameworkDatabase) _db).sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `AdFilter`");
                // These loops call getClass only, so a null callback fails here with an exception.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // only checks each callback for null
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SqlDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // only checks each callback for null
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase _db) {
                // Keeps the open database and starts table tracking before callbacks run, so they
                // can query it.
                mDatabase = _db;
                initTableTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SqlDatabase _db) {
                SchemaUtils.prepareForMigration(_db);
            }

            @Override
            public OpenCallback.Result onValidateSchema(final SqlDatabase _db) {
                // Expected columns must match the CREATE statement exactly, including nullability
                // and primary key position.
                final HashMap<String, TableSchema.Column> _columnsAdFilter = new HashMap<String, TableSchema.Column>(9);
                _columnsAdFilter.put("uid", new TableSchema.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsAdFilter.put("filter_str", new TableSchema.Column("filter_str", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("starts_with", new TableSchema.Column("starts_with", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("start_with_domain", new TableSchema.Column("start_with_domain", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("contains", new TableSchema.Column("contains", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("ends_with_last", new TableSchema.Column("ends_with_last", "INTEGER", true, 0, null, 1));
                _columnsAdFilter.put("is_exception", new TableSchema.Column("is_exception", "INTEGER", true, 0, null, 1));
                _columnsAdFilter.put("domains", new TableSchema.Column("domains", "TEXT", false, 0, null, 1));
                _columnsAdFilter.put("excluded_domains", new TableSchema.Column("excluded_domains", "TEXT", false, 0, null, 1));
                final TableSchema _infoAdFilter = new TableSchema("AdFilter", _columnsAdFilter, new HashSet<>(0), new HashSet<>(0));
                final TableSchema _existingAdFilter = TableSchema.read(_db, "AdFilter");
                // Any mismatch reports both the expected and found schema instead of opening.
                if (!_infoAdFilter.equals(_existingAdFilter)) {
                    return new OpenCallback.Result(false, "AdFilter(com.cytato.hdvideodownloadermp4.adblock.AdFilter).\n"
                            + " Expected:\n" + _infoAdFilter + "\n"
                            + " Found:\n" + _existingAdFilter);
                }
                return new OpenCallback.Result(true, null);
            }

            @Override
            public void onPostMigrate(final SqlDatabase _db) {
            }
        }, "18234eb4e81677cc0741491d83c54715", "0a6a50abfe0d5a0b93be49d339ac9c19");
        // The context is checked only after the callback is built, but before the helper is
        // created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkOpenHelper(_context, _name, _openCallback);
    }

    @Override
    public TableTracker createTracker() {
        final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // AdFilter is the only table tracked for changes; there are no shadow tables or views.
        return new TableTracker(this, _shadowTablesMap, _viewTables, "AdFilter");
    }

    @Override
    public AdBlockDao filterDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists.
        if (_filterDao != null) {
            return _filterDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads never create two DAOs.
                if(_filterDao == null) {
                    _filterDao = new AdBlockDao_Impl(this);
                }
                return _filterDao;
            }
        }
    }
}
