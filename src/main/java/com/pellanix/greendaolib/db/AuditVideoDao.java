/*
 * Maps AuditVideo objects to a table holding a key, one optional integer link and one optional
 * text column, so greenDAO can insert, load, update and delete them. Both bindValues overloads
 * fill parameters 1 to 3, readEntity reads the same three columns starting at offset, and
 * updateKeyAfterInsert stores the assigned key.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_VIDEO".
 */
public class AuditVideoDao extends AbstractDao<AuditVideo, Long> {

    public static final String TABLENAME = "AUDIT_VIDEO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * AuditPostId is a boxed Long over a plain INTEGER column with no foreign key, so NULL is
         * allowed and the database does not check the value.
         */
        public final static Property AuditPostId = new Property(1, Long.class, "auditPostId", false, "AUDIT_POST_ID");
        public final static Property V_video_url = new Property(2, String.class, "v_video_url", false, "V_VIDEO_URL");
    }

    public AuditVideoDao(DaoConfig config) {
        super(config);
    }

    public AuditVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, execSQL fails when the table is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"AUDIT_POST_ID\" INTEGER," +
                "\"V_VIDEO_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_VIDEO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditVideo entity) {
        // The statement is reused, so bindings from the previous entity are cleared; an unbound
        // parameter is NULL afterwards.
        stmt.clearBindings();
        // A null id leaves _id NULL, so SQLite assigns the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(2, auditPostId);
        }
        String v_video_url = entity.getV_video_url();
        if (v_video_url != null) {
            stmt.bindString(3, v_video_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditVideo entity) {
        // This platform SQLiteStatement overload must keep the same indexes and null rules as the
        // DatabaseStatement overload above.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(2, auditPostId);
        }
        String v_video_url = entity.getV_video_url();
        if (v_video_url != null) {
            stmt.bindString(3, v_video_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AuditVideo readEntity(Cursor cursor, int offset) {
        AuditVideo entity = new AuditVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditVideo entity, int offset) {
        // With offset 0, _id is column 0, AUDIT_POST_ID is 1 and V_VIDEO_URL is 2; each column is
        // nullable and checked with isNull.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAuditPostId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setV_video_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditVideo entity, long rowId) {
        // Copies the inserted row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditVideo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuditVideo entity) {
        // Requires a non-null entity; the result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
