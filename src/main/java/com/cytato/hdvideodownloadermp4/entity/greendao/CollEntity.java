/*
 * A greenDAO entity for one saved bookmark: an autoincrement key with the page's URL and title,
 * plus an all-fields constructor and an empty one.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bookmark (COLL_ENTITY): page URL and title.
 */
@Entity
public class CollEntity {
    /**
     * Null until the bookmark is inserted; greenDAO then fills in the new key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String title;

    public CollEntity(Long id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }

    public CollEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
