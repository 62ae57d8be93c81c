package com.cytato.hdvideodownloadermp4.adblock;

import androidx.room.Dao;

/**
 * Access to table AdFilter. Its queries are run by AdFilterStore through the statements of
 * AdBlockDao_Impl.
 */
@Dao
public interface AdBlockDao {
}
