/*
 * Sets up greenDAO for five tables at schema version 3. Each table's DAO creates and drops its own
 * table, and the two static helpers call them in a fixed order. OpenHelper creates every table
 * when the database file is first made. DevOpenHelper, on a version change, drops all tables and
 * creates them again. A DaoMaster registers the five DAO classes once, and each newSession call
 * builds a fresh DaoSession from that shared config map.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The Android open helper compares this value with the version stored in the file; a higher
     * value here triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollEntityDao.createTable(db, ifNotExists);
        HistoryEneityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        TabEntityDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollEntityDao.dropTable(db, ifExists);
        HistoryEneityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        TabEntityDao.dropTable(db, ifExists);
        VideoInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade to subclasses, so every concrete helper must choose how to move data to a
     * new version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because the file is new and cannot already hold these tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every table is lost; the tables are dropped first so that recreating
            // them cannot clash with the old ones.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database, which runs onCreate or onUpgrade if the stored version
        // requires it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig from the DAO class; DaoSession later expects all
        // five in the map.
        registerDaoClass(CollEntityDao.class);
        registerDaoClass(HistoryEneityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(TabEntityDao.class);
        registerDaoClass(VideoInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means that loading the same key twice in this session returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
