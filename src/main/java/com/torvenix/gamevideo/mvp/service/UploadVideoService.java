/*
 * Keys each upload by its compressed file path across four shared maps: the latest bean, the video
 * request in flight, its cancellable task, and whether to publish at the end. onStartCommand
 * routes each intent. uploadVideo sends the video, its success runs uploadCover, and coverDone
 * ends the upload and may call publish. Callbacks compare the request they belong to with the one
 * in running, so answers from a paused, cancelled or older attempt at the same path are dropped.
 * status and save write every state change to the table before it is posted.
 */
package com.torvenix.gamevideo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.gamevideo.bean.GVImageUploadBus;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.bean.VideoUploadBus;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.base.BaseApplication;
import app.download3.SystemUserCache;
import app.util.AppInfo2;
import app.util.PublicParams;
import app.util2.HashUtils;
import io.reactivex.schedulers.Schedulers;
import lib.app.video.utils.OssHelper;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * The background upload of a released video and then its cover to the object storage (OssHelper's
 * client, at videoObjectKey/ and imageObjectKey/ under the file's own name), driven by the intent's
 * "flag": 0 start or resume ("videoObject"), 1 pause and 2 cancel ("video_path"), 3 publish once
 * uploaded and 4 upload the cover again ("videoObject"). Progress goes out as VideoUploadBus, each
 * status as the upload's VideoUploadBean (2 uploading, 1 paused, 0 cancelled, 3 failed, 4 done with
 * its addresses), kept in the video table (a cancel removes its row) and keyed like the release
 * screen's (MD5 of compressed path, duration, size, user); a cover upload's end goes out as
 * GVImageUploadBus. A pause stops the upload, and a resume starts it again.
 */
