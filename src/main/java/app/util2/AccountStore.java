/*
 * Persists one account record (username, password, channel, statistical, token, landingTime and
 * expires) in the user table of bmuser_share.db, with every value passed through CipherUtil, and
 * mirrors it into the account_save SharedPreferences. The static context is read by openDatabase
 * and saveToPrefs calls on most paths, so it should be set through setContext before initDatabase,
 * saveAccountRecord or query run. Only the row with _id 1 is read by query and overwritten by
 * update, while insert adds a new row; clear empties the table and resets its autoincrement
 * counter so the next insert gets _id 1 again. Reads fall back to the preferences copy when the
 * database cannot be opened, has no first row, or throws.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.storage.StoragePermissionHelper;

import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;

import java.io.File;

/**
 * 账号数据缓存:保存在应用自己的SQLite数据库中,并同步到SP中.
 */
public class AccountStore {
    /**
     * Shared by every static method here; clear and isContextMissing test it for null, while the
     * read and write paths hand it straight to openDatabase and saveToPrefs.
     */
    public static Context context;

    /**
     * Opened lazily: initDatabase, saveAccountRecord, query, insert and update each call
     * openDatabase while it is still null, so it stays null without storage permission and those
     * paths try again on every call.
     */
    public static SQLiteDatabase database;
    public static final String TABLE_NAME = "user";

    /**
     * Name of the preferences file that holds the encrypted copy written by saveToPrefs and read
     * by loadFromPrefs.
     */
    public static final String SHARED_PREF_NAME = "account_save";

    public static boolean isContextMissing() {
        return context == null;
    }

    public static void setContext(Context context) {
        AccountStore.context = context;
    }

