/*
 * Maps SandboxAppEntity objects to rows of SANDBOX_APP_ENTITY: an auto-assigned key, four nullable
 * texts, one boolean and two ints. DaoMaster creates this table first in its list and registers
 * the class, and DaoSession gives each session its own instance. AbstractDao uses bindValues to
 * write an entity into insert or update statements and readEntity to build one from a cursor row,
 * with updateKeyAfterInsert handing back the new key.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pellanix.greendaolib.bean.SandboxAppEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SANDBOX_APP_ENTITY".
 */
public class SandboxAppEntityDao extends AbstractDao<SandboxAppEntity, Long> {

    public static final String TABLENAME = "SANDBOX_APP_ENTITY";

    /**
     * Properties of entity SandboxAppEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column order here, in createTable, in the bind indices and in the readEntity offsets
         * must stay identical: ordinal n binds at n+1 and reads at offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean column type.
         */
        public final static Property IsRemotApk = new Property(3, boolean.class, "isRemotApk", false, "IS_REMOT_APK");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        /**
         * The two int properties are NOT NULL INTEGER columns, and any int value fits because
         * SQLite integers hold up to 64 bits.
         */
        public final static Property StartMode = new Property(6, int.class, "startMode", false, "START_MODE");
        public final static Property SupportSecondPlay = new Property(7, int.class, "supportSecondPlay", false, "SUPPORT_SECOND_PLAY");
    }

    public SandboxAppEntityDao(DaoConfig config) {
        super(config);
    }

    public SandboxAppEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS makes the call do nothing on an existing table;
        // with false, CREATE fails if the table is there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SANDBOX_APP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"APP_ID\" TEXT," +
                "\"ICON\" TEXT," +
                "\"IS_REMOT_APK\" INTEGER NOT NULL," +
                "\"NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"START_MODE\" INTEGER NOT NULL," +
                "\"SUPPORT_SECOND_PLAY\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SANDBOX_APP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SandboxAppEntity entity) {
        // Clearing first matters because the statement is reused: a null field whose bind is
        // skipped must read as NULL, not as the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id makes SQLite's AUTOINCREMENT key pick the row id, such as 1 for the first row
        // ever inserted.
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
        // Booleans bind as 1 or 0 to match the INTEGER column.
        stmt.bindLong(4, entity.getIsRemotApk() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }
        stmt.bindLong(7, entity.getStartMode());
        stmt.bindLong(8, entity.getSupportSecondPlay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SandboxAppEntity entity) {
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
        stmt.bindLong(4, entity.getIsRemotApk() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }
        stmt.bindLong(7, entity.getStartMode());
        stmt.bindLong(8, entity.getSupportSecondPlay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset plus 0, for cases where greenDAO needs the key
        // without the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SandboxAppEntity readEntity(Cursor cursor, int offset) {
        SandboxAppEntity entity = new SandboxAppEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SandboxAppEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Non-zero reads as true, which reverses the 1 or 0 binding.
        entity.setIsRemotApk(cursor.getShort(offset + 3) != 0);
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getInt reads back the ints written by bindLong; the values fit because they were ints
        // when written.
        entity.setStartMode(cursor.getInt(offset + 6));
        entity.setSupportSecondPlay(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SandboxAppEntity entity, long rowId) {
        // Writes the SQLite row id into the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SandboxAppEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SandboxAppEntity entity) {
        // Tells whether the entity already has a row key; an entity never inserted has a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
