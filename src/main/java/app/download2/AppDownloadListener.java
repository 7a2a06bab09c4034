/*
 * Wraps another download callback so that each download event also updates an AppInfo, stores it
 * through DownloadTaskManager.database, and keeps a per-app system notification in step with it.
 * On each event it copies the task entity's status into the AppInfo, then forwards the event to
 * the optional delegate. After that it either cancels the notification or shows it again. One
 * notification builder is created lazily and reused, so each update overwrites its title, text and
 * progress bar. On failure it also shows toasts for a full disk and for some status codes.
 */
package app.download2;

import android.app.Notification;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.pellanix.download.bean.TaskEntity;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import app.util.ActivityStack;
import app.util.AgreementUrls;

import download.ui.DownloadCallback;

import java.io.IOException;

import okhttp3.Call;

import logging.ErrorLogger;

import notification.NotificationHelper;

public class AppDownloadListener extends DownloadCallback {

    /**
     * May be null; every callback checks it before forwarding, so the listener also works with no
     * delegate.
     */
    public DownloadCallback delegate;
    public AppInfo appInfo;
    /**
     * Built on first use by getNotificationBuilder and then reused, including from the background
     * task started in onProgress.
     */
    public Notification.Builder notificationBuilder;
    public Context context;
    public NotificationHelper notifier;

    public AppDownloadListener(Context context, AppInfo appInfo, DownloadCallback delegate) {
        this.delegate = delegate;
        this.appInfo = appInfo;
        this.context = context;
        this.notifier = new NotificationHelper(context);
    }

    @Override
    public void onSuccess(Object obj) {
        // The validation flag and status are copied before the delegate runs, so the delegate sees
        // the updated AppInfo.
        TaskEntity taskEntity = appInfo.getTaskEntity();
        if(taskEntity != null){
            appInfo.setValidFail(taskEntity.isValidFail());
            appInfo.setState(taskEntity.getTaskStatus());
        }
        if(delegate != null) {
            delegate.onSuccess(obj);
        }
        // The notification cancel and the database save run on the shared pool after the callback
        // returns. Any exception is only logged, so a failed save leaves the stored row as it was.
        BackgroundExecutor.execute(() -> {
            try {
                // The notification id is the app id narrowed to int, and the same cast is used
                // everywhere, so show and cancel for one app hit the same notification.
                notifier.cancel((int) appInfo.getAppid());
                DownloadTaskManager.database.save(appInfo);
            } catch (Exception e) {
                ErrorLogger.log(e.getMessage(), e);
            }
        });
    }

    @Override
    public void onFailure(Call call, int statusCode, Exception exception) {
        // the device ran out of storage while writing the file
        if(exception instanceof IOException &&
                exception.toString().contains("java.io.IOException: write failed: ENOSPC (No space " +
                "left on device)")){
            Toast.makeText(context,R.string.kongjianbuzu,Toast.LENGTH_LONG).show();
        }
        // Codes 301 to 305 show a toast, and 301 does so only when a previous activity exists and
        // it is not MainActivity. Codes 306 and 308 to 311 stay silent. Code 307 and any unlisted
        // code reach the default branch, which only logs the exception.
        switch (statusCode) {
            case 301:
                if(ActivityStack.INSTANCE.getPreviousActivity()!=null&&!TextUtils.equals("MainActivity",ActivityStack.INSTANCE
                        .getPreviousActivity().getClass().getSimpleName())){
                    Toast.makeText(context,"下载文件失败，非法的请求参数",Toast.LENGTH_LONG).show();
                }
                break;
            case 302:
                Toast.makeText(context,"文件下载失败，请重试",Toast.LENGTH_LONG).show();
                break;
            case 303:
                Toast.makeText(context,"文件错误，下载失败",Toast.LENGTH_LONG).show();
                break;
            case 304:
                Toast.makeText(context,"下载文件失败，本地创建文件失败",Toast.LENGTH_LONG).show();
                break;
            case 305:
                Toast.makeText(context,"文件错误，下载失败",Toast.LENGTH_LONG).show();
                break;
            case 306:
            case 308:
            case 309:
            case 310:
            case 311:
                break;
            default:
                Log.e("TQD", exception.toString());
                break;
        }
        // The state is copied only after the toasts. The delegate is told next, and the save runs
        // last on the pool, as in onSuccess.
        TaskEntity taskEntity = appInfo.getTaskEntity();
        if (taskEntity != null) {
            appInfo.setState(taskEntity.getTaskStatus());
        }
        if(delegate != null) {
            delegate.onFailure(call, statusCode, exception);
        }
        BackgroundExecutor.execute(() -> {
            try {
                notifier.cancel((int) appInfo.getAppid());
                DownloadTaskManager.database.save(appInfo);
            } catch (Exception e) {
                ErrorLogger.log(e.getMessage(), e);
            }
        });
    }

