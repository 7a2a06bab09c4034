/*
 * Keeps the in-memory list of download records, mirrors it to an xUtils SQLite database, and
 * forwards start, stop and remove requests to FileDownloadService through its bound binder. The
 * constructor binds the service, loads all AppInfo rows, keeps one row per app id, and resets
 * states 0, 1 and 2 to 4 in memory. addDownload, resumeDownload, pauseDownload and removeDownload
 * call the binder only when it is already connected. They then update the database and, except for
 * removeDownload, post an ObjectWrapper on EventBus. The database handle and the context are
 * static, so every instance and the static helpers share them.
 */
package app.download2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import app.base.BaseApplication;
import download.ui.DownloadCallback;
import app.download.DownloadHelper;
import app.download.FileUtils;
import app.holder.ObjectWrapper;
import app.util.AppUtilsKt;

import com.torvenix.pellanix.download.bean.BMDownloadInfo;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.ResetAppInfo;
import com.torvenix.downframework.service.BMDownloadService;
import com.torvenix.downframework.service.FileDownloadService;

import download.cache.AppCache;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>功能描述：</b> 下载任务管理类
 */
public class DownloadTaskManager {
    /**
     * Single shared handle, created on first use by createDatabase and reused by every instance
     * afterwards.
     */
    public static DbUtils database;
    /**
     * Set asynchronously in onServiceConnected after bindService. Until then it is null, and the
     * methods below skip the service and only update records and events.
     */
    public FileDownloadService.DownloadBinder downloadBinder;

    public static Context appContext;

    /**
     * After the constructor's clean-up it holds one record per app id. addDownload appends to it,
     * removeDownload drops from it, and findByAppId scans it.
     */
    public List<AppInfo> downloadList;

