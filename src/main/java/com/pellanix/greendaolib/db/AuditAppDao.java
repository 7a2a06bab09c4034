/*
 * Maps AuditApp objects to a table whose rows carry two optional integer links, two optional text
 * fields and a required integer status, so greenDAO can insert, load, update and delete them.
 * Entity fields flow through the bindValues overloads into statement parameters and come back out
 * of cursor rows through readEntity. After an insert, updateKeyAfterInsert copies the key into the
 * entity. Properties ordinals, CREATE TABLE column order, bind indexes and cursor offsets all
 * follow one order.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_APP".
 */
public class AuditAppDao extends AbstractDao<AuditApp, Long> {

    public static final String TABLENAME = "AUDIT_APP";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * AuditReplyId and AuditPostId are boxed Long over plain INTEGER columns with no foreign
         * key declared, so either may be NULL and the database does not check the values.
         */
        public final static Property AuditReplyId = new Property(1, Long.class, "auditReplyId", false, "AUDIT_REPLY_ID");
        public final static Property AuditPostId = new Property(2, Long.class, "auditPostId", false, "AUDIT_POST_ID");
        public final static Property A_app_id = new Property(3, String.class, "a_app_id", false, "A_APP_ID");
        public final static Property A_name = new Property(4, String.class, "a_name", false, "A_NAME");
        /**
         * Status is a primitive int over a NOT NULL column, so it is the only non-key field that
         * is bound and read without a null check.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    public AuditAppDao(DaoConfig config) {
        super(config);
    }

    public AuditAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_APP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"AUDIT_REPLY_ID\" INTEGER," +
                "\"AUDIT_POST_ID\" INTEGER," +
                "\"A_APP_ID\" TEXT," +
                "\"A_NAME\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_APP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditApp entity) {
        // Clearing first matters because the statement is reused; otherwise a null field could
        // keep the previous entity's value. A null id leaves _id NULL so SQLite assigns one.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Each optional field is bound only when non-null; a skipped parameter stays NULL after
        // clearBindings, so the column stores SQL NULL.
        Long auditReplyId = entity.getAuditReplyId();
        if (auditReplyId != null) {
            stmt.bindLong(2, auditReplyId);
        }
        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(3, auditPostId);
        }
        String a_app_id = entity.getA_app_id();
        if (a_app_id != null) {
            stmt.bindString(4, a_app_id);
        }
        String a_name = entity.getA_name();
        if (a_name != null) {
            stmt.bindString(5, a_name);
        }
        // This value is bound unconditionally because the getter returns a primitive int, which
        // bindLong widens to long.
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditApp entity) {
        // This overload for the platform SQLiteStatement must bind the same columns at the same
        // indexes as the DatabaseStatement overload above.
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
        String a_app_id = entity.getA_app_id();
        if (a_app_id != null) {
            stmt.bindString(4, a_app_id);
        }
        String a_name = entity.getA_name();
        if (a_name != null) {
            stmt.bindString(5, a_name);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AuditApp readEntity(Cursor cursor, int offset) {
        AuditApp entity = new AuditApp();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditApp entity, int offset) {
        // Offsets follow the ordinals: with offset 0, A_APP_ID is column 3 and STATUS is column 5.
        // Each nullable column is tested with isNull so that a NULL becomes null on the entity.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAuditReplyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAuditPostId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setA_app_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setA_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // STATUS is declared NOT NULL, so it is read directly.
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditApp entity, long rowId) {
        // Stores the SQLite row id in the entity after insert and returns it as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditApp entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuditApp entity) {
        // Requires a non-null entity, unlike getKey; the result is true once an id has been set or
        // assigned by insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
