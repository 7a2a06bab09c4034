/*
 * Lets the user write a forum post or reply in a rich HTML editor, with picked images uploaded to
 * an OSS bucket and chosen apps embedded as inline label images. On start it reads the forum id
 * and an optional comment from the intent. With a comment, that content is rendered for editing.
 * Without one, the screen loads or creates a draft row and checks the editor every five seconds,
 * saving changed HTML as a reply row plus image and app rows keyed by the reply id. Upload results
 * return from the OSS callback thread to a main-thread handler, which inserts an img tag.
 * Submitting passes the HTML to the presenter, and back or home asks whether to keep the draft.
 */
package com.pellanix.forum.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.richeditor.RichEditor;
import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import app.download3.SystemUserCache;
import app.util.AgreementUrls;
import app.util.ToastUtils;
import app.util2.PermissionHelper;
import app.common.lib.base.view.dialog.DialogFactory;
import app.common.lib.base.view.dialog.TipDialog;
import compress.ImageCompressor;
import settings.SettingsStore;
import forum.data.bean.upload.UploadImageInfo;
import forum.data.bean.upload.UploadLimitInfo;
import forum.html.HtmlUtils;
import forum.mvp.contract.AddPostView;
import forum.mvp.presenter.impl.AddPostPresenter;
import forum.utils.BitmapUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the AddPostView for AddPostPresenter, which reports back through showUploadLimit,
 * replySuccess and showError.
 */
public class AddPostActivity extends BaseAppCompatActivity implements AddPostView {

    public static final String BUCKET_NAME = "forum-bucket-prod";
    /**
     * Read once when the class loads; createUploader passes this static value to the OSSClient.
     */
    public static final String OSS_ENDPOINT = SettingsStore.get("OSS_ENDPOINT");
    public static final String EMPTY_PREFIX = "";
    /**
     * Base for the public URL of each uploaded object; onSuccess appends a slash and the object
     * key to it.
     */
    public static final String IMAGE_ENDPOINT = "http://img-cn-shenzhen.aliyuncs.com";
    /**
     * Message.what value that the main-thread handler accepts from the upload success callback.
     */
    public static final int MSG_UPLOAD_DONE = 0X3;
    @BindView(R.id.content_edit)
    public RichEditor mContentEdit;
    @BindView(R.id.tv_drafts_hint)
    public TextView mTvDraftsHint;
    @BindView(R.id.iv_bold)
    public ImageView iv_bold;
    @BindView(R.id.iv_addapps)
    public ImageView iv_addapps;
    /**
     * Mirrors only the bold button's icon; each tap flips it and calls mContentEdit.setBold() in
     * the same step.
     */
    public boolean isBold = false;
    public String forumId;
    /**
     * HTML captured at the last draft save; the autosave tick compares the editor against it to
     * skip unchanged saves.
     */
    public String lastHtml;
    /**
     * Non-null when an existing comment is being edited; it decides isNewPost and the id sent by
     * submit.
     */
    public Comment comment;
    public AddPostPresenter presenter;
    public OssUploader uploader;
    public Handler handler;
    public String selectedImagePath = "";
    public ArrayList<ForumVideo> videos = new ArrayList<>();
    /**
     * Filled by RichContent.parse when an existing comment is rendered.
     */
    public ArrayList<RichContent.Item> contentItems = new ArrayList<>();
    /**
     * Latest HTML reported by the editor's text-change listener; null until the first change, in
     * which case saveDraft reads the editor directly.
     */
    public String contentHtml;
    public static final int REQUEST_ADD_APP = 1002;
    public AuditReplyTableDao auditReplyDao;
    /**
     * Draft row for this forum id, set only by loadDraft, so it stays null while an existing
     * comment is being edited.
     */
    public AuditReplyTable auditReplyTable;
    /**
     * Intent key for forumId, which also identifies this post's draft row.
     */
    public static final String EXTRA_FID = "fid";
    public TipDialog exitDialog;
    public String replyContent;
    /**
     * The five-second autosave interval, disposed in onDestroy.
     */
    public Disposable subscription;
    /**
     * The upload handler appends image rows here, and saveDraft replaces both lists with rows
     * parsed from the HTML before saveAttachments writes them.
     */
    public List<AuditImage> auditImages = new ArrayList<>();
    public List<AuditApp> auditApps = new ArrayList<>();
    public AuditAppDao auditAppDao;
    public AuditImageDao auditImageDao;
    /**
     * Limits in kilobytes, compared by uploadImage against file.length()/1024; they stay 0 until
     * showUploadLimit sets them.
     */
    public long maxImageSizeKb;
    public long maxGifSizeKb;
    public String sizeLimitMessage;

