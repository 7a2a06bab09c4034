/*
 * Binds a Manager to any client of the service, and the Manager keeps one Task per app id in a
 * concurrent map, running each on a three-thread pool. A Task's status on its TaskEntity moves
 * from 0 when queued, to 1 when a thread picks it up, to 2 once the response is accepted, and ends
 * at 5 on success, 3 on failure or 4 on cancel; each end removes the task from the map only if it
 * is still the mapped one. Stopping is cooperative: stop sets a volatile flag and cancels the live
 * Call, and the worker notices the flag between reads or through the IOException the cancel
 * causes. Every callback is posted to the main-thread Handler, so listeners never run on a worker
 * thread.
 */
package com.torvenix.downframework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.download.bean.TaskEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download2.AppDownloadListener;
import app.download2.ServiceDownloadListener;
import download.ui.DownloadCallback;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the file downloads that DownloadTaskManager hands it through {@link DownloadBinder}. Each
 * task fetches its address with OkHttp into the target file, going on from a partial file when the
 * server answers a range request with 206, and reports its course on the main thread to an
 * {@link AppDownloadListener} wrapping a {@link ServiceDownloadListener} (onComplete when the task
 * is queued and waits, then onStart, onProgress, and onSuccess, onFailure or onCancel), which keep the AppInfo,
 * its saved record and the notification in step and post it on the event bus for the buttons and
 * the download manager. Failure codes: 301 the address is not valid, 302 the request or the
 * transfer failed, 303 the file does not match its MD5, 304 the file can't be made, 308 the server
 * has nothing past the bytes already on disk (416).
 */
