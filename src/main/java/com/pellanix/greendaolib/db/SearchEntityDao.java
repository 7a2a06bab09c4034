/*
 * Maps SearchEntity objects to rows of the SEARCH_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these overrides while it inserts, updates and loads. The Properties ordinals fix one
 * column order that the CREATE TABLE text, the 1-based bind indexes and the 0-based cursor offsets
 * all share, so the three must change together. An entity without an id is inserted with _id left
 * unbound. SQLite then picks the row id, and updateKeyAfterInsert writes it back into the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ENTITY".
 */
public class SearchEntityDao extends AbstractDao<SearchEntity, Long> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    /**
     * Properties of entity SearchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Nullable Long key: null means the entity has not been inserted yet, which is what hasKey
         * tests.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * A primitive long maps to a NOT NULL column and is always bound; its ordinal 2 becomes
         * bind index 3 and cursor column offset + 2.
         */
        public final static Property SearchTime = new Property(2, long.class, "searchTime", false, "SEARCH_TIME");
    }

    public SearchEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"KEY\" TEXT," +
                "\"SEARCH_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchEntity entity) {
        // Statements are reused from one entity to the next, so old values are cleared first; a
        // null id or key then leaves its parameter NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.getSearchTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        // Must bind exactly like the DatabaseStatement overload above; this one takes a plain
        // Android SQLiteStatement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.getSearchTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        SearchEntity entity = new SearchEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchEntity entity, int offset) {
        // Each column is read at offset plus its Property ordinal; offset is nonzero when this
        // entity's columns follow other columns in the same cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert; for an INTEGER PRIMARY KEY column it
        // equals _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchEntity entity) {
        // Unlike getKey, this dereferences entity with no null check, so it needs a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
