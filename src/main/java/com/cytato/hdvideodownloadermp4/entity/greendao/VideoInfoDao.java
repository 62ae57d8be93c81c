/*
 * Lets greenDAO store VideoInfo records in a twenty-column SQLite table and read them back.
 * createTable lays out the columns in Properties ordinal order. Both bindValues overloads fill
 * statement slots 1 to 20 in that order, turning the chunks list into JSON text and booleans into
 * 1 or 0. Both readEntity methods read cursor columns offset to offset + 19 and reverse those
 * conversions. A new row's key comes from SQLite and is copied back by updateKeyAfterInsert, and
 * hasKey tells insert from update.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * Maps VideoInfo rows (downloads) in VIDEO_INFO; the Long key is the _id column.
 */
public class VideoInfoDao extends AbstractDao<VideoInfo, Long> {

    /**
     * createTable and dropTable spell the same table name as a literal, so both must change along
     * with this constant.
     */
    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag. Ordinals 0 to 19 equal the column order in
         * createTable and the amount added to offset when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property WebSite = new Property(4, String.class, "webSite", false, "WEB_SITE");
        public final static Property Chicun = new Property(5, String.class, "chicun", false, "CHICUN");
        public final static Property SourcePageUrl = new Property(6, String.class, "sourcePageUrl", false, "SOURCE_PAGE_URL");
        public final static Property SourcePageTitle = new Property(7, String.class, "sourcePageTitle", false, "SOURCE_PAGE_TITLE");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
        public final static Property Uri = new Property(9, String.class, "uri", false, "URI");
        /**
         * Primitive-typed properties map to NOT NULL columns below and are bound unconditionally.
         */
        public final static Property Size = new Property(10, long.class, "size", false, "SIZE");
        public final static Property Duration = new Property(11, long.class, "duration", false, "DURATION");
        public final static Property DownloadTime = new Property(12, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property Chunked = new Property(13, boolean.class, "chunked", false, "CHUNKED");
        /**
         * The Property type is String because the column holds the converter's JSON text, not the
         * List that VideoInfo exposes. Queries on this property therefore compare against JSON
         * strings.
         */
        public final static Property Chunks = new Property(14, String.class, "chunks", false, "CHUNKS");
        public final static Property TotalChunks = new Property(15, int.class, "totalChunks", false, "TOTAL_CHUNKS");
        /**
         * Column IS_DOANLOAD_SUCCESS is spelled the way the field is. Stored rows use this exact
         * name, so it must stay as it is unless the table is migrated.
         */
        public final static Property IsDoanloadSuccess = new Property(16, boolean.class, "isDoanloadSuccess", false, "IS_DOANLOAD_SUCCESS");
        public final static Property IsCopySuccess = new Property(17, boolean.class, "isCopySuccess", false, "IS_COPY_SUCCESS");
        public final static Property IsDownloadFailed = new Property(18, boolean.class, "isDownloadFailed", false, "IS_DOWNLOAD_FAILED");
        public final static Property IsLocked = new Property(19, boolean.class, "isLocked", false, "IS_LOCKED");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * methods.
     */
    private final StringListConverter chunksConverter = new StringListConverter();

    public VideoInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "VIDEO_INFO" (...), which
        // makes a repeated call do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"TYPE\" TEXT," + // 3: type
                "\"WEB_SITE\" TEXT," + // 4: webSite
                "\"CHICUN\" TEXT," + // 5: chicun
                "\"SOURCE_PAGE_URL\" TEXT," + // 6: sourcePageUrl
                "\"SOURCE_PAGE_TITLE\" TEXT," + // 7: sourcePageTitle
                "\"PATH\" TEXT," + // 8: path
                "\"URI\" TEXT," + // 9: uri
                "\"SIZE\" INTEGER NOT NULL," + // 10: size
                "\"DURATION\" INTEGER NOT NULL," + // 11: duration
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL," + // 12: downloadTime
                "\"CHUNKED\" INTEGER NOT NULL," + // 13: chunked
                "\"CHUNKS\" TEXT," + // 14: chunks
                "\"TOTAL_CHUNKS\" INTEGER NOT NULL," + // 15: totalChunks
                "\"IS_DOANLOAD_SUCCESS\" INTEGER NOT NULL," + // 16: isDoanloadSuccess
                "\"IS_COPY_SUCCESS\" INTEGER NOT NULL," + // 17: isCopySuccess
                "\"IS_DOWNLOAD_FAILED\" INTEGER NOT NULL," + // 18: isDownloadFailed
                "\"IS_LOCKED\" INTEGER NOT NULL);"); // 19: isLocked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) yields DROP TABLE IF EXISTS "VIDEO_INFO", which also deletes every
        // stored record.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        // Clearing first is what turns each skipped nullable field below into NULL. Otherwise the
        // reused statement would still hold the previous record's string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String webSite = entity.getWebSite();
        if (webSite != null) {
            stmt.bindString(5, webSite);
        }
 
        String chicun = entity.getChicun();
        if (chicun != null) {
            stmt.bindString(6, chicun);
        }
 
        String sourcePageUrl = entity.getSourcePageUrl();
        if (sourcePageUrl != null) {
            stmt.bindString(7, sourcePageUrl);
        }
 
        String sourcePageTitle = entity.getSourcePageTitle();
        if (sourcePageTitle != null) {
            stmt.bindString(8, sourcePageTitle);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(10, uri);
        }
 
