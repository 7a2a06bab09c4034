/*
 * Fills the author card from the intent extras, then reads a bean count and sends it with the
 * video and author ids. On an accepted reward it posts the row's refresh event for the list named
 * by shangType and closes. Refused or failed rewards leave the screen open for another try.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshShangFromSearchEvent;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.modules.common.account.user.AppIdHelper;
import app.util.PublicParams;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.commons.utils.common.ImageLoadHelper;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * Rewards a video's author with 八门豆, opened by a video row with the author ("video_user_id",
 * "user_nick", "head_url", "head_fragme_url"), the video ("video_id"), its row ("position") and the
 * list it came from ("shangType": "search" or "videoHome"). A sent reward is posted to that list.
 */
public class GVShangActivity extends AppCompatActivity {
    private EditText numberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_shang);
        ((TextView) findViewById(R.id.tv_gv_shang_nick)).setText(getIntent().getStringExtra("user_nick"));
        ImageLoadHelper.loadImage(this, getIntent().getStringExtra("head_url"), 0, R.drawable.__picker_default_weixin,
                R.drawable.__picker_ic_broken_image_black_48dp, findViewById(R.id.img_gv_shang_head));
        String frameUrl = getIntent().getStringExtra("head_fragme_url");
        ImageView frame = findViewById(R.id.img_gv_shang_headframe);
        // INVISIBLE keeps the frame's space, so the head stays in the same place whether or not a
        // frame is shown.
        if (TextUtils.isEmpty(frameUrl)) {
            frame.setVisibility(View.INVISIBLE);
        } else {
            ImageLoadHelper.loadImage(this, frameUrl, 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, frame);
        }
        numberInput = findViewById(R.id.et_gv_shang_num);
        findViewById(R.id.img_gv_shang_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gv_shang_send).setOnClickListener(v -> send());
    }

    private void send() {
        int number = AppIdHelper.parseInt(numberInput.getText().toString(), 0);
        // Counts of 0 or less, including the fallback 0 given to parseInt, stop here with a prompt
        // and send no request.
        if (number <= 0) {
            ToastUtils.show(this, "请输入打赏的八门豆数量");
            return;
        }
        Map<String, String> params = PublicParams.getStringParams(this);
        params.put("video_id", getIntent().getStringExtra("video_id"));
        params.put("by_user_id", getIntent().getStringExtra("video_user_id"));
        params.put("bm_dou", String.valueOf(number));
        GameVideoApi.getInstance().rewardVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // The server's message is shown for any answer. Only state "1" posts the
                        // reward and closes the screen.
                        ToastUtils.show(GVShangActivity.this, result.getMsg());
                        if ("1".equals(result.getState())) {
                            postReward(number);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request error also leaves the screen open.
                        ToastUtils.show(GVShangActivity.this, "打赏失败");
                    }
                });
    }

    private void postReward(int number) {
        // The fallback position passed here is -1.
        int position = AppIdHelper.parseInt(getIntent().getStringExtra("position"), -1);
        // Only "search" goes to the search list. "videoHome", a missing value or any other value
        // posts RefreshShangEvent.
        if ("search".equals(getIntent().getStringExtra("shangType"))) {
            RefreshShangFromSearchEvent event = new RefreshShangFromSearchEvent();
            event.setPosition(position);
            event.setBmdNum(number);
            EventBus.getDefault().post(event);
        } else {
            RefreshShangEvent event = new RefreshShangEvent();
            event.setPosition(position);
            event.setBmdNum(number);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation is set after super.finish, so both the close button and a sent
        // reward close with it.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
}
