package com.torvenix.gamevideo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torvenix.gamevideo.bean.GVImageUploadBus;
import com.torvenix.gamevideo.bean.VideoUploadBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.download3.SystemUserCache;
import app.util2.HashUtils;

/**
 * The background upload of a released video and its cover to the object storage, driven by the
 * intent's "flag": 0 start or resume ("videoObject"), 1 pause and 2 cancel ("video_path"), 3 publish
 * once uploaded and 4 upload the cover again ("videoObject"). The object storage's SDK is not in
 * this build, so an upload can't be made: a start ends as failed (status 3), a cover upload reports
 * failure, a pause reports status 1 and a cancel status 0. Each status goes out as the upload's
 * VideoUploadBean, keyed like the release screen's (MD5 of compressed path, duration, size, user).
 */
public class UploadVideoService extends Service {
    private final Map<String, VideoUploadBean> uploads = new HashMap<>();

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
            bean.setIdentification(HashUtils.hash(bean.getCompressPath() + bean.getDuration() + bean.getSize() + SystemUserCache.getInstance().userId));
            uploads.put(bean.getCompressPath(), bean);
        } else {
            bean = uploads.get(intent.getStringExtra("video_path"));
        }
        if (flag == 4) {
            EventBus.getDefault().post(new GVImageUploadBus(false));
        } else if (bean != null) {
            bean.setUploadStatus(flag == 1 ? 1 : flag == 2 ? 0 : 3);
            if (flag == 2) uploads.remove(bean.getCompressPath());
            EventBus.getDefault().post(bean);
        }
        return START_NOT_STICKY;
    }
}
