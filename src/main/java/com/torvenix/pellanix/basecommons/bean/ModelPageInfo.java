/*
 * Generic page wrapper exposing only its record list; content stays null until set, so callers
 * must check before iterating.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** A page of records. */
public class ModelPageInfo<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
