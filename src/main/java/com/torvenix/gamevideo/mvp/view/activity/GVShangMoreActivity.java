/*
 * Shows reward records for one item, fetched page by page through a presenter, with load more as
 * the only way to get further pages. onCreate reads foreign_id, reward_type and reward_user_id
 * from the intent extras, builds the list and sends the first request. Each request asks for
 * pageSize records, starting at the count already shown. showRecords takes each reply and either
 * appends it or switches to the timeout or empty view, and it stops load more once a short page
 * arrives.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVShangMoreBean;
import com.torvenix.gamevideo.mvp.view.adapter.GVShangMoreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.download3.NetworkState;
import app.util.ToastUtils;
import com.torvenix.gamevideo.mvp.contract.ShangMoreContract;
import com.torvenix.gamevideo.mvp.presenter.ShangMorePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GVShangMoreActivity extends AppCompatActivity implements ShangMoreContract.View {

    public String foreignId;
    public String rewardType;
    public String rewardUserId;

    public Toolbar toolbar;
    public FrameLayout recordLayout;
    public GVShangMoreAdapter adapter;
    /**
     * Records asked for per request; a reply shorter than this is taken as the last page.
     */
    public int pageSize = 10;
    public RecyclerView recyclerView;
    public ShangMoreContract.Presenter presenter;
    public SmartRefreshLayout refreshLayout;
    public View timeoutView;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_gvshang_more);
        Bundle bundle = this.getIntent().getExtras();
        foreignId = bundle.getString("foreign_id");
        rewardType = bundle.getString("reward_type");
        rewardUserId = bundle.getString("reward_user_id");
        timeoutView = findViewById(R.id.gv_shang_more_timeout);
        emptyView = findViewById(R.id.gv_shang_more_empty);
        refreshLayout = findViewById(R.id.gv_shang_more_refresh);
        // Pull to refresh is off, so only load more at the bottom calls requestRecords.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestRecords();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.gv_shangmore_rv);
        recordLayout = findViewById(R.id.gv_shangmore_record);

        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setTitle("打赏记录");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GVShangMoreAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The presenter must exist before the first request below.
        presenter = new ShangMorePresenter(this, this);
        requestRecords();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private String getPageTitle() {
        return getString(R.string.bm_short_video_reward_record_page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page time is reported to TalkingData between onResume and onPause under the same title.
        TalkingDataSDK.onPageEnd(this, getPageTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getPageTitle());
    }

    private void requestRecords() {
        // The offset is the count already shown: after 20 records, the next call asks for 10
        // starting from 20.
        presenter.loadRecords(foreignId, rewardType, rewardUserId, adapter.getData().size(), pageSize);
    }

    @Override
    public void showRecords(List<GVShangMoreBean> data) {
        // Stops the load-more indicator before any outcome is handled.
        refreshLayout.finishLoadMore();
        // A null reply while offline shows a toast if records are already listed; otherwise it
        // shows the timeout view in place of the empty view.
        if (data == null && !NetworkState.isConnected()) {
            if (adapter.getData().size() > 0 || adapter.getData().size() > 0) {
                ToastUtils.showToast(GVShangMoreActivity.this, getString(R.string.network_err));
            } else {
                timeoutView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // A null reply while online shows a no-data toast when records are already listed, or
            // the empty view when none are.
            if (data == null) {
                if (adapter.getData().size() > 0 || adapter.getData().size() > 0) {
                    ToastUtils.showToast(GVShangMoreActivity.this, getString(R.string.no_data));
                } else {
                    timeoutView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // A short page, such as 6 of 10, turns load more off, so no further request is
                // made.
                if (data.size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                }
                adapter.addData(data);
            }
        }
    }

}
