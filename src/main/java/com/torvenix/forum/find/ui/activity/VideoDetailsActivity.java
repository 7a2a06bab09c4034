/*
 * Shows a short-video details screen. It makes the status bar translucent, finds the back and
 * share icons and the title bar, and places a VideoDetailsFragment into the video_fragment
 * container, built from the launching intent's "video_id" and "last_position" extras. initViews
 * then pads the title bar and wires the back icon, using views that initData assigns.
 */
package com.torvenix.forum.find.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvenix.pellanix.forum.R;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import lib.core.commons.ui.support.StatusBarUtil;
import base.app.forum.video.details.fragment.VideoDetailsFragment;

import java.util.concurrent.TimeUnit;

public class VideoDetailsActivity extends BaseGameVideoActivity {

    public VideoDetailsFragment videoFragment;
    public ImageView backButton;
    public ImageView shareButton;
    public RelativeLayout titleLayout;

    /**
     * 当前Activity渲染的视图View
     *
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_short_video_details_page);
    }


    @Override
    public void initViews() {
        // Moves the title bar's content below the translucent status bar; titleLayout must already
        // have been found by initData, or this call throws a NullPointerException.
        titleLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        initSwipeBack();
    }

    @Override
    public void initData() {
        StatusBarUtil.setTranslucent(this);
        backButton = findViewById(R.id.gv_video_back);
        shareButton = findViewById(R.id.gv_video_share);
        titleLayout = findViewById(R.id.title_layout);

        // A fragment restored after recreation is kept, so none is added over it.
        videoFragment = (VideoDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.video_fragment);
        if (videoFragment != null) return;
        // A missing "last_position" extra defaults to 0L, and a missing "video_id" reaches
        // newInstance as null.
        videoFragment = VideoDetailsFragment.newInstance(getIntent().getStringExtra("video_id"), getIntent().getLongExtra("last_position", 0L));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.video_fragment,videoFragment );
        transaction.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Back button clicks are throttled to one per two seconds
    @SuppressLint("CheckResult")
    private void initSwipeBack() {
        // The returned Disposable is discarded, which is what the CheckResult suppression covers;
        // throttleFirst passes the first click of each window, so taps at 0 s and 1.5 s give one
        // onBackPressed call.
        RxView.clicks(backButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onBackPressed());
    }



}
