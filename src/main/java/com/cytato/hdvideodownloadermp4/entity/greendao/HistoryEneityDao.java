/*
 * Maps HistoryEneity objects to and from the four columns of HISTORY_ENEITY. bindValues writes an
 * entity's fields into an insert or update statement by column position, and readKey and
 * readEntity build or refill entities from a cursor row starting at a given offset.
 * updateKeyAfterInsert copies the new row id back into the entity, and hasKey tells greenDAO
 * whether the entity already has a row. createTable and dropTable are static helpers that run the
 * table's DDL.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HistoryEneity rows in HISTORY_ENEITY; the Long key is the _id column.
 */
public class HistoryEneityDao extends AbstractDao<HistoryEneity, Long> {

    public static final String TABLENAME = "HISTORY_ENEITY";

    /**
     * Properties of entity HistoryEneity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable and the cursor offsets used in
         * readEntity; only Id is the primary key, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public HistoryEneityDao(DaoConfig config) {
        super(config);
    }

    public HistoryEneityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the create does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is NOT NULL because time is a primitive long, while TITLE and URL may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENEITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"TIME\" INTEGER NOT NULL);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENEITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryEneity entity) {
        // clearBindings first resets every parameter to NULL, so a null id, title or url stays
        // unbound and is written as NULL; a null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryEneity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column k is read at
        // offset + k.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryEneity readEntity(Cursor cursor, int offset) {
        // TIME is read without an isNull check because the column cannot be NULL.
        HistoryEneity entity = new HistoryEneity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryEneity entity, int offset) {
        // Refills an existing object in place; itemType is not touched, so a refreshed list item
        // keeps its type.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(HistoryEneity entity, long rowId) {
        // The rowId from SQLite equals _id here, because an INTEGER PRIMARY KEY column is an alias
        // of the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryEneity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryEneity entity) {
        // A null id means the entity has no row, so a save inserts it instead of updating it.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
