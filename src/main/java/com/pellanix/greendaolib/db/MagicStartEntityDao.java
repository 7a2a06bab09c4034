/*
 * Maps MagicStartEntity objects to rows of MAGIC_START_ENTITY: an auto-assigned key, four nullable
 * texts, three booleans and two longs. DaoMaster creates, drops and registers the table, and
 * DaoSession builds one instance per session. greenDAO's AbstractDao calls bindValues when writing
 * and readEntity when turning a cursor row into an object. The Properties ordinals, the CREATE
 * TABLE column order, the bind indices and the cursor offsets all follow one order, so a new
 * column has to be added to all four in the same place.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.MagicStartEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGIC_START_ENTITY".
 */
public class MagicStartEntityDao extends AbstractDao<MagicStartEntity, Long> {

    public static final String TABLENAME = "MAGIC_START_ENTITY";

    /**
     * Properties of entity MagicStartEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column's place in CREATE TABLE, bind index n+1 in bindValues and cursor
         * column offset+n in readEntity; Properties also give query builders their column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        /**
         * The three boolean properties are stored as INTEGER 1 or 0, NOT NULL, since SQLite has no
         * boolean type.
         */
        public final static Property IsFeedBack = new Property(3, boolean.class, "isFeedBack", false, "IS_FEED_BACK");
        public final static Property IsNoHint = new Property(4, boolean.class, "isNoHint", false, "IS_NO_HINT");
        public final static Property Loading = new Property(5, boolean.class, "loading", false, "LOADING");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(7, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property PlayerTime = new Property(8, long.class, "playerTime", false, "PLAYER_TIME");
        public final static Property StartTime = new Property(9, long.class, "startTime", false, "START_TIME");
    }

    public MagicStartEntityDao(DaoConfig config) {
        super(config);
    }

    public MagicStartEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The TEXT columns allow NULL, which matches the null checks in bindValues; the INTEGER
        // NOT NULL columns hold Java primitives, which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGIC_START_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"APP_ID\" TEXT," +
                "\"ICON\" TEXT," +
                "\"IS_FEED_BACK\" INTEGER NOT NULL," +
                "\"IS_NO_HINT\" INTEGER NOT NULL," +
                "\"LOADING\" INTEGER NOT NULL," +
                "\"NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"PLAYER_TIME\" INTEGER NOT NULL," +
                "\"START_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGIC_START_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagicStartEntity entity) {
        // Statements are reused across entities, so clearing drops the last entity's values; a
        // bind skipped below then stays NULL instead of keeping an old value.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id, parameter 1 is NULL and SQLite's AUTOINCREMENT assigns the next row id,
        // which updateKeyAfterInsert later stores back in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // true binds 1 and false binds 0; readEntity reverses this with a non-zero test.
        stmt.bindLong(4, entity.getIsFeedBack() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsNoHint() ? 1L : 0L);
        stmt.bindLong(6, entity.getLoading() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(8, packageName);
        }
        stmt.bindLong(9, entity.getPlayerTime());
        stmt.bindLong(10, entity.getStartTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagicStartEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getIsFeedBack() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsNoHint() ? 1L : 0L);
        stmt.bindLong(6, entity.getLoading() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(8, packageName);
        }
        stmt.bindLong(9, entity.getPlayerTime());
        stmt.bindLong(10, entity.getStartTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagicStartEntity readEntity(Cursor cursor, int offset) {
        MagicStartEntity entity = new MagicStartEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagicStartEntity entity, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 in a plain query, so every
        // read adds it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsFeedBack(cursor.getShort(offset + 3) != 0);
        entity.setIsNoHint(cursor.getShort(offset + 4) != 0);
        entity.setLoading(cursor.getShort(offset + 5) != 0);
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPackageName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayerTime(cursor.getLong(offset + 8));
        entity.setStartTime(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagicStartEntity entity, long rowId) {
        // rowId is the key SQLite assigned; storing it lets a later update or delete of the same
        // object find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagicStartEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MagicStartEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO refresh an existing object in place through the three-argument
        // readEntity.
        return true;
    }
}
