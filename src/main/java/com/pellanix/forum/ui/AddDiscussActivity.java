/*
 * Runs the compose screen for a forum post: a title field and a rich HTML editor, plus pickers for
 * board, category, apps, users and linked posts, which report back through onActivityResult.
 * initViews sets things up in order. It opens the draft DAOs before loadDraft reads them, starts
 * the presenters, hooks the editor listeners and, for new posts, a five-second autosave timer. It
 * then fetches upload settings, and the OSS uploader is built in that callback. The text-change
 * listener keeps contentHtml current. Submit, draft saving and the upload handler all read that
 * field. Drafts live in one post row plus image and app rows keyed by that row's id.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.richeditor.RichEditor;
import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.bean.AuditVideo;
import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.AuditVideoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import app.forum.core.bbs.contract.board.BoardPresenter;
import app.forum.core.bbs.contract.board.BoardView;
import app.forum.core.bbs.presenter.BoardPresenterImpl;
import forum.utils.BitmapUtils;
import app.forum.core.data.bean.bbs.BbsConfig;
import app.forum.core.data.bean.bbs.UploadedImage;
import app.forum.core.mvp.presenter.impl.AddDiscussPresenter;
import app.forum.core.mvp.view.AddDiscussView;
import app.forum.core.utils.HtmlContentUtils;
import com.jakewharton.rxbinding2.view.RxView;
import app.common.base.commons.upload.UploadInfoRepository;
import app.download3.SystemUserCache;
import app.util.AgreementUrls;
import app.common.core.utils.ui.RouterUtils;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import app.common.lib.base.view.dialog.DialogFactory;
import app.common.base.config.ApiConstants;
import app.util2.PermissionHelper;
import app.modules.common.account.user.AppIdHelper;
import settings.SettingsStore;
import androidx.core.content.ContextCompat;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import compress.ImageCompressor;

import kotlin.Unit;

import kotlinx.coroutines.Job;

/**
 * 新建主题
 */
@Route(path = "/forum/AddDiscussActivity")
public class AddDiscussActivity extends BaseAppCompatActivity implements AddDiscussView, BoardView {
    
    @BindView(R2.id.add_discuss_title)
    public EditText add_discuss_title;
    @BindView(R2.id.mContentEdit)
    public RichEditor mContentEdit;
    
    @BindView(R2.id.iv_addapps)
    public ImageView iv_addapps;
    @BindView(R2.id.iv_bold)
    public ImageView iv_bold;
    @BindView(R2.id.iv_subject)
    public ImageView iv_subject;
    
