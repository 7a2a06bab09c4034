/*
 * Pairs a nullable Long id with a primitive long appId, so appId reads 0 until it is set. The
 * accessors do no checking.
 */
package com.pellanix.greendaolib.bean;

/**
 * A row of the CollectedEntity table (com.pellanix.greendaolib.db.CollectedEntityDao).
 */
public class CollectedEntity {

    private Long id;
    private long appId;

    public CollectedEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }
}