public class UploadVideoService extends Service {
    /**
     * A new intent carrying a bean replaces the stored one. Only a cancel removes it, so a paused
     * upload can still be resumed or cancelled by path alone.
     */
    private final Map<String, VideoUploadBean> uploads = new ConcurrentHashMap<>();
    /**
     * The identity of this request is what every callback checks. It is absent while an upload is
     * paused, cancelled, failed or done.
     */
    private final Map<String, PutObjectRequest> running = new ConcurrentHashMap<>();
    private final Map<String, OSSAsyncTask<PutObjectResult>> tasks = new ConcurrentHashMap<>();
    /**
     * Filled by flag 3 and drained by coverDone.
     */
    private final Set<String> publishWhenDone = ConcurrentHashMap.newKeySet();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        int flag = intent.getIntExtra("flag", 0);
        VideoUploadBean bean = (VideoUploadBean) intent.getSerializableExtra("videoObject");
        if (bean != null) {
            // The key is recomputed on every intent that carries a bean, by string concatenation.
            // For example, path "/a.mp4", duration 12 and size 300 hash "/a.mp412300" followed by
            // the user id.
            bean.setIdentification(HashUtils.hash(bean.getCompressPath() + bean.getDuration() + bean.getSize() + SystemUserCache.getInstance().userId));
            uploads.put(bean.getCompressPath(), bean);
        } else {
            // Without a bean, the upload is found by its path. A path never seen, or one already
            // cancelled, gives null.
            bean = uploads.get(intent.getStringExtra("video_path"));
        }
        if (bean == null) {
            // A cover re-upload with no known upload still posts a failed GVImageUploadBus, so its
            // listener gets an answer.
            if (flag == 4) EventBus.getDefault().post(new GVImageUploadBus(false));
            return START_NOT_STICKY;
        }
        String path = bean.getCompressPath();
        if (flag == 4) {
            uploadCover(bean, true);
        } else if (flag == 1 || flag == 2) {
            // Removing the request from running first makes any callback still in flight for it
            // return without effect, even if cancel comes too late.
            running.remove(path);
            OSSAsyncTask<PutObjectResult> task = tasks.remove(path);
            if (task != null) task.cancel();
            // Only a cancel forgets the bean; status 0 then also deletes its row. A pause keeps
            // both.
            if (flag == 2) uploads.remove(path);
            status(bean, flag == 1 ? 1 : 0);
        } else {
            if (flag == 3) publishWhenDone.add(path);
            // Every flag other than 1, 2 and 4 lands here. A new request starts only when none is
            // running for the path, so a repeated start, or a flag 3 during an upload, doesn't
            // send the file twice.
            if (!running.containsKey(path)) uploadVideo(bean);
        }
        return START_NOT_STICKY;
    }

    private void uploadVideo(VideoUploadBean bean) {
        OSS oss = OssHelper.getInstance().getClient();
        String path = bean.getCompressPath();
        if (oss == null) {
            status(bean, 3);
            return;
        }
        // Example: key "v/1" and path "/sd/a.mp4" give the object "v/1/a.mp4".
        bean.setVideoPathObjectKeyName(new File(path).getName());
        PutObjectRequest request = new PutObjectRequest(bean.getVideoBucket(), bean.getVideoObjectKey() + "/" + bean.getVideoPathObjectKeyName(), path);
        request.setProgressCallback((r, current, total) -> {
            // The percent is rounded down; for example, 512 of 2048 bytes gives 25, and a total of
            // 0 reports 0. A post goes out only when the percent changes and this request is still
            // the current one.
            int progress = total > 0 ? (int) (current * 100 / total) : 0;
            if (running.get(path) == r && progress != bean.getProgress()) {
                bean.setProgress(progress);
                EventBus.getDefault().post(new VideoUploadBus(bean.getIdentification(), progress));
            }
        });
        // The request is registered before the upload starts, so the guards in the callbacks see
        // it from the first callback on.
        running.put(path, request);
        status(bean, 2);
        tasks.put(path, oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                if (running.get(path) != r) return;
                // The stored bean may be a newer object than the one captured here, so the key
                // name is copied onto it before the cover step uses it.
                VideoUploadBean current = uploads.get(path);
                current.setVideoPathObjectKeyName(bean.getVideoPathObjectKeyName());
                current.setVideoHttp(oss.presignPublicObjectURL(r.getBucketName(), r.getObjectKey()));
                uploadCover(current, false);
            }

            @Override
            public void onFailure(PutObjectRequest r, ClientException clientException, ServiceException serviceException) {
                // Only the current request may clear the maps and report failure, so a late
                // failure of an old attempt cannot undo a newer one.
                if (running.get(path) != r) return;
                running.remove(path);
                tasks.remove(path);
                if (clientException != null) clientException.printStackTrace();
                if (serviceException != null) serviceException.printStackTrace();
                status(bean, 3);
            }
        }));
    }

    /** Uploads the cover; after the video (again == false) the upload ends as done whatever the cover's end. */
    private void uploadCover(VideoUploadBean bean, boolean again) {
        OSS oss = OssHelper.getInstance().getClient();
        String path = bean.getCompressPath();
        // Captured at the start. Cover callbacks after a first upload compare against it, so a
        // pause or cancel during the cover upload drops their result.
        PutObjectRequest video = running.get(path);
        // A missing client or cover image skips the cover upload but still finishes. After the
        // video this still marks the upload done; a re-upload reports failure instead.
        if (oss == null || TextUtils.isEmpty(bean.getImagePath())) {
            coverDone(bean, again, false);
            return;
        }
        PutObjectRequest request = new PutObjectRequest(bean.getImageBucket(), bean.getImageObjectKey() + "/" + new File(bean.getImagePath()).getName(), bean.getImagePath());
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                // A re-upload has no video request to compare against, so its result is always
                // used.
                if (!again && running.get(path) != video) return;
                bean.setImageHttp(oss.presignPublicObjectURL(r.getBucketName(), r.getObjectKey()));
                coverDone(bean, again, true);
            }

            @Override
            public void onFailure(PutObjectRequest r, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) clientException.printStackTrace();
                if (serviceException != null) serviceException.printStackTrace();
                if (!again && running.get(path) != video) return;
                coverDone(bean, again, false);
            }
        });
    }

    private void coverDone(VideoUploadBean bean, boolean again, boolean uploaded) {
        String path = bean.getCompressPath();
        if (again) {
            // A re-upload writes the row only when it succeeded, and leaves the maps and status
            // unchanged.
            if (uploaded) save(bean, true);
            EventBus.getDefault().post(new GVImageUploadBus(uploaded));
            return;
        }
        running.remove(path);
        tasks.remove(path);
        bean.setProgress(100);
        status(bean, 4);
        // remove returns true only once per flag 3, so publish runs at most once for it.
        if (publishWhenDone.remove(path)) publish(bean);
    }

    /** Publishes a finished upload the release screen handed over (flag 3) before it was done; a refusal or a failed request marks it failed (3). */
    private void publish(VideoUploadBean bean) {
        Map<String, String> params = PublicParams.getStringParams(BaseApplication.baseApplication);
        SystemUserCache user = SystemUserCache.getInstance();
        params.put("token", user == null || user.token == null ? "" : user.token);
        params.put("statistics_no", AppInfo2.getChannel(BaseApplication.baseApplication));
        params.put("video_url", bean.getVideoHttp());
        params.put("video_cover_img", bean.getImageHttp());
        params.put("title", bean.getDescription());
        params.put("app_id", String.valueOf(bean.getGameId()));
        params.put("app_name", bean.getGameName());
        params.put("width", String.valueOf(bean.getWidth()));
        params.put("height", String.valueOf(bean.getHeigh()));
        params.put("duration", String.valueOf(bean.getDuration()));
        // There is no observeOn, so the failure status and its EventBus post happen on the io
        // thread.
        GameVideoApi.getInstance().publishVideo(params).subscribeOn(Schedulers.io())
                .subscribe(result -> { if (!"1".equals(result.getState())) status(bean, 3); },
                        e -> { e.printStackTrace(); status(bean, 3); });
    }

    private void status(VideoUploadBean bean, int status) {
        bean.setUploadStatus(status);
        // Status 0 deletes the row; every other status keeps it.
        save(bean, status != 0);
        EventBus.getDefault().post(bean);
    }

    /** Keeps the upload in the video table, in its row for this path and user, or removes that row. */
    private void save(VideoUploadBean bean, boolean keep) {
        VideoUploadBeanDao dao = BamenDBManager.getInstance().getDaoSession().getVideoUploadBeanDao();
        // The class lock serialises the find-then-write, because saves come from upload callbacks
        // and from the publish thread.
        synchronized (UploadVideoService.class) {
            VideoUploadBean row = dao.queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(bean.getCompressPath()),
                            VideoUploadBeanDao.Properties.UserId.eq(bean.getUserId()))
                    .unique();
            if (keep) {
                // Reusing the found row's id makes insertOrReplace overwrite that row instead of
                // adding a second one for the same path and user. With no row, the null id inserts
                // a new one.
                bean.setId(row == null ? null : row.getId());
                dao.insertOrReplace(bean);
            } else if (row != null) {
                dao.delete(row);
            }
        }
    }
}