    @Override
    public void onRetry(int retryNo) {
        if(delegate != null) {
            delegate.onRetry(retryNo);
        }
    }

    @Override
    public void onCancel() {
        TaskEntity taskEntity = appInfo.getTaskEntity();
        // A cancel for an app whose delete did not succeed and whose state is -1 is dropped
        // entirely: there is no state copy, no delegate call, no save and no notification change.
        if(!appInfo.isDelSucceed() && appInfo.getState() == -1) {
            return;
        }
        // As in the other callbacks, the state is copied only when a task entity is present.
        if (taskEntity != null) {
            appInfo.setState(taskEntity.getTaskStatus());
        }
        if(delegate != null) {
            delegate.onCancel();
        }
        BackgroundExecutor.execute(() -> {
            try {
                notifier.cancel((int) appInfo.getAppid());
                DownloadTaskManager.database.save(appInfo);
            } catch (Exception e) {
                ErrorLogger.log(e.getMessage(), e);
            }
        });
    }

    @Override
    public void onComplete() {
        TaskEntity taskEntity = appInfo.getTaskEntity();
        if(taskEntity != null) {
            appInfo.setState(taskEntity.getTaskStatus());
        }
        if(delegate != null) {
            delegate.onComplete();
        }
        // Unlike the other terminal callbacks, completion leaves a notification showing with
        // waiting text instead of cancelling it, and this runs on the calling thread.
        notificationBuilder = getNotificationBuilder()
                .setContentTitle(appInfo.getAppname())
                .setContentText("等待下载");
        notifier.show((int) appInfo.getAppid(), notificationBuilder);
    }

    @Override
    public void onProgress(long progress, long max) {
        TaskEntity taskEntity = appInfo.getTaskEntity();
        if (taskEntity != null) {
            appInfo.setState(taskEntity.getTaskStatus());
        }
        // File length and game size both take the reported total, and the raw byte count goes into
        // fakeDownload.
        appInfo.setFileLength(max);
        appInfo.setGameSize(max);
        appInfo.setFakeDownload(progress);
        // The code multiplies before dividing so integer division keeps precision: progress 512 of
        // max 2048 gives 51200 / 2048 = 25. A max of 0 or less leaves the percentage at 0 and
        // avoids a division by zero.
        int progressPct = 0;
        if (max > 0) {
            progressPct = (int) (progress * 100 / max);
        }
        appInfo.setProgress(progressPct);
        if (delegate != null) {
            delegate.onProgress(progress, max);
        }
        // On the main thread, the save and the notification update move to the pool. On any other
        // thread they run inline on the caller.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            BackgroundExecutor.execute(() -> {
                try {
                    DownloadTaskManager.database.save(appInfo);
                    notificationBuilder = getNotificationBuilder()
                            .setContentTitle(appInfo.getAppname())
                            .setContentText("正在下载")
                            .setProgress((int) max, (int) progress, false);
                    notifier.show((int) appInfo.getAppid(), notificationBuilder);
                } catch (Exception e) {
                    ErrorLogger.log(e.getMessage(), e);
                }
            });

        } else {
            try {
                DownloadTaskManager.database.save(appInfo);
            } catch (Exception e) {
                ErrorLogger.log(e.getMessage(), e);
            }
            notificationBuilder = getNotificationBuilder()
                    .setContentTitle(appInfo.getAppname())
                    .setContentText("正在下载")
                    .setProgress((int) max, (int) progress, false);
            notifier.show((int) appInfo.getAppid(), notificationBuilder);
        }
    }

    /**
     * The first call creates the builder with the channel id from AgreementUrls and an initial
     * preparing text. Later calls return that same object until the field is replaced.
     */
    public Notification.Builder getNotificationBuilder() {
        if (notificationBuilder == null) {
            notificationBuilder = notifier.createBuilder(AgreementUrls.getChannelId(context),"准备下载");
        }
        return notificationBuilder;
    }

}
