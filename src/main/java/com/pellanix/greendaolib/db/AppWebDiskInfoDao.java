/*
 * Maps AppWebDiskInfo objects to rows of one SQLite table that holds an auto-assigned key and
 * three required integer columns, so greenDAO can insert, load, update and delete them.
 * createTable and dropTable manage the schema. The bindValues overloads copy entity fields into
 * statement parameters, and readKey and readEntity rebuild entities from cursor rows. Properties
 * ordinals, CREATE TABLE column order, bind indexes (ordinal plus one) and cursor offsets share
 * one order, so all four must change together.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AppWebDiskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_WEB_DISK_INFO".
 */
public class AppWebDiskInfoDao extends AbstractDao<AppWebDiskInfo, Long> {

    public static final String TABLENAME = "APP_WEB_DISK_INFO";

    /**
     * Properties of entity AppWebDiskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to SQLite's "_id" column; it is a boxed Long so a
         * new entity can carry null until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The other three properties use primitive long to match NOT NULL columns, so none of them
         * can be null on write or on read.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property UploadTimeLong = new Property(2, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property Size = new Property(3, long.class, "size", false, "SIZE");
    }

    public AppWebDiskInfoDao(DaoConfig config) {
        super(config);
    }

    public AppWebDiskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, running this against a database that already has the table makes
        // execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_WEB_DISK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" INTEGER NOT NULL," +
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL," +
                "\"SIZE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_WEB_DISK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppWebDiskInfo entity) {
        // A statement is reused across entities, so earlier bindings are cleared first; any
        // parameter left unbound is then NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite replaces that with a newly assigned row id
        // for the INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUploadTimeLong());
        stmt.bindLong(4, entity.getSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppWebDiskInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUploadTimeLong());
        stmt.bindLong(4, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppWebDiskInfo readEntity(Cursor cursor, int offset) {
        AppWebDiskInfo entity = new AppWebDiskInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppWebDiskInfo entity, int offset) {
        // Columns are read relative to offset: with offset 0, _id is column 0 and SIZE is column
        // 3; with offset 4 the same fields come from columns 4 to 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull test is needed here because these three columns are declared NOT NULL.
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setUploadTimeLong(cursor.getLong(offset + 2));
        entity.setSize(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppWebDiskInfo entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity so that later updates and
        // deletes find the row, and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppWebDiskInfo entity) {
        // A null entity yields a null key here, whereas hasKey below needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppWebDiskInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