    /**
     * Returns whether columnName already existed in the user table; when it did not, the column is
     * added as text, yet this call still returns false. Any Throwable, such as a missing table,
     * leaves the result false and is not rethrown; db must already be open.
     */
    public static boolean checkColumnExists(SQLiteDatabase db, String columnName) {
        boolean result = false;
        Cursor cursor = null;

        try {
            //只查询表结构,不取数据
            cursor = db.rawQuery("SELECT * FROM user LIMIT 0", null);
            // getColumnIndex gives -1 for an absent column, so a null cursor and -1 both count as
            // not found.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
            if (!result) {
                // The format expands to ALTER TABLE user ADD <columnName> text, so a table created
                // without that column gains it while its existing rows are kept.
                db.execSQL(String.format("ALTER TABLE %s ADD %s %s", "user", columnName, "text"));
            }
        } catch (Throwable e) {
            // 出错时忽略,按当前结果返回
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        android.util.Log.e("checkColumnExists", "columnName" + "  " + columnName + ":" + result);
        return result;
    }
    /** Forgets the saved account records, in the database and in the preferences copy. */
    public static void clear() {
        try {
            if (database != null) {
                database.delete(TABLE_NAME, null, null);
                // Removing the user entry from sqlite_sequence restarts the autoincrement, so the
                // next insert receives _id 1 again, the only row query and update touch.
                database.delete("sqlite_sequence", "name = ?", new String[]{TABLE_NAME});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (context != null) {
            // commit writes synchronously, so a following loadFromPrefs sees the emptied file and
            // returns its defaults.
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    /**
     * Opens the database through the static context and creates the user table if absent, then
     * passes every column to checkColumnExists so an existing table missing any of them gains it.
     * Does nothing when openDatabase returns null and swallows any Throwable.
     */
    public static void initDatabase() {
        try {
            // 打开或创建bmuser_share.db数据库
            database = openDatabase(context);
            if (database != null) {
                database.execSQL("create table if not exists " + TABLE_NAME + " ( _id integer primary key autoincrement, " +
                        "username" +
                        " text not null, password text not null, channel text not null,statistical text not null,token text not null,landingTime text not null,expires text not null)");
                checkColumnExists(database, "username");
                checkColumnExists(database, "password");
                checkColumnExists(database, "channel");
                checkColumnExists(database, "statistical");
                checkColumnExists(database, "token");
                checkColumnExists(database, "landingTime");
                checkColumnExists(database, "expires");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes only the preferences copy through the given context; neither the database nor the
     * static context is used.
     */
    public static void saveAccount(Context context, String username, String password, String channel, String statistical, String token, String landingTime, String expires){
        saveToPrefs(context, username, password, channel, statistical, token, landingTime, expires);
    }

    /**
     * 保存账号数据到数据库和SP
     */
    public static void saveAccountRecord(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        // Holds the decrypted first stored row only so its username can choose between update and
        // insert; it is never returned.
        SimpleUserLocalRecord simpleUserLocalRecord = new SimpleUserLocalRecord();
        if (database == null) {
            database = openDatabase(context);
        }
        // Without an open database, insert and update still try to open it themselves, and the
        // preferences copy is written afterwards either way.
        if (database == null) {
            if (!TextUtils.isEmpty(simpleUserLocalRecord.getUsername())) {
                update(username, password, channel, statistical, token, landingTime, expires);
            } else {
                insert(username, password, channel, statistical, token, landingTime, expires);
            }
            saveToPrefs(context, username, password, channel, statistical, token, landingTime, expires);
            return;
        }
        Cursor cursor = null;
        // 更新已有数据时,空密码统一保存为""
        String savedPassword = password;
        try {
            // 查询第一条数据
            cursor = database.rawQuery("select * from user where _id=1", null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("username");
                if (index != -1) {
                    simpleUserLocalRecord.setUsername(CipherUtil.decrypt(cursor.getString(cursor
                            .getColumnIndex("username"))));
                }
                index = cursor.getColumnIndex("password");
                if (index != -1) {
                    // When the incoming password is null or empty, the stored password is not
                    // decrypted and the record gets "" instead.
                    simpleUserLocalRecord.setPassword(password == null || "".equals(password) ? "" : CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("password"))));
                }
                index = cursor.getColumnIndex("channel");
                if (index != -1) {
                    simpleUserLocalRecord.setChannel(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("channel"))));
                }
                index = cursor.getColumnIndex("statistical");
                if (index != -1) {
                    simpleUserLocalRecord.setStatistical(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("statistical"))));
                }
                index = cursor.getColumnIndex("token");
                if (index != -1) {
                    simpleUserLocalRecord.setToken(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("token"))));
                }

                index = cursor.getColumnIndex("landingTime");
                if (index != -1) {
                    simpleUserLocalRecord.setLandingTime(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("landingTime"))));
                }

                index = cursor.getColumnIndex("expires");
                if (index != -1) {
                    simpleUserLocalRecord.setExpires(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("expires"))));
                }

                // An empty or missing username in row 1 means no account is stored yet, so a new
                // row is inserted; otherwise row 1 is overwritten. Example: row 1 holding username
                // u plus a null incoming password gives update with password "".
                if (TextUtils.isEmpty(simpleUserLocalRecord.getUsername())) {
                    insert(username, password, channel, statistical, token, landingTime, expires);
                } else {
                    savedPassword = TextUtils.isEmpty(password) ? "" : password;
                    update(username, savedPassword, channel, statistical, token, landingTime, expires);
                }
                // The preferences receive the same values as the database write, including the
                // normalised password.
                saveToPrefs(context, username, savedPassword, channel, statistical, token, landingTime, expires);
            } else {
                if (!TextUtils.isEmpty(simpleUserLocalRecord.getUsername())) {
                    update(username, password, channel, statistical, token, landingTime, expires);
                } else {
                    insert(username, password, channel, statistical, token, landingTime, expires);
                }
                saveToPrefs(context, username, password, channel, statistical, token, landingTime, expires);
            }
        } catch (Exception e) {
            // After a failed read the preferences are written first and the database write is
            // still attempted, choosing update only if the username had already been decrypted
            // before the failure.
            saveToPrefs(context, username, savedPassword, channel, statistical, token, landingTime, expires);
            if (!TextUtils.isEmpty(simpleUserLocalRecord.getUsername())) {
                update(username, savedPassword, channel, statistical, token, landingTime, expires);
            } else {
                insert(username, savedPassword, channel, statistical, token, landingTime, expires);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * Returns null when StoragePermissionHelper reports no storage permission or when any
     * Throwable occurs, so every caller checks for null. The file sits in the directory
     * Context.getDatabasePath reports for bmuser_share.db, which is created first if missing, and
     * openOrCreateDatabase creates the file on first use.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase database = null;
        try {
            if (StoragePermissionHelper.INSTANCE.hasStoragePermission(context)) {
                File dir = context.getDatabasePath("bmuser_share.db").getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String databaseFilename = dir.getPath() + File.separator + "bmuser_share.db";
                database = SQLiteDatabase.openOrCreateDatabase(
                        databaseFilename, null);
            }
        } catch (Throwable e) {
        }
        return database;
    }

    public static SimpleUserLocalRecord loadFromPrefs(Context context) {
        // 读取SharedPreferences里的数据
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        String username = pref.getString("username", "");
        String password = pref.getString("password", "");
        // Missing keys fall back to "" or, for channel, to "default", and every value, defaults
        // included, goes through CipherUtil.decrypt before the record is built.
        String channel = pref.getString("channel", "default");
        String statistical = pref.getString("statistical", "");
        String token = pref.getString("token", "");
        String landingTime = pref.getString("landingTime", "");
        String expires = pref.getString("expires", "");
        return new SimpleUserLocalRecord(CipherUtil.decrypt(username), CipherUtil.decrypt(password), CipherUtil.decrypt(channel), CipherUtil.decrypt(statistical),
                CipherUtil.decrypt(token), CipherUtil.decrypt(landingTime), CipherUtil.decrypt(expires));
    }


    /**
     * Overwrites all seven keys with encrypted values and commits synchronously; a null context
     * throws a NullPointerException here.
     */
    public static void saveToPrefs(final Context context, String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        prefsEditor.putString("username", CipherUtil.encrypt(username));
        prefsEditor.putString("password", CipherUtil.encrypt(password));
        prefsEditor.putString("channel", CipherUtil.encrypt(channel));
        prefsEditor.putString("statistical", CipherUtil.encrypt(statistical));
        prefsEditor.putString("token", CipherUtil.encrypt(token));
        prefsEditor.putString("landingTime", CipherUtil.encrypt(landingTime));
        prefsEditor.putString("expires", CipherUtil.encrypt(expires));
        prefsEditor.commit();
    }

    /**
     * Encrypts the values and adds a new row, but writes nothing when username is empty or the
     * database cannot be opened. A null result from encrypt for the password is stored as "", and
     * any Throwable sends the values to the preferences instead.
     */
    private static void insert(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues values = new ContentValues();
            values.put("username", CipherUtil.encrypt(username));
            values.put("password", (CipherUtil.encrypt(password) == null ? "" : CipherUtil.encrypt(password)));
            values.put("channel", CipherUtil.encrypt(channel));
            values.put("statistical", CipherUtil.encrypt(statistical));
            values.put("token", CipherUtil.encrypt(token));
            values.put("landingTime", CipherUtil.encrypt(landingTime));
            values.put("expires", CipherUtil.encrypt(expires));
            // 判断，如果单例database变量为空
            if (database == null) {
                database = openDatabase(context);
            }
            if (database != null && !TextUtils.isEmpty(username)) {
                database.insert(TABLE_NAME, null, values);
            }
        } catch (Throwable e) {
            saveToPrefs(context, username, password, channel, statistical, token, landingTime, expires);
        }
    }

    /**
     * 查询SQLite玩家对象,数据库不可用时从SP读取
     */
    public static SimpleUserLocalRecord query() {
        SimpleUserLocalRecord simpleUserLocalRecord = new SimpleUserLocalRecord();
        if (database == null) {
            database = openDatabase(context);
        }
        // Without a database the preferences copy is returned as it is.
        if (database == null) {
            simpleUserLocalRecord = query(context);
            return simpleUserLocalRecord;
        }
        Cursor cursor = null;
        try {
            // 查询第一条数据
            cursor = database.rawQuery("select * from user where _id=1", null);
            // Each column is read only when present, so a table lacking one leaves that field at
            // the record's default; an empty table or a failed query falls back to the
            // preferences.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("username");
                if (index != -1) {
                    simpleUserLocalRecord.setUsername(CipherUtil.decrypt(cursor.getString(cursor
                            .getColumnIndex("username"))));
                }

                index = cursor.getColumnIndex("password");
                if (index != -1) {
                    simpleUserLocalRecord.setPassword(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("password"))));
                }
                index = cursor.getColumnIndex("channel");
                if (index != -1) {
                    simpleUserLocalRecord.setChannel(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("channel"))));
                }
                index = cursor.getColumnIndex("statistical");
                if (index != -1) {
                    simpleUserLocalRecord.setStatistical(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("statistical"))));
                }
                index = cursor.getColumnIndex("token");
                if (index != -1) {
                    simpleUserLocalRecord.setToken(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("token"))));
                }
                index = cursor.getColumnIndex("landingTime");
                if (index != -1) {
                    simpleUserLocalRecord.setLandingTime(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("landingTime"))));
                }
                index = cursor.getColumnIndex("expires");
                if (index != -1) {
                    simpleUserLocalRecord.setExpires(CipherUtil.decrypt(cursor
                            .getString(cursor.getColumnIndex("expires"))));
                }
            } else {
                simpleUserLocalRecord = query(context);
            }
        } catch (Exception e) {
            simpleUserLocalRecord = query(context);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return simpleUserLocalRecord;
    }

    /**
     * Overwrites row _id 1 with the encrypted values, and changes nothing if that row does not
     * exist. Password handling and the preferences fallback on any Throwable match insert, but
     * here an empty username is written too.
     */
    private static void update(String username, String password, String channel, String statistical, String token, String landingTime, String expires) {
        try {
            ContentValues values = new ContentValues();
            values.put("username", CipherUtil.encrypt(username));
            values.put("password", (CipherUtil.encrypt(password) == null ? "" : CipherUtil.encrypt(password)));
            values.put("channel", CipherUtil.encrypt(channel));
            values.put("statistical", CipherUtil.encrypt(statistical));
            values.put("token", CipherUtil.encrypt(token));
            values.put("landingTime", CipherUtil.encrypt(landingTime));
            values.put("expires", CipherUtil.encrypt(expires));
            if (database == null) {
                database = openDatabase(context);
            }
            if (database != null) {
                database.update(TABLE_NAME, values, "_id = ?",
                        new String[]{String.valueOf(1)});
            }
        } catch (Throwable e) {
            saveToPrefs(context, username, password, channel, statistical, token, landingTime, expires);
        }
    }

    /**
     * 从SP读取账号数据
     */
    public static SimpleUserLocalRecord query(Context context) {
        return loadFromPrefs(context);
    }
}
