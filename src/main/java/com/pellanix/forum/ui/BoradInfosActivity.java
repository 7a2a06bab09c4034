/*
 * Shows a forum board's detail screen: it reads a board id from the launching intent, asks
 * BoardInfosPresenter to load it, and switches among a progress bar, an offline panel, a
 * load-failure panel and the content frame as the presenter calls back through the BoardInfosView
 * methods. showBoardInfo fills in the name, icon, post count and HTML introduction, then inflates
 * one row per moderator into mInfos. A swipe-to-refresh or a tap on either failure panel reloads
 * through the same presenter call. The state-switching methods null-check each view, but initData
 * needs actionBar and mSf_Refresh already bound.
 */
package com.pellanix.forum.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import core.forum.mvp.board.presenter.impl.BoardInfosPresenter;
import core.forum.mvp.board.view.BoardInfosView;
import app.download3.NetworkState;
import app.util.ImageLoader;
import lib.shared.base.common.helper.UserBadgeView;

/**
 * @Describe 论坛版块介绍页面
 */
public class BoradInfosActivity extends BaseAppCompatActivity implements BoardInfosView {
    /**
     * Created in initData and detached in onDestroy, so it is null until initData has run.
     */
    public BoardInfosPresenter presenter;
    @BindView(R2.id.id_bab_activity_actionBar)
    public BamenActionBar actionBar;
    /**
     * Taken from the "b_forum_id" extra; if the intent has no extras it stays null, and that null
     * is still passed to loadBoardInfos.
     */
    public String forumId;
    @BindView(R2.id.sv_boradinfos_icon)
    public ForumRoundCardImageView mSv_Icon;
    @BindView(R2.id.tv_boradinfos_name)
    public TextView mTv_Name;
    @BindView(R2.id.tv_boradinfos_post)
    public TextView mTv_Post;
    @BindView(R2.id.tv_boradinfos_postnumb)
    public TextView mTv_PostNumb;
    @BindView(R2.id.tv_boradinfos_introduction)
    public TextView mTv_Introduction;
    @BindView(R2.id.rl_boradinfo)
    public RelativeLayout mRl_info;
    @BindView(R2.id.ll_boradinfos_infos)
    public LinearLayout mInfos;
    /**
     * Holds the data most recently shown; each showBoardInfo call replaces it.
     */
    public BoardInfosBean.DataEntity boardInfo;
    @BindView(R2.id.sf_borad_refresh)
    public SwipeRefreshLayout mSf_Refresh;
    //上次下拉刷新的时间
    public long lastRefreshTime;
    //刷新辅助
    public Handler handler = new Handler();
    @BindView(R2.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R2.id.nv_boradinfos)
    public NestedScrollView mNv_content;
    @BindView(R2.id.fl_content)
    public FrameLayout mFl_content;
    @BindView(R2.id.pb_boradinfos_progressbar)
    public CommonProgressBar mProgressbar;
    /**
     * These four are reassigned for every moderator row in showBoardInfo, so afterwards they point
     * at the last row's views.
     */
    public CircleImageView headPhoto;
    public TextView adminName;
    public TextView postNumb;
    public LinearLayout badgeLayout;

    //设置下拉刷新逻辑
    private void setupRefresh() {
        // A pull reloads only if it comes at least 1650 ms after the previous pull; otherwise it
        // just stops the spinner. lastRefreshTime is updated on every pull, including skipped
        // ones. For example, pulls at 0, 1000 and 2000 ms load only at 0, because each later gap
        // is 1000 ms, which is under 1650.
        mSf_Refresh.setOnRefreshListener(() -> {
            if (System.currentTimeMillis() - lastRefreshTime >= 1650) {
                // The spinner is cleared as soon as loadBoardInfos returns, not when the data is
                // displayed.
                handler.post(() -> {
                    presenter.loadBoardInfos(forumId);
                    if (mSf_Refresh != null) {
                        mSf_Refresh.setRefreshing(false);
                    }
                });
            } else {
                if (mSf_Refresh != null) {
                    mSf_Refresh.setRefreshing(false);
                }
            }
            lastRefreshTime = System.currentTimeMillis();
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.dz_string_plate_info_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_boradinfos;
    }

    /**
     * The id must be read before the first load. setupRefresh only registers a listener, so it can
     * run before the presenter exists, because the listener uses presenter only when the user
     * pulls.
     */
    @Override
    public void initData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            forumId = data.getString("b_forum_id");
        }
        initActionBar();
        setupRefresh();
        presenter = new BoardInfosPresenter(this, this);
        presenter.loadBoardInfos(forumId);
    }

    public void initActionBar() {
        actionBar.setMiddleTitle(R.string.dz_string_plate_info_title, "#000000");
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        // Sets the spinner's start and end positions to 150 and 350 and paints it white with four
        // cycling colours.
        mSf_Refresh.setProgressViewOffset(false, 150, 350);
        mSf_Refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSf_Refresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

    }