        // From here on the primitives are bound without a null check, matching their NOT NULL
        // columns; a size of 0 is stored as 0, not NULL.
        stmt.bindLong(11, entity.getSize());
 
        stmt.bindLong(12, entity.getDuration());
 
        stmt.bindLong(13, entity.getDownloadTime());
 
        // Booleans become 1L or 0L because SQLite has no boolean type; readEntity maps non-zero
        // back to true.
        stmt.bindLong(14, entity.getChunked() ? 1L: 0L);
 
        // chunks is optional. Null leaves slot 15 NULL, while a list such as a, b is stored as the
        // text ["a","b"].
        List<String> chunks = entity.getChunks();
        if (chunks != null) {
            stmt.bindString(15, chunksConverter.convertToDatabaseValue(chunks));
        }
 
        // Slot 16 follows slot 15 even when chunks was skipped; indices are fixed by position, not
        // by which fields were bound.
        stmt.bindLong(16, entity.getTotalChunks());
 
        stmt.bindLong(17, entity.getIsDoanloadSuccess() ? 1L: 0L);
 
        stmt.bindLong(18, entity.getIsCopySuccess() ? 1L: 0L);
 
        stmt.bindLong(19, entity.getIsDownloadFailed() ? 1L: 0L);
 
        stmt.bindLong(20, entity.getIsLocked() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // Same slot layout as the DatabaseStatement overload; any column change must be made
        // identically in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String webSite = entity.getWebSite();
        if (webSite != null) {
            stmt.bindString(5, webSite);
        }
 
        String chicun = entity.getChicun();
        if (chicun != null) {
            stmt.bindString(6, chicun);
        }
 
        String sourcePageUrl = entity.getSourcePageUrl();
        if (sourcePageUrl != null) {
            stmt.bindString(7, sourcePageUrl);
        }
 
        String sourcePageTitle = entity.getSourcePageTitle();
        if (sourcePageTitle != null) {
            stmt.bindString(8, sourcePageTitle);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(10, uri);
        }
 
        stmt.bindLong(11, entity.getSize());
 
        stmt.bindLong(12, entity.getDuration());
 
        stmt.bindLong(13, entity.getDownloadTime());
 
        stmt.bindLong(14, entity.getChunked() ? 1L: 0L);
 
        List<String> chunks = entity.getChunks();
        if (chunks != null) {
            stmt.bindString(15, chunksConverter.convertToDatabaseValue(chunks));
        }
 
        stmt.bindLong(16, entity.getTotalChunks());
 
        stmt.bindLong(17, entity.getIsDoanloadSuccess() ? 1L: 0L);
 
        stmt.bindLong(18, entity.getIsCopySuccess() ? 1L: 0L);
 
        stmt.bindLong(19, entity.getIsDownloadFailed() ? 1L: 0L);
 
        stmt.bindLong(20, entity.getIsLocked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0, leaving the other nineteen columns untouched.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional: cursor column offset + n feeds the n-th parameter.
        // With offset 3, for example, the size column is read from cursor index 13.
        VideoInfo entity = new VideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // webSite
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chicun
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourcePageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sourcePageTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // path
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uri
            cursor.getLong(offset + 10), // size
            cursor.getLong(offset + 11), // duration
            cursor.getLong(offset + 12), // downloadTime
            cursor.getShort(offset + 13) != 0, // chunked
            cursor.isNull(offset + 14) ? null : chunksConverter.convertToEntityProperty(cursor.getString(offset + 14)), // chunks
            cursor.getInt(offset + 15), // totalChunks
            cursor.getShort(offset + 16) != 0, // isDoanloadSuccess
            cursor.getShort(offset + 17) != 0, // isCopySuccess
            cursor.getShort(offset + 18) != 0, // isDownloadFailed
            cursor.getShort(offset + 19) != 0 // isLocked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // Overwrites every stored field of the given instance in place; transient fields on it
        // keep whatever values they had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWebSite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChicun(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourcePageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSourcePageTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUri(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No isNull checks for the primitive columns, which createTable declares NOT NULL.
        entity.setSize(cursor.getLong(offset + 10));
        entity.setDuration(cursor.getLong(offset + 11));
        entity.setDownloadTime(cursor.getLong(offset + 12));
        // getShort != 0 reads the 1 and 0 integers written by bindValues back into booleans.
        entity.setChunked(cursor.getShort(offset + 13) != 0);
        // The isNull check comes first, so a NULL CHUNKS column gives a null list without going
        // through Gson. Any other text is parsed as a JSON string array.
        entity.setChunks(cursor.isNull(offset + 14) ? null : chunksConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        // totalChunks is read as an int from its own INTEGER column; it is stored separately from
        // the chunks text.
        entity.setTotalChunks(cursor.getInt(offset + 15));
        entity.setIsDoanloadSuccess(cursor.getShort(offset + 16) != 0);
        entity.setIsCopySuccess(cursor.getShort(offset + 17) != 0);
        entity.setIsDownloadFailed(cursor.getShort(offset + 18) != 0);
        entity.setIsLocked(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(VideoInfo entity, long rowId) {
        // If 41 is the largest rowid ever used, inserting a record with a null id gives row 42.
        // That value is written into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        // A non-null id routes greenDAO's save to update; a null id routes it to insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True tells greenDAO it may write the new key into the entity after insert and refill
        // existing instances in place.
        return true;
    }
    
}
