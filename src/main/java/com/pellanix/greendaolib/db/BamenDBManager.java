package com.pellanix.greendaolib.db;

import android.content.Context;

import app.base.BaseApplication;

/**
 * Holds the app's one database session, opened on first use with the application context.
 */
public class BamenDBManager {

    public static final String DB_NAME = "pellanix.db";

    private static volatile BamenDBManager instance;

    private DaoSession daoSession;

    private BamenDBManager() {
    }

    public static BamenDBManager getInstance() {
        if (instance == null) {
            synchronized (BamenDBManager.class) {
                if (instance == null) {
                    instance = new BamenDBManager();
                }
            }
        }
        return instance;
    }

    /** Opens the database with the given context; later calls keep the session already open. */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    /** The session, or null while no application context is there to open it with. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            Context context;
            try {
                context = BaseApplication.Companion.getContext();
            } catch (RuntimeException e) {
                return null;
            }
            init(context);
        }
        return daoSession;
    }
}