    public boolean isNewPost;

    @Override
    public int getLayoutId() {
        return R.layout.dz_add_post;
    }

    @Override
    public String getPageName() {
        return getString(R.string.discuss_post_add_new);
    }

    @Override
    public void initViews() {
        // Every draft read and write below goes through these three DAOs from the shared database
        // manager's session.
        auditReplyDao = BamenDBManager.getInstance().getDaoSession().getAuditReplyTableDao();

        auditAppDao = BamenDBManager.getInstance().getDaoSession().getAuditAppDao();
        auditImageDao = BamenDBManager.getInstance().getDaoSession().getAuditImageDao();

        Intent intent = getIntent();
        forumId = intent.getStringExtra(EXTRA_FID);
        comment = (Comment) intent.getSerializableExtra("comment");
        presenter = new AddPostPresenter(this, this);
        // The limits arrive asynchronously in showUploadLimit.
        presenter.getUploadLimit();

        // Converts the dp16 dimension back to dp units for the editor, e.g. 48 px at density 3
        // gives 16, which is used as both padding and font size.
        final float scale = getResources().getDisplayMetrics().density;
        int padding = (int) (getResources().getDimension(R.dimen.dp16) / scale);
        mContentEdit.setPadding(padding, padding, padding, 0);
        mContentEdit.clearCache(false);
        mContentEdit.setEditorFontSize(padding);
        mContentEdit.setPlaceholder(getString(R.string.input_content));
        mContentEdit.focusEditor();

        // An existing comment is rendered as it is, with no draft loading and no autosave.
        if (comment != null) {
            isNewPost = false;
            renderContent(comment.comment_user_content, this.contentItems, comment.list_b_img, videos, comment.list_b_app);
        } else {
            isNewPost = true;
            loadDraft();
            // Each tick runs on the main thread. An empty editor deletes the draft row and skips
            // saving. Otherwise the draft is saved only when the HTML differs from lastHtml.
            subscription = Observable.interval(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

                        //如果内容为空，删除当前草稿且不保存
                        if (discardIfEmpty()) {
                            return;
                        }
                        if (!TextUtils.equals(lastHtml, mContentEdit.getHtml())) {
                            // With the hint shown, the write happens two seconds later.
                            saveDraft(true);
                        }

                    });
        }

