/*
 * Drives the screen where a user picks a short game video, uploads it in the background, and then
 * publishes it with a linked game and a title, or saves it as a local draft. Page state lives in
 * uploadState, releaseMode and videoBean. UploadVideoService does the transfer and reports back
 * through EventBus events: VideoUploadBus carries progress, VideoUploadBean carries status and
 * GVImageUploadBus carries the cover result. Each event is matched to this page by a hash of
 * compressed path, duration, size and user id. The presenter supplies storage bucket details and
 * sends publish or audit requests, answering through onUploadInfo and onPublishResult. Drafts are
 * VideoUploadBeanDao rows found by compressed path plus current user id.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.VideoFragmentBus;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.AddVideoBus;
import com.torvenix.gamevideo.bean.GVAuditBean;
import com.torvenix.gamevideo.bean.GVImageUploadBus;
import com.torvenix.gamevideo.bean.GVSearchBus;
import com.torvenix.gamevideo.bean.ReleaseToMyBus;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.bean.VideoUploadBus;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.gamevideo.mvp.service.UploadVideoService;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.weiget.LoadProcessImageView;
import com.torvenix.gamevideo.weiget.dialog.TipsDialog;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;

import com.jakewharton.rxbinding2.view.RxView;
import com.pellanix.greendaolib.db.BamenDBManager;
import app.common.core.utils.ui.RouterUtils;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import app.util.AppInfo2;
import com.bumptech.glide.Glide;
import app.common.lib.base.view.dialog.DialogFactory;
import app.download3.NetworkState;
import app.modules.common.account.user.AppIdHelper;
import app.download3.SystemUserCache;
import app.config2.AppConfig;
import download.ui.ResultCallback;
import app.util2.HashUtils;
import lib.app.video.mvp.contract.VideoReleaseContract;
import lib.app.video.mvp.presenter.VideoReleasePresenter;
import lib.app.video.mvp.view.activity.ImageUploadConsumer;
import lib.app.video.mvp.view.activity.ImageUploadFunction;
import lib.app.video.mvp.view.activity.PublishWifiCallback;
import lib.app.video.utils.AppJumpHelper;
import lib.app.video.utils.ListPopupHelper;
import lib.app.video.utils.OssHelper;
import lib.app.video.utils.VideoFrameHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/gameVideo/VideoReleaseActivity")
public class VideoReleaseActivity extends BaseGameVideoActivity implements VideoReleaseContract.View {

    /**
     * Upload states; the literal 4, used throughout without a constant, means the upload has
     * finished. The CONTINUE and PAUSED names match the action the status text offers: CONTINUE
     * shows the "tap to continue" prompt for a halted upload, and PAUSED shows "tap to pause"
     * while uploading.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONTINUE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 3;
    /**
     * Entry modes read from the "video_release" intent extra: normal starts an empty page, draft
     * restores a stored row, audit reloads a video returned by review.
     */
    public static final int MODE_DRAFT = 1;
    public static final int MODE_AUDIT = 2;
    public static final int MODE_NORMAL = 0;

    public BamenActionBar actionBar;
    public LoadProcessImageView progressImage;
    public TextView progressText;
    public TextView statusText;
    public ImageView playImage;
    public ImageView deleteImage;
    public TextView gameNameText;
    public Button releaseButton, saveDraftButton;
    public EditText descriptionEdit;
    public TextView uploadReasonText, agreementText, ruleText;
    public LinearLayout hintLayout, releaseLayout;
    public CheckBox agreementCheckBox;

    /**
     * Holds one of the STATE_ values or 4; updateViewByState renders the page from it, and most
     * click handlers branch on it.
     */
    public int uploadState = STATE_IDLE;
    /**
     * The video being edited or uploaded; it is replaced wholesale when a draft row is loaded and
     * is sent to UploadVideoService inside intents.
     */
    public VideoUploadBean videoBean;
    public VideoReleaseContract.Presenter presenter;
    public String gameId;
    public String gameName;
    public VideoUploadBeanDao videoDao;
    //草稿箱或者上传成功的上传进度
    public int uploadProgress = 0;
    /**
     * Set from the intent in initData and reset to MODE_NORMAL by resetPage or when the audit
     * extra is missing.
     */
    public int releaseMode = MODE_NORMAL;
    /**
     * Only set in audit mode; publishVideo and the play button read its id, URLs and app data.
     */
    public GVAuditBean auditBean;

    public Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public String getPageName() {
        return getString(R.string.bm_release_game_short_video_page);
    }

    @Override
    public void initViews() {
        // Builds a fresh bean and presenter before branching, so the draft and audit loaders can
        // overwrite or fill them. The loaders also write to views bound in initData.
        videoBean = new VideoUploadBean();
        presenter = new VideoReleasePresenter(this);
        if (releaseMode == MODE_DRAFT) {
            //草稿箱
            loadDraftFromIntent();
        } else if (releaseMode == MODE_AUDIT) {
            //待提交审核
            loadAuditFromIntent();
        } else {
            // Normal mode fetches bucket and object-key details up front, so a video added later
            // can start uploading without a second request.
            presenter.requestUploadInfo();
        }

    }

    @Override
    public void initData() {
        // Registers for the upload, progress, game-search and add-video events handled below;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        progressImage = (LoadProcessImageView) findView(R.id.release_img);
        progressText = (TextView) findView(R.id.tv_hint_progress);
        statusText = (TextView) findView(R.id.tv_hint_status);
        hintLayout = (LinearLayout) findView(R.id.release_hint_layout);
        playImage = (ImageView) findView(R.id.image_play);
        deleteImage = (ImageView) findView(R.id.release_delet);
        gameNameText = (TextView) findView(R.id.release_game_name);
        releaseButton = (Button) findView(R.id.btn_release);
        saveDraftButton = (Button) findView(R.id.save_drafts);
        descriptionEdit = (EditText) findView(R.id.release_dec);
        uploadReasonText = (TextView) findView(R.id.gv_upload_renson);
        releaseLayout = (LinearLayout) findView(R.id.release_layout);
        agreementCheckBox = (CheckBox) findView(R.id.cb_agreement);
        agreementText = (TextView) findView(R.id.share_agreement);
        ruleText = (TextView) findView(R.id.tv_rule_description);
        actionBar = (BamenActionBar) findView(R.id.actionBar);

        initActionBar();
        bindClickListeners();

        //获取视频发布途径
        releaseMode = getIntent().getIntExtra("video_release", MODE_NORMAL);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_release;
    }

    @Override
    public void onBackPressed() {
        // A video returned by review has nothing local to save or discard, so back exits directly.
        if (releaseMode == MODE_AUDIT) {
            super.onBackPressed();
            return;
        }
        // Once a video has been added, leaving goes through the save, discard or cancel menu
        // rather than exiting at once.
        if (uploadState != STATE_IDLE) {
            showExitDialog(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Receives the game chosen in GVGameSearchActivity. The id and name are stored for publishing
     * and draft saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultGame(GVSearchBus bean) {
        gameId = bean.getId();
        gameName = bean.getName();
        gameNameText.setText(gameName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Raises the keyboard only when the title is still empty, so returning to a page with text
        // already entered leaves the keyboard hidden.
        if (TextUtils.isEmpty(descriptionEdit.getText().toString()))
            showKeyboard(descriptionEdit);
        else
            hideKeyboard();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImage(GVImageUploadBus bus) {
        // Handles the cover-image upload result. A success publishes the video using the URLs the
        // service stored in the database.
        if (bus.isUploadSuccess) {//图片上传成功，获取最新上传的图片
            videoDao = getVideoDao();
            // Re-reads the stored row by compressed path and user id, because the service writes
            // the uploaded URLs there rather than into videoBean.
            VideoUploadBean bean = videoDao.queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                            VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId))
                    .unique();
            // Title, game name and game id come from the current page input checked in publishVideo.
            presenter.publishVideo(bean.getVideoHttp(), descriptionEdit.getText().toString().trim(), gameName,
                    gameId, AppInfo2.getChannel(context), bean.getImageHttp(), bean.getWidth(), bean.getHeigh(), bean.getDuration());
        } else {
            // The progress dialog from publishVideo stays open until this failure path or
            // onPublishResult dismisses it.
            dismissDialog();
            ToastUtils.showToast(context, "图片上传错误");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadProgress(VideoUploadBus bus) {
        // The same hash saveDraft stores as identification; progress events for any other upload
        // are ignored.
        String uniqueKey = HashUtils.hash(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + SystemUserCache.getInstance().userId);
        if (!uniqueKey.equals(bus.getIdentification())) return;
        // A zero progress value changes nothing, so the progress shown from a restored draft is
        // not cleared.
        if (bus.getProgress() == 0) return;
        uploadProgress = bus.getProgress();
        progressImage.setProgress(bus.getProgress());
        // Values below 100 only update the percentage label; 100 switches to the finished view.
        // For example, 57 shows "57%", while 100 sets state 4 and shows the play button.
        if (bus.getProgress() < 100) {
            progressText.setText(bus.getProgress() + "%");
        } else {
            uploadState = 4;
            updateViewByState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(VideoUploadBean bean) {
        String uniqueKey = HashUtils.hash(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + SystemUserCache.getInstance().userId);
        if (!uniqueKey.equals(bean.getIdentification())) return;
        switch (bean.getUploadStatus()) {
            case 1:
                uploadState = STATE_CONTINUE;
                updateViewByState();
                break;
            case 3:
                uploadState = STATE_FAILED;
                updateViewByState();
                break;
            case 4:

                uploadProgress = 100;
                progressImage.setProgress(100);
                // Skips the redraw when progress events have already moved the page to state 4.
                if (uploadState != 4) {
                    uploadState = 4;
                    updateViewByState();
                }
                videoBean.setVideoHttp(bean.getVideoHttp());
                videoBean.setImageHttp(bean.getImageHttp());
                break;
            case 0:
                // Only a page opened from the draft list has a list that needs refreshing after
                // removal.
                if (releaseMode == MODE_DRAFT) {//如果从草稿箱进入的，则删除时通知我的或者草稿箱列表进行进待刷新
                    EventBus.getDefault().post(new ReleaseToMyBus(0));
                }
                resetPage();
                break;
        }
        // Runs after every event that matches this upload, so a network loss during upload is
        // reported even when the status code is one with no case here.
        if (!NetworkState.isNetworkAvailable()) {
            ToastUtils.showToast(this, "网断了，请检查网络");
        }
    }

    /**
     * Returns the page to an empty normal-mode state. Bucket details already in videoBean are kept
     * and requested again only when missing.
     */
    private void resetPage() {
        clearVideoInfo();
        releaseMode = MODE_NORMAL;
        uploadState = STATE_IDLE;
        updateViewByState();
        if (TextUtils.isEmpty(videoBean.getVideoBucket())) {
            presenter.requestUploadInfo();
        }
    }


    /**
     * Receives a video chosen or recorded on another page. With no cover image path, the cover is
     * extracted and uploaded by loadCover, and no upload is started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enventAddVideo(AddVideoBus bus) {
        uploadProgress = 0;
        fillVideoBean(bus.compressPath, bus.duration, bus.tailorPath, bus.videoPath, bus.imagePath);
        // Both branches extract the cover frame; only the branch with a cover path goes on to
        // start the video upload.
        if (TextUtils.isEmpty(bus.imagePath)) {
            loadCover(bus.compressPath);
        } else {
            loadCover(bus.compressPath);
            // On mobile data, the page first shows the halted state and asks the user. rightClick
            // starts the upload, while leftClick keeps it halted until the status text is tapped.
            if (!NetworkState.isWifiConnected()) {
                progressImage.setShowMengceng(true);
                uploadState = STATE_CONTINUE;
                updateViewByState();
                new WifiCheckDialog(VideoReleaseActivity.this,
                        new WifiCheckDialog.Callback() {
                            @Override
                            public void rightClick() {
                                startUpload();
                            }

                            @Override
                            public void leftClick() {
                                progressImage.setShowMengceng(true);
                                uploadState = STATE_CONTINUE;
                                updateViewByState();
                            }
                        }, "当前为非wifi环境,您是否暂停上传",
                        "暂停上传", "继续上传").show();
                return;
            }
            startUpload();
        }
    }

    /**
     * Resets videoBean for a new video: status 2, paths, duration, current user, the chosen game
     * and the typed title. A missing or non-numeric gameId is stored as 0 through
     * AppIdHelper.parseInt.
     */
    private void fillVideoBean(String compressPath, long duration, String tailorPath, String originalPath, String imagePath) {
        videoBean.setUploadStatus(2);
        videoBean.setCompressPath(compressPath);
        videoBean.setDuration(duration);
        videoBean.setImagePath(imagePath);
        videoBean.setGameId(AppIdHelper.parseInt(gameId, 0));
        videoBean.setGameName(gameName);
        videoBean.setOriginalPath(originalPath);
        videoBean.setTailorPath(tailorPath);
        videoBean.setUserId(SystemUserCache.getInstance().userId);
        videoBean.setDescription(descriptionEdit.getText().toString());
    }

    @Override
    public void onPublishResult(GVDataObject gvDataObject) {
        // Dismisses the dialog first, so every outcome below closes it.
        dismissDialog();
        // A null result is reported two ways. With the network up it is treated as a timeout that
        // may still have succeeded; otherwise it is a plain network error.
        if (gvDataObject == null) {
            if (NetworkState.isNetworkAvailable()) {
                ToastUtils.showToast(context, "提交数据请求超时,请检查网络设置，可能数据已经提交成功");
            } else {
                ToastUtils.showToast(context, "网络错误,请检查网络设置");
            }
            return;
        }
        // State "1" is success. A new or draft video removes its local row and files and posts
        // ReleaseToMyBus(0). A resubmitted audit video has no local row and posts
        // ReleaseToMyBus(1) instead.
        if (gvDataObject.getState().equals("1")) {
            ToastUtils.showToast(context, "发布成功，等待审核！可在“个人中心-我的社区”查看~");
            if (releaseMode != MODE_AUDIT) {
                deleteDraftAndFiles();
                EventBus.getDefault().post(new ReleaseToMyBus(0));
            } else {
                EventBus.getDefault().post(new ReleaseToMyBus(1));
            }
            finish();
        } else {
            // Any other state shows the server's own message and keeps the page open for another
            // try.
            ToastUtils.showToast(context, gvDataObject.getMsg());
        }
    }

    /**
     * Answer to requestUploadInfo. The bucket and object-key paths are stored on videoBean, and an
     * upload starts only if a video has already been added.
     */
    @Override
    public void onUploadInfo(GVUploadInfo gvUploadInfo) {
        if (gvUploadInfo != null) {
            videoBean.setVideoBucket(gvUploadInfo.getVideoBucket());
            videoBean.setVideoObjectKey(gvUploadInfo.getVideoUploadPath());
            videoBean.setImageBucket(gvUploadInfo.getImagesBucket());
            videoBean.setImageObjectKey(gvUploadInfo.getImagesUploadPath());
            if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                Intent intent = new Intent(context, UploadVideoService.class);
                intent.putExtra("videoObject", videoBean);
                intent.putExtra("flag", 0);
                startService(intent);
            }
        } else {
            // Failing to get bucket details marks an added video as failed, so the retry path on
            // the status text asks for them again.
            if (!TextUtils.isEmpty(videoBean.getCompressPath())) {
                uploadState = STATE_FAILED;
                updateViewByState();
            }
        }
    }

    /**
     * Deletes the stored row and its local files after a publish. When no row matches the
     * compressed path and user, nothing is removed.
     */
    private void deleteDraftAndFiles() {
        VideoUploadBean bean = getVideoDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(
                        videoBean.getCompressPath()),
                        VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId))
                .unique();
        if (bean != null) {
            getVideoDao().delete(bean);
            deleteVideoFiles(bean);
        }

    }

    /**
     * Restores a draft named by the "video_path" extra. The local variable shadows the field, so
     * this.videoBean is only replaced when a row is found.
     */
    private void loadDraftFromIntent() {
        String videoPath = getIntent().getStringExtra("video_path");
        File videoFile = new File(videoPath);
        VideoUploadBean videoBean = getVideoDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoPath),
                        VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId))
                .unique();
        // When the file still exists, a finished upload (progress 100 and status 4) shows as ready
        // to play. Otherwise it resumes uploading, after a prompt on mobile data.
        if (videoFile.exists()) {
            if (videoBean != null) {
                this.videoBean = videoBean;
                loadCover(videoBean.getCompressPath());
                uploadProgress = videoBean.getProgress();
                if (videoBean.getGameId() != 0) {
                    gameId = videoBean.getGameId() + "";
                    gameName = videoBean.getGameName();
                    gameNameText.setText(gameName);
                }
                descriptionEdit.setText(videoBean.getDescription());
                // Both conditions must hold; a row at 100% whose status is not 4 is uploaded
                // again.
                if (uploadProgress == 100 && videoBean.getUploadStatus() == 4) {
                    uploadState = 4;
                    updateViewByState();
                } else {
                    progressImage.setShowMengceng(true);
                    if (!NetworkState.isWifiConnected()) {
                        new WifiCheckDialog(VideoReleaseActivity.this,
                                new WifiCheckDialog.Callback() {
                                    @Override
                                    public void rightClick() {
                                        startUpload();
                                    }

                                    @Override
                                    public void leftClick() {
                                        progressImage.setShowMengceng(true);
                                        uploadState = STATE_CONTINUE;
                                        updateViewByState();
                                    }
                                }, "当前为非wifi环境,您是否暂停上传",
                                "暂停上传", "继续上传").show();

                    } else {
                        startUpload();
                    }
                }
            } else
                resetPage();
        } else {
            // A missing local file is still usable if the upload finished and a remote URL exists,
            // because the play button then falls back to videoHttp.
            if (videoBean != null) {
                if (!TextUtils.isEmpty(videoBean.getVideoHttp()) && videoBean.getUploadStatus() == 4) {
                    this.videoBean = videoBean;
                    uploadState = 4;
                    updateViewByState();
                    return;
                }
            }
            // Offers to delete the orphaned row. The row is removed only when the listener
            // receives 3, while resetPage runs immediately whatever the user chooses.
            DialogFactory.createConfirmDialog(context, "此草稿箱中的视频已经不存在,是否需要删除此条草稿箱记录", "取消", "确定",
                    (dialog, which) -> {
                        if (which == 3) {
                            getVideoDao().delete(videoBean);
                            EventBus.getDefault().post(new ReleaseToMyBus(0));
                        }
                    }).show();
            resetPage();
        }

    }

    /**
     * Loads a reviewed video from the serialized "object" extra. Without it, the page falls back
     * to normal mode and fetches bucket details.
     */
    private void loadAuditFromIntent() {
        auditBean = (GVAuditBean) getIntent().getSerializableExtra("object");
        if (auditBean == null) {
            releaseMode = MODE_NORMAL;
            uploadState = STATE_IDLE;
            updateViewByState();
            presenter.requestUploadInfo();
        } else {
            // The cover comes from the server URL, and the page starts in the finished state so
            // the play button is shown.
            Glide.with(context).load(auditBean.getVideo_cover_img()).placeholder(R.drawable.default_icon).into(progressImage);
            uploadState = 4;
            updateViewByState();
            gameId = String.valueOf(auditBean.getApp_id());
            gameName = auditBean.getApp_name();
            gameNameText.setText(gameName);
            descriptionEdit.setText(auditBean.getTitle());
            uploadReasonText.setText(auditBean.getSys_state_prompting());
            uploadReasonText.setVisibility(View.VISIBLE);
            // Hides delete and save-draft, since a reviewed video exists only on the server.
            deleteImage.setVisibility(View.GONE);
            saveDraftButton.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the thumbnail overlay, hint texts and buttons from uploadState. The play icon is
     * hidden first, so only state 4 shows it.
     */
    private void updateViewByState() {
        playImage.setVisibility(View.GONE);
        switch (uploadState) {
            case STATE_IDLE:
                //初始状态
                progressImage.setShowMengceng(false);
                progressImage.setImageResource(R.drawable.gamevideo_relese_imgbg);
                hintLayout.setVisibility(View.GONE);
                deleteImage.setVisibility(View.GONE);
                break;
            case STATE_CONTINUE:
                // Entering the halted or uploading state also logs a statistics event, so each
                // redraw into these states counts once.
                StatisticsHelper.onEvent(context, "发布短视频", "继续上传");
                hintLayout.setVisibility(View.VISIBLE);
                progressText.setText(uploadProgress + "%");
                progressImage.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                statusText.setText("点击继续");
                statusText.setTextColor(getResources().getColor(R.color.white));
                deleteImage.setVisibility(View.VISIBLE);
                break;
            case STATE_PAUSED:
                StatisticsHelper.onEvent(context, "发布短视频", "暂停上传");
                hintLayout.setVisibility(View.VISIBLE);
                statusText.setText("点击暂停");
                progressText.setText(uploadProgress + "%");
                progressImage.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                statusText.setTextColor(getResources().getColor(R.color.white));
                deleteImage.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                hintLayout.setVisibility(View.VISIBLE);
                progressText.setText("上传失败");
                progressImage.setProgress(uploadProgress);
                progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                statusText.setText("点击重试");
                statusText.setTextColor(getResources().getColor(R.color.main_color));
                deleteImage.setVisibility(View.VISIBLE);
                break;
            // Finished: the progress hint is hidden and the ring is filled to 100 whatever
            // uploadProgress holds.
            case 4:
                //上传完成
                hintLayout.setVisibility(View.GONE);
                playImage.setVisibility(View.VISIBLE);
                progressImage.setProgress(100);
                deleteImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Extracts a frame from the compressed video, shows it as the thumbnail and records its size
     * as the video's width and height.
     */
    private void loadCover(String compressPath) {
        VideoFrameHelper.extractFrame(compressPath, bitmap -> {
            if (bitmap != null) {
                // An empty image path marks a local recording with no cover yet. The frame is
                // uploaded on an IO thread by ImageUploadFunction, and the result is handled on
                // the main thread by ImageUploadConsumer.
                if (TextUtils.isEmpty(videoBean.getImagePath())) {//本地录制
                    Flowable.just(bitmap)
                            .map(new ImageUploadFunction(VideoReleaseActivity.this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImageUploadConsumer(VideoReleaseActivity.this));
                }
                videoBean.setWidth(bitmap.getWidth());
                videoBean.setHeigh(bitmap.getHeight());
                progressImage.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Clears the size, URLs and duration. Paths and bucket details stay, so resetPage can skip a
     * new info request.
     */
    private void clearVideoInfo() {
        videoBean.setWidth(0);
        videoBean.setHeigh(0);
        videoBean.setVideoHttp("");
        videoBean.setImageHttp("");
        videoBean.setDuration(0L);
    }

    /**
     * Shows a three-item menu: index 0 saves or updates the draft, 1 discards and 2 cancels. The
     * first label depends on whether the page came from the draft list.
     */
    private void showExitDialog(boolean fromUpload) {
        List<String> menuItems = new ArrayList<>();
        menuItems.add(releaseMode == MODE_DRAFT ? "更新草稿箱" : "保存草稿");
        menuItems.add("不保存");
        menuItems.add("取消");
        ListPopupHelper.showList(releaseLayout, VideoReleaseActivity.this, menuItems, new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer which) {
                // Looks up the stored row for the current video before acting, because saving and
                // discarding differ depending on whether the service has already stored one.
                VideoUploadBean bean = getVideoDao().queryBuilder()
                        .where(
                                VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                                VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId)
                        )
                        .unique();
                switch (which) {
                    case 0:
                        saveDraft(bean);
                        break;
                    case 1:
                        // With a stored row outside draft mode, the row is deleted only for a
                        // finished upload. deleteLocalFiles also signals the service to stop an
                        // unfinished one. In draft mode the row and files are kept.
                        if (bean != null) {//草稿箱
                            if (releaseMode != MODE_DRAFT) {
                                if (uploadState == 4) {
                                    getVideoDao().delete(bean);
                                }
                                deleteLocalFiles();
                            }
                        } else if (videoBean != null) {
                            // No stored row: local files are deleted when their paths are set.
                            deleteVideoFiles(videoBean);
                        }
                        finish();
                        break;
                    case 2:
                        break;
                }
            }
        });

    }

    /**
     * Saves the current video as a draft and closes the page. Without a stored row it inserts
     * videoBean; with one it updates that row's game and title.
     */
    private void saveDraft(VideoUploadBean bean) {
        if (bean == null) {//后台上传还未提交数据库
            videoBean.setUploadStatus(2);
            videoDao = getVideoDao();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Stores the same hash the event handlers compare against, so later service events
            // keep matching this video.
            videoBean.setIdentification(HashUtils.hash(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + SystemUserCache.getInstance().userId));
            // Records the save time twice: as epoch seconds (milliseconds divided by 1000) and as
            // a "yyyy-MM-dd HH:mm:ss" string.
            videoBean.setUploadTimeLong(System.currentTimeMillis() / 1000);
            videoBean.setUploadTime(format.format(new Date()));
            videoBean.setGameName(gameName);
            videoBean.setGameId(AppIdHelper.parseInt(gameId, 0));
            videoBean.setDescription(descriptionEdit.getText().toString());
            videoBean.setIsDraft(true);
            videoDao.insert(videoBean);
            Intent intent = new Intent(context, UploadVideoService.class);
            intent.putExtra("videoObject", videoBean);
            intent.putExtra("flag", 0);
            // The background upload restarts only on Wi-Fi; on mobile data the draft is saved
            // without uploading.
            if (NetworkState.isNetworkAvailable()) {
                if (NetworkState.isWifiConnected()) {
                    startService(intent);
                }
            }
        } else {
            bean.setGameName(gameName);
            bean.setGameId(AppIdHelper.parseInt(gameId, 0));
            bean.setDescription(descriptionEdit.getText().toString());
            bean.setIsDraft(true);
            getVideoDao().update(bean);
            Intent intent = new Intent(context, UploadVideoService.class);
            // An existing row resumes uploading only from the halted or failed state, and only on
            // Wi-Fi. Uploads already running or finished are left alone.
            if (uploadState == STATE_CONTINUE || uploadState == STATE_FAILED) {
                if (NetworkState.isNetworkAvailable()) {
                    if (NetworkState.isWifiConnected()) {
                        intent.putExtra("videoObject", videoBean);
                        intent.putExtra("flag", 0);
                        startService(intent);
                    }
                }
            }
        }
        // Tells the draft list to refresh when it opened this page.
        if (releaseMode == MODE_DRAFT) {
            EventBus.getDefault().post(new ReleaseToMyBus(0));
        }
        ToastUtils.showToast(context, "已保存至个人主页本地草稿箱");
        finish();
    }

    /**
     * Deletes the local copies. An unfinished upload first gets a flag-2 request to
     * UploadVideoService for its compressed path.
     */
    private void deleteLocalFiles() {
        if (videoBean != null) {
            if (uploadState != 4) {
                startUploadService(2, videoBean.getCompressPath());
            }
            deleteVideoFiles(videoBean);

        }
    }

    /** Deletes the draft's local files whose paths are set. */
    private void deleteVideoFiles(VideoUploadBean bean) {
        if (!TextUtils.isEmpty(bean.getCompressPath())) {
            File compressFile = new File(bean.getCompressPath());
            if (compressFile.exists()) compressFile.delete();
        }
        if (!TextUtils.isEmpty(bean.getTailorPath())) {
            File tailorFile = new File(bean.getTailorPath());
            if (tailorFile.exists()) tailorFile.delete();
        }
        if (!TextUtils.isEmpty(bean.getImagePath())) {
            File imageFile = new File(bean.getImagePath());
            if (imageFile.exists()) imageFile.delete();
        }
    }

    /**
     * Opens the DAO on first use and caches it in videoDao for the rest of the page's life.
     */
    private VideoUploadBeanDao getVideoDao() {
        if (videoDao == null) {
            videoDao = BamenDBManager.getInstance().getDaoSession().getVideoUploadBeanDao();
        }
        return videoDao;
    }

    /**
     * Shows the uploading state, then either asks for bucket details (onUploadInfo then starts the
     * service) or starts UploadVideoService right away with flag 0.
     */
    private void startUpload() {
        progressImage.setShowMengceng(true);
        uploadState = STATE_PAUSED;
        updateViewByState();
        if (TextUtils.isEmpty(videoBean.getVideoBucket()) || TextUtils.isEmpty(videoBean.getVideoObjectKey())) {
            presenter.requestUploadInfo();
        } else {
            Intent intent = new Intent(context, UploadVideoService.class);
            intent.putExtra("videoObject", videoBean);
            intent.putExtra("flag", 0);
            startService(intent);
        }
    }

    /**
     * The back arrow calls finish() directly, so it skips the save-draft menu that onBackPressed
     * shows.
     */
    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("发布游戏短视频");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        //发布
        RxView.clicks(releaseButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            StatisticsHelper.onEvent(context, "发布短视频", "发布视频");
            if (NetworkState.isNetworkAvailable()) {
                if (NetworkState.isWifiConnected()) {
                    publishVideo();
                } else {
                    if (uploadState == STATE_IDLE) {
                        ToastUtils.showToast(context, "抱歉，您还未添加视频，无法发布~");
                        return;
                    }
                    new WifiCheckDialog(context,
                            new PublishWifiCallback(this),
                            "当前为非wifi环境,您是否继续上传",
                            "暂停(保存草稿箱)",
                            "继续上传")
                            .show();
                }
            } else {
                ToastUtils.showToast(context, "抱歉，您当前处于无网状态，不能发布视频~");
            }
        });
        //保存草稿
        RxView.clicks(saveDraftButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            StatisticsHelper.onEvent(context, "发布短视频", "保存草稿");
            // Saving needs an added video, then passes the stored row or null to saveDraft.
            if (uploadState == STATE_IDLE) {
                ToastUtils.showToast(context, "抱歉，您还未添加视频，不能保存草稿哦~");
                return;
            }
            VideoUploadBean bean = getVideoDao().queryBuilder()
                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                            VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId))
                    .unique();
            saveDraft(bean);
        });
        //删除
        RxView.clicks(deleteImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            StatisticsHelper.onEvent(context, "发布短视频", "删除视频");
            // Deleting needs an added video and asks for confirmation; the work runs only when the
            // listener receives 3.
            if (uploadState == STATE_IDLE || videoBean == null) return;
            DialogFactory.createConfirmDialog(
                    VideoReleaseActivity.this,
                    "取消上传将删除当前上传文档，是否确认删除？", "取消", "确定",
                    (dialog, which) -> {
                        if (which == 3) {
                            VideoUploadBean bean = getVideoDao().queryBuilder()
                                    .where(VideoUploadBeanDao.Properties.CompressPath.eq(videoBean.getCompressPath()),
                                            VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId))
                                    .unique();
                            // For a finished upload, the remote object at objectKey + "/" +
                            // objectKeyName and the stored row are deleted along with the local
                            // files, and the page is reset.
                            if (uploadState == 4) {
                                if (bean != null) {
                                    OssHelper.getInstance().deleteObject(context, bean.getVideoBucket(), bean.getVideoObjectKey() + "/" + bean.getVideoPathObjectKeyName());
                                    getVideoDao().delete(bean);
                                }
                                deleteLocalFiles();
                                //从草稿箱进入的，删除成功则需要通知列表刷新
                                if (releaseMode == MODE_DRAFT) {
                                    EventBus.getDefault().post(new ReleaseToMyBus(0));
                                }
                                resetPage();
                            } else {
                                // For an unfinished upload with a row, the remote object is
                                // deleted only when both key parts are set, and the service gets
                                // flag 2. Without a row, only the local files are deleted and the
                                // page is reset.
                                if (bean != null) {
                                    if (!TextUtils.isEmpty(bean.getVideoObjectKey()) && !TextUtils.isEmpty(bean.getVideoPathObjectKeyName())) {
                                        OssHelper.getInstance().deleteObject(context, bean.getVideoBucket(), bean.getVideoObjectKey() + "/" + bean.getVideoPathObjectKeyName());
                                    }
                                    startUploadService(2, videoBean.getCompressPath());
                                } else {
                                    deleteVideoFiles(videoBean);
                                    resetPage();
                                }
                            }
                        }
                    })
                    .show();
        });
        //播放
        RxView.clicks(playImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Audit mode plays the server video and cover. A finished local upload plays the
            // compressed file while it exists and otherwise the uploaded videoHttp URL.
            if (releaseMode == MODE_AUDIT) {
                if (auditBean == null) return;
                AppJumpHelper.launchVideoPlayer(
                        VideoReleaseActivity.this,
                        String.valueOf(auditBean.getId()),
                        "1",
                        auditBean.getVideo_url(),
                        auditBean.getVideo_cover_img(),
                        progressImage,
                        0,
                        0);
            } else if (uploadState == 4) {
                if (new File(videoBean.getCompressPath()).exists()) {
                    AppJumpHelper.launchVideoPlayer(
                            VideoReleaseActivity.this,
                            videoBean.getIdentification(),
                            "1",
                            videoBean.getCompressPath(),
                            videoBean.getImagePath(),
                            progressImage,
                            videoBean.getWidth(),
                            videoBean.getHeigh()
                    );
                } else {
                    AppJumpHelper.launchVideoPlayer(
                            VideoReleaseActivity.this,
                            videoBean.getIdentification(),
                            "1",
                            videoBean.getVideoHttp(),
                            videoBean.getImagePath(),
                            progressImage,
                            videoBean.getWidth(),
                            videoBean.getHeigh()
                    );
                }
            }
        });
        //暂停&继续
        RxView.clicks(statusText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Tapping the status text moves between states. Failed restarts the upload, fetching
            // bucket details first if they are missing. Uploading sends flag 1 to the service and
            // marks the upload halted. Halted restarts the upload with flag 0.
            if (videoBean == null) return;
            switch (uploadState) {
                case STATE_FAILED:
                    uploadState = STATE_PAUSED;
                    updateViewByState();
                    if (TextUtils.isEmpty(videoBean.getVideoObjectKey()) || TextUtils.isEmpty(videoBean.getVideoBucket())) {
                        presenter.requestUploadInfo();
                    } else {
                        Intent intent = new Intent(context, UploadVideoService.class);
                        intent.putExtra("videoObject", videoBean);
                        intent.putExtra("flag", 0);
                        startService(intent);
                    }
                    break;
                case STATE_PAUSED:
                    uploadState = STATE_CONTINUE;
                    startUploadService(1,
                            videoBean.getCompressPath());
                    break;
                case STATE_CONTINUE:
                    uploadState = STATE_PAUSED;
                    updateViewByState();
                    Intent intent = new Intent(context, UploadVideoService.class);
                    intent.putExtra("videoObject", videoBean);
                    intent.putExtra("flag", 0);
                    startService(intent);
                    break;
            }
        });
        //点击上传
        RxView.clicks(progressImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            StatisticsHelper.onEvent(context, "发布短视频", "上传视频");
            // Tapping the thumbnail opens the video picker only while no video is added.
            if (uploadState == STATE_IDLE) {
                startActivity(new Intent(context, VideolistActivity.class));
            }
        });
        //关联游戏
        RxView.clicks(gameNameText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StatisticsHelper.onEvent(context, "发布短视频", "关联游戏");
                startActivity(new Intent(context, GVGameSearchActivity.class));
            }
        });
        //上传协议
        RxView.clicks(agreementText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Bundle bundle = new Bundle();
            // The agreement page URL is AppConfig.agreementBaseUrl with "video" appended, opened
            // in the routed web view.
            bundle.putSerializable("url", AppConfig.agreementBaseUrl + "video");
            bundle.putString("title", "视频协议");
            RouterUtils.navigate(bundle, "/webModule/WebViewActivity");
        });
        //社区规范
        RxView.clicks(ruleText).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            new TipsDialog(VideoReleaseActivity.this, R.style.TipsDialog).show();
        });
    }

    /**
     * Checks the publish preconditions in order, stopping at the first failure with a toast:
     * agreement ticked, game linked, title not blank, no emoji, 5 to 40 characters, video added.
     */
    @SuppressLint("CheckResult")
    public void publishVideo() {
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.showToast(context, "抱歉，您还未阅读并同意游戏短视频上传协议哦~");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            ToastUtils.showToast(this, "抱歉，您的视频还未添加关联游戏，无法发布~");
            return;
        }
        String desc = descriptionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showToast(this, "抱歉，您的视频还未添加标题描述，无法发布~");
            return;
        }
        if (emojiPattern.matcher(desc).find()) {
            ToastUtils.showToast(this, "暂不支持表情发送");
            return;
        }
        // The length is counted in UTF-16 units of the trimmed title. For example, "abcd" (4) is
        // rejected, while a 5-character title passes.
        if (desc.length() < 5 || desc.length() > 40) {
            ToastUtils.showToast(this, "抱歉，标题描述字数不能少于5个字或者大于40个字，无法发布~");
            return;
        }
        if (uploadState == STATE_IDLE) {
            ToastUtils.showToast(this, "抱歉，您还未添加视频，无法发布~");
            return;
        }
        // Audit mode resubmits the reviewed video's id with the new title and game through
        // submitAudit. A null auditBean sends video_id 0.
        if (releaseMode == MODE_AUDIT) {
            showProgressDialog("正在发布视频...");
            Map<String, Object> params = new HashMap<>();
            params.put("token", SystemUserCache.getInstance().token);
            params.put("platform_id", "1");
            params.put("statistics_no", AppInfo2.getChannel(context));
            params.put("app_id", gameId);
            params.put("app_name", gameName);
            params.put("title", desc);
            params.put("video_id",auditBean!=null?auditBean.getId():0);
            presenter.submitAudit(params);
        } else if (uploadState == 4) {//已经完成上传
            showProgressDialog("正在发布视频...");
            if (TextUtils.isEmpty(videoBean.getImageHttp())) {//图片上传失败，触发重新上传
                Intent intent = new Intent(context, UploadVideoService.class);
                intent.putExtra("videoObject", videoBean);
                intent.putExtra("flag", 4);
                startService(intent);
            } else {
                presenter.publishVideo(videoBean.getVideoHttp(), desc, gameName,
                        gameId, AppInfo2.getChannel(context), videoBean.getImageHttp(), videoBean.getWidth(), videoBean.getHeigh(), videoBean.getDuration());
            }
        } else {//后台上传
            // An upload still running is handed to the service with flag 3 along with the title
            // and game. A VideoFragmentBus event carries its progress and hash, and a
            // GameIntentMainBus(0) event is also posted.
            String processIdentification = HashUtils.hash(videoBean.getCompressPath() + videoBean.getDuration() + videoBean.getSize() + SystemUserCache.getInstance().userId);
            VideoFragmentBus bus = new VideoFragmentBus(0);
            bus.setImagePath(videoBean.getImagePath());
            bus.setProgress(videoBean.getProgress());
            bus.setIdentification(processIdentification);
            EventBus.getDefault().post(bus);
            videoBean.setGameId(AppIdHelper.parseInt(gameId, 0));
            videoBean.setGameName(gameName);
            videoBean.setDescription(desc);
            Intent intent = new Intent(context, UploadVideoService.class);
            intent.putExtra("flag", 3);
            intent.putExtra("videoObject", videoBean);
            startService(intent);
            EventBus.getDefault().post(new GameIntentMainBus(0));
            // Finishes the page after a 300 ms timer on the main thread instead of at once.
            Flowable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) aLong -> finish());

        }
    }

    /**
     * Sends UploadVideoService a control request identified only by the compressed path and a
     * flag; no bean is attached.
     */
    private void startUploadService(int flag, String compressPath) {
        Intent deleteIntent = new Intent(context, UploadVideoService.class);
        deleteIntent.putExtra("video_path", compressPath);
        deleteIntent.putExtra("flag", flag);
        startService(deleteIntent);
    }


    public void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then no hide
        // request is made.
        View view = getWindow().peekDecorView();
        if (view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param editText 编辑框
     */
    public void showKeyboard(EditText editText) {
        // The field is focused first because showSoftInput acts on the focused view; the flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        editText.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
    }

}
