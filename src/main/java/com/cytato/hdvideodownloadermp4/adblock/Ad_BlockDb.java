package com.cytato.hdvideodownloadermp4.adblock;

import app.db.Database2;

import dao.AdBlockDao;

/** Database which stores ad-block filters. */
public abstract class Ad_BlockDb extends Database2 {
    /**
     * Access object for the stored ad-block filters.
     */
    public abstract AdBlockDao filterDao();
}