        mContentEdit.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // submit sends this field, so it must track every edit.
                contentHtml = text;
            }
        });

        // The OSS client is built off the main thread, and uploader stays null until this thread
        // assigns it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                uploader = createUploader(OSS_ENDPOINT, BUCKET_NAME);
                // 设置OSS服务器端回调地址
                uploader.setCallbackUrl("");

            }
        }).start();

        // Upload callbacks run on the OSS SDK's thread, so results pass through this main-looper
        // handler before they touch the editor or auditImages.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_UPLOAD_DONE) {
                    UploadImageInfo image = (UploadImageInfo) msg.obj;
                    // Only {data} and {wh} are filled in, each HTML-escaped, from the uploaded URL
                    // and the size tag.
                    String url = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />";
                    String whKey = "{wh}";
                    url = url.replace("{data}", TextUtils.htmlEncode(String.valueOf(image.url)));
                    url = url.replace(whKey, TextUtils.htmlEncode(String.valueOf(image.sizeTag)));
                    if (mContentEdit != null) {
                        mContentEdit.insertHtml(url);
                    }
                    AuditReplyTable  replyTable = auditReplyTable;
                    if (replyTable != null) {
                        //插入一张图片，就存储一张
                        AuditImage auditImage = new AuditImage();
                        // Splits a size tag of the form w_W@h_H. For "w_640@h_480", "w_" is at 0
                        // and "@" is at 5, giving width substring(2,5)="640"; "h_" is at 6, giving
                        // height substring(8)="480".
                        int wRight = image.sizeTag.indexOf("w_");
                        int wLeft = image.sizeTag.indexOf("@");
                        int hRight = image.sizeTag.indexOf("h_");
                        String width = image.sizeTag.substring(wRight + 2, wLeft);
                        String height = image.sizeTag.substring(hRight + 2);
                        // Kept in memory only, and tied to the current draft id; the next
                        // saveDraft rebuilds auditImages from the HTML anyway.
                        auditImage.setAuditReplyId(auditReplyTable.id);
                        auditImage.setI_img_url(image.url);
                        auditImage.setI_width(width);
                        auditImage.setI_height(height);
                        auditImage.setI_upload_image_url(image.url);
                        auditImages.add(auditImage);
                    }
                }
            }
        };
        // Toggles the soft keyboard once, 500 ms after setup; the call is made from the Timer's
        // background thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
        mContentEdit.focusEditor();
    }

    @OnClick(R.id.iv_bold)
    public void onSetBold() {
        // Only the icon and the flag are switched here; the editor's own bold state is toggled by
        // setBold().
        if (isBold) {
            iv_bold.setImageResource(R.drawable.ic_reply_bold);
            isBold = false;
        } else {
            iv_bold.setImageResource(R.drawable.dz_rich_bold_selected);
            isBold = true;
        }
        mContentEdit.setBold();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Matched by the literal 0X1 case in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 0X1;

    @OnClick(R.id.iv_postimg)
    public void postImg() {
        // With storage permission the gallery picker opens; without it, permission is requested
        // with code 112 and no picker is started.
        if (PermissionHelper.getInstance().checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            PermissionHelper.getInstance().requestPermissions(AddPostActivity.this, AgreementUrls.getAppName(this) + "申请存储权限", 112, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * The style width is 18 + 18 per character, matching createLabelBitmap's width; "Chess" gives
     * 18 + 90 = 108 px. The src, app id and app name are HTML-escaped before being placed in
     * attributes.
     */
    public String buildAppHtml(String src,String appName,String appId){
        String width = "style=\"display:block;width:"+(18 + 18 * (appName.length()))+"px;height:36px;margin: 10px 0px\"  ";
        String html = "<img src=\""+TextUtils.htmlEncode(String.valueOf(src))+"\" data-type=\"bbcode-app\" "+width+"data-app-id=\""+TextUtils.htmlEncode(String.valueOf(appId))+"\" data-app-name=\""+TextUtils.htmlEncode(appName)+"\"  />";
        return html;
    }

    /**
     * The label bitmap is encoded as a base64 PNG data URI and recycled only after encoding, then
     * inserted at the cursor once the editor has focus.
     */
    private void insertApp(String appName,String appId){
        mContentEdit.focusEditor();
        Bitmap bitmap  = createLabelBitmap(appName);
        String data = "data:image/png;base64," + BitmapUtils.toBase64(bitmap);
        bitmap.recycle();
        String html = buildAppHtml(data, appName, appId);
        mContentEdit.insertHtml(html);
    }

    /**
     * Draws a label 18 px per character plus 18 px wide and 36 px high: a light grey rounded
     * rectangle with bold black text centred on it.
     */
    public Bitmap createLabelBitmap(String label) {

        int len = label.length();
        int padding = 18;
        int textSize = 18;
        int width = textSize * len + padding;
        int height = 36;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint pd = new Paint();
        pd.setStyle(Paint.Style.FILL);
        RectF rect = new RectF();
        rect.left = 0;
        rect.right = width;
        rect.top = 0;
        rect.bottom = (int)height;
        pd.setColor(Color.parseColor("#ffdcdcdc"));
        canvas.drawRoundRect(rect, 2, 2, pd);

        Paint pp = new Paint();
        Rect rr = new Rect();
        pp.setTypeface(Typeface.DEFAULT_BOLD);
        pp.setFakeBoldText(true);
        pp.setAntiAlias(true);
        pp.setColor(Color.BLACK);

        pp.setTextSize(textSize);
        pp.getTextBounds(label, 0, label.length(), rr);


        float textWidth = pp.measureText(label);
        int textHeight = rr.height();
        Paint.FontMetrics fontMetrics = pp.getFontMetrics();
        // Places the baseline so the text's vertical centre falls at y = 18, half the height:
        // baseline + (ascent + descent)/2 = 18 + (descent - ascent)/2 - descent + (ascent +
        // descent)/2 = 18.
        float baselineY = padding + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

        canvas.drawText(label,width / 2 - textWidth / 2, baselineY, pp);

        return bitmap;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Equals REQUEST_PICK_IMAGE. The content URI is resolved to a file path through
                // MediaStore's DATA column, because uploadImage works on paths.
                case 0X1: {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        selectedImagePath = cursor.getString(columnIndex);
                        cursor.close();
                        uploadImage(this, selectedImagePath);
                    }
                    break;
                }
                case REQUEST_ADD_APP:{
                    // AddAppActivity returns the chosen app through the app_id and app_name
                    // extras.
                    String appId = data.getStringExtra("app_id");
                    String appName = data.getStringExtra("app_name");
                    insertApp(appName,appId);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.submit_post)
    public void submit() {
        // A new post sends an empty id; an edit sends the comment's id. The outcome returns
        // through replySuccess or showError.
        if (comment == null) {
            presenter.submit("", forumId, contentHtml);
        } else {
            presenter.submit(comment.id, forumId, contentHtml);
        }
    }

    @Override
    public void showUploadLimit(UploadLimitInfo o) {
        maxImageSizeKb = o.imageMaxSize;
        maxGifSizeKb = o.gifMaxSize;
        sizeLimitMessage = o.limitMessage;
    }

    @Override
    public void showTopicListInfo(TopicListInfo data) {
    }

    @Override
    public void showFailure(String msg) {

    }

    /**
     * The draft row is deleted before finish(). After that, the image and app rows of this draft
     * are removed.
     */
    @Override
    public void replySuccess() {
        // finish() only schedules the close, so the rest of this method still runs and clearDrafts
        // below uses the same auditReplyTable id.
        if (auditReplyTable != null) {
            auditReplyDao.delete(auditReplyTable);
        }
        // 1001 is the result code the caller receives on a successful post.
        setResult(1001);
        finish();
        //回复成功清除数据库草稿
        clearDrafts();
    }

    @Override
    public void showMsgInfo(MsgInfo msg) {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showEmpty(String msg) {
        showEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the interval would keep firing after the activity is destroyed.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * 尝试读取帖子草稿并渲染
     */
    public void loadDraft() {
        // At most one draft row is expected per forum id; greenDAO's unique() throws if more than
        // one row matches.
        auditReplyTable = auditReplyDao.queryBuilder()
                .where(AuditReplyTableDao.Properties.B_post_id.eq(forumId))
                .unique();
        if (auditReplyTable != null) {
            //有未提交的草稿
            ArrayList<RichContent.Item> contentItems = new ArrayList<>();
            List<AuditImage> auditImageList =
                    auditImageDao.queryBuilder().where(AuditImageDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list();
            List<ForumImage> imageList = null;
            List<ForumApp> appList = null;
            if (auditImageList != null) {
                imageList = new ArrayList<>();
                for (AuditImage auditImage : auditImageList) {
                    ForumImage image = new ForumImage();
                    image.b_img_url = auditImage.getI_img_url();
                    image.width = auditImage.getI_width();
                    image.height = auditImage.getI_height();
                    imageList.add(image);
                }
            }
            List<AuditApp> auditAppList = auditAppDao.queryBuilder().where(AuditAppDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list();

            if (auditAppList != null) {
                appList = new ArrayList<>();
                for (AuditApp app : auditAppList) {
                    ForumApp forumApp = new ForumApp();
                    forumApp.app_id = app.getA_app_id();
                    forumApp.name = app.getA_name();
                    appList.add(forumApp);
                }
            }
            // The draft is rendered only if it holds images, apps or text; videos are not stored
            // in drafts, so null is passed for them.
            if ((imageList != null && imageList.size() > 0) || (appList != null && appList.size() > 0) || !TextUtils.isEmpty(auditReplyTable.getReply_content())) {
                renderContent(auditReplyTable.getReply_content(), contentItems, imageList, null, appList);
            }

        } else {
            // With no draft for this forum, the table is pruned first and then a blank row is
            // saved. It has no post id until saveDraft's insertOrReplace writes forumId onto the
            // same id.
            trimDrafts();
            auditReplyTable = new AuditReplyTable();
            auditReplyDao.save(auditReplyTable);
        }
    }

    /**
     * 最多存储五个帖子草稿，超过限制则移除旧的
     */
    public void trimDrafts() {
        // Reads every draft across all forums. Only at exactly five rows is drafts.get(0) removed
        // together with its app and image rows, so adding one row keeps the total at five.
        List<AuditReplyTable> drafts = auditReplyDao.queryBuilder().build().list();
        int size = drafts.size();
        if (size == 5) {
            //删除第一个草稿
            auditReplyDao.delete(drafts.get(0));
            List<AuditApp> auditApps = auditAppDao.queryBuilder().where(AuditAppDao.Properties.AuditReplyId.eq(drafts.get(0).getId())).list();
            for (AuditApp auditApp : auditApps) {
                auditAppDao.delete(auditApp);
            }
            List<AuditImage> auditImages =
                    auditImageDao.queryBuilder().where(AuditImageDao.Properties.AuditReplyId.eq(drafts.get(0).getId())).list();
            for (AuditImage auditImage : auditImages) {
                auditImageDao.delete(auditImage);
            }
        }
    }

    /**
     * The app and image rows of this draft are removed. It runs only when the
     * current draft already has rows. The in-memory lists are then written back.
     */
    public void saveAttachments() {
        //应用如果存在就删掉再添加
        List<AuditApp>  appList = auditAppDao.queryBuilder().where(AuditAppDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list();
        // Children are replaced wholesale: all rows for the current draft id are deleted, then the
        // in-memory lists are inserted. auditReplyTable must be non-null here because its id is
        // read.
        if (appList != null && appList.size() > 0) {
            auditAppDao.deleteInTx(appList);
        }
        for (AuditApp auditApp : auditApps) {
            auditAppDao.save(auditApp);
        }
        //图片存在就删掉再添加
        List<AuditImage> auditImgs = auditImageDao.queryBuilder().where(AuditImageDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list();
        if (auditImgs != null && auditImgs.size() > 0) {
            auditImageDao.deleteInTx(auditImgs);
        }
        for (AuditImage auditImage : auditImages) {
            auditImageDao.save(auditImage);
        }
    }

    /**
     * Returns true when the editor holds nothing but &nbsp;, <br> and spaces. As a side effect it
     * deletes the current draft row, so callers use true to mean "finish without saving".
     */
    public boolean discardIfEmpty() {
        // For example, "&nbsp;<br> " reduces to "" and returns true. The autosave tick and
        // confirmExit both call this method, so either one can delete the draft row.
        String html = mContentEdit.getHtml();
        if (TextUtils.isEmpty(html)) {
            if (auditReplyTable != null) {
                auditReplyDao.delete(auditReplyTable);
            }
            return true;
        }
        if (!TextUtils.isEmpty(html)) {
            html = html.replaceAll("&nbsp;", "").replaceAll("<br>", "");
            html = html.replaceAll(" ", "");
            if (TextUtils.isEmpty(html)) {
                if (auditReplyTable != null) {
                    auditReplyDao.delete(auditReplyTable);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 清空当前草稿中的图片和应用。
     */
    public void clearDrafts() {
        // Only the child rows are removed; callers delete the reply row themselves.
        if (auditReplyTable != null) {
            auditImageDao.deleteInTx(auditImageDao.queryBuilder().where(AuditImageDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list());
            auditAppDao.deleteInTx(auditAppDao.queryBuilder().where(AuditAppDao.Properties.AuditReplyId.eq(auditReplyTable.getId())).list());
        }
    }

    /**
     * @param showHint 是否已经开始定时存储
     */
    public void saveDraft(boolean showHint) {
        // With showHint the "saving" text appears and the write waits 2000 ms; in both cases the
        // hint then switches to the saved text.
        int delay = 0;
        if (showHint) {
            mTvDraftsHint.setVisibility(View.VISIBLE);
            mTvDraftsHint.setText(R.string.dz_string_drafts_save_the);
            delay = 2000;
        }
        //显示提示时延迟2秒保存到数据库
        new Handler().postDelayed(() -> {
            // 从文本框把HTML文本取出
            if (contentHtml == null) {
                // Fallback for when the text-change listener has not fired yet.
                contentHtml = mContentEdit.getHtml();
            }
            lastHtml = contentHtml;
            if (!TextUtils.isEmpty(lastHtml)) {
                String b_img = "1";
                // The HTML is normalised first so that image and app extraction and stripping all
                // work on the same markup. Rebuilding auditImages and auditApps from it drops
                // attachments the user deleted. If lastHtml is empty, replyContent keeps its
                // previous value.
                contentHtml = HtmlUtils.normalize(contentHtml);
                String c_images = HtmlUtils.extractImages(contentHtml);
                auditImages = HtmlUtils.parseAuditImages(b_img, auditReplyTable.id, contentHtml);
                auditApps = HtmlUtils.parseAuditApps(b_img, auditReplyTable.id, contentHtml);
                String c_apps = HtmlUtils.extractApps(contentHtml);
                replyContent = HtmlUtils.buildContent(HtmlUtils.stripApps(HtmlUtils.stripImages(contentHtml)), c_images, c_apps);
            }

            // Child rows are written before the reply row.
            saveAttachments();
            // A fresh entity with the existing id makes insertOrReplace overwrite the row in
            // place, keeping the id that the image and app rows point to.
            AuditReplyTable tmpTable = new AuditReplyTable();
            //当auditReplyTable为空，新建一个存储
            if (auditReplyTable == null) {
                    tmpTable.setB_post_id(forumId);
                    tmpTable.setReply_content(replyContent);
                    tmpTable.resetAuditImages();
                    tmpTable.resetAuditApps();
                    trimDrafts();
                    auditReplyDao.save(tmpTable);
            } else {

                //保存草稿
                tmpTable.setId(auditReplyTable.getId());
                tmpTable.setB_post_id(forumId);
                tmpTable.setReply_content(replyContent);
                tmpTable.resetAuditImages();
                tmpTable.resetAuditApps();
                auditReplyDao.insertOrReplace(tmpTable);
            }
            if (mTvDraftsHint != null) {
                mTvDraftsHint.setText(R.string.dz_string_drafts_save);
            }
        }, delay);

    }

    @SuppressLint("CheckResult")
    public void uploadImage(Context context, String path) {
        // The size check uses integer kilobytes, so 1500 bytes counts as 1 KB. A file over the
        // limit only shows sizeLimitMessage.
        if (path == null || TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);

        long sizeKb = file.length() / 1024; // 取得文件大小（KB）
        // gif不压缩
        if (path.endsWith(".gif") || path.endsWith(".GIF")) {
            if (sizeKb > maxGifSizeKb) {
                ToastUtils.show(this, sizeLimitMessage);
            } else {
                String filepath = file.getPath();
                // GIFs are uploaded unchanged under a random UUID name, with the size tag read
                // from the original file.
                String tag = getImageSizeTag(filepath);
                String name = UUID.randomUUID().toString() + ".gif";
                uploader.upload(name, filepath, tag);
            }
        } else {
            if (sizeKb > maxImageSizeKb) {
                ToastUtils.show(this, sizeLimitMessage);
            } else {
                // Compression runs on the io scheduler when the file exists. The size tag is read
                // from the compressed file, so it matches the pixels that are uploaded.
                Flowable.just(new File(path)).onBackpressureBuffer()
                        .observeOn(Schedulers.io())
                        .map(imageFile -> imageFile.exists() ? compress(context, imageFile) : imageFile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<File>) imageFile -> {
                            String filePath = imageFile.getPath();
                            String tag = getImageSizeTag(filePath);
                            String name = UUID.randomUUID().toString() + ".jpg";
                            uploader.upload(name, filePath, tag);
                        });
            }
        }
    }

    /**
     * Delegates to ImageCompressor's builder and uploads the file it returns.
     */
    private static File compress(Context context, File file) {
        ImageCompressor.Builder builder = new ImageCompressor.Builder(context);
        builder.setFile(file);
        return builder.compress();
    }

    public void renderContent(String content, List<RichContent.Item> items, List<ForumImage> images,
            List<ForumVideo> videoList, List<ForumApp> apps) {
        // parse splits the content into ordered items, drawing on the image, video and app lists.
        // Each item is then inserted at the cursor in order: text as raw HTML, images through the
        // same template the upload handler uses, and apps through insertApp.
        RichContent.parse(content, items, images, videoList, apps);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                RichContent.Item item = items.get(i);
                if (item instanceof RichContent.TextItem) {
                    String text = (String) item.data;
                    mContentEdit.insertHtml(text);
                } else if (item instanceof RichContent.ImageItem) {
                    ForumImage image = (ForumImage) item.data;
                    String imageUrl = image.b_img_url;
                    // Images without a URL are skipped.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Width "640" and height "480" give "w_640@h_480", the same form
                        // getImageSizeTag produces, so the handler's parser reads both.
                        String sizeTag = "w_" + image.width + "@h_" + image.height;
                        String html = "<img data-type=\"bbcode-img \" src=\"{data}\"  wh=\"{wh}\" data-origin-src=\"{origin-data}\" style=\"max-width:20%;display:block;margin: 10px 0px\" />"
                                .replace("{data}", TextUtils.htmlEncode(imageUrl)).replace("{wh}", TextUtils.htmlEncode(sizeTag));
                        mContentEdit.insertHtml(html);
                    }
                } else if (item instanceof RichContent.AppItem) {
                    ForumApp app = (ForumApp) item.data;
                    insertApp(app.name, app.app_id);
                }
            }
        }
    }

    public void confirmExit() {
        // An empty editor has already lost its draft row inside discardIfEmpty, so the screen
        // closes without a prompt.
        if (discardIfEmpty()) {
            finish();
            return;
        }
        if (isNewPost) {
            // The dialog is built once and reused on later back presses.
            if (exitDialog == null) {
                exitDialog = DialogFactory.createConfirmDialog(this, "是否保存草稿?", "不保存", "保存", (dialog, which) -> {
                    // saveDraft(false) posts its write with zero delay, so the write runs on a
                    // later main-loop pass after finish() has been requested.
                    if (which == 3) {
                        //点击保存就直接保存草稿
                        saveDraft(false);
                        finish();
                    } else if (which == 2) {
                        // Deletes the reply row and then its image and app rows, discarding the
                        // draft entirely.
                        if (AddPostActivity.this.auditReplyTable != null) {
                            AddPostActivity.this.auditReplyDao.delete(AddPostActivity.this.auditReplyTable);
                        }
                        clearDrafts();
                        finish();
                    }
                });
            }
            exitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar's home button go through the same exit flow.
        confirmExit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 根据图片大小获取图片的宽和高的Tag
     *
     * @param path 图片路径
     * @return String 图片宽高标识
     */
    public static String getImageSizeTag(String path) {
        // inJustDecodeBounds reads only the image header, so no pixel memory is allocated. If
        // decoding fails, Android sets outWidth and outHeight to -1, giving "w_-1@h_-1".
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 用于取得图片宽高值
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;

        String html_img_wh = "w_" + w + "@h_" + h;
        return html_img_wh;
    }


    /**
     * 上传管理类，管理图像的上传
     */
    public OssUploader createUploader(String endpoint, String bucket) {
        // The credential provider is built from this URL, which carries the current user id.
        String url = SettingsStore.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + (SystemUserCache.getUserInfo() == null ? 0L : SystemUserCache.getUserInfo().userId) + "&systemModule=NEW_GAME_VIDEO";
        // OSSAuthCredentialsProvider fetches temporary upload credentials from this URL whenever
        // the client needs them; with no cached user, the id sent is 0.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(url);
        // 配置类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // OSS_ENDPOINT是一个OSS endpoint。
        OSS oss = new OSSClient(getApplicationContext(), OSS_ENDPOINT, credentialProvider, conf);

        // An empty prefix makes upload use the bare file name as the object key.
        String keyPrefix = EMPTY_PREFIX;

        return new OssUploader(oss, bucket, keyPrefix);
    }

    /**
     * A non-static inner class, so its completion callbacks can reach the activity's handler.
     */
    public class OssUploader {
        public OSS ossClient;
        public String bucket;
        public String keyPrefix;
        public String callbackUrl;// 服务器端回调地址

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public OssUploader(OSS ossClient, String bucket, String keyPrefix) {
            this.ossClient = ossClient;
            this.bucket = bucket;
            this.keyPrefix = keyPrefix;
        }

        public void upload(String name, String filePath, final String sizeTag) {
            // An empty name or a missing file returns silently, with no toast and no insert.
            if (name.equals("")) {
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucket, TextUtils.isEmpty(keyPrefix) ? name : keyPrefix + "/" + name, filePath);
            if (callbackUrl != null) {
                put.setCallbackParam(new HashMap<String, String>() {{
                    put("callbackUrl", callbackUrl);
                    put("callbackBody", "filename=${object}");
                }});
            }

            // 设置上传过程回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                // Integer arithmetic: 512 of 2048 bytes gives 25.
                long percentage = currentSize * 100 / totalSize;

            });
            // The SDK runs the upload and both callbacks off the main thread, so each result is
            // posted to the handler.
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // For the object key "abc.jpg", the URL is IMAGE_ENDPOINT plus "/abc.jpg".
                    String url = IMAGE_ENDPOINT + "/" + request.getObjectKey();
                    UploadImageInfo image = new UploadImageInfo();
                    image.url = url;
                    image.sizeTag = sizeTag;
                    handler.obtainMessage(MSG_UPLOAD_DONE, image).sendToTarget();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Failures are logged and shown to the user, and the editor gets no image.
                    handler.post(() -> ToastUtils.show(AddPostActivity.this, "图片上传失败"));
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        clientExcepion.toString();
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_addapps)
    public void addApps(){
        // The chosen app comes back in onActivityResult under REQUEST_ADD_APP and is inserted as a
        // label image.
        Intent intent = new Intent(this,AddAppActivity.class);
        startActivityForResult(intent,REQUEST_ADD_APP);
    }
}
