/*
 * Maps AuditReplyTable objects to a three-column table of a key and two optional text fields, so
 * greenDAO can insert, load, update and delete them. Writes go through the bindValues overloads,
 * and reads go through readKey and readEntity. After an insert, updateKeyAfterInsert copies the
 * assigned key back into the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditReplyTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_REPLY_TABLE": one reply draft per post.
 */
public class AuditReplyTableDao extends AbstractDao<AuditReplyTable, Long> {

    public static final String TABLENAME = "AUDIT_REPLY_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * B_post_id is stored as TEXT, not as an integer, so lookups by it must use string values.
         * No uniqueness constraint is declared, so the database accepts several rows with the same
         * value.
         */
        public final static Property B_post_id = new Property(1, String.class, "b_post_id", false, "B_POST_ID");
        public final static Property Reply_content = new Property(2, String.class, "reply_content", false, "REPLY_CONTENT");
    }

    public AuditReplyTableDao(DaoConfig config) {
        super(config);
    }

    public AuditReplyTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, execSQL fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_REPLY_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"B_POST_ID\" TEXT," +
                "\"REPLY_CONTENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_REPLY_TABLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditReplyTable entity) {
        // Old bindings are cleared because the statement is reused, and a null id is left unbound
        // so SQLite assigns a new row id.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Each text field is bound only when non-null; otherwise it remains NULL from
        // clearBindings.
        if (entity.getB_post_id() != null) {
            stmt.bindString(2, entity.getB_post_id());
        }
        if (entity.getReply_content() != null) {
            stmt.bindString(3, entity.getReply_content());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditReplyTable entity) {
        // This platform SQLiteStatement overload must bind the same columns at the same indexes as
        // the overload above.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getB_post_id() != null) {
            stmt.bindString(2, entity.getB_post_id());
        }
        if (entity.getReply_content() != null) {
            stmt.bindString(3, entity.getReply_content());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AuditReplyTable readEntity(Cursor cursor, int offset) {
        AuditReplyTable entity = new AuditReplyTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditReplyTable entity, int offset) {
        // With offset 0, the reads are _id at 0, B_POST_ID at 1 and REPLY_CONTENT at 2; all three
        // columns are nullable, so each read checks isNull.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setB_post_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditReplyTable entity, long rowId) {
        // Puts the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditReplyTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuditReplyTable entity) {
        // Requires a non-null entity; the result is true once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
