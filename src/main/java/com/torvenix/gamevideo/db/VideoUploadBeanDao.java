/*
 * Maps VideoUploadBean to the VIDEO_UPLOAD_BEAN SQLite table on greenDAO's AbstractDao, with a
 * Long key. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity into a statement, and the readEntity methods copy a cursor row back. One ordering ties
 * them all together: a field with Properties ordinal n sits at column position n in createTable,
 * at bind index n+1 and at cursor position offset+n. Adding, removing or moving a field therefore
 * means changing all four places together.
 */
package com.torvenix.gamevideo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.db.DaoSession;
import com.torvenix.gamevideo.bean.VideoUploadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_UPLOAD_BEAN".
 */
public class VideoUploadBeanDao extends AbstractDao<VideoUploadBean, Long> {

    /**
     * The table name is repeated as a literal inside createTable and dropTable, so changing it
     * here alone leaves those SQL strings on the old name.
     */
    public static final String TABLENAME = "VIDEO_UPLOAD_BEAN";

    /**
     * Properties of entity VideoUploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is marked as the primary key, and it maps to SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property IsDraft = new Property(2, boolean.class, "isDraft", false, "IS_DRAFT");
        public final static Property CompressPath = new Property(3, String.class, "compressPath", false, "COMPRESS_PATH");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property ImagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property GameId = new Property(6, long.class, "gameId", false, "GAME_ID");
        public final static Property GameName = new Property(7, String.class, "gameName", false, "GAME_NAME");
        public final static Property OriginalPath = new Property(8, String.class, "originalPath", false, "ORIGINAL_PATH");
        public final static Property TailorPath = new Property(9, String.class, "tailorPath", false, "TAILOR_PATH");
        /**
         * For example, Description has ordinal 10: it sits eleventh in createTable, is bound at
         * index 11 and is read from offset + 10.
         */
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property UploadStatus = new Property(11, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property VideoHttp = new Property(12, String.class, "videoHttp", false, "VIDEO_HTTP");
        public final static Property ImageHttp = new Property(13, String.class, "imageHttp", false, "IMAGE_HTTP");
        public final static Property Width = new Property(14, int.class, "width", false, "WIDTH");
        /**
         * The column name HEIGH follows the entity field heigh, so queries must use this property
         * and not a column called HEIGHT.
         */
        public final static Property Heigh = new Property(15, int.class, "heigh", false, "HEIGH");
        public final static Property VideoBucket = new Property(16, String.class, "videoBucket", false, "VIDEO_BUCKET");
        public final static Property VideoObjectKey = new Property(17, String.class, "videoObjectKey", false, "VIDEO_OBJECT_KEY");
        public final static Property ImageBucket = new Property(18, String.class, "imageBucket", false, "IMAGE_BUCKET");
        public final static Property ImageObjectKey = new Property(19, String.class, "imageObjectKey", false, "IMAGE_OBJECT_KEY");
        public final static Property VideoPathObjectKeyName = new Property(20, String.class, "videoPathObjectKeyName", false, "VIDEO_PATH_OBJECT_KEY_NAME");
        public final static Property Identification = new Property(21, String.class, "identification", false, "IDENTIFICATION");
        public final static Property Size = new Property(22, long.class, "size", false, "SIZE");
        public final static Property Progress = new Property(23, int.class, "progress", false, "PROGRESS");
        public final static Property UploadTimeLong = new Property(24, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property UploadTime = new Property(25, String.class, "uploadTime", false, "UPLOAD_TIME");
    }

    /**
     * Builds the DAO from a DaoConfig alone; the other constructor also passes a DaoSession to
     * AbstractDao.
     */
    public VideoUploadBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoUploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // when the table exists does nothing; with false, SQLite rejects a second create with an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL
        // gets a new id above any used before. Columns for primitive fields are NOT NULL, and text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_UPLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" INTEGER NOT NULL," +
                "\"IS_DRAFT\" INTEGER NOT NULL," +
                "\"COMPRESS_PATH\" TEXT," +
                "\"DURATION\" INTEGER NOT NULL," +
                "\"IMAGE_PATH\" TEXT," +
                "\"GAME_ID\" INTEGER NOT NULL," +
                "\"GAME_NAME\" TEXT," +
                "\"ORIGINAL_PATH\" TEXT," +
                "\"TAILOR_PATH\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"UPLOAD_STATUS\" INTEGER NOT NULL," +
                "\"VIDEO_HTTP\" TEXT," +
                "\"IMAGE_HTTP\" TEXT," +
                "\"WIDTH\" INTEGER NOT NULL," +
                "\"HEIGH\" INTEGER NOT NULL," +
                "\"VIDEO_BUCKET\" TEXT," +
                "\"VIDEO_OBJECT_KEY\" TEXT," +
                "\"IMAGE_BUCKET\" TEXT," +
                "\"IMAGE_OBJECT_KEY\" TEXT," +
                "\"VIDEO_PATH_OBJECT_KEY_NAME\" TEXT," +
                "\"IDENTIFICATION\" TEXT," +
                "\"SIZE\" INTEGER NOT NULL," +
                "\"PROGRESS\" INTEGER NOT NULL," +
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL," +
                "\"UPLOAD_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQLite error; with true, it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoUploadBean entity) {
        // Clearing first sets every parameter back to NULL, so a null string field that the code
        // below skips is written as NULL rather than as a value left over from the previous
        // entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert leaves _id NULL and SQLite picks the next id; a
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId comes from a primitive long and so is always bound, matching the NOT NULL USER_ID
        // column.
        stmt.bindLong(2, entity.getUserId());
        // SQLite has no boolean type, so the draft flag goes in as 1 or 0.
        stmt.bindLong(3, entity.getIsDraft() ? 1L : 0L);
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(4, compressPath);
        }
        stmt.bindLong(5, entity.getDuration());
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        stmt.bindLong(7, entity.getGameId());
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(8, gameName);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(9, originalPath);
        }
        String tailorPath = entity.getTailorPath();
        if (tailorPath != null) {
            stmt.bindString(10, tailorPath);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        // uploadStatus is bound as a long from its int value and read back with getInt, so stored
        // values stay within the int range both ways.
        stmt.bindLong(12, entity.getUploadStatus());
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(13, videoHttp);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(14, imageHttp);
        }
        // Width and height are bound as longs from their int getters; index 16 is the HEIGH
        // column.
        stmt.bindLong(15, entity.getWidth());
        stmt.bindLong(16, entity.getHeigh());
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(17, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(18, videoObjectKey);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(19, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(20, imageObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(21, videoPathObjectKeyName);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(22, identification);
        }
        // Size, progress and the long upload time are always bound, since their columns are NOT
        // NULL.
        stmt.bindLong(23, entity.getSize());
        stmt.bindLong(24, entity.getProgress());
        stmt.bindLong(25, entity.getUploadTimeLong());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            // uploadTime binds at index 26, the last column, matching ordinal 25.
            stmt.bindString(26, uploadTime);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload but for Android's SQLiteStatement.
     * The two bodies must stay identical, or rows written through one path will differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoUploadBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getIsDraft() ? 1L : 0L);
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(4, compressPath);
        }
        stmt.bindLong(5, entity.getDuration());
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        stmt.bindLong(7, entity.getGameId());
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(8, gameName);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(9, originalPath);
        }
        String tailorPath = entity.getTailorPath();
        if (tailorPath != null) {
            stmt.bindString(10, tailorPath);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getUploadStatus());
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(13, videoHttp);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(14, imageHttp);
        }
        stmt.bindLong(15, entity.getWidth());
        stmt.bindLong(16, entity.getHeigh());
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(17, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(18, videoObjectKey);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(19, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(20, imageObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(21, videoPathObjectKeyName);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(22, identification);
        }
        stmt.bindLong(23, entity.getSize());
        stmt.bindLong(24, entity.getProgress());
        stmt.bindLong(25, entity.getUploadTimeLong());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(26, uploadTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block at offset, returning null
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoUploadBean readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and fills it through the overload below, so both read paths share
        // one column mapping.
        VideoUploadBean entity = new VideoUploadBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Every field is overwritten, nullable strings included, so reusing an entity leaves no value
     * from its previous row.
     */
    @Override
    public void readEntity(Cursor cursor, VideoUploadBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain table
        // query. Each column is read at offset plus its ordinal; for example, offset 0 gives the
        // id at column 0 and uploadTime at column 25.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        // Reading the flag as a short and testing for non-zero maps the 1 or 0 written by
        // bindValues back to true or false.
        entity.setIsDraft(cursor.getShort(offset + 2) != 0);
        entity.setCompressPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.getLong(offset + 6));
        entity.setGameName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginalPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTailorPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Primitive columns are read without a null check, since createTable declares them NOT
        // NULL.
        entity.setUploadStatus(cursor.getInt(offset + 11));
        entity.setVideoHttp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImageHttp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWidth(cursor.getInt(offset + 14));
        entity.setHeigh(cursor.getInt(offset + 15));
        entity.setVideoBucket(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoObjectKey(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImageBucket(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImageObjectKey(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideoPathObjectKeyName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIdentification(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSize(cursor.getLong(offset + 22));
        entity.setProgress(cursor.getInt(offset + 23));
        entity.setUploadTimeLong(cursor.getLong(offset + 24));
        entity.setUploadTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoUploadBean entity, long rowId) {
        // After an insert, the new SQLite row id is written into the entity, so getKey and hasKey
        // see it from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoUploadBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoUploadBean entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null; true
        // means an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Answers true for every VideoUploadBean, without checking the entity's state.
        return true;
    }
}
