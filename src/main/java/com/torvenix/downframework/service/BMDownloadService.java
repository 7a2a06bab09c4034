package com.torvenix.downframework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.download2.DownloadTaskManager;

/**
 * The download service started with the app: it holds the one {@link DownloadTaskManager}, which
 * loads the saved downloads and binds {@link FileDownloadService} to run them. The manager is made
 * on first use, from the service or from any caller that asks for it first.
 */
public class BMDownloadService extends Service {

    private static DownloadTaskManager downloadManager;

    public static void start(Context context) {
        context.startService(new Intent(context, BMDownloadService.class));
    }

    public static synchronized DownloadTaskManager getDownloadManager(Context context) {
        if (downloadManager == null && context != null) {
            downloadManager = new DownloadTaskManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return downloadManager;
    }

    public static DownloadTaskManager getTaskManager(Context context) {
        return getDownloadManager(context);
    }

    public static DownloadTaskManager getDownloadTaskManager(Context context) {
        return getDownloadManager(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDownloadManager(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
