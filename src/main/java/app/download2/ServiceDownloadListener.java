/*
 * Turns download callbacks into numeric AppInfo states and EventBus posts, and forwards progress
 * and completion to an optional ProgressListener. The states are 2 while downloading, 3 or 4 after
 * a failure, 5 when the file is complete, and 9 on the ninth retry. On failure it compares the
 * saved file's length with the task's total size to decide whether the file is in fact complete,
 * partial, or should be deleted. A successful download also checks the service's task list and
 * posts CloseServiceNotice when no other download is still active.
 */
package app.download2;

import android.app.Service;
import android.text.TextUtils;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downframework.data.entity.DeletTaskResumDownloadEvent;
import com.torvenix.downframework.service.BMDownloadService;

import app.holder.ObjectBox;
import app.holder.ObjectWrapper;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import download.ui.DownloadCallback;

import event.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

import progress.ProgressListener;

public class ServiceDownloadListener extends DownloadCallback{
    public ProgressListener listener;

    public AppInfo appInfo;

    public Service service;
    public ServiceDownloadListener(ProgressListener listener, AppInfo appInfo) {
        this.listener = listener;
        this.appInfo = appInfo;
    }

    @Override
    public void onProgress(long progress, long max) {
        if(listener != null) {
            // With negative progress or a max of 0 or less, onProgress is skipped, but
            // onProgressChanged still fires. For example, progress -1 of max 100 passes (-1 * 100)
            // / 100 = -1 to it.
            if(progress < 0 || max <= 0) {
            } else {
                listener.onProgress((int)(progress * 100 / max));
            }
        }
        // Every progress callback sets state 2 and posts the AppInfo, whether or not a listener is
        // attached.
        appInfo.setState(2);
        EventBus.getDefault().post(new ObjectWrapper(appInfo));
        if(listener != null) {
            listener.onProgressChanged(max > 0 ? (int)((progress) * 100 / max) : 0);
        }
    }

    @Override
    public void onComplete() {
        if(listener !=null  ){
            listener.onComplete();
        }
        appInfo.setState(appInfo.getTaskEntity().getTaskStatus());
        // The game id is stamped with the current time in milliseconds as a string before the
        // DownloadEvent is posted.
        appInfo.setGameId(System.currentTimeMillis() + "");
        EventBus.getDefault().post(new DownloadEvent(appInfo));
    }

