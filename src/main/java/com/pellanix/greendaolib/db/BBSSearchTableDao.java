/*
 * Maps BBSSearchTable objects to a two-column table of a key and one optional text value, so
 * greenDAO can insert, load, update and delete them. The bindValues overloads write the key and
 * InputKey to parameters 1 and 2. readKey and readEntity read them back from column offset and
 * column offset plus one.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.BBSSearchTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "B_B_S_SEARCH_TABLE".
 */
public class BBSSearchTableDao extends AbstractDao<BBSSearchTable, Long> {

    public static final String TABLENAME = "B_B_S_SEARCH_TABLE";

    /**
     * Properties of entity BBSSearchTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * InputKey maps to a nullable TEXT column with no uniqueness constraint, so the same text
         * can be stored in several rows.
         */
        public final static Property InputKey = new Property(1, String.class, "inputKey", false, "INPUT_KEY");
    }

    public BBSSearchTableDao(DaoConfig config) {
        super(config);
    }

    public BBSSearchTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, execSQL fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"B_B_S_SEARCH_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"INPUT_KEY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"B_B_S_SEARCH_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BBSSearchTable entity) {
        // The statement is reused, so earlier bindings are cleared; a null id then stays NULL and
        // SQLite assigns a new row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String inputKey = entity.getInputKey();
        // Bound only when non-null; otherwise the column stores NULL.
        if (inputKey != null) {
            stmt.bindString(2, inputKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BBSSearchTable entity) {
        // This platform SQLiteStatement overload must bind the same two parameters as the overload
        // above.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String inputKey = entity.getInputKey();
        if (inputKey != null) {
            stmt.bindString(2, inputKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BBSSearchTable readEntity(Cursor cursor, int offset) {
        BBSSearchTable entity = new BBSSearchTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BBSSearchTable entity, int offset) {
        // With offset 0, _id is column 0 and INPUT_KEY is column 1; both are nullable, so each
        // read checks isNull.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInputKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(BBSSearchTable entity, long rowId) {
        // Writes the inserted row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BBSSearchTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BBSSearchTable entity) {
        // Requires a non-null entity; the result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