    public List<AppInfo> getDownloadList() {
        return downloadList;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return a
            // FileDownloadService.DownloadBinder.
            downloadBinder = (FileDownloadService.DownloadBinder) service;
        }

    };

    public DownloadTaskManager(Context context) {
        appContext = context;
        database = createDatabase();
        Intent mIntent = new Intent(context, FileDownloadService.class);
        context.bindService(mIntent, connection, Context.BIND_AUTO_CREATE);
        try {
            // Rows are taken in query order: the first row seen for an app id goes into _map, and
            // later rows with the same app id go into _exceptionMap.
            List<AppInfo> downloadListTmp = database.findAll(Selector.from(AppInfo.class));
            ConcurrentHashMap<Long, AppInfo> _map = new ConcurrentHashMap<Long, AppInfo>();
            ConcurrentHashMap<Long, AppInfo> _exceptionMap = new ConcurrentHashMap<Long, AppInfo>();
            if (downloadListTmp != null && downloadListTmp.size() != 0) {
                for (int i = 0; i < downloadListTmp.size(); i++) {

                    if (_map.containsKey(downloadListTmp.get(i).getAppid())) {
                        _exceptionMap.put(downloadListTmp.get(i).getAppid(), downloadListTmp.get(i));
                    } else {
                        _map.put(downloadListTmp.get(i).getAppid(), downloadListTmp.get(i));
                    }
                }

                // 同一应用存在多条记录时，保留id较大的一条并删除另一条
                if (_exceptionMap.size() != 0) {
                    ArrayList<AppInfo> duplicates = new ArrayList<>(_exceptionMap.values());
                    for (int i = 0; i < duplicates.size(); i++) {
                        AppInfo mAppInfo = _map.get(duplicates.get(i).getAppid());
                        if (mAppInfo != null) {
                            if (duplicates.get(i).getId() > mAppInfo.getId()) {
                                _map.put(duplicates.get(i).getAppid(), duplicates.get(i));
                                database.delete(mAppInfo);
                            } else {
                                database.delete(duplicates.get(i));
                            }
                        }
                    }
                }


                // downloadList stays null when there are no rows or the query throws; the null
                // check below then supplies an empty list.
                downloadList = new ArrayList<>(_map.values());

            }

        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        if (downloadList == null) {
            downloadList = new ArrayList<AppInfo>();
        } else {
            // Records loaded in states 2, 0 or 1 show as state 4 in memory only; the database
            // keeps the old value until that record is saved again.
            for (BMDownloadInfo info : downloadList) {
                if (info.getState() == 2 || info.getState() == 0 || info.getState() == 1) {
                    info.setState(4);
                }
            }
        }
    }

    /**
     * Builds the handle once, with schema version 9; later calls return the cached handle.
     */
    public static DbUtils createDatabase() {
        if (database == null) {
            DbUtils.DaoConfig build = new DbUtils.DaoConfig(BaseApplication.baseApplication);
            build.setDbVersion(9);
            build.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {

                @Override
                public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                    // On a version increase, all AppInfo rows are read, both tables are dropped,
                    // and the rows are saved back so the AppInfo table is rebuilt from the current
                    // entity mapping. ResetAppInfo rows are not restored.
                    if (newVersion > oldVersion) {
                        try {
                            List<AppInfo> downloadList = db.findAll(AppInfo.class);
                            db.dropTable(AppInfo.class);
                            db.dropTable(ResetAppInfo.class);
                            db.saveAll(downloadList);

                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The first handle is closed and a second one is created from the same config; the
            // field keeps the second.
            database = DbUtils.create(build);
            database.close();
            database = DbUtils.create(build);
        }

        return database;
    }


    /**
     * Joins the download directory, the helper-built file name and the URL's extension. These are
     * the same parts that addDownload and resumeDownload pass to the service.
     */
    public static String buildFilePath(String appName, long appId, String url) {
        return FileUtils.dirPath + DownloadHelper.buildFileName(appName, appId)
                + AppUtilsKt.getFileExtension(url);

    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package. That leaves packageInfo
     * null, so the method returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // 通过包名获取PackageManager的PackageInfo对象
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 如果找不到该包，返回null
        }
        // 如果packageInfo不为null，说明该包已安装
        return packageInfo != null;
    }

    /**
     * 添加一个下载任务
     */
    public AppInfo addDownload(AppInfo appDownLoadInfo, DownloadCallback downloadListener)
            throws DbException {
        // A matching record where neither side has the reset-URL flag returns the input unchanged
        // when the package is already installed or AppCache already flags it as downloading.
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getAppid() == appDownLoadInfo.getAppid() && !appDownLoadInfo
                    .isResetUrl() && !downloadList.get(i).isResetUrl()) {
                if (isPackageInstalled(appContext, appDownLoadInfo.getApppackagename()) || AppCache.downloadingFlags.containsKey(appDownLoadInfo.getApppackagename())) {
                    return appDownLoadInfo;
                }
            }
        }

        String fileName = DownloadHelper.buildFileName(appDownLoadInfo.getAppname(), appDownLoadInfo.getAppid()) + AppUtilsKt.getFileExtension(appDownLoadInfo.getDownloadUrl());

        // Only the stored URL is trimmed; the file name above is built from the URL as given.
        String downloadUrl = appDownLoadInfo.getDownloadUrl().trim();

        // For an existing record of the app, the passed info is started only when that record has
        // no task entity or its task status is not 0, 1 or 2. Either way, the input is returned
        // without adding a second record.
        for (int i = 0; i < downloadList.size(); i++) {
            if (appDownLoadInfo.getAppid() == downloadList.get(i).getAppid()) {
                if (null == downloadList.get(i).getTaskEntity() || ((downloadList.get(i).getTaskEntity()
                        .getTaskStatus() != 2)
                        && (downloadList.get(i).getTaskEntity()
                        .getTaskStatus() != 1) && (downloadList.get(i).getTaskEntity().getTaskStatus() != 0))) {
                    FileUtils.deleteFile(appDownLoadInfo.getApksavedpath());
                    if (this.downloadBinder != null) {
                        downloadBinder.getManager().startDownload(appDownLoadInfo, FileUtils.dirPath,
                                fileName);
                    }
                    EventBus.getDefault().post(new ObjectWrapper(appDownLoadInfo));
                }
                return appDownLoadInfo;
            }
        }
        // New app: the file at the saved path is deleted, the record is appended in memory, and
        // then it is saved with the trimmed URL. A save failure is ignored and the download still
        // starts.
        FileUtils.deleteFile(appDownLoadInfo.getApksavedpath());
        downloadList.add(appDownLoadInfo);
        try {
            appDownLoadInfo.setDownloadUrl(downloadUrl);
            database.saveBindingId(appDownLoadInfo);
        } catch (DbException e) {
        }
        if (this.downloadBinder != null) {
            downloadBinder.getManager().startDownload(appDownLoadInfo, FileUtils.dirPath, fileName);
        }
        EventBus.getDefault().post(new ObjectWrapper(appDownLoadInfo));
        return appDownLoadInfo;
    }


    /**
     * 删除一个下载任务
     */
    public void removeDownload(AppInfo appDownLoadInfo) throws DbException {
        // Using the iterator's remove lets every record with the same app id be dropped during the
        // loop. Each one is removed from the service, detached from its handler and deleted from
        // the database.
        Iterator<AppInfo> ite = getDownloadList().iterator();
        while (ite.hasNext()) {
            AppInfo d = ite.next();
            if (d.getAppid() == appDownLoadInfo.getAppid()) {
                if (downloadBinder != null) {
                    downloadBinder.getManager().removeDownload(d);
                }
                d.setTaskHandler(null);
                ite.remove();
                try {
                    database.delete(d);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }

        for (int i = 0; i < this.downloadList.size(); i++) {
            Log.i("LIU", this.downloadList.get(i).getAppname() + "--->" + downloadList.get(i).getAppid());

        }
    }

    /**
     * Restarts the service download under the same file name addDownload would build, then saves
     * the record (adding it if absent) and posts it.
     */
    public void resumeDownload(AppInfo appDownloadInfo, DownloadCallback updateCallback)
            throws DbException {
        Log.i("DownloadFramework", "resumeDownload");
        String fileName = DownloadHelper.buildFileName(appDownloadInfo.getAppname(), appDownloadInfo.getAppid()) + AppUtilsKt.getFileExtension(appDownloadInfo.getDownloadUrl());
        if (this.downloadBinder != null) {
            downloadBinder.getManager().startDownload(appDownloadInfo, FileUtils.dirPath, fileName);
        }
        database.saveOrUpdate(appDownloadInfo);
        EventBus.getDefault().post(new ObjectWrapper(appDownloadInfo));
    }

    /**
     * Only records with a task handler are stopped through the service, but every record in the
     * list is saved.
     */
    public void pauseAll() throws DbException {
        // 暂停下载列表中所有数据
        for (AppInfo d_i : downloadList) {
            if (d_i.getTaskHandler() != null) {
                if (downloadBinder != null) {
                    downloadBinder.getManager().stopDownload(d_i);
                }
            }
        }
        database.saveOrUpdateAll(downloadList);
    }

    /**
     * 停止一个指定的下载任务
     */
    public void pauseDownload(AppInfo appDownLoadInfo) throws DbException {
        // State 4 is set and saved even when the binder is not connected, so the record reads as
        // paused in either case.
        if (this.downloadBinder != null) {
            downloadBinder.getManager().stopDownload(appDownLoadInfo);
        }
        appDownLoadInfo.setState(4);
        EventBus.getDefault().post(new ObjectWrapper(appDownLoadInfo));
        database.saveOrUpdate(appDownLoadInfo);
    }

    /**
     * Returns the manager that BMDownloadService holds for the application context rather than
     * creating one.
     */
    public static DownloadTaskManager getInstance() {
        return BMDownloadService.getDownloadManager(BaseApplication.baseApplication);
    }

    /** Saves the record of a download, adding it when it has none yet. */
    public void saveAppInfo(AppInfo appInfo) throws DbException {
        // A null record is ignored.
        if (appInfo != null) {
            database.saveOrUpdate(appInfo);
        }
    }

    /**
     * Linear scan that returns the first record with this app id, or null when none matches.
     */
    public AppInfo findByAppId(long app_id) {
        for (int i = 0; i < downloadList.size(); i++) {
            if (downloadList.get(i).getAppid() == app_id) {
                return downloadList.get(i);
            }
        }
        return null;
    }
}
