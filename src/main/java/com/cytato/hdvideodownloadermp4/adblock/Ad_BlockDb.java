/*
 * Room database holding a single table of AdFilter rows at schema version 1, reached through
 * filterDao.
 */
package com.cytato.hdvideodownloadermp4.adblock;

import androidx.room.Database;

import androidx.room.RoomDatabase;

/** Database which stores ad-block filters. */
@Database(entities = {AdFilter.class}, version = 1)
public abstract class Ad_BlockDb extends RoomDatabase {
    public abstract AdBlockDao filterDao();
}
