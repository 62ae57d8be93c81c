/*
 * A greenDAO entity for one visited page, with its title, URL and time, stored by
 * HistoryEneityDao. It also implements MultiItemEntity, so the same object can be a row of a
 * multi-type list whose type is set by the list code.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A visited page (HISTORY_ENEITY) with the time of the last visit. In the history list an
 * entity of item type 0 is a day header, 1 a page row.
 */
@Entity
public class HistoryEneity implements MultiItemEntity {
    /**
     * A null id means the page has no row yet; greenDAO writes the new key back after the insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String url;
    /**
     * A primitive long to match the NOT NULL TIME column, so it is read without a null check.
     */
    private long time;
    /**
     * Transient keeps itemType out of the table, so every entity read from the database starts
     * with 0 until it is set.
     */
    @Transient
    private int itemType;

    public HistoryEneity(Long id, String title, String url, long time) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.time = time;
    }

    public HistoryEneity() {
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

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
