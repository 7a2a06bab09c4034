/*
 * Holds one entry for that table: a nullable Long id and the string in inputKey. The getters and
 * setters store and return values without any checking.
 */
package com.pellanix.greendaolib.bean;

/**
 * A row of the BBSSearchTable table (com.pellanix.greendaolib.db.BBSSearchTableDao).
 */
public class BBSSearchTable {

    private Long id;
    private String inputKey;

    public BBSSearchTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInputKey() {
        return inputKey;
    }

    public void setInputKey(String inputKey) {
        this.inputKey = inputKey;
    }
}
