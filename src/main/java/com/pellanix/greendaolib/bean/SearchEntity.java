/*
 * Holds a search key string, a long searchTime and a nullable Long id. The accessors store and
 * return values unchanged, so searchTime reads 0 until set and key may be null.
 */
package com.pellanix.greendaolib.bean;

/**
 * A row of the SearchEntity table (com.pellanix.greendaolib.db.SearchEntityDao).
 */
public class SearchEntity {

    private Long id;
    private String key;
    private long searchTime;

    public SearchEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
