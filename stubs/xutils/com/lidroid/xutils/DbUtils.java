// Stands in for xUtils 2's DbUtils (com.lidroid.xutils), which no registry serves: an entity store
// with the members the code calls. Each table is a JSON file (Gson) of its rows under
// <app databases>/<dbName>.tables/; the id is the entity's field named "id" or "_id" (long or int),
// given out in rising order as an auto-increment column would. save() inserts a new row without
// touching the entity, saveBindingId() inserts and writes the new id into the entity, update()
// rewrites the row with the entity's id, saveOrUpdate() updates when that row exists and inserts
// otherwise. Transient fields are not stored. The database version is kept beside the tables; a
// higher version in DaoConfig calls the upgrade listener once, as SQLiteOpenHelper would.
package com.lidroid.xutils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }

    private static final Map<String, DbUtils> daoMap = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final DaoConfig daoConfig;
    private final File dir;

    private DbUtils(DaoConfig config) {
        this.daoConfig = config;
        this.dir = new File(config.getContext().getDatabasePath(config.getDbName()).getPath() + ".tables");
    }

    public static synchronized DbUtils create(DaoConfig daoConfig) {
        DbUtils dao = daoMap.get(daoConfig.getDbName());
        if (dao == null) {
            dao = new DbUtils(daoConfig);
            daoMap.put(daoConfig.getDbName(), dao);
            dao.open();
        }
        return dao;
    }

    private void open() {
        dir.mkdirs();
        File versionFile = new File(dir, "version");
        int newVersion = daoConfig.getDbVersion();
        try {
            if (versionFile.exists()) {
                int oldVersion = Integer.parseInt(new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8).trim());
                // This stub reports only a rise in version, and only to a listener; with no
                // listener it keeps the tables. xUtils acts on any version change, calling the
                // listener or, with none set, dropping the whole database.
                if (oldVersion < newVersion && daoConfig.dbUpgradeListener != null) {
                    daoConfig.dbUpgradeListener.onUpgrade(this, oldVersion, newVersion);
                }
            }
            Files.write(versionFile.toPath(), String.valueOf(newVersion).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | NumberFormatException e) {
            throw new IllegalStateException(e);
        }
    }

    public DaoConfig getDaoConfig() {
        return daoConfig;
    }

    /**
     * xUtils also closes its SQLite database here. This stub holds nothing open and only forgets
     * the instance, so the next create with this name builds a new one and checks the version file
     * again.
     */
    public synchronized void close() {
        daoMap.remove(daoConfig.getDbName());
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) selector.getEntityType();
        return findAll(type);
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        JsonArray rows = read(entityType);
        if (rows == null) {
            return null;
        }
        List<T> result = new ArrayList<>();
        for (JsonElement row : rows) {
            result.add(GSON.fromJson(row, entityType));
        }
        return result;
    }

    public synchronized void save(Object entity) throws DbException {
        insert(entity, false);
    }

    public synchronized boolean saveBindingId(Object entity) throws DbException {
        insert(entity, true);
        return true;
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        for (Object entity : entities) {
            insert(entity, false);
        }
    }

    public synchronized void update(Object entity) throws DbException {
        JsonArray rows = rowsOf(entity.getClass());
        int index = indexOf(rows, idOf(entity));
        if (index >= 0) {
            rows.set(index, toRow(entity, idOf(entity)));
            write(entity.getClass(), rows);
        }
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        JsonArray rows = rowsOf(entity.getClass());
        if (indexOf(rows, idOf(entity)) >= 0) {
            update(entity);
        } else {
            insert(entity, true);
        }
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        for (Object entity : entities) {
            saveOrUpdate(entity);
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        JsonArray rows = read(entity.getClass());
        if (rows == null) {
            return;
        }
        int index = indexOf(rows, idOf(entity));
        if (index >= 0) {
            rows.remove(index);
            write(entity.getClass(), rows);
        }
    }

    public synchronized void dropTable(Class<?> entityType) throws DbException {
        tableFile(entityType).delete();
        new File(dir, entityType.getName() + ".seq").delete();
    }

    private void insert(Object entity, boolean bindId) throws DbException {
        JsonArray rows = rowsOf(entity.getClass());
        long id = nextId(entity.getClass());
        rows.add(toRow(entity, id));
        write(entity.getClass(), rows);
        if (bindId) {
            setId(entity, id);
        }
    }

    private long nextId(Class<?> type) throws DbException {
        File seq = new File(dir, type.getName() + ".seq");
        try {
            long last = seq.exists() ? Long.parseLong(new String(Files.readAllBytes(seq.toPath()), StandardCharsets.UTF_8).trim()) : 0L;
            Files.write(seq.toPath(), String.valueOf(last + 1).getBytes(StandardCharsets.UTF_8));
            return last + 1;
        } catch (IOException | NumberFormatException e) {
            throw new DbException(e);
        }
    }

    private JsonObject toRow(Object entity, long id) throws DbException {
        JsonObject row = GSON.toJsonTree(entity).getAsJsonObject();
        row.addProperty(idField(entity.getClass()).getName(), id);
        return row;
    }

    private int indexOf(JsonArray rows, long id) throws DbException {
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonElement value = row.has("id") ? row.get("id") : row.get("_id");
            if (value != null && value.getAsLong() == id) {
                return i;
            }
        }
        return -1;
    }

    private JsonArray rowsOf(Class<?> type) throws DbException {
        JsonArray rows = read(type);
        return rows == null ? new JsonArray() : rows;
    }

    private File tableFile(Class<?> type) {
        return new File(dir, type.getName() + ".json");
    }

    private JsonArray read(Class<?> type) throws DbException {
        File file = tableFile(type);
        if (!file.exists()) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            throw new DbException(e);
        }
    }

    private void write(Class<?> type, JsonArray rows) throws DbException {
        try {
            Files.write(tableFile(type).toPath(), GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DbException(e);
        }
    }

    /**
     * Only fields named id and _id are tried here, whereas xUtils first looks for a field marked
     * with its Id annotation.
     */
    private static Field idField(Class<?> type) throws DbException {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (String name : new String[]{"id", "_id"}) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        throw new DbException("no id field in " + type.getName());
    }

    private static long idOf(Object entity) throws DbException {
        try {
            return ((Number) idField(entity.getClass()).get(entity)).longValue();
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void setId(Object entity, long id) throws DbException {
        Field f = idField(entity.getClass());
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) {
                f.set(entity, (int) id);
            } else {
                f.set(entity, id);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }
}
