/*
 * Draft-box screen: a back-button action bar with a middle title above a single
 * VideoDraftFragment.
 */
package com.torvenix.forum.user.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;

import app.modules.video.ui.draft.fragment.VideoDraftFragment;

/**
 * The layout supplies the action bar and the container that initData fills.
 */
public class MyDraftActivity extends BaseGameVideoActivity {
    public BamenActionBar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_fragment;
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_forum_drafts_page);
    }

    @Override
    public void initViews() {
        actionBar = findViewById(R.id.actionBar);
        initActionBar();
    }
    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("草稿箱");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }


    /**
     * replace swaps out whatever fragment is already in the container instead of stacking a second
     * one on top.
     */
    @Override
    public void initData() {
            VideoDraftFragment fragment = new VideoDraftFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_contnet, fragment);
            transaction.commit();


    }
}