    /**
     * Hides the content and both failure panels so that only the spinner shows; msg is not used.
     */
    @Override
    public void showLoading(String msg) {
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.startLoading();
        }
    }

    /**
     * Nothing is done here; the spinner is stopped by showBoardInfo, showLoseState or
     * showErrorState instead.
     */
    @Override
    public void hideLoading() {
    }


    @Override
    public void showLoseState(String msg) {
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the panel by connectivity: with no network the offline panel shows, otherwise the
     * load-failure panel shows.
     */
    @Override
    public void showErrorState(String msg) {
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }
        if (!NetworkState.isNetworkConnected()) {
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }

            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores msg and changes no views.
     */
    @Override
    public void showError(String msg) {

    }


    /**
     * Shows the content frame and hides the spinner and both panels, then reads
     * boardInfosBean.data without a null check, so both must be non-null.
     */
    @Override
    public void showBoardInfo(BoardInfosBean boardInfosBean) {
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.VISIBLE);
        }
        boardInfo = boardInfosBean.data;
        mTv_Name.setText(boardInfo.forum_name);
        mSv_Icon.setIconImage(boardInfo.head_img_url);
        mTv_PostNumb.setText(getString(R.string.borad_post_number, boardInfo.forum_all_speak_num));
        // Renders the introduction's HTML markup as styled text.
        mTv_Introduction.setText(Html.fromHtml(boardInfo.forum_introduction));
        // removeAllViews runs only in this branch, so a reload that returns a null or empty
        // moderator list leaves the existing rows in mInfos as they were.
        if (boardInfo.list_moderator != null && boardInfo.list_moderator.size() > 0) {
            mInfos.removeAllViews();
            for (int i = 0; i < boardInfo.list_moderator.size(); i++) {

                // Each row is inflated with no parent and appended to mInfos, so rows appear in
                // list order.
                View v = View.inflate(getApplicationContext(), R.layout.dz_item_boradinfos_list, null);
                headPhoto = v.findViewById(R.id.hv_item_boradinfos_headphoto);
                adminName = v.findViewById(R.id.tv_item_boradinfos_adminname);
                postNumb = v.findViewById(R.id.tv_item_boradinfos_postnumb);
                badgeLayout = v.findViewById(R.id.iv_board_touxian);
                ImageView board_head_frame = v.findViewById(R.id.iv_head_frame);

                HorizontalScrollView scroll_touxian = v.findViewById(R.id.scroll_touxian);

                ImageLoader.INSTANCE.loadImage(BoradInfosActivity.this, boardInfo.list_moderator.get(i).new_head_url, headPhoto, R.drawable.bm_default_icon);
                // The avatar frame is shown only when a frame object exists and its url is
                // non-empty; INVISIBLE keeps its space so rows stay aligned.
                if (boardInfo.list_moderator.get(i).user_head_frame != null && !TextUtils.isEmpty(boardInfo.list_moderator.get(i).user_head_frame.url)) {
                    ImageLoader.INSTANCE.loadFrame(BoradInfosActivity.this,boardInfo.list_moderator.get(i).user_head_frame.url,board_head_frame);
                    board_head_frame.setVisibility(View.VISIBLE);
                }else{
                    board_head_frame.setVisibility(View.INVISIBLE);
                }
                new UserBadgeView( BoradInfosActivity.this,  boardInfo.list_moderator.get(i), badgeLayout);
                // If the nickname is empty, the row keeps whatever text the layout supplies.
                if (boardInfo.list_moderator.get(i).user_nick != null && !TextUtils.isEmpty(boardInfo.list_moderator.get(i).user_nick)) {
                    adminName.setText(boardInfo.list_moderator.get(i).user_nick);
                }
                postNumb.setText(boardInfo.list_moderator.get(i).post_num);
                //徽章滚动区域消费掉所有触摸事件
                scroll_touxian.setOnTouchListener((v1, event) -> true);
                // Captured per iteration so that each row's avatar and name open that moderator's
                // ForumUserActivity, passing bamen_user_id as the "byUserId" string.
                BoardInfosBean.DataEntity.ListModeratorEntity entity = boardInfo.list_moderator.get(i);
                headPhoto.setOnClickListener((view) -> {
                    startActivity(new Intent(BoradInfosActivity.this, ForumUserActivity.class).putExtra("byUserId", String.valueOf(entity.bamen_user_id)));
                });
                adminName.setOnClickListener((view) -> {
                    startActivity(new Intent(BoradInfosActivity.this, ForumUserActivity.class).putExtra("byUserId", String.valueOf(entity.bamen_user_id)));
                });
                mInfos.addView(v);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter after the superclass teardown.
        presenter.detachView();
    }

    @OnClick(R2.id.id_activity_loadlose)
    public void onRetryforLoadLose() {
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        presenter.loadBoardInfos(forumId);
    }

    @OnClick(R2.id.id_activity_offline)
    public void onRetryforOnffile() {
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        presenter.loadBoardInfos(forumId);
    }

}
