/*
 * Maps AppShareInfo objects to rows of the APP_SHARE_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The table layout is spelled out in four places that
 * must stay in step: the Properties list, the CREATE TABLE statement, the two bindValues overloads
 * that write a row, and readEntity, which reads one back. Column n, counting from 0, is Property
 * ordinal n, statement parameter n+1 and cursor column offset+n. Three List<String> fields pass
 * through a StringListConverter to and from a single TEXT column each, and two booleans are stored
 * as 1 or 0.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.AppShareInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import java.util.List;

/**
 * DAO for table "APP_SHARE_INFO".
 */
public class AppShareInfoDao extends AbstractDao<AppShareInfo, Long> {

    /**
     * createTable and dropTable write this name as a literal instead of reading the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "APP_SHARE_INFO";

    /**
     * Properties of entity AppShareInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: the cursor index relative to offset in
         * readEntity, and one less than the bind parameter number. The boolean marks the primary
         * key, and the last argument is the SQL column name. Here Id maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties with primitive types, like this long, map to NOT NULL INTEGER columns and are
         * always bound. An unset value is therefore stored as 0 rather than NULL.
         */
        public final static Property AppId = new Property(1, long.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(5, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property UploadImgIcon = new Property(7, String.class, "uploadImgIcon", false, "UPLOAD_IMG_ICON");
        public final static Property CustomIcon = new Property(8, String.class, "customIcon", false, "CUSTOM_ICON");
        public final static Property HttpAppIcon = new Property(9, String.class, "httpAppIcon", false, "HTTP_APP_ICON");
        public final static Property Features = new Property(10, String.class, "features", false, "FEATURES");
        public final static Property Introduction = new Property(11, String.class, "introduction", false, "INTRODUCTION");
        public final static Property UpdateContent = new Property(12, String.class, "updateContent", false, "UPDATE_CONTENT");
        public final static Property Identification = new Property(13, String.class, "identification", false, "IDENTIFICATION");
        public final static Property UserId = new Property(14, long.class, "userId", false, "USER_ID");
        public final static Property UploadTime = new Property(15, String.class, "uploadTime", false, "UPLOAD_TIME");
        /**
         * UploadTime and UploadTimeLong are separate columns, one TEXT and one INTEGER, and
         * nothing in this class keeps the two consistent.
         */
        public final static Property UploadTimeLong = new Property(16, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        public final static Property ApkLocalFile = new Property(17, String.class, "apkLocalFile", false, "APK_LOCAL_FILE");
        public final static Property ApkObjectKey = new Property(18, String.class, "apkObjectKey", false, "APK_OBJECT_KEY");
        public final static Property ApkBucket = new Property(19, String.class, "apkBucket", false, "APK_BUCKET");
        public final static Property Signature = new Property(20, String.class, "signature", false, "SIGNATURE");
        public final static Property Status = new Property(21, int.class, "status", false, "STATUS");
        public final static Property Size = new Property(22, long.class, "size", false, "SIZE");
        public final static Property SixtyFourSign = new Property(23, int.class, "sixtyFourSign", false, "SIXTY_FOUR_SIGN");
        /**
         * LocalImgPaths, UploadImgKeys and AddedTagList are declared as String because their
         * columns are TEXT. The entity holds List<String>, and listConverter translates between
         * the two forms.
         */
        public final static Property LocalImgPaths = new Property(24, String.class, "localImgPaths", false, "LOCAL_IMG_PATHS");
        public final static Property UploadImgKeys = new Property(25, String.class, "uploadImgKeys", false, "UPLOAD_IMG_KEYS");
        public final static Property AddedTagList = new Property(26, String.class, "addedTagList", false, "ADDED_TAG_LIST");
        public final static Property ImgBucket = new Property(27, String.class, "imgBucket", false, "IMG_BUCKET");
        /**
         * Both upload flags are boolean in the entity but INTEGER columns in the table, written as
         * 1 or 0.
         */
        public final static Property IsImgUploadOver = new Property(28, boolean.class, "isImgUploadOver", false, "IS_IMG_UPLOAD_OVER");
        public final static Property IsApkUploadOver = new Property(29, boolean.class, "isApkUploadOver", false, "IS_APK_UPLOAD_OVER");
        public final static Property UpdatePackageVersion = new Property(30, String.class, "updatePackageVersion", false, "UPDATE_PACKAGE_VERSION");
        public final static Property UpdatePackageVersionCode = new Property(31, String.class, "updatePackageVersionCode", false, "UPDATE_PACKAGE_VERSION_CODE");
        /**
         * The last ordinal is 32, which gives 33 columns. Its value goes to bind parameter 33 and
         * is read from cursor column offset+32.
         */
        public final static Property UpdatePackageSize = new Property(32, long.class, "updatePackageSize", false, "UPDATE_PACKAGE_SIZE");
    }
    /**
     * A single converter instance handles all three list columns in both directions, and each DAO
     * instance creates its own.
     */
    private final StringListConverter listConverter = new StringListConverter();

    /**
     * Both constructors hand the DaoConfig, which carries the database and column metadata, to
     * AbstractDao. The second constructor also ties the DAO to a DaoSession.
     */
    public AppShareInfoDao(DaoConfig config) {
        super(config);
    }

    public AppShareInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "APP_SHARE_INFO"
        // (...), which does nothing when the table already exists. An existing table therefore
        // keeps its old columns even if this list has grown.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind indices. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so it is SQLite's rowid and ids of deleted rows are
        // not handed out again. Every column backed by a primitive field is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_SHARE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"APP_ID\" INTEGER NOT NULL," +
                "\"NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"VERSION\" TEXT," +
                "\"VERSION_CODE\" TEXT," +
                "\"ICON\" TEXT," +
                "\"UPLOAD_IMG_ICON\" TEXT," +
                "\"CUSTOM_ICON\" TEXT," +
                "\"HTTP_APP_ICON\" TEXT," +
                "\"FEATURES\" TEXT," +
                "\"INTRODUCTION\" TEXT," +
                "\"UPDATE_CONTENT\" TEXT," +
                "\"IDENTIFICATION\" TEXT," +
                "\"USER_ID\" INTEGER NOT NULL," +
                "\"UPLOAD_TIME\" TEXT," +
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL," +
                "\"APK_LOCAL_FILE\" TEXT," +
                "\"APK_OBJECT_KEY\" TEXT," +
                "\"APK_BUCKET\" TEXT," +
                "\"SIGNATURE\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL," +
                "\"SIZE\" INTEGER NOT NULL," +
                "\"SIXTY_FOUR_SIGN\" INTEGER NOT NULL," +
                "\"LOCAL_IMG_PATHS\" TEXT," +
                "\"UPLOAD_IMG_KEYS\" TEXT," +
                "\"ADDED_TAG_LIST\" TEXT," +
                "\"IMG_BUCKET\" TEXT," +
                "\"IS_IMG_UPLOAD_OVER\" INTEGER NOT NULL," +
                "\"IS_APK_UPLOAD_OVER\" INTEGER NOT NULL," +
                "\"UPDATE_PACKAGE_VERSION\" TEXT," +
                "\"UPDATE_PACKAGE_VERSION_CODE\" TEXT," +
                "\"UPDATE_PACKAGE_SIZE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "APP_SHARE_INFO", which succeeds
        // even when the table is absent. With false, dropping a missing table makes the statement
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_SHARE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement in column order. Parameter numbers
     * start at 1, so the field with ordinal n goes to parameter n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppShareInfo entity) {
        // The statement object is reused across rows, so earlier values are cleared first. A null
        // field is then left unbound, and its parameter stays NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL. Inserting NULL into the INTEGER PRIMARY KEY
        // column makes SQLite assign the next rowid, which updateKeyAfterInsert then copies into
        // the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // appId is a primitive long and is bound unconditionally, which matches its NOT NULL
        // column.
        stmt.bindLong(2, entity.getAppId());
        // Each nullable String follows the same pattern: it is bound at its ordinal plus one when
        // set and left NULL otherwise.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(8, uploadImgIcon);
        }
        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(9, customIcon);
        }
        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(10, httpAppIcon);
        }
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(11, features);
        }
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }
        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(13, updateContent);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(14, identification);
        }
        // Parameter 15 is ordinal 14, the USER_ID column. The same offset of one between ordinal
        // and parameter holds all the way through.
        stmt.bindLong(15, entity.getUserId());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
        stmt.bindLong(17, entity.getUploadTimeLong());
        String apkLocalFile = entity.getApkLocalFile();
        if (apkLocalFile != null) {
            stmt.bindString(18, apkLocalFile);
        }
        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(19, apkObjectKey);
        }
        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(20, apkBucket);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(21, signature);
        }
        stmt.bindLong(22, entity.getStatus());
        stmt.bindLong(23, entity.getSize());
        stmt.bindLong(24, entity.getSixtyFourSign());
        // A non-null list is turned into one string by the converter before binding. A null list
        // stays NULL, and readEntity turns that back into null rather than an empty list.
        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(25, listConverter.convertToDatabaseValue(localImgPaths));
        }
        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(26, listConverter.convertToDatabaseValue(uploadImgKeys));
        }
        List<String> addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(27, listConverter.convertToDatabaseValue(addedTagList));
        }
        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(28, imgBucket);
        }
        // Booleans are written as 1 or 0. readEntity reads them with getShort and treats any
        // nonzero value as true.
        stmt.bindLong(29, entity.getIsImgUploadOver() ? 1L : 0L);
        stmt.bindLong(30, entity.getIsApkUploadOver() ? 1L : 0L);
        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(31, updatePackageVersion);
        }
        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(32, updatePackageVersionCode);
        }
        // Parameter 33 is the last of the 33 columns. Adding a field means adding a parameter
        // here, a column in createTable, a Property and a read in readEntity.
        stmt.bindLong(33, entity.getUpdatePackageSize());
    }

    /**
     * This overload writes to a raw Android SQLiteStatement and repeats the DatabaseStatement
     * version above line for line. AbstractDao uses this one when the database is standard Android
     * SQLite and the other one otherwise, so any change to one must also be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppShareInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAppId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(8, uploadImgIcon);
        }
        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(9, customIcon);
        }
        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(10, httpAppIcon);
        }
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(11, features);
        }
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }
        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(13, updateContent);
        }
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(14, identification);
        }
        stmt.bindLong(15, entity.getUserId());
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
        stmt.bindLong(17, entity.getUploadTimeLong());
        String apkLocalFile = entity.getApkLocalFile();
        if (apkLocalFile != null) {
            stmt.bindString(18, apkLocalFile);
        }
        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(19, apkObjectKey);
        }
        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(20, apkBucket);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(21, signature);
        }
        stmt.bindLong(22, entity.getStatus());
        stmt.bindLong(23, entity.getSize());
        stmt.bindLong(24, entity.getSixtyFourSign());
        List<String> localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(25, listConverter.convertToDatabaseValue(localImgPaths));
        }
        List<String> uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(26, listConverter.convertToDatabaseValue(uploadImgKeys));
        }
        List<String> addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(27, listConverter.convertToDatabaseValue(addedTagList));
        }
        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(28, imgBucket);
        }
        stmt.bindLong(29, entity.getIsImgUploadOver() ? 1L : 0L);
        stmt.bindLong(30, entity.getIsApkUploadOver() ? 1L : 0L);
        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(31, updatePackageVersion);
        }
        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(32, updatePackageVersionCode);
        }
        stmt.bindLong(33, entity.getUpdatePackageSize());
    }

    /**
     * The key is column 0 of this entity's columns. offset is where those columns start in the
     * cursor: 0 for a plain query, and higher when other columns come first in the same row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null here instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppShareInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity and fills it through the three-argument overload, so the
        // column-reading code exists in only one place.
        AppShareInfo entity = new AppShareInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppShareInfo entity, int offset) {
        // Nullable columns are checked with isNull first, so NULL comes back as null. Primitive
        // columns are read directly because the schema makes them NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUploadImgIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHttpAppIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFeatures(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntroduction(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIdentification(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.getLong(offset + 14));
        entity.setUploadTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUploadTimeLong(cursor.getLong(offset + 16));
        entity.setApkLocalFile(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApkObjectKey(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setApkBucket(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSignature(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.getInt(offset + 21));
        entity.setSize(cursor.getLong(offset + 22));
        entity.setSixtyFourSign(cursor.getInt(offset + 23));
        // A NULL list column stays null. Otherwise the stored text goes through the converter,
        // which reverses the conversion done in bindValues.
        entity.setLocalImgPaths(cursor.isNull(offset + 24) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setUploadImgKeys(cursor.isNull(offset + 25) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setAddedTagList(cursor.isNull(offset + 26) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setImgBucket(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // getShort(...) != 0 turns a stored 1 into true and a stored 0 into false.
        entity.setIsImgUploadOver(cursor.getShort(offset + 28) != 0);
        entity.setIsApkUploadOver(cursor.getShort(offset + 29) != 0);
        entity.setUpdatePackageVersion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUpdatePackageVersionCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdatePackageSize(cursor.getLong(offset + 32));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppShareInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY,
        // rowId equals the new row's _id, so the entity takes on the id the database assigned. The
        // same value is returned to AbstractDao as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppShareInfo entity) {
        // A null entity gives a null key instead of an exception. hasKey below reads from its
        // argument directly, so it needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppShareInfo entity) {
        // Returns true once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite existing rows of this table.
        return true;
    }
}
