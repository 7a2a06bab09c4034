/*
 * Lists the device's MP4 videos from the media store in a four-column grid once the storage
 * permissions are granted, and hands a chosen video on as an AddVideoBus event. initData binds the
 * views and registers for events, and initViews starts the permission check. initSwipeBack then
 * scans the media store on an IO thread and decodes a frame when no stored thumbnail exists. A tap
 * applies the 10-second and size limits, and prepareVideo then copies the file and a cover image
 * into the CBamenVideo folder in the background. A successful copy posts the bus, which also
 * reaches addVideo here and closes the screen.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.Manifest;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.AddVideoBus;
import com.torvenix.gamevideo.bean.BitmapEntity;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.weiget.caijian.FinalConstants;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ToastUtils;
import app.util2.FileUtils;
import app.util2.EmptyViewHelper;
import lib.app.base.core.utils.SimpleSubscriber;
import app.util2.PermissionHelper;
import callback.ErrorCallback;
import callback.LoadingCallback;
import callback.ServerErrorCallback;
import lib.app.video.mvp.view.adapter.VideoListAdapter;
import lib.app.video.utils.AsyncUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideolistActivity extends BaseGameVideoActivity implements PermissionHelper.PermissionCallback {
    /**
     * Describe:本地视频
     **/
    public RecyclerView recyclerView;

    /**
     * Replaced with a new instance each time a scan delivers a non-empty list; the click handler
     * reads its data by position.
     */
    public VideoListAdapter adapter;

    public io.reactivex.disposables.Disposable disposable;

    /**
     * Built by prepareVideo and filled in by the background task; onSuccess posts it only when
     * compressPath was set.
     */
    public AddVideoBus videoBus;

    /**
     * Created lazily by initLoadService, the first time a scan starts or a permission is denied.
     * It is registered on recyclerView, so it must be created after initData has found that view.
     */
    public LoadService loadService;

    /**
     * Created in initViews, and only cleared and refilled on the main thread; the scan builds its
     * own local list.
     */
    public List<BitmapEntity> videoList;

    public TextView videoTimeText;

    public BamenActionBar actionBar;

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gamevideo_upload_video));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }


    /**
     * Both storage permissions must already be granted for the scan to start at once. Otherwise a
     * request is made, and the answer comes back through onRequestPermissionsResult.
     */
    private void checkPermissionAndLoad() {
        if (PermissionHelper.getInstance().checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            initSwipeBack();
        } else {
            // 112 is the request code passed through onRequestPermissionsResult to
            // PermissionHelper.
            PermissionHelper.getInstance().requestPermissions(this, "申请存储权限",
                    112,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void initLoadService() {
        // Tapping the empty or error view reruns the permission check, so a user who granted
        // access in the meantime gets a fresh scan.
        loadService = LoadSir.getDefault().register(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                checkPermissionAndLoad();
            }
        });
    }

    @Override
    public void onPermissionGranted() {
        initSwipeBack();
    }

    @Override
    public void onPermissionDenied() {
        // The load service may not exist yet if the request is denied before any scan ran.
        if (loadService == null) {
            initLoadService();
        }
        EmptyViewHelper.showEmptyView(loadService, "请求权限失败,请重新选择权限", 0);
    }

    /**
     * Returns a representative frame chosen by the retriever, or null when the path cannot be
     * opened or decoded. The retriever is released in every case.
     */
    public Bitmap extractVideoFrame(String input) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_video_list;
    }

    /**
     * Runs on the main thread for any posted AddVideoBus, including the one prepareVideo's task
     * posts, so the list closes once a video has been handed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addVideo(AddVideoBus bus) {
        finish();
    }

    @Override
    public String getPageName() {
        return getString(R.string.gamevideo_upload_video);
    }

    @Override
    public void initViews() {
        videoList = new ArrayList<>();
        checkPermissionAndLoad();
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findView(R.id.upload_recyclerView);
        actionBar = (BamenActionBar) findView(R.id.actionBar);
        videoTimeText = (TextView) findView(R.id.video_time);
        // The message states the same limits the item click enforces: at least 10 seconds and
        // under FinalConstants.VIDEOSIZE megabytes.
        videoTimeText.setText("视频只支持上传时长大于10s且视频小于" + FinalConstants.VIDEOSIZE + "M以内,建议不要超出。");
        //设置网格布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        initActionBar();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result with this activity as the callback, so PermissionHelper can match
        // request code 112 and answer through onPermissionGranted or onPermissionDenied.
        PermissionHelper.getInstance().handleRequestResult(requestCode, permissions, grantResults, this);
    }

    public void initSwipeBack() {
        // Both branches show the loading view; the first branch also creates the service on the
        // first scan.
        if (loadService == null) {
            initLoadService();
            loadService.showCallback(LoadingCallback.class);
        } else {
            loadService.showCallback(LoadingCallback.class);
        }
        /**
         * 获取sdcard的根目录下的所有视频资源
         */
        Flowable.create(new FlowableOnSubscribe<List<BitmapEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<BitmapEntity>> emitter) throws Exception {

                // This local list shadows the field, so the IO thread never touches videoList.
                // Whatever was collected, even an empty list, is emitted once.
                List<BitmapEntity> videoList = new ArrayList<>();
                // When external storage is not mounted, the scan is skipped and an empty list is
                // emitted, which the subscriber shows as the server-error view.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Cursor cursor = null;
                    Cursor thumbnailCursor = null;
                    try {
                        /**
                         * 从sd中获取MP4文件指针
                         */
                        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                null, null, null, null);

                        // A null cursor ends the stream early with the empty list.
                        if (cursor == null) {
                            emitter.onNext(videoList);
                            emitter.onComplete();
                            return;
                        }
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast()) {

                            /**
                             * 获取视频文件的名字
                             */
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            /**
                             * 获取视频文件的播放uri
                             */
                            String uri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));

                            // Keeps only non-empty paths that lie outside the CBamenVideo and
                            // YBamenVideo folders, end in .mp4 or .MP4, and have a MIME type
                            // containing video. So a file named clip.Mp4, or one this screen
                            // copied into CBamenVideo, is skipped.
                            if (!TextUtils.isEmpty(uri) && !uri.contains("CBamenVideo") && !uri.contains("YBamenVideo")
                                    && (uri.endsWith(".mp4") || uri.endsWith(".MP4"))
                                    && !TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {

                                /**
                                 * 获取视频文件的大小
                                 */
                                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                                /**
                                 * 获取视频文件的播放时长
                                 */
                                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                                // The media id links the video to its row in the thumbnails table,
                                // which is queried next.
                                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                                String thumbId = String.valueOf(id);

                                /**
                                 * 查询的url
                                 */
                                Uri thumbUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
                                /**
                                 * 要查询的字段
                                 */
                                String[] projection = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID,};
                                /**
                                 * 条件限制
                                 */
                                String selection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                                /**
                                 * 查询参数
                                 */
                                String[] selectionArgs = {thumbId};
                                /**
                                 * 开始查询
                                 */
                                thumbnailCursor = getContentResolver().query(thumbUri, projection, selection,
                                        selectionArgs, null);

                                // Stays empty when no thumbnail row exists for this id; when rows
                                // exist, the first one wins.
                                String thumbPath = "";

                                if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
                                    thumbPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndexOrThrow(
                                            MediaStore.Video.Thumbnails.DATA));
                                }

                                if (thumbnailCursor != null) {
                                    thumbnailCursor.close();
                                }

                                Bitmap bitmap = null;
                                // A frame is decoded from the file, on the IO thread, only when no
                                // stored thumbnail was found. Such entries carry a bitmap and an
                                // empty thumbnail path.
                                if (TextUtils.isEmpty(thumbPath)) {
                                    bitmap = extractVideoFrame(uri);
                                }
                                BitmapEntity entity = new BitmapEntity(name, uri, size, thumbPath, duration, bitmap);
                                videoList.add(entity);
                            }
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                        // Any failure mid-scan is printed, and the videos collected before it are
                        // still emitted below.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null)
                            cursor.close();
                        if (thumbnailCursor != null)
                            cursor.close();
                    }
                }
                // There is a single emission followed by completion, so BUFFER never holds more
                // than one list.
                emitter.onNext(videoList);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<BitmapEntity>>() {
            @Override
            public void onNext(List<BitmapEntity> value) {
                // An empty result, whether no video matched or the scan stopped early, shows the
                // server-error view instead of the grid.
                if (value == null || value.size() == 0) {
                    if (loadService == null) return;
                    loadService.showCallback(ServerErrorCallback.class);
                    return;
                }
                if (loadService != null)
                    loadService.showSuccess();
                if (recyclerView == null) return;
                videoList.clear();
                videoList.addAll(value);
                // A fresh adapter over videoList is set for each delivered scan.
                adapter = new VideoListAdapter(videoList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        BitmapEntity entity = VideolistActivity.this.adapter.getData().get(position);
                        // Duration is in milliseconds: 9,999 is refused, while 10,000 passes on to
                        // the size check.
                        if (entity.getDuration() < 10*1000){
                            ToastUtils.show(VideolistActivity.this.context, "暂不支持少于10s视频");
                        } else if (entity.getSize() < FinalConstants.VIDEOSIZE * 1024 * 1024) {
                            prepareVideo(entity.getUri(), entity.getBitmap(), entity.getDuration(), entity.getSize(), entity.getUri_thumb());
                        } else {
                            ToastUtils.show(VideolistActivity.this.context, "暂不支持大于"+FinalConstants.VIDEOSIZE +"M的视频上传");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // Errors from the stream show the error view, whose reload tap reruns the
                // permission check.
                if (loadService != null)
                    loadService.showCallback(ErrorCallback.class);
            }

        });
    }

    /**
     * Called from the grid click with the chosen entry; the entry's bitmap is non-null only when
     * the scan found no stored thumbnail.
     */
    public void prepareVideo(String uri, Bitmap bitmap, long duration, long size, String thumbPath) {
        videoBus = new AddVideoBus();
        videoBus.videoPath = uri;
        // Duration is turned into whole seconds by integer division, so 15,999 ms becomes 15.
        videoBus.duration = duration / 1000;
        // Width and height come only from the decoded frame; with a stored thumbnail they keep the
        // bus's defaults.
        if (bitmap != null) {
            videoBus.height = bitmap.getHeight();
            videoBus.width = bitmap.getWidth();
        }
        videoBus.size = size;
        showProgressDialog("视频合成中...");
        AsyncUtils.Task<Boolean> subscriber = new AsyncUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                boolean tailorResult = false;
                boolean imageResult = false;
                String CBamenVideo = FileUtils.getDirPath("bmvideo", "CBamenVideo");
                // Nothing is copied when the target folder does not exist; the task then returns
                // false and compressPath stays unset.
                if (new File(CBamenVideo).exists()) {
                    // Each name comes from its own currentTimeMillis call, so the video and image
                    // names can differ by a millisecond.
                    String videoPath = CBamenVideo + File.separator + System.currentTimeMillis() + ".mp4";
                    String imagePath = CBamenVideo + File.separator + System.currentTimeMillis() + ".jpg";
                    tailorResult = FileUtils.copyFile(uri,videoPath);
                    if (tailorResult) {
                        // Both paths point at the same unmodified copy.
                        videoBus.tailorPath = videoPath;
                        videoBus.compressPath = videoPath;
                    }
                    // The cover comes from the first source available: the scan's bitmap, then the
                    // stored thumbnail file, then a frame decoded now.
                    if (bitmap != null) {
                        imageResult = FileUtils.saveBitmap(bitmap, imagePath);
                        if (imageResult)
                            videoBus.imagePath = imagePath;
                        // The result is true only when both the video copy and the cover image
                        // were written.
                        return tailorResult && imageResult;
                    }
                    if (thumbPath != null) {
                        imageResult = FileUtils.copyFile(thumbPath, imagePath);
                        if (imageResult)
                            videoBus.imagePath = imagePath;
                        else {
                            // A failed thumbnail copy falls back to decoding a frame; if that
                            // gives null too, the task returns false.
                            Bitmap frame = extractVideoFrame(uri);
                            if (frame != null) {
                                imageResult = FileUtils.saveBitmap(frame, imagePath);
                                if (imageResult)
                                    videoBus.imagePath = imagePath;
                                return tailorResult && imageResult;
                            }
                        }
                        return tailorResult && imageResult;
                    }
                    // Reached only when there is neither a bitmap nor a thumbnail path.
                    Bitmap frame = extractVideoFrame(uri);
                    if (frame != null) {
                        imageResult = FileUtils.saveBitmap(frame, imagePath);
                        if (imageResult)
                            videoBus.imagePath = imagePath;
                        return tailorResult && imageResult;
                    }
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                dismissDialog();
                // A video that could not be copied is handled like onError: the user stays on the
                // list. One without a cover goes on; the release screen takes its frame itself.
                if (TextUtils.isEmpty(videoBus.compressPath)) return;
                EventBus.getDefault().post(videoBus);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                // A background failure only closes the dialog; the user stays on the list and
                // nothing is posted.
                dismissDialog();
            }
        };
        AsyncUtils.execute(subscriber);
    }
}