    @BindView(R2.id.tv_submit)
    public TextView tv_submit;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R2.id.tv_draft_hint)
    public TextView mTvDraftsHint;

    /**
     * Guards against double submits. The submit click sets it from the progress bar's visibility,
     * hideLoading clears it, onPostSubmitted sets it, and handleBack skips the save-draft dialog
     * while it is true.
     */
    public boolean isSubmitting;
    @BindView(R2.id.iv_at)
    public ImageView iv_at;
    @BindView(R2.id.tv_post_type)
    public TextView tvPostType;
    @BindView(R2.id.linear_select_post)
    public LinearLayout linearSelectPost;
    
    @BindView(R2.id.select_borad)
    public TextView select_borad; //选择版块
    @BindView(R2.id.choose_borad)
    public LinearLayout choose_borad; //选择版块
    @BindView(R2.id.linear_common_problem)
    public LinearLayout linearCommonProblem;
    @BindView(R2.id.view_line)
    public View viewLine;
    @BindView(R2.id.linear_customer_service)
    public LinearLayout linearContactCustomerService;
    @BindView(R2.id.view_status)
    public View viewStatus;
    
    /**
     * The board picker returns 100 instead of RESULT_OK when a board rather than a forum was
     * picked. onActivityResult checks for this code separately after its RESULT_OK switch.
     */
    public int boardResultCode = 100;
    /**
     * Request codes for the child activities started here. The Matisse image picker uses the
     * literal 1, which matches case 1 in onActivityResult.
     */
    public static final int REQUEST_CHOOSE_BOARD = 1001;
    public static final int REQUEST_ADD_APP = 1002;
    public static final int REQUEST_CHOOSE_POST = 1003;
    public static final int REQUEST_ADD_USER = 1004;
    public static final int REQUEST_ADD_POST = 1005;
    
    public AddDiscussPresenter presenter;
    public BoardPresenter forumPresenter;
    
    public String boardName;//版块名称
    public String forumName;//版块名称
    /**
     * Submit sends forumId as the tag for ordinary posts and boardId when isGame is set. Both ids
     * come from the board picker result.
     */
    public String forumId;//版块ID
    public String boardId;
    public String appName;
    public String appId;
    public String classId;//分类ID
    public String className;
    public boolean isGame = false;
    /**
     * Latest editor HTML, set by the text-change listener. It stays null until the first change,
     * so scheduleDraftSave falls back to reading the editor directly.
     */
    public String contentHtml;
    public String postContent;
    /**
     * Categories for the chosen forum, replaced by showClassList. It is sent with the post and
     * handed to the category picker.
     */
    public List<ClassListInfo> classList;
    
    public boolean isBold = false;
    public boolean isTitleFocused = true;
    public TopicInfo topicInfo;
    /**
     * Job for the upload-info request; onDestroy cancels it so the callback does not run after the
     * screen is gone.
     */
    public Job loadJob;

    /**
     * Static accessor used by the main-looper handler to read the current HTML when an uploaded
     * image arrives.
     */
    public static String getContentHtml(AddDiscussActivity activity) {
        return activity.contentHtml;
    }

    /**
     * Assigned only inside the upload-info callback in initViews. It gets the bucket and path from
     * that response, or the constants below when the response is null.
     */
    public UploadTask uploader;
    public Handler handler;
    /**
     * Read once from SettingsStore when the class loads. createUploader passes it to every
     * OSSClient.
     */
    public static final String OSS_ENDPOINT = SettingsStore.get("OSS_ENDPOINT");
    public static final String OSS_BUCKET = "forum-prod";
    public static final String DEFAULT_UPLOAD_PATH = "";
    public static final int SINGLE_SELECT_MODE = 1;
    /**
     * The message code UploadTask.onSuccess sends with an UploadedImage; the handler in initViews
     * turns it into an img tag.
     */
    public static final int MSG_IMAGE_UPLOADED = 3;
    
    /**
     * Filled by scheduleDraftSave from the normalized HTML, tied to the draft's id, and written
     * out by saveAuditItems.
     */
    public List<AuditImage> images = new ArrayList<>();
    public List<AuditVideo> videos = new ArrayList<>();
    public List<AuditApp> apps = new ArrayList<>();
    public boolean draftEnabled = true;
    /**
     * Comes from the launch extras. loadDraft restores the saved title and body only when it is
     * true.
     */
    public boolean isLoadDraft;
    /**
     * True when composing a new post rather than editing topicInfo. Only then does handleBack
     * offer to save a draft.
     */
    public boolean isNewDraft;
    /**
     * The single draft row. loadDraft looks it up with id 1 and saves a new row when none exists.
     * scheduleDraftSave and saveAuditItems key their writes on its id.
     */
    public AuditPostTable draft;
    public AuditPostTableDao postTableDao;
    public AuditAppDao appDao;
    public AuditImageDao imageDao;
    public AuditVideoDao videoDao;
    /**
     * The autosave timer; disposed in onDestroy so the subscriber stops reading views after the
     * screen is destroyed.
     */
    public Disposable timerDisposable;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.discuss_add_new);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dz_add_discuss;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results go through the switch by request code. The board picker's custom code
        // 100 is handled after the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_BOARD:
                    forumName = data.getStringExtra("forum_name");
                    forumId = data.getStringExtra("forum_id");
                    isGame = data.getBooleanExtra("isGame", false);
                    if (!TextUtils.isEmpty(forumName)) {
                        select_borad.setText(forumName);

                    }
                    // A forum choice also reloads its categories; loadForumInfo's answer comes
                    // back through showClassList.
                    if(!TextUtils.isEmpty(forumId)){
                        loadForumInfo(forumId);
                    }
                    
                    break;
                case REQUEST_ADD_APP:
                    appId = data.getStringExtra("app_id");
                    appName = data.getStringExtra("app_name");
                    // Inserts the chosen app as an inline image tag at the editor's cursor.
                    insertAppTag(appName, appId);
                    break;
                case REQUEST_CHOOSE_POST:
                    classId = data.getStringExtra("classId");
                    className = data.getStringExtra("className");
                    if (!TextUtils.isEmpty(className)) {
                        tvPostType.setText(className);
                    }
                    break;
                case REQUEST_ADD_USER:
                    if(data!=null){
                        ArrayList<AddUserBean> users = data.getParcelableArrayListExtra("users");
                        if(users!=null&&users.size()!=0){
                            // Focuses the editor first so the user tags are inserted into the body
                            // and not lost while the title has focus. Users are inserted in the
                            // order the picker returned them.
                            mContentEdit.focusEditor();
                            for(AddUserBean user:users){
                                String userId = user.getUserId();
                                insertAtUser(user.getUserName(), userId);
                            }
                        }
                    }
                    break;
                case REQUEST_ADD_POST:
                    if(data!=null){
                        String postId = data.getStringExtra("post_id");
                        // The post id comes back as a string and is parsed to an int, with -1 when
                        // it does not parse. buildPostTag writes that int into data-post-id.
                        int imgPostId = AppIdHelper.parseInt(postId, -1);
                        String postName = data.getStringExtra("post_name");
                        insertPostTag(postName, imgPostId);
                    }
                    break;
                // Matisse result from addImg. Each selected path is size-checked and uploaded
                // separately, so images land in the editor in upload-completion order.
                case 1:
                    if (data != null) {
                        List<String> paths = Matisse.obtainPathResult(data);
                        for (int i = 0; i < paths.size(); i++) {
                            uploadFile(this, paths.get(i));
                        }
                    }
                    break;
                default:
                    break;

            }
        }
        
        // A board rather than a forum was picked, so the board name and id are stored. isGame from
        // this result makes submit use boardId and send "1" as the game flag.
        if (resultCode == boardResultCode && requestCode == REQUEST_CHOOSE_BOARD) {
            boardName = data.getStringExtra("board_name");
            boardId = data.getStringExtra("board_id");
            isGame = data.getBooleanExtra("isGame", false);
            if (boardName != null && !TextUtils.isEmpty(boardName)) {
                select_borad.setText(boardName);
            }
        }
        
    }
    
    /**
     * Replaces forumPresenter with a new BoardPresenterImpl on each call and asks for the
     * categories of forumId; the result arrives in showClassList.
     */
    private void loadForumInfo(String forumId) {
        forumPresenter = new BoardPresenterImpl(this);
        Map<String, String> parma = new HashMap<>();
        parma.put("forum_id", forumId);
        forumPresenter.getClassList(parma);
        
    }
    
    public int remainingImages = 9;
    
    @Override
    public void onBackPressed() {
        handleBack();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) timerDisposable.dispose();
        if (loadJob != null) loadJob.cancel((CancellationException) null);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @OnClick(R2.id.iv_bold)
    public void onSetBold() {
        if (isBold) {
            iv_bold.setImageResource(R.drawable.ic_reply_bold);
            isBold = false;
        } else {
            iv_bold.setImageResource(R.drawable.dz_rich_bold_selected);
            isBold = true;
        }
        mContentEdit.setBold();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        // The DAOs must exist before loadDraft runs further down, since it queries all four
        // tables.
        postTableDao = BamenDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        appDao = BamenDBManager.getInstance().getDaoSession().getAuditAppDao();
        imageDao = BamenDBManager.getInstance().getDaoSession().getAuditImageDao();
        videoDao = BamenDBManager.getInstance().getDaoSession().getAuditVideoDao();

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            isLoadDraft = intent.getBoolean("isLoadDraft");
            forumId = intent.getString("forumId");
            forumName = intent.getString("forumName");
            topicInfo = (TopicInfo) intent.getSerializable("topic");
            // When the caller fixes the forum, board choice is disabled and hidden, and the help
            // and customer-service rows are shown instead.
            if (!TextUtils.isEmpty(forumName)) {
                select_borad.setText(forumName);
                choose_borad.setClickable(false);
                select_borad.setVisibility(View.GONE);
                viewStatus.setVisibility(View.GONE);
                linearCommonProblem.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                linearContactCustomerService.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(forumId)){
                loadForumInfo(forumId);
            }

        }
        presenter = new AddDiscussPresenter(this, this);
        forumPresenter = new BoardPresenterImpl(this);
        
        // Loads the forum config; onConfigLoaded copies the image and GIF size limits that
        // uploadFile checks. Until then both limits are 0.
        presenter.loadBbsConfig();
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // Turns the dp16 pixel dimension back into a dp number for the editor's own units. For
        // example, 48 px at density 3.0 gives 16. The same number sets both padding and font size.
        int padding = (int) (getResources().getDimension(R.dimen.dp16) / density);
        mContentEdit.setPadding(padding, padding, padding, 0);
        mContentEdit.clearCache(false);
        mContentEdit.setEditorFontSize(padding);
        mContentEdit.setPlaceholder(getString(R.string.input_content));

        // Editing an existing topic: its title and body are loaded from topicInfo, and no draft or
        // autosave is used.
        if (topicInfo != null) {
            isNewDraft = false;
            mContentEdit.focusEditor();
            add_discuss_title.setText(topicInfo.post_name);
            List<RichContent.Item> richWidgets = new ArrayList<>();
            loadRichContent(topicInfo.post_content, richWidgets, topicInfo.list_b_img, topicInfo.list_b_video, topicInfo.list_b_app);
        } else {
            // New post: restore or create the draft row, then autosave in the background.
            isNewDraft = true;
            loadDraft();
            // 每5秒检查一次内容变化并自动保存草稿
            timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // Saves only when there is content and the title or HTML differs from the
                        // snapshot taken at the last save, so an unchanged post is not rewritten
                        // every tick. saveDraft(true) shows the hint and writes two seconds later.
                        if (!isContentEmpty() && (!TextUtils.equals(draftTitle, add_discuss_title.getText()) ||
                                !TextUtils.equals(draftHtml, mContentEdit.getHtml()))) {
                            saveDraft(true);
                        }
                    });
        }

            mContentEdit.setOnTextChangeListener(text -> {
            if (text == null) return;
            // If the HTML ends with a closing video tag, everything from the last "<video" onward
            // is cut off and the editor is reset. For example, "abc<video …></video>" becomes
            // "abc", so a video can never be left as the body's last element.
            if(text.length()>8){
                String substring = text.substring(text.length() - 8);
                if(substring.equals("</video>")){
                    int videoStart = text.lastIndexOf("<video");
                    String s = text.substring(0, videoStart);
                    mContentEdit.setHtml(s);
                    mContentEdit.focusEditor();
                }

            }

            contentHtml = text;
            remainingImages = 9;
            // Recomputed on every change, so deleting an image in the editor frees a slot for
            // addImg.
            remainingImages = 9 - countImages(text);
        });
        // While the title has focus, bold and add-app are disabled and their icons reset, since
        // those tools only apply to the rich body.
        add_discuss_title.setOnFocusChangeListener((v, hasFocus) -> {
            isTitleFocused = hasFocus;
            iv_bold.setClickable(!hasFocus);
            if (isTitleFocused) {
                iv_bold.setImageResource(R.drawable.ic_reply_bold);
                iv_addapps.setImageResource(R.drawable.ic_reply_game);
                iv_addapps.setClickable(false);
            } else {
                iv_addapps.setImageResource(R.drawable.dz_discuss_add_apps_selected);
                iv_addapps.setClickable(true);
            }
        });
        // The progress bar stays up until the upload info arrives. A missing cached user is sent
        // as user id 0.
        showLoading(getString(R.string.loading_please_wait));
        loadJob = UploadInfoRepository.Companion.getInstance().getUploadInfo("" + (SystemUserCache.getUserInfo() == null ? 0L : SystemUserCache.getUserInfo().userId), "NEW_GAME_VIDEO", info -> {
            if (info != null) {
                uploader = createUploader(OSS_ENDPOINT, info.getImagesBucket(), info.getImagesUploadPath());
            } else {
                uploader = createUploader(OSS_ENDPOINT, OSS_BUCKET, DEFAULT_UPLOAD_PATH);
            }
            uploader.setCallbackUrl("");
            hideLoading();
            return Unit.INSTANCE;
        });

        // Runs on the main looper because upload results arrive from the OSS SDK's callback and
        // must change the editor on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_IMAGE_UPLOADED:
                        // Puts a leading non-breaking space before the image unless the body is
                        // empty or already ends in "&nbsp" or the "px\">" ending of a style
                        // attribute. In those cases insertImageMessage adds the bare tag instead.
                        if(!TextUtils.isEmpty(getContentHtml(AddDiscussActivity.this)) && !getContentHtml(AddDiscussActivity.this).endsWith("&nbsp") && !getContentHtml(AddDiscussActivity.this).endsWith("px\">")){
                            UploadedImage image = (UploadedImage) msg.obj;
                            String imgTag = "&nbsp<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />"
                                    .replace("{data}", image.url)
                                    .replace("{wh}", image.wh);
                            if (mContentEdit != null)
                                mContentEdit.insertHtml(imgTag);
                        }else {
                            AddDiscussActivity.dispatchMessage(AddDiscussActivity.this, msg);
                        }

                        break;
                }
            }
        };

        // throttleFirst drops taps within 1.5 seconds of the previous one, and isSubmitting blocks
        // a second post while one is in flight.
        RxView.clicks(tv_submit)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {

                    if (!isSubmitting){
                        StatisticsHelper.INSTANCE.onEvent(AddDiscussActivity.this, "社区_发帖_发表");
                        // Game boards are submitted under boardId with flag "1"; all others go
                        // under forumId with an empty flag. topicId stays empty unless an existing
                        // topic is being edited.
                        String isIsGame = isGame ? "1" : "";
                        String gameTag = isGame ? boardId : forumId;
                        String topicId = "";
                        if (topicInfo!=null){
                            topicId = topicInfo.id;
                        }
                        presenter.submitPost(topicId, gameTag, add_discuss_title.getText().toString(), contentHtml, isIsGame, classId, classList);
                        // submitPost shows the progress bar only when it sends the post, and
                        // hideLoading clears the flag again once the request ends.
                        isSubmitting = progressBar.getVisibility() == View.VISIBLE;
                    }else {
                        ToastUtils.show(this,"请不要重复发帖");
                    }


                });

        // Opens a fixed web address in whatever app handles ACTION_VIEW.
        RxView.clicks(linearContactCustomerService)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wpa1.qq.com/WPA_ID?_type=wpa&qidian=true")));
                });

        // Opens the common-problem page in the router's web view module, passing its URL and title
        // in the bundle.
        RxView.clicks(linearCommonProblem)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",ApiConstants.COMMON_PROBLEM_URL);
                    bundle.putString("title",getString(R.string.common_problem));
                    RouterUtils.navigate(bundle,"/webModule/WebViewActivity");
                });
    }

    /**
     * Clears the whole draft table and all video rows, but only image and app rows that carry a
     * post id. Rows with a null AuditPostId survive. It is called after a new post is sent, when
     * the user declines to save, and when an autosave finds the post empty.
     */
    public void deleteDrafts() {
        postTableDao.deleteAll();
        imageDao.deleteInTx(imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.isNotNull()).list());
        videoDao.deleteAll();
        appDao.deleteInTx(appDao.queryBuilder().where(AuditAppDao.Properties.AuditPostId.isNotNull()).list());
    }

    /**
     * Expects videoUrl to hold the video address and poster joined by "_bamen_". For
     * "a.mp4_bamen_a.jpg", src is "a.mp4" and poster is "a.jpg". The class falls back to "video"
     * when no cover is given.
     */
    private String buildVideoTagWithClass(String videoName, String videoUrl, String videoCover) {
        String[] split = videoUrl.split("_bamen_");
        return "<video class=\"" + (videoCover == null ? "video" : videoCover) + "\" data-type=\"bbcode-video_title_" + escapeAttribute(videoName)
                + "\" style=\"width: 100%; height: 200px; z-index: 2; opacity: 1;\" controls=\"controls\"src=\"" + split[0]
                + "\" poster=\"" + split[1] + "\" webkit-playsinline=\"true\"/></video>&nbsp;&nbsp;";
    }

    /**
     * Builds a video element for loadRichContent: the URL fills both class and src, the cover
     * becomes the poster, and the name is escaped into data-type.
     */
    private String buildVideoTag(String videoName, String videoUrl, String videoCover) {
        return "<video class=\"" + videoUrl + "\" data-type=\"bbcode-video_title_" + escapeAttribute(videoName)
                + "\" style=\"width: 100%; height: 200px; z-index: 2; opacity: 1;\" controls=\"controls\"src=\"" + videoUrl
                + "\" poster=\"" + videoCover + "\" webkit-playsinline=\"true\"/></video>&nbsp;&nbsp;";
    }

    /**
     * The credentials provider calls the server's upload-info endpoint for the current user (0
     * when none is cached) to get upload credentials. Requests time out after 15 seconds, run at
     * most five at once and retry twice.
     */
    public UploadTask createUploader(String endpoint, String bucket, String uploadDir) {
        final OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(SettingsStore.get("API_DOMAIN") + "api/public/v1/aliyun/oss/" +
                "get-upload-info?userId=" + (SystemUserCache.getUserInfo() == null ? 0L : SystemUserCache.getUserInfo().userId) + "&systemModule=NEW_GAME_VIDEO");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSClient ossClient = new OSSClient(getApplicationContext(),
                OSS_ENDPOINT,
                credentialProvider, conf);

        return new UploadTask(ossClient, bucket, uploadDir);
    }
    
    @OnClick(R2.id.iv_addapps)
    public void addApps() {
        startActivityForResult(new Intent(this, AddAppActivity.class), REQUEST_ADD_APP);
    }

    @OnClick(R2.id.iv_at)
    public void addAt() {
        startActivityForResult(new Intent(this, ReplyAddUserActivity.class), REQUEST_ADD_USER);
    }

    @OnClick(R2.id.iv_subject)
    public void addPosts() {
        startActivityForResult(new Intent(this, ReplyAddPostActivity.class), REQUEST_ADD_POST);
    }

    /**
     * Focuses the editor so the uploaded images land in the body and not the title.
     */
    @OnClick(R2.id.iv_addimg)
    public void addImg() {
        mContentEdit.focusEditor();
        // Without storage permission it asks with request code 112 and returns, so the user has to
        // tap again once it is granted.
        if (!PermissionHelper.getInstance().checkPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            PermissionHelper.getInstance().requestPermissions(AddDiscussActivity.this, AgreementUrls.getAppName(this) + "申请存储权限", 112, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            return;
        } else {
            // Once remainingImages reaches 0, no picker is opened.
            if (remainingImages <= 0) {
                ToastUtils.show(this, getString(R.string.dz_string_upload_image_number));
                return;
            }
            // Allows up to remainingImages photos plus camera capture through the app's file
            // provider authority; the result returns under request code 1.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, this.getPackageName() + ".MyFileProvider"))
                    .maxSelectable(remainingImages)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(SINGLE_SELECT_MODE)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(1);
        }
    }
    
    @OnClick(R2.id.choose_borad)
    public void chooseBorad() {
        // The board picker stands nowhere in the tree; it is started by the class name the code gives.
        Intent chooseBoard = new Intent().setClassName(AddDiscussActivity.this, "com.pellanix.forum.ui.ChooseBoradActivity");
        // Passes the current forum and the jump type so the picker can preselect. The answer comes
        // back as RESULT_OK (forum) or 100 (board) under REQUEST_CHOOSE_BOARD.
        chooseBoard.putExtra("forumId", forumId);
        chooseBoard.putExtra("forumName", forumName);
        chooseBoard.putExtra("jumpType", 1102);
        startActivityForResult(chooseBoard, REQUEST_CHOOSE_BOARD);
    }
    
    @OnClick(R2.id.linear_select_post)
    public void choosePost() {
        // The category picker stands nowhere in the tree; it is started by the class name the code gives.
        Intent intent = new Intent().setClassName(AddDiscussActivity.this, "com.pellanix.forum.ui.ChoosePostClassifyActivity");
        // Hands the current category and the full classList to the picker. The selection returns
        // under REQUEST_CHOOSE_POST with classId and className.
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("postClass", (Serializable) classList);
        
        startActivityForResult(intent, REQUEST_CHOOSE_POST);
    }
    
    /**
     * Inner (non-static) class holding one OSS client and target location. It reports each
     * finished upload to the activity's handler rather than touching views itself.
     */
    public class UploadTask {
        public OSS ossClient;
        public String bucket;
        public String uploadDir;
        public String callbackUrl;

        public UploadTask(OSS ossClient, String bucket, String uploadDir) {
            this.ossClient = ossClient;
            this.bucket = bucket;
            this.uploadDir = uploadDir;
        }

        public void setCallbackUrl(String callback) {
            this.callbackUrl = callback;
        }

        /**
         * Returns without any message for an empty name or a missing file. Otherwise it writes to
         * uploadDir + "/" + filename; for example, "img/forum" and "x.jpg" give the key
         * "img/forum/x.jpg".
         */
        public void upload(final String filename, final String path, final String wh) {
            if (filename.equals("")) {
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            PutObjectRequest put = new PutObjectRequest(bucket, uploadDir + "/" + filename, path);
            if (callbackUrl != null) {
                // The callback body asks the OSS server to substitute the stored object's name for
                // ${object} when it calls callbackUrl.
                put.setCallbackParam(new HashMap<String, String>() {{
                    put("callbackUrl", callbackUrl);
                    put("callbackBody", "filename=${object}");
                }});
            }
            put.setProgressCallback((request, currentSize, totalSize) -> {
                long progress = currentSize * 100 / totalSize;
            });
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the fixed file prefix plus the object key. It and the size
                    // tag go to the handler as MSG_IMAGE_UPLOADED.
                    String url = ApiConstants.OSS_FILE_URL_PREFIX + request.getObjectKey();
                    UploadedImage imgInfo = new UploadedImage();
                    imgInfo.url = url;
                    imgInfo.wh = wh;
                    AddDiscussActivity.getHandler(AddDiscussActivity.this).obtainMessage(MSG_IMAGE_UPLOADED, imgInfo).sendToTarget();
                }
                @Override
                public void onFailure(PutObjectRequest request,
                                    ClientException clientException,
                                    ServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                        clientException.toString();
                    }
                    // Failures only show a toast, posted through the handler so it runs on the
                    // main thread; the editor is left unchanged.
                    AddDiscussActivity.getHandler(AddDiscussActivity.this).post(() -> ToastUtils.show(AddDiscussActivity.this, "图片上传失败"));
                }
            });
        }
    }
    
    /**
     * Replaces the draft's stored apps and images with the current lists: first delete every row
     * keyed to draft's id, then save each item. It needs draft to be non-null.
     */
    public void saveAuditItems() {
        List<AuditApp> allApps = appDao.queryBuilder().where(AuditAppDao.Properties.AuditPostId.eq(draft.getId())).list();
        if (allApps != null && allApps.size() > 0) {
            appDao.deleteInTx(allApps);
        }
        for (AuditApp item : apps) {
            appDao.save(item);
        }
        List<AuditImage> allImages = imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.eq(draft.getId())).list();
        if (allImages != null && allImages.size() > 0) {
            imageDao.deleteInTx(allImages);
        }
        for (AuditImage item : images) {
            imageDao.save(item);
        }
    }

    /**
     * Snapshot of the title and HTML at the last scheduled save; the autosave timer compares
     * against it to skip unchanged content.
     */
    public String draftTitle;
    public String draftHtml;
    
    public static Handler getHandler(AddDiscussActivity activity) {
        return activity.handler;
    }
    
    /**
     * Static bridge from the handler to insertImageMessage, used when no leading space should be
     * added.
     */
    public static void dispatchMessage(AddDiscussActivity activity, Message msg) {
        activity.insertImageMessage(msg);
    }
    
    @Override
    public void showMsgInfo(MsgInfo msgInfo) {
        
    }
    
    @Override
    public void showLoading(String msg) {
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showError(String errorMsg) {
        
    }
    
    @Override
    public void showStickyNotes(List<StickyNotesBean> msgInfo) {
        
    }
    
    @Override
    public void showDataObject(GVDataObject gvDataObject) {
        
    }
    
    @Override
    public void showMessage(String message) {
        
    }
    
    @Override
    public void hideLoading() {
        // Clears isSubmitting with the bar, so once any request ends the user can submit again.
        isSubmitting = false;
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void showClassList(List<ClassListInfo> classListInfos) {
        // Empties the old list before replacing the reference. A null or empty answer leaves
        // classList as that emptied list and hides the category row.
        if (!ObjectUtils.Companion.isEmpty(classList) && classList.size() > 0) {
            classList.clear();
        }
        if (!ObjectUtils.Companion.isEmpty(classListInfos) && classListInfos.size() > 0) {
            classList = classListInfos;
            linearSelectPost.setVisibility(View.VISIBLE);
        } else {
            linearSelectPost.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onPostSubmitted() {
        // Marks the post as sent so handleBack finishes without the draft dialog. The draft is
        // deleted only for new posts, and then the first ten topics are loaded to find the new
        // one.
        isSubmitting = true;
        if (topicInfo == null) {
            deleteDrafts();
        }
        presenter.loadTopicList(0, 10);
    }
    
    @Override
    public void onTopicCreated(TopicListInfo topicListInfo) {
        // When editing, it returns to the caller with REQUEST_ADD_POST as the result code. For a
        // new post it opens the first topic in the returned list, then finishes either way.
        if (topicInfo != null) {
            setResult(REQUEST_ADD_POST, new Intent());
            finish();
        } else {
            if (topicListInfo != null) {
                Intent topicActivity = new Intent(this, TopicActivityForum.class);
                Bundle bundle = new Bundle();
                bundle.putString("topicId", topicListInfo.data.get(0).id);
                topicActivity.putExtras(bundle);
                startActivity(topicActivity);
            }
            finish();
        }
    }
    
    @Override
    public void onConfigLoaded(BbsConfig bbsConfig) {
        // A null config keeps the previous limits, which are 0 unless set earlier.
        if (bbsConfig != null) {
            maxImageSizeKb = bbsConfig.maxImageSize;
            maxGifSizeKb = bbsConfig.maxGifSize;
            sizeLimitMessage = bbsConfig.sizeLimitTip;
        }
    }
    
    public String sizeLimitMessage;
    /**
     * Size limits in kilobytes, compared against file length / 1024 in uploadFile.
     * sizeLimitMessage is the toast shown when a file is over them.
     */
    public long maxImageSizeKb;
    public long maxGifSizeKb;

    /**
     * RichContent.parse splits the HTML into ordered items using the supplied image, video and app
     * lists. Each item is then inserted at the cursor in turn, so the body is rebuilt in its
     * original order.
     */
    public void loadRichContent(String rawHtml, List<RichContent.Item> richWidgets, List<ForumImage> imageWidgets, List<ForumVideo> videoWidgets
            , List<ForumApp> appWidgets) {
        mContentEdit.focusEditor();
        RichContent.parse(rawHtml, richWidgets, imageWidgets, videoWidgets, appWidgets);
        if (richWidgets.size() > 0) {
            for (int i = 0; i < richWidgets.size(); i++) {
                RichContent.Item widget = richWidgets.get(i);
                if (widget instanceof RichContent.TextItem) {
                    String widgetObject = (String) widget.data;
                    // Newlines are removed so the editor does not render them as extra breaks
                    // between text runs.
                    widgetObject = widgetObject.replaceAll("\n", "");
                    mContentEdit.insertHtml(widgetObject);
                } else if (widget instanceof RichContent.ImageItem) {
                    ForumImage imageObject = (ForumImage) widget.data;
                    String b_img_url = imageObject.b_img_url;
                    // Images without a URL are skipped and not inserted as broken tags.
                    if (TextUtils.isEmpty(b_img_url)) continue;
                    // Builds the same size tag as buildImageSizeTag; for example, width 640 and
                    // height 480 give "w_640@h_480".
                    String wh = "w_{w}@h_{h}"
                            .replace("{w}", String.valueOf(imageObject.width))
                            .replace("{h}", String.valueOf(imageObject.height));
                    String image = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />"
                            .replace("{data}", b_img_url)
                            .replace("{wh}", wh);
                    mContentEdit.insertHtml(image);
                } else if (widget instanceof RichContent.AppItem) {
                    ForumApp appObject = (ForumApp) widget.data;
                    // The app entry's status picks the tag type: 0 is an app, 1 an @user, 2 a
                    // linked post whose id is parsed to an int (−1 if not numeric).
                    if (appObject.status == 0) {
                        insertAppTag(appObject.name, appObject.app_id);
                    } else if (appObject.status == 1) {
                        insertAtUser(appObject.name, appObject.app_id);
                    } else if (appObject.status == 2) {
                        int imgPostId = AppIdHelper.parseInt(appObject.app_id, -1);
                        insertPostTag(appObject.name, imgPostId);
                    }
                } else if (widget instanceof RichContent.VideoItem) {
                    ForumVideo videoObject = (ForumVideo) widget.data;
                    mContentEdit.insertHtml(buildVideoTag(videoObject.b_video_name, videoObject.b_video_url, videoObject.b_img_url));
                }
            }
        }
    }

    public void loadDraft() {
        // Only the row with id 1 is treated as the draft. If it is missing, a new row is saved so
        // later saves have an id to key image and app rows on.
        draft = (AuditPostTable) postTableDao.queryBuilder().where(AuditPostTableDao.Properties.Id.eq(1)).unique();
        if (draft != null) {
            // When isLoadDraft is false, an existing draft row is kept but its content is not
            // shown, and the next save overwrites it.
            if (isLoadDraft) {
                List<RichContent.Item> richWidgets = new ArrayList<>();
                List<AuditImage> allImages = imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.eq(draft.getId())).list();
                List<ForumImage> forumImages = null;
                if (allImages != null) {
                    forumImages = new ArrayList<>();
                    for (AuditImage image : allImages) {
                        ForumImage forumImage = new ForumImage();
                        forumImage.b_img_url = image.getI_img_url();
                        forumImage.width = image.getI_width();
                        forumImage.height = image.getI_height();
                        forumImages.add(forumImage);
                    }
                }
                List<AuditVideo> auditVideos = videoDao.queryBuilder().where(AuditVideoDao.Properties.AuditPostId.eq(draft.getId())).list();
                List<ForumVideo> forumVideos = null;
                if (auditVideos != null) {
                    forumVideos = new ArrayList<>();
                    for (AuditVideo video : auditVideos) {
                        // Only the URL is restored for videos; name and cover are not kept in the
                        // draft tables.
                        ForumVideo forumVideo = new ForumVideo();
                        forumVideo.b_video_url = video.getV_video_url();
                        forumVideos.add(forumVideo);
                    }
                }
                List<AuditApp> auditApps = appDao.queryBuilder().where(AuditAppDao.Properties.AuditPostId.eq(draft.getId())).list();
                List<ForumApp> forumApps = null;
                if (auditApps != null) {
                    forumApps = new ArrayList<>();
                    for (AuditApp app : auditApps) {
                        ForumApp forumApp = new ForumApp();
                        forumApp.app_id = app.getA_app_id();
                        forumApp.name = app.getA_name();
                        forumApp.status = app.getStatus();
                        forumApps.add(forumApp);
                    }
                }
                add_discuss_title.setText(draft.getPost_name());
                // Skips parsing when the draft has no media and no body text, so an empty draft
                // leaves the editor blank.
                if ((forumImages != null && forumImages.size() > 0) || (forumVideos != null && forumVideos.size() > 0)
                        || (forumApps != null && forumApps.size() > 0) || !TextUtils.isEmpty(draft.getPost_content())) {
                    loadRichContent(draft.getPost_content(), richWidgets, forumImages, forumVideos, forumApps);
                }
            }
        } else {
            draft = new AuditPostTable();
            postTableDao.save(draft);
        }
    }

    public void handleBack() {
        // Leaves at once when there is nothing to lose or a post was just sent.
        if (isContentEmpty()) {
            finish();
            return;
        } else if (isSubmitting) {
            finish();
            return;
        }
        if (isNewDraft) {
            DialogFactory.createConfirmDialog(this, "是否保存草稿?", "不保存", "保存", (dialog, which) -> {
                // Button 3 ("保存") saves without the hint and closes; button 2 ("不保存") wipes the
                // stored draft and closes.
                if (which == 3) {
                    saveDraft(false);
                    finish();
                } else if (which == 2) {
                    deleteDrafts();
                    finish();
                }
            }).show();
        } else {
            // Edits of an existing topic are never saved as drafts.
            finish();
        }
    }

    public void saveDraft(boolean needHint) {
        // With the hint, the "saving" text shows and the write waits 2000 ms. Without it, the
        // delay is 0 and the write runs on the next main-loop pass.
        int delay = showDraftHint(needHint);
        scheduleDraftSave(needHint, delay);
    }

    private int showDraftHint(boolean needHint) {
        int delay = 0;
        if (needHint) {
            mTvDraftsHint.setVisibility(View.VISIBLE);
            mTvDraftsHint.setText(R.string.dz_string_drafts_save_the);
            delay = 2000;
        }
        return delay;
    }

    public boolean isContentEmpty() {
        if (add_discuss_title != null && mContentEdit != null) {
            String title = add_discuss_title.getText().toString();
            String html = mContentEdit.getHtml();
            // Counts as empty when the title is empty or only whitespace and the editor HTML is
            // empty. Before the views are bound it reports not empty.
            return (TextUtils.isEmpty(title) && (TextUtils.isEmpty(html)))
                    || (TextUtils.isEmpty(title.trim()) && (TextUtils.isEmpty(html)));
        } else {
            return false;
        }
    }

    private void scheduleDraftSave(boolean needHint, int delay) {
        // Handler on the calling thread, which is main for every caller here, so the views below
        // are touched on the UI thread.
        new Handler().postDelayed(() -> {
            if (mTvDraftsHint != null) {
                // The snapshot is taken before the empty check, so the autosave timer also stops
                // repeating once an empty state is recorded.
                draftTitle = add_discuss_title.getText().toString();
                draftHtml = mContentEdit.getHtml();
                if (TextUtils.isEmpty(draftTitle) && (TextUtils.isEmpty(draftHtml))){//判断是否有标题或回复内容
                    if (needHint) {
                        mTvDraftsHint.setText(R.string.dz_string_drafts_save);
                    }
                    deleteDrafts();
                } else {
                    if (contentHtml == null) {
                        contentHtml = mContentEdit.getHtml();
                    }
                    if (!TextUtils.isEmpty(contentHtml)) {

                        // Normalizes contentHtml in place, then pulls out plain text, image and
                        // app rows tied to the draft id, and the image and video markup.
                        // postContent is the converted images, the text and the videos combined.
                        // Empty HTML leaves postContent as it was.
                        contentHtml = HtmlContentUtils.normalize(contentHtml);
                        String withText = HtmlContentUtils.extractText(contentHtml);
                        images = HtmlContentUtils.extractImages("0", draft.getId(), contentHtml);
                        apps = HtmlContentUtils.extractApps("0", draft.getId(), contentHtml);
                        String imgStr = HtmlContentUtils.extractImageTags(contentHtml);
                        String videoStr = HtmlContentUtils.extractVideoTags(contentHtml);
                        HtmlContentUtils.extractVoiceTags(contentHtml);
                        HtmlContentUtils.extractFileTags(contentHtml);

                        postContent = HtmlContentUtils.combine(HtmlContentUtils.convertImageTags(imgStr), withText, videoStr);
                    }
                    // Writes the image and app rows before the post row; it depends on draft being
                    // set.
                    saveAuditItems();
                    AuditPostTable temp = new AuditPostTable();
                    // A new row is saved when there is no draft; otherwise the row with the
                    // draft's id is updated with the new title and body.
                    if (draft == null) {
                        temp.setPost_name(draftTitle);
                        temp.setPost_content(postContent);
                        temp.resetAuditImages();
                        temp.resetAuditVideos();
                        temp.resetAuditApps();
                        postTableDao.save(temp);
                    } else {
                        temp.setId(draft.getId());
                        temp.setPost_name(draftTitle);
                        temp.setPost_content(postContent);
                        temp.resetAuditImages();
                        temp.resetAuditVideos();
                        temp.resetAuditApps();
                        postTableDao.update(temp);
                    }
                    if (needHint) {
                        mTvDraftsHint.setText(R.string.dz_string_drafts_save);
                    }
                }
            }
        }, delay);
    }

    /**
     * Renders the name as an 18-size bitmap on a light background and embeds it as a PNG data URI.
     * The bitmap is recycled right after encoding because only the string is kept.
     */
    private void insertAtUser(String userName, String userId) {
        Bitmap bitmap = createTextBitmap(userName.trim(), "at", ContextCompat.getColor(this, R.color.main_color), 18);
        String base64 = BitmapUtils.toBase64(bitmap);
        base64 = "data:image/png;base64," + base64;
        bitmap.recycle();
        String imgTag = buildUserTag(base64, userId, userName);
        mContentEdit.insertHtml(imgTag);
    }

    public String buildUserTag(String base64, String userId, String userName) {
        if (userName == null) return "";
        // Tag width scales with the name. If every character is in the tested range, it uses
        // length × 12 + 12, so three characters give 48 px. Otherwise it uses length × 2 / 3 in
        // integer math, so "abcdef" gives 4 × 12 + 12 = 60 px.
        int count = isAllChinese(userName) ? userName.length() : userName.length() * 2 / 3;
        String imgTag = "<img src=\"" + base64 + "\" data-type=\"bbcode-user\" style=\"display:block;width:" + (count * 12 + 12)
                + "px;height:24px;margin: 10px 10px\"  data-user-id=\"" + escapeAttribute(userId) + "\" data-user-name=\"" + escapeAttribute(userName) + "\"  />";
        return imgTag;
    }

    private static String escapeAttribute(String value) {
        // htmlEncode escapes quotes, ampersands and angle brackets so names and ids cannot break
        // out of the attribute.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    public String buildUrlTag(String base64, String url, String urlType) {
        // Width is url length × 18 + 18 pixels at a fixed 36 px height; the URL and its type are
        // stored escaped as data attributes.
        String imgTag = "<img src=\"" + base64 + "\" data-type=\"bbcode-htmlUrl\" style=\"display:block;width:"
                + (url.length() * 18 + 18) + "px;height:36px;margin: 10px 10px\"  data-url-type=\"" + escapeAttribute(urlType)
                + "\" data-url-src=\"" + escapeAttribute(url) + "\"  />";
        return imgTag;
    }
    
    private void insertPostTag(String postName, int postId) {
        mContentEdit.focusEditor();
        // Same as insertAtUser but at text size 12; the "post" tag selects the light background.
        Bitmap bitmap = createTextBitmap(postName.trim(), "post", ContextCompat.getColor(this, R.color.main_color), 12);
        String base64 = BitmapUtils.toBase64(bitmap);
        base64 = "data:image/png;base64," + base64;
        bitmap.recycle();
        String imgTag = buildPostTag(base64, postId, postName);
        mContentEdit.insertHtml(imgTag);
    }
    
    public String buildPostTag(String base64, int postId, String postName) {
        if (postName == null) return "";
        // Width is name length × 12 + 12; for example, 5 characters give 72 px. A postId of −1
        // means the id did not parse.
        String imgTag = "<img src=\"" + base64 + "\" data-type=\"bbcode-post\" style=\"display:block;width:" + (postName.length() * 12 + 12)
                + "px;height:24px;margin: 10px 10px\"  data-post-id=\"" + postId + "\" data-post-name=\"" + escapeAttribute(postName) + "\"  />";
        
        return imgTag;
    }
    
    private void insertAppTag(String appName, String appId) {
        mContentEdit.focusEditor();
        // appId goes in as the tag, so the background is the default grey unless the id equals
        // "video", "post" or "at". The text is black at size 18.
        Bitmap bitmap = createTextBitmap(appName.trim(), appId, Color.BLACK, 18);
        String base64 = BitmapUtils.toBase64(bitmap);
        base64 = "data:image/png;base64," + base64;
        bitmap.recycle();
        String imgTag = buildAppTag(base64, appName, appId);
        mContentEdit.insertHtml(imgTag);
    }

    public String buildAppTag(String base64, String appName, String appId) {
        if (appName == null) return "";
        // The 36 px height matches the 2 × 18 px bitmap height; width is name length × 18 + 18.
        String imgTag = "<img src=\"" + base64 + "\" data-type=\"bbcode-app\" style=\"display:block;width:" + (appName.length() * 18 + 18)
                + "px;height:36px;margin: 10px 10px\"  data-app-id=\"" + escapeAttribute(appId) + "\" data-app-name=\"" + escapeAttribute(appName) + "\"  />";

        return imgTag;
    }

    private boolean isAllChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);

            if ('\u4e00' > c || c >= '\u9fa5') {
                return false;
            }
        }
        return true;
    }

    public Bitmap createTextBitmap(String text, String tag, int textColor, int textSize) {
        // The canvas is one text size wider than one text size per character and two text sizes
        // tall. For example, "abc" at 18 gives 72 × 36.
        int width = text.length() * textSize + textSize;
        int height = textSize * 2;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        if ("video".equals(tag)){
            paint.setColor(Color.parseColor("#179db7"));
        }else if ("post".equals(tag)){
            paint.setColor(Color.parseColor("#f1f1f1"));
        }else if ("at".equals(tag)){
            paint.setColor(Color.parseColor("#f1f1f1"));
        }else {
            paint.setColor(Color.parseColor("#ffdcdcdc"));
        }

        // RGB_565 has no alpha, so the background fill covers the whole bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF();
        rect.left = 0;
        rect.right = width;
        rect.top = 0;
        rect.bottom = height;
        float radius = 0;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint = new Paint();
        Rect bounds = new Rect();
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);

        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textTop = fm.descent;
        float textBaseY = textTop - fm.ascent;
        // width / 2 is integer division, so odd widths shift the text half a pixel left.
        float textLeft = width / 2 - (textWidth / 2);
        // 文字在背景中垂直居中
        float baselineY = height / 2 + (textBaseY / 2) - textTop;
        canvas.drawText(text, textLeft, baselineY, paint);
        return bitmap;
    }
    
    @SuppressLint("CheckResult")
    public void uploadFile(final Context context, final String imgPath) {
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        File file = new File(imgPath);
        // Size in kilobytes rounds down, so a 1500-byte file counts as 1 KB against the limit.
        long imageSizeB = file.length();
        long imageSizeK = imageSizeB / 1024;
        
        // The extension is checked only for ".gif" and ".GIF". Other files take the still-image
        // path with its own limit and get a ".jpg" name.
        if (!imgPath.endsWith(".gif") && !imgPath.endsWith(".GIF")) {
            if (imageSizeK <= maxImageSizeKb) {
                // The map step runs on an io thread and yields the file to upload. The subscriber,
                // back on the main thread, reads its size, gives it a random UUID name and starts
                // the upload.
                Flowable.just(new File(imgPath))
                        .onBackpressureBuffer()
                        .observeOn(Schedulers.io())
                        .map(imageFile -> {
                            if (imageFile.exists()) {
                                return imageFile;
                            }
                            ImageCompressor.Builder compressor = new ImageCompressor.Builder(context);
                            compressor.setFile(imageFile);
                            return compressor.compress();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<File>) imageFile -> {
                            String localImgPath = imageFile.getPath();
                            String wh = buildImageSizeTag(localImgPath);
                            String name = UUID.randomUUID().toString() + ".jpg";
                            uploader.upload(name, localImgPath, wh);
                        });
            } else {
                ToastUtils.show(this, sizeLimitMessage);
            }
        } else {
            // GIFs are uploaded from the original path without any processing, keeping the ".gif"
            // name.
            if (imageSizeK <= maxGifSizeKb) {
                String localImgPath = file.getPath();
                String wh = buildImageSizeTag(localImgPath);
                String name = UUID.randomUUID().toString() + ".gif";
                uploader.upload(name, localImgPath, wh);
            } else {
                ToastUtils.show(this, sizeLimitMessage);
            }
        }
    }
    
    public static String buildImageSizeTag(String localImgPath) {
        String wh;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill in only outWidth and outHeight; no pixel memory
        // is allocated.
        opts.inJustDecodeBounds = true;
        /**
         * 只读取图片尺寸，不加载像素
         */
        BitmapFactory.decodeFile(localImgPath, opts);
        /**
         * 指明原始位图的宽度值
         */
        int width = opts.outWidth;
        /**
         * 指明原始位图的高度值
         */
        int height = opts.outHeight;
        // For example, a 1080 × 1920 image gives "w_1080@h_1920", the same format loadRichContent
        // builds from stored widths and heights.
        wh = "w_" + width + "@h_" + height;
        return wh;
    }
    
    private void insertImageMessage(Message msg) {
        UploadedImage image = (UploadedImage) msg.obj;
        // Same image markup the handler uses, but without the leading non-breaking space.
        String imgTag = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />"
                .replace("{data}", image.url)
                .replace("{wh}", image.wh);
        if (mContentEdit != null)
            mContentEdit.insertHtml(imgTag);
    }
    
    /**
     * Counts every "<img" by cutting the string just past each match. For example, "<img
     * a/><p><img b/>" counts 2. App, user and post tags are counted too.
     */
    public static int countImages(String content) {
        int count = 0;
        while (true) {
            int index = content.indexOf("<img");
            if (index == -1) {
                break;
            }
            content = content.substring(index + 4);
            count++;
        }
        return count;
    }

    /**
     * Callback with the same name, path and size-tag arguments that UploadTask.upload takes.
     */
    public interface UploadCallback {
        void onUpload(String name, String path, String wh);
    }
    
}