public class FileDownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    private Manager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The Manager takes the service as its Context, which is usable only from onCreate on.
        manager = new Manager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Shutting the pool down keeps queued tasks from starting after the service dies; running
        // tasks end through their stop flag, since shutdown does not interrupt them.
        manager.stopAll();
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {
        public Manager getManager() {
            return manager;
        }
    }

    /** Starts, stops and removes the download tasks, at most three running at once. */
    public static class Manager {
        private final Context context;
        private final OkHttpClient client = new OkHttpClient();
        /**
         * Three threads cap concurrent downloads; a fourth task waits in the pool's queue with
         * status 0, its onComplete already posted.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(3);
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Keyed by app id, so an app has at most one mapped task; a concurrent map because worker
         * threads remove entries while callers add and stop them.
         */
        private final Map<Long, Task> tasks = new ConcurrentHashMap<>();

        Manager(Context context) {
            this.context = context;
        }

        public void startDownload(AppInfo appInfo, String dirPath, String fileName) {
            // A stopped task that hasn't finished yet is replaced: the new task overwrites the
            // entry, and the old one's conditional remove(key, this) then leaves the new one in
            // place.
            Task running = tasks.get(appInfo.getAppid());
            if (running != null && !running.stopped) {
                return;
            }
            // A save path already set is kept, so a restart writes to the same file and can resume
            // from its length; the two parts are joined with no separator added, so "d/" and
            // "a.apk" give "d/a.apk".
            if (TextUtils.isEmpty(appInfo.getApksavedpath())) {
                appInfo.setApksavedpath(dirPath + fileName);
            }
            // Each start gets a fresh TaskEntity, so sizes from an earlier attempt are dropped;
            // the worker fills them from the response.
            TaskEntity entity = new TaskEntity();
            entity.setTaskStatus(0);
            appInfo.setTaskEntity(entity);
            DownloadCallback<File> callback = new AppDownloadListener(context, appInfo,
                    new ServiceDownloadListener(null, appInfo));
            Task task = new Task(appInfo, entity, callback);
            appInfo.setTaskHandler(task);
            tasks.put(appInfo.getAppid(), task);
            // Posted before submit, so on the main-thread queue this onComplete always precedes
            // the worker's onStart.
            post(callback::onComplete);
            task.future = executor.submit(task);
        }

        public void stopDownload(AppInfo appInfo) {
            Task task = tasks.get(appInfo.getAppid());
            if (task != null) {
                task.stop();
            }
        }

        public void removeDownload(AppInfo appInfo) {
            Task task = tasks.remove(appInfo.getAppid());
            if (task != null) {
                task.stop();
            }
        }

        void stopAll() {
            for (Task task : tasks.values()) {
                task.stop();
            }
            executor.shutdown();
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        class Task implements Runnable {
            final AppInfo appInfo;
            final TaskEntity entity;
            final DownloadCallback<File> callback;
            volatile boolean stopped;
            volatile Call call;
            java.util.concurrent.Future<?> future;
            private long lastReport;

            Task(AppInfo appInfo, TaskEntity entity, DownloadCallback<File> callback) {
                this.appInfo = appInfo;
                this.entity = entity;
                this.callback = callback;
            }

            /**
             * Cancelling the Call makes a blocked execute or read throw IOException, which run
             * turns into onCancel because stopped is already true.
             */
            void stop() {
                stopped = true;
                Call c = call;
                if (c != null) {
                    c.cancel();
                }
                // A finished task keeps its final status; otherwise 4 is set at once, even for a
                // task still waiting in the pool, which will later run, post onStart, see the flag
                // and post onCancel.
                if (future != null && future.isDone()) {
                    return;
                }
                entity.setTaskStatus(4);
            }

            @Override
            public void run() {
                entity.setTaskStatus(1);
                post(callback::onStart);
                // A null address becomes "", which HttpUrl.parse rejects with null, so the task
                // fails with 301 instead of throwing.
                String url = appInfo.getDownloadUrl() == null ? "" : appInfo.getDownloadUrl().trim();
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    fail(null, 301, new IllegalArgumentException("bad url: " + url));
                    return;
                }
                File file = new File(appInfo.getApksavedpath());
                File dir = file.getParentFile();
                // Only a missing parent that can't be made fails with 304; a path with no parent
                // goes straight on.
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    fail(null, 304, new IOException("can't create " + dir));
                    return;
                }
                // The bytes on disk decide the range: with 1000 bytes the request asks for
                // "bytes=1000-", while a missing or empty file asks for the whole body.
                long existing = file.exists() ? file.length() : 0L;
                Request.Builder request = new Request.Builder().url(httpUrl);
                if (existing > 0) {
                    request.header("Range", "bytes=" + existing + "-");
                }
                Call c = client.newCall(request.build());
                // call is published before the flag is read, and stop sets the flag before reading
                // call, so a stop racing this point either cancels the Call or is caught here.
                call = c;
                if (stopped) {
                    cancelled();
                    return;
                }
                try (Response response = c.execute()) {
                    // Checked before isSuccessful, which would otherwise send a 416 to the general
                    // 302 branch.
                    if (response.code() == 416) {
                        fail(c, 308, new IOException("HTTP 416"));
                        return;
                    }
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(c, 302, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Only a 206 resumes; a 200 to a range request carries the whole file, so
                    // start drops to 0 and setLength truncates the old bytes.
                    boolean append = response.code() == 206;
                    long start = append ? existing : 0L;
                    ResponseBody body = response.body();
                    // With 1000 bytes on disk and a 206 body of 4000, total is 5000 and progress
                    // starts at 1000; an unknown length keeps total at -1 until the loop ends.
                    long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
                    entity.setTotalSize(total);
                    entity.setCompletedSize(start);
                    entity.setTaskStatus(2);
                    try (InputStream in = body.byteStream();
                         RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                        // Trimming to start drops stale bytes past it, so a new body shorter than
                        // the old file leaves no old tail behind.
                        out.setLength(start);
                        out.seek(start);
                        byte[] buffer = new byte[8192];
                        long done = start;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            // The flag is checked before each write, so a stop loses at most the
                            // chunk just read and the partial file stays for a later resume.
                            if (stopped) {
                                cancelled();
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            entity.setCompletedSize(done);
                            // completedSize is updated on every chunk, while report posts to the
                            // listener at most once per 200 ms.
                            report(done, total, false);
                        }
                        if (total < 0) {
                            entity.setTotalSize(done);
                            total = done;
                        }
                        // The last report always posts, so listeners see done equal to total.
                        report(done, total, true);
                    }
                    // The hash is checked only when one is given, after the output file is closed,
                    // and compared without regard to case.
                    if (!TextUtils.isEmpty(appInfo.getFileMd5()) && !appInfo.getFileMd5().equalsIgnoreCase(md5(file))) {
                        entity.setValidFail(true);
                        fail(c, 303, new IOException("md5 mismatch"));
                        return;
                    }
                    entity.setTaskStatus(5);
                    // remove(key, this) leaves alone a newer task that startDownload put under the
                    // same app id.
                    tasks.remove(appInfo.getAppid(), this);
                    post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    // A cancel shows up here as an IOException from execute or read; the flag
                    // turns it into onCancel rather than a 302 failure.
                    if (stopped) {
                        cancelled();
                    } else {
                        fail(c, 302, e);
                    }
                }
            }

            private void report(long done, long total, boolean last) {
                long now = System.currentTimeMillis();
                // lastReport starts at 0, so the first chunk always posts.
                if (!last && now - lastReport < 200) {
                    return;
                }
                lastReport = now;
                post(() -> callback.onProgress(done, total));
            }

            private void cancelled() {
                entity.setTaskStatus(4);
                tasks.remove(appInfo.getAppid(), this);
                post(callback::onCancel);
            }

            /**
             * c is null for failures before any request exists, the 301 and 304 cases.
             */
            private void fail(Call c, int code, Exception e) {
                entity.setTaskStatus(3);
                tasks.remove(appInfo.getAppid(), this);
                post(() -> callback.onFailure(c, code, e));
            }
        }
    }

    static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            // Formats the digest as 32 lowercase hex digits, zero-padded, so a digest whose first
            // byte is 0 still yields 32 characters to compare.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            // Wrapping the checked exception lets callers handle only IOException.
            throw new IOException(e);
        }
    }
}
