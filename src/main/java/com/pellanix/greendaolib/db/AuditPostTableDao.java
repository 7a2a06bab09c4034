/*
 * Maps AuditPostTable objects to a table with a key, two plain text fields and three fields that
 * pass through a converter on their way to and from text columns. One StringListConverter instance
 * serves both directions. bind and the SQLiteStatement bindValues call convertToDatabaseValue, and
 * readEntity calls convertToEntityProperty. Properties ordinals, CREATE TABLE column order,
 * parameter indexes (ordinal plus one) and cursor offsets must agree.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AuditPostTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_POST_TABLE". The three lists are stored as text through StringListConverter.
 */
public class AuditPostTableDao extends AbstractDao<AuditPostTable, Long> {

    public static final String TABLENAME = "AUDIT_POST_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Post_name = new Property(1, String.class, "post_name", false, "POST_NAME");
        public final static Property Post_content = new Property(2, String.class, "post_content", false, "POST_CONTENT");
        /**
         * These three properties are declared with String.class because their columns hold the
         * converter's text output. A query condition on them compares against that text, not
         * against the value held by the entity.
         */
        public final static Property AuditApps = new Property(3, String.class, "auditApps", false, "AUDIT_APPS");
        public final static Property AuditImages = new Property(4, String.class, "auditImages", false, "AUDIT_IMAGES");
        public final static Property AuditVideos = new Property(5, String.class, "auditVideos", false, "AUDIT_VIDEOS");
    }

    /**
     * One converter per DAO, shared by both bind paths and by readEntity; it is only ever handed
     * non-null values.
     */
    private final StringListConverter listConverter = new StringListConverter();

    public AuditPostTableDao(DaoConfig config) {
        super(config);
    }

    public AuditPostTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_POST_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"POST_NAME\" TEXT," +
                "\"POST_CONTENT\" TEXT," +
                "\"AUDIT_APPS\" TEXT," +
                "\"AUDIT_IMAGES\" TEXT," +
                "\"AUDIT_VIDEOS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_POST_TABLE\"");
    }

    /**
     * Holds the body of the DatabaseStatement overload. The SQLiteStatement overload repeats the
     * same logic in a loop and must stay in step with it.
     */
    private void bind(DatabaseStatement stmt, AuditPostTable entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        bindText(stmt, 2, entity.getPost_name());
        bindText(stmt, 3, entity.getPost_content());
        // A null field is not passed to the converter; it becomes null text, which bindText leaves
        // unbound so the column stores NULL.
        bindText(stmt, 4, entity.getAuditApps() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditApps()));
        bindText(stmt, 5, entity.getAuditImages() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditImages()));
        bindText(stmt, 6, entity.getAuditVideos() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditVideos()));
    }

    /**
     * Skipping a null value relies on clearBindings having already run, so the parameter reads as
     * NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditPostTable entity) {
        bind(stmt, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditPostTable entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // The array order must match parameters 2 to 6: values[0] is POST_NAME and values[4] is
        // AUDIT_VIDEOS.
        String[] values = {
                entity.getPost_name(),
                entity.getPost_content(),
                entity.getAuditApps() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditApps()),
                entity.getAuditImages() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditImages()),
                entity.getAuditVideos() == null ? null : listConverter.convertToDatabaseValue(entity.getAuditVideos())
        };
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // The index is i + 2 because parameter 1 is the key; for example, i = 2 (the
                // converted AuditApps text) binds parameter 4.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AuditPostTable readEntity(Cursor cursor, int offset) {
        AuditPostTable entity = new AuditPostTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditPostTable entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPost_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPost_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL column stays null without calling the converter. Otherwise the stored text is
        // converted back, so anything convertToDatabaseValue writes must be readable by
        // convertToEntityProperty.
        entity.setAuditApps(cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setAuditImages(cursor.isNull(offset + 4) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setAuditVideos(cursor.isNull(offset + 5) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditPostTable entity, long rowId) {
        // Stores the assigned row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditPostTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuditPostTable entity) {
        // Requires a non-null entity; the result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
