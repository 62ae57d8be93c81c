/*
 * Holds one tab's title and URL as a greenDAO entity. Its two Bitmaps are annotated @Transient,
 * and TabEntityDao never binds or reads them, so they are null on every entity loaded from the
 * database.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.graphics.Bitmap;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * An open browser tab (TAB_ENTITY). The favicon and the page thumbnail live only in memory.
 * Identity equality is kept: tabs are LruCache keys.
 */
@Entity
public class TabEntity {
    /**
     * autoincrement maps to INTEGER PRIMARY KEY AUTOINCREMENT in TabEntityDao.createTable.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String url;
    @Transient
    private Bitmap icon;
    @Transient
    private Bitmap bitmap;

    /**
     * Full-row constructor that TabEntityDao.readEntity calls with the id, title and url columns
     * in that order.
     */
    public TabEntity(Long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    /**
     * Leaves id null, so hasKey is false and an insert lets SQLite pick the key.
     */
    public TabEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public TabEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