    @Override
    public void onFailure(Call call, int statusCode, Exception exception) {
        // Any code other than 302, 304 and 308 starts at state 4. If the saved file's length
        // equals the task's total size, the state becomes 5 and the method returns early. For
        // example, 1000 bytes saved of 1000 gives state 5, while 600 of 1000 keeps state 4 and
        // reaches the final post.
        if (statusCode != 308 && statusCode != 304 && statusCode != 302) {
            appInfo.setState(4);
            if (appInfo.getProgress() != 100) {
                if(!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists() && mFile.length() > 0 &&
                            mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                        appInfo.setState(5);
                        appInfo.setProgress(100);
                        EventBus.getDefault().post(new ObjectWrapper(appInfo));
                        return;
                    }
                }
            } else if(!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                File mFile = new File(appInfo.getApksavedpath());
                if (mFile.exists() && mFile.length() > 0 &&
                        mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                    // When progress is already 100 and the state is already 5, nothing is posted,
                    // so duplicate events are avoided.
                    if(appInfo.getState() != 5) {
                        appInfo.setState(5);
                        EventBus.getDefault().post(new ObjectWrapper(appInfo));
                    }
                    return;
                }
            }
        } else {
            // For 308 with progress under 100, a full file gives state 5 and a partial file with a
            // known total gives state 4. Any other existing file, such as an empty one, is
            // deleted. Codes 302 and 304 skip these checks.
            if(appInfo.getProgress() != 100 && statusCode == 308) {
                if(!TextUtils.isEmpty(appInfo.getApksavedpath())) {
                    File mFile = new File(appInfo.getApksavedpath());
                    if (mFile.exists()) {
                        if (mFile.length() > 0 &&
                                mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                            appInfo.setState(5);
                            appInfo.setProgress(100);
                            EventBus.getDefault().post(new ObjectWrapper(appInfo));
                            return;
                        }
                        if(mFile.length() > 0 &&
                                appInfo.getTaskEntity().getTotalSize() != 0 &&
                                mFile.length() < appInfo.getTaskEntity().getTotalSize()) {
                            appInfo.setState(4);
                            EventBus.getDefault().post(new ObjectWrapper(appInfo));
                            return;
                        }
                        // Reached only when the file is empty, the total size is 0, or the file is
                        // longer than the total, so a stale file is removed before the failure is
                        // recorded.
                        mFile.delete();
                    }
                }
            } else if(!TextUtils.isEmpty(appInfo.getApksavedpath()) && statusCode == 308) {
                File mFile = new File(appInfo.getApksavedpath());
                if (mFile.exists()) {
                    if (mFile.length() > 0 &&
                            mFile.length() == appInfo.getTaskEntity().getTotalSize()) {
                        if(appInfo.getState() == 5) {
                            return;
                        }
                        appInfo.setState(5);
                        EventBus.getDefault().post(new ObjectWrapper(appInfo));
                        return;
                    }
                    if(mFile.length() > 0  &&
                            appInfo.getTaskEntity().getTotalSize() != 0 &&
                            mFile.length() < appInfo.getTaskEntity().getTotalSize()) {
                        appInfo.setState(4);
                        EventBus.getDefault().post(new ObjectWrapper(appInfo));
                        return;
                    }
                    mFile.delete();
                }
            }
            // Reached for 302 and 304, and for 308 when no complete or partial file settled the
            // state.
            appInfo.setState(3);
        }
        // One post covers both paths: state 4 for codes without a matching file, and state 3 for
        // the 302, 304 and 308 cases.
        EventBus.getDefault().post(new ObjectWrapper(appInfo));
    }

    @Override
    public void onRetry(int retryNo) {
        // Only retry number 9 changes anything, and it marks the app with state 9. Earlier retries
        // are ignored.
        if(retryNo == 9) {
            appInfo.setState(9);
            EventBus.getDefault().post(new ObjectWrapper(appInfo));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        appInfo.setState(5);
        // The game name is stamped with the current time in milliseconds as a string.
        appInfo.setGameName(System.currentTimeMillis()+"");
        // The notice check runs only when an app context, a task manager and a non-empty list all
        // exist. Entries with appstatus 2 are skipped, and any other entry in state 0, 1 or 2
        // keeps the notice open. For example, one entry in state 1 with appstatus 0 blocks it.
        if (DownloadTaskManager.appContext != null) {
            DownloadTaskManager downloadManager = BMDownloadService.getDownloadTaskManager(DownloadTaskManager.appContext);
            if (downloadManager !=null){
                List<AppInfo> list = downloadManager.getDownloadList();
                if (list != null && list.size() != 0){
                    // close the service notice once no other download is still active
                    boolean allDownloadFinished = true;
                    for (AppInfo info : list){
                        if (info.getAppstatus() == 2){
                            continue;
                        }
                        if (info.getState() == 0 || info.getState() == 2 || info.getState() == 1){
                            allDownloadFinished = false;
                        }
                    }
                    if (allDownloadFinished) {
                        EventBus.getDefault().post(new CloseServiceNotice());
                    }
                }
            }
        }
        // Both events are posted on every success, after the notice check.
        EventBus.getDefault().post(new ObjectWrapper(appInfo));
        EventBus.getDefault().post(new DownloadEvent(appInfo));
    }

    @Override
    public void onCancel() {
        // A cancel always ends in state 4. When the delete succeeded, the resume-download event is
        // posted before the ObjectBox update.
        appInfo.setState(4);
        if(appInfo.isDelSucceed()){
            EventBus.getDefault().post(new DeletTaskResumDownloadEvent(appInfo));
        }
        // A cancel posts an ObjectBox, while the other callbacks post an ObjectWrapper, so cancel
        // reaches subscribers of the other event type.
        EventBus.getDefault().post(new ObjectBox(appInfo));
    }
}
