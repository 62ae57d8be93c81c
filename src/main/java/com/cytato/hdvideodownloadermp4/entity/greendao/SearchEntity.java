/*
 * A greenDAO entity holding one search term under an autoincrement key.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A recent search term (SEARCH_ENTITY); a higher id is a more recent search.
 */
@Entity
public class SearchEntity {
    /**
     * AUTOINCREMENT never reuses a key, so ordering by id still follows the search order after
     * rows are deleted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;

    public SearchEntity(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public SearchEntity() {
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
}
