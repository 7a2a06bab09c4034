/*
 * Maps AuditImage objects to a table of two optional integer links and four optional text columns,
 * so greenDAO can insert, load, update and delete them. The two bindValues overloads write entity
 * fields into statement parameters, and readEntity rebuilds an entity from a cursor row.
 * updateKeyAfterInsert puts the assigned key back into the entity. The seven Properties ordinals,
 * the CREATE TABLE columns, the bind indexes and the cursor offsets share one order.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_IMAGE".
 */
public class AuditImageDao extends AbstractDao<AuditImage, Long> {

    public static final String TABLENAME = "AUDIT_IMAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both link columns are boxed Long over INTEGER columns with no foreign key, so each may
         * independently be NULL and neither is checked by the database.
         */
        public final static Property AuditReplyId = new Property(1, Long.class, "auditReplyId", false, "AUDIT_REPLY_ID");
        public final static Property AuditPostId = new Property(2, Long.class, "auditPostId", false, "AUDIT_POST_ID");
        public final static Property I_img_url = new Property(3, String.class, "i_img_url", false, "I_IMG_URL");
        /**
         * I_width and I_height are stored as TEXT rather than numbers, so they come back exactly
         * as the strings that were written, and callers must parse them before doing any
         * arithmetic.
         */
        public final static Property I_width = new Property(4, String.class, "i_width", false, "I_WIDTH");
        public final static Property I_height = new Property(5, String.class, "i_height", false, "I_HEIGHT");
        public final static Property I_upload_image_url = new Property(6, String.class, "i_upload_image_url", false, "I_UPLOAD_IMAGE_URL");
    }

    public AuditImageDao(DaoConfig config) {
        super(config);
    }

    public AuditImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, execSQL fails when the table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_IMAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"AUDIT_REPLY_ID\" INTEGER," +
                "\"AUDIT_POST_ID\" INTEGER," +
                "\"I_IMG_URL\" TEXT," +
                "\"I_WIDTH\" TEXT," +
                "\"I_HEIGHT\" TEXT," +
                "\"I_UPLOAD_IMAGE_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_IMAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditImage entity) {
        // The statement is reused across entities, so old bindings are cleared; any parameter left
        // unbound afterwards is NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, which SQLite turns into a newly assigned row id for
        // the INTEGER PRIMARY KEY.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        Long auditReplyId = entity.getAuditReplyId();
        if (auditReplyId != null) {
            stmt.bindLong(2, auditReplyId);
        }
        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(3, auditPostId);
        }
        // All four text fields follow one rule: they are bound only when non-null, and otherwise
        // the column stores NULL. An empty string and null therefore stay distinct on read.
        String i_img_url = entity.getI_img_url();
        if (i_img_url != null) {
            stmt.bindString(4, i_img_url);
        }
        String i_width = entity.getI_width();
        if (i_width != null) {
            stmt.bindString(5, i_width);
        }
        String i_height = entity.getI_height();
        if (i_height != null) {
            stmt.bindString(6, i_height);
        }
        String i_upload_image_url = entity.getI_upload_image_url();
        if (i_upload_image_url != null) {
            stmt.bindString(7, i_upload_image_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditImage entity) {
        // This platform SQLiteStatement overload must bind the same values at the same indexes as
        // the DatabaseStatement overload above.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        Long auditReplyId = entity.getAuditReplyId();
        if (auditReplyId != null) {
            stmt.bindLong(2, auditReplyId);
        }
        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(3, auditPostId);
        }
        String i_img_url = entity.getI_img_url();
        if (i_img_url != null) {
            stmt.bindString(4, i_img_url);
        }
        String i_width = entity.getI_width();
        if (i_width != null) {
            stmt.bindString(5, i_width);
        }
        String i_height = entity.getI_height();
        if (i_height != null) {
            stmt.bindString(6, i_height);
        }
        String i_upload_image_url = entity.getI_upload_image_url();
        if (i_upload_image_url != null) {
            stmt.bindString(7, i_upload_image_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AuditImage readEntity(Cursor cursor, int offset) {
        AuditImage entity = new AuditImage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditImage entity, int offset) {
        // With offset 0, _id is column 0 and I_UPLOAD_IMAGE_URL is column 6. Every column in this
        // table is nullable, so each read is guarded by isNull.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAuditReplyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAuditPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setI_img_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setI_width(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setI_height(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setI_upload_image_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditImage entity, long rowId) {
        // Copies the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditImage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuditImage entity) {
        // Requires a non-null entity; the result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
