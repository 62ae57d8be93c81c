/*
 * Moves TabEntity objects in and out of a three-column SQLite table for greenDAO, persisting only
 * id, title and url. bindValues fills statement slots 1 to 3. readEntity reads cursor columns
 * offset to offset + 2 in the same order. Adding a column therefore means changing Properties,
 * createTable, both bindValues overloads and both readEntity methods together.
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
 * Maps TabEntity rows in TAB_ENTITY; the Long key is the _id column. Icon and thumbnail
 * are not stored.
 */
public class TabEntityDao extends AbstractDao<TabEntity, Long> {

    public static final String TABLENAME = "TAB_ENTITY";

    /**
     * Properties of entity TabEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Ordinal 2 is the value added to offset when reading url; plus one, it is the bind index
         * used when writing it.
         */
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public TabEntityDao(DaoConfig config) {
        super(config);
    }

    public TabEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT);"); // 2: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, execSQL fails. DeleteTable passes true to
        // avoid that.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_ENTITY\"";
        db.execSQL(sql);
    }

    /** Drops the table if it exists; the main screen calls this on each launch. */
    public static void DeleteTable(Database db) {
        // After this call the table is gone, so inserts or queries on it fail until createTable
        // runs again.
        dropTable(db, true);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TabEntity entity) {
        // Clearing matters because a tab whose title or url is null skips its bind. Without the
        // clear, that slot would keep the previous tab's value from the reused statement.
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
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TabEntity entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; the two must bind
        // identical indices in the same order.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway into a wider row; the key is always
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TabEntity readEntity(Cursor cursor, int offset) {
        TabEntity entity = new TabEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TabEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TabEntity entity, long rowId) {
        // Writes the new rowid into the tab so later updates and deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TabEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabEntity entity) {
        // Unlike getKey, this dereferences the entity, so callers pass a non-null tab.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
