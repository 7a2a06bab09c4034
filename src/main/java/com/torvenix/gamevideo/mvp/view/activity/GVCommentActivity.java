/*
 * Shows a video's comment sheet. It has a hot list, a paged list of all comments, a tag row, and
 * an input bar that accepts emoji and user mentions and sends new comments or replies through the
 * presenter. initData reads the intent extras, creates the presenter, registers on the event bus
 * and wires the views through initSwipeBack; initViews then builds both adapters and starts the
 * first load. Each page comes back in onCommentsLoaded, which switches between the error, timeout,
 * empty and content views. The fields replyTarget and replyComment hold the reply state, and at
 * send time they decide whether text goes out as a new comment, a reply to a comment or a reply to
 * a reply.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.torvenix.pellanix.forum.widget.EmojiIndicatorView;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.bean.GVCommentTag;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.bean.GVHotOrdComments;
import com.torvenix.gamevideo.event.GVRefreshCommentFromFavoriteEvent;
import com.torvenix.gamevideo.event.GVReleaseCommentFromSearchEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.ReleaseCommentEvent;
import com.torvenix.gamevideo.event.VideoFromCommentEvent;
import com.torvenix.gamevideo.event.VideoGameEvent;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.mvp.view.adapter.GVCommentAllAdapter;
import com.torvenix.gamevideo.mvp.view.adapter.GVCommentHotAdapter;
import com.torvenix.gamevideo.weiget.LabelViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.download3.NetworkState;
import app.util.SystemUtil;
import app.util.ToastUtils;

import screen.ScreenUtils;
import shared.app.core.forum.emoji.EmojiGridAdapter;
import shared.app.core.forum.emoji.EmojiPagerAdapter;
import shared.app.core.forum.text.CommentTextUtils;
import shared.app.core.forum.text.EmojiMapping;
import shared.app.core.forum.text.SpanUtils;
import shared.app.video.callback.RequestCallback;
import shared.app.video.mvp.contracts.comment.CommentPresenter;
import shared.app.video.mvp.contracts.comment.CommentView;
import shared.app.video.mvp.presenter.CommentPresenterImpl;
import shared.app.video.mvp.view.activity.PublishCommentCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GVCommentActivity extends BaseGameVideoActivity implements CommentView {
    public ImageView closeButton;
    public EditText inputEdit;
    public ImageView faceButton;

    public ImageView atButton;
    public ImageView sendButton;
    public LinearLayoutManager hotLayoutManager;
    public LinearLayoutManager allLayoutManager;
    public GVCommentHotAdapter hotAdapter;
    public GVCommentAllAdapter allAdapter;
    public TextView allCountText;
    public LabelViewGroup flagGroup;
    public ImageView allIcon;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView hotRecycler;
    public RecyclerView allRecycler;
    public ImageView hotIcon;
    public LinearLayout emptyDataLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout rootLayout;
    public CommentPresenter presenter;

    /**
     * Read from the "video_id" extra; loadComments stores "-1" here when it is empty.
     */
    public String videoId;
    /**
     * Kept as a String and converted with Integer.parseInt only when a count event is posted after
     * a successful reply.
     */
    public String position;
    /**
     * Picks which event onCommentsLoaded posts once a reply has been submitted.
     */
    public String commentType;
    /**
     * Taken from the first page only, when the all-comments list is still empty, and forwarded in
     * the count events.
     */
    public int commentNum;
    //记录最近一次输入变化的起点和长度
    public int spanStart;
    public int spanLength;

    /**
     * Set to true by a successful reply and never set back to false in this class, so every load
     * after that point posts a count event.
     */
    public boolean commentSubmitted;

    //插入@用户后，下一次文字变化时生成用户标签Span
    public boolean pendingSpan;

    /**
     * After any successful load this list ends with a "+" placeholder tag with id -1.
     */
    public List<GVCommentTag> tags = new ArrayList<>();
    public List<GVHotOrdComments> hotComments = new ArrayList<>();
    public List<GVHotOrdComments> allComments = new ArrayList<>();
    /**
     * Passed as the page-size argument of every load request.
     */
    public int pageSize = 10;
    /**
     * The reply being answered. When set, it wins over replyComment at send time; replysReply sets
     * it and item clicks clear it.
     */
    public GVCommentReply replyTarget;
    /**
     * The top-level comment being answered, set by a tap on a row in either list and cleared
     * whenever replyTarget is chosen.
     */
    public GVHotOrdComments replyComment;
    public View timeoutView;
    public View errorView;
    /**
     * Counts layout changes in which the bottom of the window is not covered. It is never reset,
     * so after the second such change every later one clears the reply state.
     */
    public int keyboardHideCount;
    public EmojiIndicatorView emojiIndicator;
    public ViewPager emojiPager;
    /**
     * Time of the last tap the send button accepted; taps closer than 2000 ms to it are dropped.
     */
    public long lastSendTime;

    /**
     * Finds every view and attaches all click, refresh and text listeners. initViews sets adapters
     * on the recyclers found here, so it depends on this having run.
     */
    @SuppressLint("CheckResult")
    private void initSwipeBack() {
        closeButton = (ImageView) findViewById(R.id.gv_comment_close);
        allCountText = (TextView) findViewById(R.id.gv_comment_all_count);
        flagGroup = (LabelViewGroup) findViewById(R.id.gv_comment_flag);

        hotIcon = (ImageView) findViewById(R.id.gv_comment_hot_iv);
        hotRecycler = (RecyclerView) findViewById(R.id.gv_comment_hot_rv);
        allRecycler = (RecyclerView) findViewById(R.id.gv_comment_all_rv);
        emptyDataLayout = (LinearLayout) findViewById(R.id.gv_comment_empty_data);
        allIcon = (ImageView) findViewById(R.id.gv_comment_all_iv);
        contentLayout = (RelativeLayout) findViewById(R.id.gv_comment_gb);
        // An alpha of 0.9 makes the content, timeout and error views slightly see-through.
        contentLayout.setAlpha(0.9f);
        inputEdit = (EditText) findViewById(R.id.gv_input_comment_edit);
        sendButton = (ImageView) findViewById(R.id.gv_input_comment_send);
        atButton = (ImageView) findViewById(R.id.iv_dialog_reply_at);
        faceButton = (ImageView) findViewById(R.id.iv_dialog_reply_face);
        emojiPager = (ViewPager) findViewById(R.id.vp_emotion);
        emojiIndicator = (EmojiIndicatorView) findViewById(R.id.indicator_view_emoji);
        timeoutView = findViewById(R.id.gv_comment_timeout);
        timeoutView.setAlpha(0.9f);
        errorView = findViewById(R.id.gv_comment_error);
        errorView.setAlpha(0.9f);
        rootLayout = (RelativeLayout) findViewById(R.id.gv_comment_root);
        // A tap on the root layout closes the screen. throttleFirst lets only the first click in
        // each 2-second window through, so a double tap calls finish once.
        RxView.clicks(rootLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> finish());

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.gv_comment_refresh);
        // Pull-to-refresh is off; only load-more is used, and it fetches the next page through
        // loadComments.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadComments();
            }
        });

        RxView.clicks(closeButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> finish());

        RxView.clicks(faceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Toggles between the two inputs. If the emoji panel is showing, it hides the
                    // panel and its dots and reopens the keyboard; otherwise it hides the keyboard
                    // and shows the panel.
                    if (emojiPager.isShown()) {
                        emojiPager.setVisibility(View.GONE);
                        emojiIndicator.setVisibility(View.GONE);
                        if (imm != null) {
                            imm.showSoftInput(inputEdit, 0);
                        }
                    } else {
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                        }
                        // The panel appears 100 ms after the hide request. showEmojiPanel rebuilds
                        // its pages and adapter on every open.
                        faceButton.postDelayed(this::showEmojiPanel, 100);
                    }
                });

        RxView.clicks(atButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    // Opens the user-picker route with an empty bundle.
                    ARouter.getInstance().build("/forum/ReplyAddUserActivity").with(bundle).navigation();
                });

        RxView.clicks(inputEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A tap on the text field closes the emoji panel so that typing goes through
                    // the keyboard.
                    if (emojiPager.isShown()) {
                        emojiPager.setVisibility(View.GONE);
                        emojiIndicator.setVisibility(View.GONE);
                    }
                });

        sendButton.setOnClickListener(v -> {

            // Drops any tap less than 2000 ms after the last accepted one. For example, taps at
            // 10000, 11500 and 12000 ms: the first and third pass. The time is stored before
            // validation, so a rejected comment still starts the window.
            if (System.currentTimeMillis() - lastSendTime < 2000) return;

            lastSendTime = System.currentTimeMillis();

            String comment = inputEdit.getText().toString().trim();
            // Only ASCII spaces are removed for the length check. For example, "a b c d" becomes
            // "abcd", which has 4 characters and is rejected.
            String commentNotWhiteSpace = comment.replace(" ", "");
            if (TextUtils.isEmpty(commentNotWhiteSpace) || commentNotWhiteSpace.length() < 5) {
                ToastUtils.show(this, "评论内容不能为空或小于5个字");
            } else {

                String content = CommentTextUtils.formatContent(comment);
                content = CommentTextUtils.trimContent(content);
                // The formatted text must contain at least one letter or Chinese character, which
                // rejects input made only of digits or symbols.
                if (!CommentTextUtils.containsLetter(content) && !CommentTextUtils.containsChinese(content)) {
                    ToastUtils.show(this, "评论不能为纯数字或者纯符号");
                    return;
                }

                if ((replyTarget != null || replyComment != null) && TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "回复内容为空");
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(this, "评论内容为空");
                    } else {
                        // Newlines are stripped before the mention ids are read and the markup is
                        // converted.
                        content = content.replaceAll("\n", "");
                        // The ids must be read from the mention img tags now, because
                        // toBbcodeContent replaces those tags.
                        String userIds = extractUserIds(content);
                        // A reply to a reply sends that reply's comment_id and user; a reply to a
                        // top-level comment sends the comment's own id. replyTarget is checked
                        // first.
                        if (replyTarget != null) {
                            submitComment(replyTarget.getComment_id(), replyTarget.getUser_id(), userIds, toBbcodeContent(content));
                        } else if (replyComment != null) {
                            submitComment(String.valueOf(replyComment.getId()), replyComment.getUser_id(), userIds, toBbcodeContent(content));
                        } else {
                            // A new comment with no reply target; PublishCommentCallback handles
                            // the result.
                            showProgressDialog(getString(R.string.requesting));
                            presenter.publishComment(videoId, toBbcodeContent(content), userIds, SystemUtil.getDeviceId(this), new PublishCommentCallback(this));
                        }
                    }
                }

            }
        });
        hotLayoutManager = new LinearLayoutManager(this);
        hotRecycler.setLayoutManager(hotLayoutManager);
        hotRecycler.setHasFixedSize(false);
        hotRecycler.setNestedScrollingEnabled(false);

        allLayoutManager = new LinearLayoutManager(this);
        allRecycler.setLayoutManager(allLayoutManager);
        allRecycler.setHasFixedSize(false);
        allRecycler.setNestedScrollingEnabled(false);

        // onTextChanged records where each edit happened and how many characters it added;
        // afterTextChanged then turns that range into an image span.
        inputEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                insertEmojiSpan(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                spanStart = start;
                spanLength = count;
            }
        });
    }

    /**
     * Parses the text as HTML with Jsoup and collects data-user-id from each img whose data-type
     * is "bbcode-user" and whose id is not empty, adding a comma after each. For example, mentions
     * of users 12 and 34 give "12,34,"; with no mentions the result is "".
     */
    private String extractUserIds(String htmlContent) {
        final Document document = Jsoup.parse(htmlContent);
        document.outputSettings().prettyPrint(false);
        StringBuilder userIds = new StringBuilder();
        Iterator<Element> iterator = document.select("img").iterator();

        while (iterator.hasNext()) {
            Element element = iterator.next();
            if (element.attr("data-type").trim().equals("bbcode-user") && !TextUtils.isEmpty(element.attr("data-user-id"))) {
                userIds.append(element.attr("data-user-id")).append(",");
            }
        }

        return userIds.toString();
    }

    /**
     * Uses the same match as extractUserIds but places "[call]id[/call]" right after each mention
     * tag, removes the tag, and returns the body's inner HTML with any literal "<img>" removed.
     * For example, text plus a mention of user 12 becomes the text followed by "[call]12[/call]".
     */
    private String toBbcodeContent(String htmlContent) {
        final Document document = Jsoup.parse(htmlContent);
        // Turning pretty printing off keeps the output's whitespace as typed instead of
        // reformatting it.
        document.outputSettings().prettyPrint(false);
        Iterator<Element> iterator = document.select("img").iterator();

        while (iterator.hasNext()) {
            Element element = iterator.next();
            if (element.attr("data-type").trim().equals("bbcode-user") && !TextUtils.isEmpty(element.attr("data-user-id"))) {
                element.after("[call]" + element.attr("data-user-id") + "[/call]");
                element.remove();
            }
        }

        return document.select("body").get(0).html().replaceAll("<img>", "");
    }

    /**
     * The offset is the number of comments already in the all list. For example, after two pages
     * of 10 it sends 20, and after the lists are cleared it sends 0.
     */
    private void loadComments() {
        if (TextUtils.isEmpty(videoId)) {
            videoId = "-1";
        }

        presenter.loadComments(videoId, allAdapter.getData().size(), pageSize);
    }

    private void showEmojiPanel() {
        List<String> data = new ArrayList<>();
        final List<GridView> grids = new ArrayList<>();

        // Lays out seven columns with eight paddings across the screen. For example, width 1080 px
        // with 12 dp = 36 px gives content width 792, item width 113 and panel height 36*6 + 113*3
        // = 555.
        int padding = ScreenUtils.dp2px(this, 12.0f);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int contentWidth = screenWidth - padding * 8;
        int itemWidth = contentWidth / 7;
        int itemHeight = itemWidth;
        int panelHeight = padding * 6 + itemHeight * 3;

        // Splits the emoji keys into pages of 20 in the key set's iteration order. For example, 45
        // keys give pages of 20, 20 and 5, so three pages and three dots.
        for (String key : EmojiMapping.emojiMap.keySet()) {
            data.add(key);
            if (data.size() == 20) {
                grids.add(createEmojiPage(data, screenWidth, padding, itemWidth, panelHeight));
                data = new ArrayList<>();
            }
        }

        if (data.size() > 0) {
            grids.add(createEmojiPage(data, screenWidth, padding, itemWidth, panelHeight));
        }

        emojiIndicator.initDots(grids.size());
        emojiIndicator.setVisibility(View.VISIBLE);

        emojiPager.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = emojiPager.getLayoutParams();
        params.height = panelHeight;
        emojiPager.setLayoutParams(params);

        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(this, grids);
        emojiPager.setAdapter(pagerAdapter);
        // Remembers the previous page so the indicator can move its dot from the old position to
        // the new one.
        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                emojiIndicator.setCurrentDot(currentPage, position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds one seven-column page whose cells insert emoji keys at the cursor.
     */
    private GridView createEmojiPage(final List<String> data, int screenWidth, int padding, int itemWidth, int panelHeight) {
        GridView grid = new GridView(this);
        grid.setSelector(android.R.color.transparent);
        grid.setNumColumns(7);
        grid.setPadding(padding, padding, padding, padding);
        grid.setHorizontalSpacing(padding);
        grid.setVerticalSpacing(padding * 2);

        grid.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, panelHeight));
        EmojiGridAdapter adapter = new EmojiGridAdapter(this, data, itemWidth);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmojiGridAdapter gridAdapter = (EmojiGridAdapter) parent.getAdapter();
            // The last cell acts as delete: it sends a delete key-down event to the input, just as
            // the keyboard's delete key would.
            if (position == gridAdapter.getCount() - 1) {
                inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                String emojiKey = (String) gridAdapter.getItem(position);
                Editable editable = inputEdit.getEditableText();
                int insertStart = inputEdit.getSelectionStart();
                // With no selection, or with the cursor at or past the end, the key is appended;
                // otherwise it is inserted at the cursor.
                if (insertStart < 0 || insertStart >= editable.length()) {
                    editable.append(emojiKey);
                } else {
                    editable.insert(insertStart, emojiKey);
                }
            }
        });

        return grid;
    }

    /**
     * Reads the text added by the latest change, using the range saved in onTextChanged. When a
     * mention is pending it first tries a user span; it then always tries an emoji span over the
     * same range, and after any span the cursor moves to the end of that range.
     */
    private void insertEmojiSpan(Editable s) {
        final String sequence = inputEdit.getText().subSequence(spanStart, spanStart + spanLength).toString();

        ImageSpan span;
        if (pendingSpan) {
            span = SpanUtils.createUserSpan(this, inputEdit, sequence);
            if (span != null) {
                s.setSpan(span, spanStart, spanStart + spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputEdit.setSelection(spanStart + spanLength);
            }
            // Cleared even when no user span was made, so only the single change right after a
            // mention insert is considered.
            pendingSpan = false;
        }

        span = SpanUtils.createEmojiSpan(this, inputEdit, sequence);
        if (span != null) {
            s.setSpan(span, spanStart, spanStart + spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //光标定位到标签尾随
            inputEdit.setSelection(spanStart + spanLength);
        }
    }

    /**
     * The width grows by 16 px per character of the name plus 16. For example, "Ann" gives 64 px.
     * A null name returns "", so nothing is inserted.
     */
    public String buildUserMention(String userId, String userName) {
        if (userName == null)
            return "";
        return "<img data-type=\"bbcode-user\" style=\"display:block;width:" + (16 + userName.length() * 16) + "px;"
                + "height:32px;margin: 10px 10px\"  data-user-id=\"" + userId
                + "\" data-user-name=\"" + userName + "\"  />";

    }

    /**
     * A null or empty list is ignored. For each user, pendingSpan is set and then the markup is
     * inserted. Editable insertion calls the text watcher synchronously, so each mention is turned
     * into a span before the next one is added.
     */
    @Subscribe
    public void getUserInfo(List<AddUserBean> addUserBeans) {
        if (!ObjectUtils.Companion.isEmpty(addUserBeans) && addUserBeans.size() > 0) {

            for (AddUserBean addUserBean : addUserBeans) {
                pendingSpan = true;
                String userInfo = buildUserMention(addUserBean.getUserId(), addUserBean.getUserName());

                if (inputEdit != null) {
                    Editable editable = inputEdit.getEditableText();
                    int insertStart = inputEdit.getSelectionStart();
                    if (insertStart < 0 || insertStart >= editable.length()) {
                        editable.append(userInfo);
                    } else {
                        editable.insert(insertStart, userInfo);
                    }
                }
            }

        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_short_video_details_page);
    }

    @Override
    public void initViews() {
        // Both adapters are passed the presenter, so initData must already have created it.
        hotAdapter = new GVCommentHotAdapter(this, hotComments, presenter);

        hotRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                replyTarget = null;
                // Makes the tapped comment the reply target and clears replyTarget so that
                // replyComment is used at send time; the hint shows the nickname.
                replyComment = hotComments.get(position);
                KeyboardUtils.showSoftInput(inputEdit);
                inputEdit.setHint("@" + replyComment.getUser_nick());
            }
        });
        // Copies a like made in the hot list into the all list. It matches rows by comment id,
        // sets the count and the flag ("1" or "0"), and redraws each matching row.
        hotAdapter.setOnPraiseListener(new GVCommentHotAdapter.OnPraiseListener() {
            @Override
            public void onCommentPraise(int commentId, boolean isPraise, int num) {
                List<GVHotOrdComments> data = allAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == commentId) {
                        allAdapter.getData().get(i).setPraise_num(num);
                        if (isPraise) {
                            allAdapter.getData().get(i).setIs_praise("1");
                        } else {
                            allAdapter.getData().get(i).setIs_praise("0");
                        }
                        allAdapter.notifyItemChanged(i);
                    }

                }
            }

            @Override
            public void onReplyPraise(int commentId, int replyId, boolean isPraise, int num) {
                List<GVHotOrdComments> data = allAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == commentId) {
                        List<GVCommentReply> replyTargets = allAdapter.getData().get(i).getReplys();
                        for (int j = 0; j < replyTargets.size(); j++) {
                            if (replyTargets.get(j).getId() == replyId) {
                                allAdapter.getData().get(i).getReplys().get(j).setPraise_num(num);
                                if (isPraise) {
                                    allAdapter.getData().get(i).getReplys().get(j).setIs_praise("1");
                                } else {
                                    allAdapter.getData().get(i).getReplys().get(j).setIs_praise("0");
                                }
                                allAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                }
            }
        });
        allAdapter = new GVCommentAllAdapter(this, allComments, presenter);
        allRecycler.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                replyTarget = null;
                replyComment = allComments.get(position);
                KeyboardUtils.showSoftInput(inputEdit);
                inputEdit.setHint("@" + replyComment.getUser_nick());
            }
        });
        // The mirror of the hot-list listener: likes made in the all list are copied into the hot
        // list.
        allAdapter.setOnPraiseListener(new GVCommentAllAdapter.OnPraiseListener() {
            @Override
            public void onCommentPraise(int commentId, boolean isPraise, int num) {
                List<GVHotOrdComments> data = hotAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == commentId) {
                        hotAdapter.getData().get(i).setPraise_num(num);
                        if (isPraise) {
                            hotAdapter.getData().get(i).setIs_praise("1");
                        } else {
                            hotAdapter.getData().get(i).setIs_praise("0");
                        }
                        hotAdapter.notifyItemChanged(i);
                    }

                }
            }

            @Override
            public void onReplyPraise(int commentId, int replyId, boolean isPraise, int num) {
                List<GVHotOrdComments> data = hotAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == commentId) {
                        List<GVCommentReply> replyTargets = hotAdapter.getData().get(i).getReplys();
                        for (int j = 0; j < replyTargets.size(); j++) {
                            if (replyTargets.get(j).getId() == replyId) {
                                hotAdapter.getData().get(i).getReplys().get(j).setPraise_num(num);
                                if (isPraise) {
                                    hotAdapter.getData().get(i).getReplys().get(j).setIs_praise("1");
                                } else {
                                    hotAdapter.getData().get(i).getReplys().get(j).setIs_praise("0");
                                }
                                hotAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                }
            }
        });
        // The first load; the all list is empty, so the offset is 0.
        loadComments();
    }

    @Override
    public void initData() {
        // Makes the status bar translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new CommentPresenterImpl(this, this);
        videoId = getIntent().getStringExtra("video_id");
        position = getIntent().getStringExtra("position");
        commentType = getIntent().getStringExtra("commentType");

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardLayoutListener(decorView, contentView));
        // Runs after the presenter and extras are set, so the view listeners can use them.
        initSwipeBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_gvcomment;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-from-bottom transition when the screen closes with the back button.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles layout changes where the old and new bottoms are both non-zero and the visible
        // frame reaches the window bottom. From the second such change on, the reply target is
        // cleared and the default hint comes back.
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (bottom != 0 && oldBottom != 0 && (bottom - rect.bottom <= 0)) {
                if (++keyboardHideCount >= 2) {
                    replyTarget = null;
                    replyComment = null;
                    inputEdit.setHint(getString(R.string.gv_inputcomment));
                }
            }
        });
    }

    /**
     * Only changes the hint; the reply state is left as it is. EventBus delivers a posted
     * GVCommentReply both here and to replysReply, because both take that type.
     */
    @Subscribe
    public void replysComment(GVCommentReply replyTarget) {
        inputEdit.setHint("@" + replyTarget.getUser_nick());
    }

    /**
     * Makes the posted reply the target, clears the top-level target and opens the keyboard.
     */
    @Subscribe
    public void replysReply(GVCommentReply replys) {
        replyTarget = replys;
        replyComment = null;
        KeyboardUtils.showSoftInput(inputEdit);
        inputEdit.setHint("@" + replys.getUser_nick());
    }

    /**
     * Keyboard height is the display height minus the bottom of the visible frame. For example,
     * 2340 - 1500 = 840 px. In both branches the content view's padding is only ever set to zero.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardLayoutListener(final View decorView, final View contentView) {
        return () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int keyboardHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (keyboardHeight != 0) {
                if (contentView.getPaddingBottom() != keyboardHeight) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    /**
     * A null body with no network shows the timeout view if nothing is loaded yet, and otherwise
     * shows a toast. A null body with network shows the error view or a toast in the same way.
     */
    @Override
    public void onCommentsLoaded(GVHomeCommentsBean body) {
        refreshLayout.finishLoadMore();
        if (body == null && !NetworkState.isConnected()) {
            if (allAdapter.getData().size() <= 0 && hotAdapter.getData().size() <= 0) {
                timeoutView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.show(this, getString(R.string.network_err));
            }
            return;
        }

        if (body == null) {
            if (allAdapter.getData().size() <= 0 && hotAdapter.getData().size() <= 0) {
                errorView.setVisibility(View.VISIBLE);
                timeoutView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.show(this, getString(R.string.load_failure));
            }
        } else {

            contentLayout.setVisibility(View.VISIBLE);
            timeoutView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);

            // Load-more stays enabled only while the server reports more pages.
            if (!body.isIs_more()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            if (body.getTags() == null) {
                body.setTags(new ArrayList<>());
            }

            //首次加载数据要赋值一下评论数
            if (allAdapter != null && allAdapter.getData().size() == 0) {
                commentNum = body.getVideo_comment_num();
                allCountText.setText(ScreenUtils.formatCount((float) (body.getVideo_comment_num())) + "条评论");
            }

            // Posts one event chosen by commentType. "videoFrom" carries no position, "gameVideo"
            // also carries the video id, and any other type posts nothing.
            if (commentSubmitted) {
                switch (commentType) {
                    case "myplayRelese":
                    case "myplayFollow": {
                        ReleaseCommentEvent releaseCommentEvent = new ReleaseCommentEvent();
                        releaseCommentEvent.setPosition(Integer.parseInt(position));
                        releaseCommentEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(releaseCommentEvent);
                    }
                    break;
                    case "videoHome": {
                        RefreshCommentEvent refreshCommentEvent = new RefreshCommentEvent();
                        refreshCommentEvent.setPosition(Integer.parseInt(position));
                        refreshCommentEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(refreshCommentEvent);
                    }
                    break;
                    case "videoFrom": {
                        VideoFromCommentEvent videoFromCommentEvent = new VideoFromCommentEvent();
                        videoFromCommentEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(videoFromCommentEvent);
                    }
                    break;
                    case "gameVideo": {
                        VideoGameEvent videoGameEvent = new VideoGameEvent();
                        videoGameEvent.setVideoId(videoId);
                        videoGameEvent.setPosition(Integer.parseInt(position));
                        videoGameEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(videoGameEvent);
                    }
                    break;
                    case "search": {
                        GVReleaseCommentFromSearchEvent gvReleaseCommentFromSearchEvent = new GVReleaseCommentFromSearchEvent();
                        gvReleaseCommentFromSearchEvent.setPosition(Integer.parseInt(position));
                        gvReleaseCommentFromSearchEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(gvReleaseCommentFromSearchEvent);
                    }
                    break;
                    case "favorite": {
                        GVRefreshCommentFromFavoriteEvent gvRefreshCommentFromFavoriteEvent = new GVRefreshCommentFromFavoriteEvent();
                        gvRefreshCommentFromFavoriteEvent.setPosition(Integer.parseInt(position));
                        gvRefreshCommentFromFavoriteEvent.setCommentNum(commentNum);
                        EventBus.getDefault().post(gvRefreshCommentFromFavoriteEvent);
                    }
                }
            }

            // Tags from the server replace the list and are followed by the "+" placeholder. If
            // none come back and the list is empty, only the placeholder is added; if the list
            // already has tags, they stay.
            if (body.getTags() != null && body.getTags().size() > 0) {
                GVCommentTag addTag = new GVCommentTag();
                addTag.setId(-1);
                addTag.setContent("  +  ");
                tags.clear();
                tags.addAll(body.getTags());
                tags.add(addTag);
            }

            if (tags.size() <= 0) {
                GVCommentTag addTag = new GVCommentTag();
                addTag.setId(-1);
                addTag.setContent("  +  ");
                tags.add(addTag);
            }
            flagGroup.setDataByTag(tags, videoId);

            // Hot comments are added only with the first page, when the all list is empty, so
            // later pages do not add them again.
            if (allAdapter.getData().size() == 0) {
                if (body.getHot_comments() != null && body.getHot_comments().size() > 0) {
                    hotAdapter.addData(body.getHot_comments());
                    hotIcon.setVisibility(View.VISIBLE);
                } else {
                    hotIcon.setVisibility(View.GONE);
                }
            }

            // Ordinary comments are appended. The icon's visibility follows only this page, so an
            // empty later page hides it.
            if (body.getOrdinary_comments() != null && body.getOrdinary_comments().size() > 0) {
                allAdapter.addData(body.getOrdinary_comments());
                allIcon.setVisibility(View.VISIBLE);
            } else {
                allIcon.setVisibility(View.GONE);
            }

            // The empty view appears only when both lists have no items.
            if (allAdapter.getData().size() <= 0 && hotAdapter.getData().size() <= 0) {
                emptyDataLayout.setVisibility(View.VISIBLE);
            } else {
                emptyDataLayout.setVisibility(View.GONE);
            }
        }

    }

    private void submitComment(String comment_id, String reply_user_id, String at_ids, String content) {
        showProgressDialog(getString(R.string.requesting));
        // On success the lists are refreshed from a new load, and the input, emoji panel and
        // keyboard are cleared. On failure the progress dialog is dismissed, the error is shown
        // and the typed text is kept.
        presenter.replyComment(comment_id, content, reply_user_id, at_ids, SystemUtil.getDeviceId(this), new RequestCallback<GVDataObject>() {
            @Override
            public void onSuccess(GVDataObject body) {
                ToastUtils.show(GVCommentActivity.this, body.getMsg());
                // Clearing both lists makes the next load start at offset 0 and runs the
                // first-load steps again: the comment count and the hot list.
                allAdapter.setList(null);
                hotAdapter.setList(null);
                inputEdit.setText("");
                commentSubmitted = true;
                loadComments();
                //提交成功后隐藏表情面板和键盘
                if (emojiPager.isShown()) {
                    emojiPager.setVisibility(View.GONE);
                    emojiIndicator.setVisibility(View.GONE);
                }
                InputMethodManager imm = (InputMethodManager) GVCommentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                ToastUtils.show(GVCommentActivity.this, error);
            }
        });
    }
}
