/*
 * Describes the whole schema at version 1 and builds sessions over one open database.
 * createAllTables and dropAllTables run each DAO's static table method in a fixed list. The
 * constructor registers the same DAO classes so AbstractDaoMaster can build a DaoConfig for each,
 * and newSession hands that config map to DaoSession. OpenHelper calls createAllTables when the
 * database file is first created. DevOpenHelper, the helper BamenDBManager opens with, handles a
 * version rise by dropping every table and creating them again, so stored rows do not survive the
 * upgrade.
 */
package com.pellanix.greendaolib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DatabaseOpenHelper call onUpgrade on devices that already have the
     * file, and with DevOpenHelper that empties every table listed here.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO added to the schema needs a line here, in dropAllTables and in the constructor. A
        // table missing here is never created, and a class missing from registration has no config
        // for DaoSession to clone.
        SandboxAppEntityDao.createTable(db, ifNotExists);
        MagicStartEntityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        BBSSearchTableDao.createTable(db, ifNotExists);
        UserCommentInfoDao.createTable(db, ifNotExists);
        CollectedEntityDao.createTable(db, ifNotExists);
        AuditPostTableDao.createTable(db, ifNotExists);
        AuditReplyTableDao.createTable(db, ifNotExists);
        AuditImageDao.createTable(db, ifNotExists);
        AuditAppDao.createTable(db, ifNotExists);
        AuditVideoDao.createTable(db, ifNotExists);
        AppShareInfoDao.createTable(db, ifNotExists);
        AppWebDiskInfoDao.createTable(db, ifNotExists);
        // VideoUploadBeanDao comes from another package but is created, dropped and registered the
        // same way as the local DAOs.
        VideoUploadBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        SandboxAppEntityDao.dropTable(db, ifExists);
        MagicStartEntityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        BBSSearchTableDao.dropTable(db, ifExists);
        UserCommentInfoDao.dropTable(db, ifExists);
        CollectedEntityDao.dropTable(db, ifExists);
        AuditPostTableDao.dropTable(db, ifExists);
        AuditReplyTableDao.dropTable(db, ifExists);
        AuditImageDao.dropTable(db, ifExists);
        AuditAppDao.dropTable(db, ifExists);
        AuditVideoDao.dropTable(db, ifExists);
        AppShareInfoDao.dropTable(db, ifExists);
        AppWebDiskInfoDao.dropTable(db, ifExists);
        VideoUploadBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SandboxAppEntityDao.class);
        registerDaoClass(MagicStartEntityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(BBSSearchTableDao.class);
        registerDaoClass(UserCommentInfoDao.class);
        registerDaoClass(CollectedEntityDao.class);
        registerDaoClass(AuditPostTableDao.class);
        registerDaoClass(AuditReplyTableDao.class);
        registerDaoClass(AuditImageDao.class);
        registerDaoClass(AuditAppDao.class);
        registerDaoClass(AuditVideoDao.class);
        registerDaoClass(AppShareInfoDao.class);
        registerDaoClass(AppWebDiskInfoDao.class);
        registerDaoClass(VideoUploadBeanDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one object per key within the returned session, so two
        // loads of the same row give the same instance until DaoSession.clear.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means CREATE TABLE without IF NOT EXISTS; onCreate runs for a new file, where
            // none of these tables exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop go through even when an older schema lacked some table;
            // onCreate then rebuilds all of them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
