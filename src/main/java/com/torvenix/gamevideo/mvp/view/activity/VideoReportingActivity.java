/*
 * Shows a list of report reasons for one video, lets the user tick one, and submits it with an
 * optional note through a VideoReportContract presenter. onCreate reads video_id, position and
 * state from the intent, binds the views, then creates the presenter. The presenter calls back
 * showReportTypes with the reasons and showReportResult after a submit. The item click handler
 * keeps at most one item flagged, and the submit handler reads that flag back from reportItems. On
 * a non-null result the screen posts a ReportEvent carrying the position string and closes.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.gamevideo.event.ReportEvent;
import com.tendcloud.tenddata.TalkingDataSDK;

import com.jakewharton.rxbinding2.view.RxView;
import app.util.ToastUtils;
import lib.app.base.core.ui.adapter.BaseRecyclerAdapter;
import lib.app.base.core.ui.adapter.CommonAdapter;
import lib.app.base.core.ui.adapter.CommonViewHolder;
import lib.core.commons.ui.support.StatusBarUtil;
import lib.app.video.mvp.contract.VideoReportContract;
import lib.app.video.mvp.presenter.VideoReportPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:微端视频-举报界面
 */
@Route(path = "/gameVideo/VideoReportingActivity")
public class VideoReportingActivity extends Activity implements VideoReportContract.View {
    public RecyclerView recyclerView;

    public CommonAdapter<GVReportShareBean> adapter;

    public TextView submitView;

    public EditText contentEdit;

    public BamenActionBar actionBar;

    /**
     * Holds the reasons last delivered to showReportTypes; it is empty until then, so a submit tap
     * before loading gets the choose-a-type toast.
     */
    public List<GVReportShareBean> reportItems = new ArrayList<>();

    public String videoId;

    /**
     * Kept as the raw string from the intent and only passed back in the ReportEvent, so a
     * listener can tell which entry was reported.
     */
    public String position;

    public String state;

    public int pageNum = 1;

    public int pageSize = 10;

    /**
     * Created in initRecyclerView; the submit handler relies on it being set before the first tap.
     */
    public VideoReportContract.Presenter presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_report_activity);
        StatusBarUtil.setLightMode(this, true);
        // Missing extras leave these fields null; videoId and state go to the presenter unchanged,
        // and position goes to the event unchanged.
        videoId = getIntent().getStringExtra("video_id");
        position = getIntent().getStringExtra("position");
        state = getIntent().getStringExtra("state");
        // initViews must run first: initActionBar uses actionBar and initRecyclerView uses
        // recyclerView, and both are found there.
        initViews();
        initActionBar();
        initRecyclerView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page with the same title that onResume began it with, so each visible
        // period is paired.
        TalkingDataSDK.onPageEnd(this, getReportingTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getReportingTitle());
    }
    private String getReportingTitle() {
        return getString(R.string.gv_reporting);
    }
    /**
     * 初始化ActionBar
     **/
    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gv_reporting));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.setRightBtnResource(R.drawable.kefu_icon);
    }

    @SuppressLint("CheckResult")
    public void initViews() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        recyclerView = (RecyclerView) findViewById(R.id.gv_recycler_view);
        submitView = (TextView) findViewById(R.id.gv_report_submit);
        contentEdit = (EditText) findViewById(R.id.gv_report_edit);

        actionBar = (BamenActionBar) findViewById(R.id.actionBar);
        // throttleFirst passes the first tap and drops any further taps for the next 2 seconds, so
        // a double tap opens one chat screen.
        RxView.clicks(actionBar.getRightBtn()).throttleFirst(
                2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openQqChat(VideoReportingActivity.this, "100000001");
            }
        });
        // The same 2-second throttle limits submits to one request per window.
        RxView.clicks(submitView).throttleFirst(2,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GVReportShareBean itemBean = null;
                if (reportItems != null && reportItems.size() > 0) {
                    // If more than one item were flagged, the last one in list order would win;
                    // the item click handler keeps at most one flagged.
                    for (GVReportShareBean item : reportItems) {
                        if (item.isFlag()) {
                            itemBean = item;
                        }
                    }
                }
                if (itemBean == null) {
                    ToastUtils.show(VideoReportingActivity.this, "请选择举报类型");
                    return;
                }
                String content = contentEdit.getText().toString().trim();
                // The chosen reason's own text can stand in for the note, so the request is
                // blocked only when both are empty. For example, a reason with blank content and
                // an all-space note is blocked, because the note trims to empty.
                if (TextUtils.isEmpty(itemBean.getContent()) && TextUtils.isEmpty(content)) {
                    ToastUtils.show(VideoReportingActivity.this, "请填写或选取举报内容");
                    return;
                }
                // The limit applies to the trimmed note, so 101 characters are rejected while 100
                // pass, and surrounding spaces do not count.
                if (content.length() > 100) {
                    ToastUtils.show(VideoReportingActivity.this, "补充说明超出100字数限制");
                    return;
                }
                // The reason is sent by its id turned into a string, together with the trimmed
                // note and the state extra.
                presenter.submitReport(videoId,content,String.valueOf(itemBean.getId()),state);
            }
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter gets this activity as its view, and getReportTypes answers through
        // showReportTypes.
        presenter = new VideoReportPresenter(this,this);
        presenter.getReportTypes();
    }

    @Override
    public void showReportTypes(List<GVReportShareBean> reportItems) {
        // A null list keeps the previous reasons and adapter in place.
        if (reportItems == null) { return; }
        this.reportItems = reportItems;
        adapter = new CommonAdapter<GVReportShareBean>(this, R.layout.gv_report_item, reportItems) {
            @Override
            public void convert(CommonViewHolder holder, GVReportShareBean shareItem, int positions) {
                holder.setText(R.id.report_introduction, shareItem.getContent());
                CheckBox checkBox = holder.getView(R.id.cb_report);
                // The box mirrors the item's flag, so after notifyDataSetChanged only the flagged
                // row shows as checked.
                checkBox.setChecked(shareItem.isFlag());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // All flags are cleared before the position check, so a click reported at position
                // -1 leaves no reason selected.
                for (GVReportShareBean item : adapter.getData()) {
                    item.setFlag(false);
                }
                if(position == -1 ) return;
                adapter.getData().get(position).setFlag(true);
                // 刷新
                adapter.notifyDataSetChanged();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false;}
        });
    }

    @Override
    public void showReportResult(GVDataObject gvDataObject) {
        // A null result leaves the screen open so the user can try again.
        if (gvDataObject == null) {
            return;
        }
        //更新界面
        ReportEvent reportEvent = new ReportEvent();
        // The position extra is echoed back untouched, so null is posted if the intent had none.
        reportEvent.setPosition(position);
        EventBus.getDefault().post(reportEvent);
        this.finish();
        ToastUtils.show(VideoReportingActivity.this,gvDataObject.getMsg());
    }

    public static void openQqChat(Context context, String qq) {
        // That one number opens a web chat page through ACTION_VIEW. Any other number is put into
        // an app-scheme chat URI as uin.
        if (qq.equals("100000001")){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.example/chat?_type=wpa&qidian=true")));
        }else{
            String qqUrl;
            // Failures to start the chat app, such as no handler for the scheme, are printed and
            // then ignored.
            try {
                qqUrl = "mqqwpa://im/chat?chat_type=wpa" + "&uin=" + qq;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
