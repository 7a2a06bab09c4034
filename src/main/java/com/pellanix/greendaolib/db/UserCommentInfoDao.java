/*
 * Maps UserCommentInfo objects to the USER_COMMENT_INFO table for greenDAO in the same shape as
 * the search DAO, plus one column that holds a list. The imgPaths list goes through
 * StringListConverter on both paths. bindValues stores it as JSON text in IMG_PATHS and readEntity
 * parses it back, and a null list stays SQL NULL both ways. The Properties ordinals set the column
 * order that the CREATE TABLE text, the bind indexes and the cursor offsets share.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.UserCommentInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import java.util.List;

/**
 * DAO for table "USER_COMMENT_INFO".
 */
public class UserCommentInfoDao extends AbstractDao<UserCommentInfo, Long> {

    public static final String TABLENAME = "USER_COMMENT_INFO";

    /**
     * Properties of entity UserCommentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * A primitive float, hence REAL NOT NULL; bindDouble widens it and getFloat narrows it
         * back to the same float value.
         */
        public final static Property StarStep = new Property(3, float.class, "starStep", false, "STAR_STEP");
        /**
         * Declared as String because the column holds the converted JSON text, while the entity
         * property itself is a List<String>.
         */
        public final static Property ImgPaths = new Property(4, String.class, "imgPaths", false, "IMG_PATHS");
    }
    /**
     * One converter per DAO instance, used by both bindValues overloads and by readEntity.
     */
    private final StringListConverter listConverter = new StringListConverter();

    public UserCommentInfoDao(DaoConfig config) {
        super(config);
    }

    public UserCommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COMMENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"APP_ID\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"STAR_STEP\" REAL NOT NULL," +
                "\"IMG_PATHS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_COMMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCommentInfo entity) {
        // Clearing first matters because null fields are skipped rather than bound, so they must
        // fall back to NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindDouble(4, entity.getStarStep());
        List<String> imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            // An empty list is not null, so it is bound as the JSON text of an empty array and
            // reads back as an empty list, not as null.
            stmt.bindString(5, listConverter.convertToDatabaseValue(imgPaths));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCommentInfo entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; indexes 1 to 5
        // are the Property ordinals plus one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindDouble(4, entity.getStarStep());
        List<String> imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(5, listConverter.convertToDatabaseValue(imgPaths));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserCommentInfo readEntity(Cursor cursor, int offset) {
        UserCommentInfo entity = new UserCommentInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserCommentInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No NULL check is needed, because the CREATE TABLE text makes STAR_STEP NOT NULL.
        entity.setStarStep(cursor.getFloat(offset + 3));
        // The NULL check runs before the converter, so a missing list stays null; malformed JSON
        // in the column would surface as a Gson parse exception.
        entity.setImgPaths(cursor.isNull(offset + 4) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserCommentInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCommentInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserCommentInfo entity) {
        // Needs a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
