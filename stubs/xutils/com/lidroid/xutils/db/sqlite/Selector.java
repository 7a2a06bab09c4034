// Stands in for xUtils 2's Selector (com.lidroid.xutils.db.sqlite): a query over one entity table;
// only "all rows" is used by the code.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }
}
