/*
 * Shows a reward screen where the user picks one of five preset amounts or types a custom one,
 * adds an optional message, and submits both through a presenter. initData reads the target id,
 * reward type and user state from the launching intent and asks the presenter for data. The
 * presenter answers through the view callbacks: bindRewardData fills the header, the five amount
 * buttons with their ranges and hint words, and the short list of past rewards, then initState
 * installs every listener. Shared fields tie the radio group, both text fields, and the submit and
 * refresh buttons together; these include presetDouNum, the two focus flags and the min/max
 * ranges. Error callbacks swap the content area for an offline or load-failed panel, and tapping
 * that panel requests the data again.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.base.BaseAppCompatActivity;
import app.util.ImageLoader;
import app.util.ToastUtils;
import app.common.core.utils.ui.RouterUtils;
import app.common.lib.base.view.dialog.DialogFactory;
import app.download3.NetworkState;
import lib.shared.base.common.helper.UserBadgeView;
import com.forum.app.data.bean.reward.RewardResultBean;
import com.forum.app.mvp.presenter.impl.RewardDialogPresenter;
import com.forum.app.mvp.view.RewardDialogView;
import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardBean;

import de.hdodenhof.circleimageview.CircleImageView;

import android.animation.ObjectAnimator;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implements RewardDialogView so that the presenter built in initPresenter can call back into
 * bindRewardData, onRewardSuccess and the error methods below. All views are bound by ButterKnife
 * from the ids in the annotations.
 */
public class RewardDialogActivity extends BaseAppCompatActivity implements RewardDialogView {

    /**
     * Holds the five preset amount buttons. Its change listener is installed only in
     * bindListeners, which runs after the data arrives.
     */
    @BindView(5484)
    public ForumRadioGroup mRgRewardGroup;
    @BindView(5427)
    public RadioButton mRb_one;
    @BindView(5429)
    public RadioButton mRb_two;
    @BindView(5428)
    public RadioButton mRb_three;
    @BindView(5426)
    public RadioButton mRb_four;
    @BindView(5425)
    public RadioButton mRb_five;
    /**
     * Custom amount field. When it is not empty at submit time, its number takes precedence over
     * the preset amount.
     */
    @BindView(4580)
    public EditText mEt_other;

    /**
     * Message field. When it is left empty, its current hint is sent as the message, so every hint
     * change here also changes the default message.
     */
    @BindView(4579)
    public EditText mEtReward;
    /**
     * Refresh icon. Tapping it spins the icon and picks a new random hint for the message field.
     */
    @BindView(5103)
    public ImageView mIvRewardRefresh;
    @BindView(5232)
    public LinearLayout mLlRewardMore;
    @BindView(4403)
    public Button mBtnReward;

    @BindView(4861)
    public CircleImageView mHvRewardHeadphoto;
    @BindView(5080)
    public ImageView mIvHeadFrame;
    @BindView(6071)
    public TextView mTvRewardAdminname;
    @BindView(5041)
    public LinearLayout mIv_touxian;
    @BindView(6076)
    public TextView mTvRewardPostsign;
    @BindView(6077)
    public TextView mTvRewardRewardnumb;
    @BindView(6073)
    public TextView mTvRewardBmbeansnumb;
    @BindView(5102)
    public ImageView mIvRewardIcon;
    @BindView(5231)
    public LinearLayout mLlRewardList;
    @BindView(5230)
    public LinearLayout mLl_content;
    /**
     * Load-failed panel, shown by the error callbacks when the network is up. Its click handler in
     * onViewClicked hides it and reloads.
     */
    @BindView(4876)
    public LinearLayout loadlose;
    /**
     * Offline panel, shown by the error callbacks when no network is detected. Clicking it also
     * triggers a reload.
     */
    @BindView(4877)
    public LinearLayout offline;


    /**
     * Hint word lists for each level, split from that level's default_words on ';'. wordsOne is
     * filled in bindRewardData; the other four are filled in initState.
     */
    public String[] wordsOne;
    /**
     * Stays null unless the amount list has exactly five entries. The null checks in the listeners
     * then skip this level.
     */
    public String[] wordsTwo;
    public String[] wordsThree;
    public String[] wordsFour;
    /**
     * Filled only when the amount list has five entries, and otherwise left null.
     */
    public String[] wordsFive;
    /**
     * 第1级别的最小值
     */
    public int minOne;
    /**
     * 第1级别的最大值
     */
    public int maxOne;
    /**
     * 第2级别的最小值
     */
    public int minTwo;
    /**
     * 第2级别的最大值
     */
    public int maxTwo;
    /**
     * 第3级别的最小值
     */
    public int minThree;
    /**
     * 第3级别的最大值
     */
    public int maxThree;
    /**
     * 第4级别的最小值
     */
    public int minFour;
    /**
     * 第4级别的最大值
     */
    public int maxFour;
    /**
     * 第5级别的最小值
     */
    public int minFive;
    /**
     * 第5级别的最大值
     */
    public int maxFive;
    /**
     * 随机数
     */
    public Random random;

    /**
     * 用来关闭输入法
     */
    public InputMethodManager inputMethodManager;
    /**
     * 是否失去焦点  false:是 true:否
     */
    public boolean otherEditFocused = false;
    /**
     * Mirrors whether mEtReward has focus. Together with otherEditFocused, it decides which word
     * list the refresh button draws from.
     */
    public boolean rewardEditFocused = false;

    /**
     * 打赏对象的关联id(b_foreign_id)
     */
    public String foreignId;
    /**
     * 1.打赏给发帖人   2.打赏给回帖人
     */
    public String rewardType;

    /**
     * 被打赏用户的id,用于查看更多点击跳转时使用
     */
    public String rewardUserId;
    /**
     * 被打赏用户的id,提交打赏时使用
     */
    public String baMenId;
    /**
     * 是否允许随机显示打赏提示标志
     */
    public boolean randomHintEnabled = true;

    /**
     * Created once per initData and reused for the first load, for retries from the error panels,
     * and for submitting.
     */
    public RewardDialogPresenter presenter;

    /**
     * 打赏实体对象
     */
    public RewardBean.DataEntity rewardData;
    /**
     * 用户状态:"0"时可打赏,否则为打赏自己
     */
    public String userState;
    /**
     * 打赏数组(默认5个级别)
     */
    public List<RewardBean.DataEntity.ListBRewardDefaultDouEntity> rewardDouList;
    /**
     * 当前选中的级别值
     */
    public int presetDouNum;
    /**
     * 最终要打赏的豆数
     */
    public int selectedDouNum;
    /**
     * Time of the last custom-amount text change, not of a click. The text watcher uses it to
     * refresh the hint and animation at most once per 500 ms pause.
     */
    public long lastClickTime;

    /**
     * These three item views are reassigned for every row built in bindRewardData. After the loop
     * they refer to the last row only.
     */
    public CircleImageView circleItemHeadphoto;
    public TextView itemBmbeansText;
    public TextView itemReplyText;


    /**
     * Steps run in this order: read the extras, start loading, preselect the first amount, and
     * keep both text fields unfocused. The default selection matches the presetDouNum that
     * bindRewardData takes from the first list entry.
     */
    @Override
    public void initData() {
        // A missing bundle leaves foreignId, rewardType and userState null, and all three are used
        // again in loading, labelling and submit.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            foreignId = bundle.getString("b_foreign_id");
            rewardType = bundle.getString("reward_type");
            userState = bundle.getString("user_state");
        }

        initPresenter();

        //初始化，第一个默认选中
        mRgRewardGroup.check(mRb_one.getId());

        // Both fields start out unfocusable so the keyboard does not open on entry. The touch
        // listeners in bindListeners turn focus back on when a field is tapped.
        mEt_other.clearFocus();
        mEtReward.clearFocus();
        mEt_other.setFocusable(false);
        mEtReward.setFocusable(false);

    }

    /**
     * The presenter receives this activity both as context and as view. getRewardData answers
     * through bindRewardData or one of the error callbacks.
     */
    private void initPresenter(){
        presenter = new RewardDialogPresenter(this,this);
        // 获取打赏相关数据
        presenter.getRewardData(foreignId,rewardType);
    }

    /**
     * Runs at the end of every bindRewardData call, even when the response has no data. It needs
     * rewardDouList to be assigned already.
     */
    private void initState(){
        //拿默认提示字数据
        if (rewardDouList != null && rewardDouList.size() == 5){
            // Indexes 1 to 4 match the second through fifth buttons. An empty default_words still
            // splits into one element, so random.nextInt never gets zero here.
            wordsTwo = rewardDouList.get(1).default_words.split(";");
            wordsThree = rewardDouList.get(2).default_words.split(";");
            wordsFour = rewardDouList.get(3).default_words.split(";");
            wordsFive = rewardDouList.get(4).default_words.split(";");
        }

        //初始化Random
        random = new Random();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Listeners are attached only at this point, so the radio group and buttons react only
        // once the data fields they read are filled.
        bindListeners();
    }


    /**
     * Wires the radio group, the touch and focus listeners of both text fields, the custom-amount
     * text watcher, and the throttled clicks of the submit, refresh and "more" views.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    private void bindListeners() {
        //选项按钮组监听器
        mRgRewardGroup.setOnCheckedChangeListener(new ForumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ForumRadioGroup group, @IdRes int checkedId) {
                // Each branch does three things: picks a random hint from its level's words, sets
                // presetDouNum to that level's dou_num, and clears the custom field through
                // resetInputState. For example, if the third entry has dou_num 50, checking the
                // third button makes presetDouNum 50 and empties any typed amount, so the preset
                // is what gets submitted.
                if (checkedId == R.id.rb_reward_one){
                    if (wordsOne != null){
                        mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                    }
                    if (rewardDouList != null){
                        presetDouNum = rewardDouList.get(0).dou_num;
                    }
                    resetInputState();
                } else if (checkedId == R.id.rb_reward_two){
                    if (wordsTwo != null){
                        mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
                    }
                    if (rewardData != null && rewardDouList != null){
                        presetDouNum = rewardDouList.get(1).dou_num;
                    }
                    resetInputState();
                } else if (checkedId == R.id.rb_reward_three){
                    if (wordsThree != null){
                        mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
                    }
                    if (rewardData != null && rewardDouList != null){
                        presetDouNum = rewardDouList.get(2).dou_num;
                    }
                    resetInputState();
                } else if (checkedId == R.id.rb_reward_four){
                    if (wordsFour != null){
                        mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
                    }
                    if (rewardData != null && rewardDouList != null){
                        presetDouNum = rewardDouList.get(3).dou_num;
                    }
                    resetInputState();
                } else if (checkedId == R.id.rb_reward_five){
                    if (wordsFive != null){
                        mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                    }
                    if (rewardData != null && rewardDouList != null){
                        presetDouNum = rewardDouList.get(4).dou_num;
                    }
                    resetInputState();
                }
            }
        });

        //监听打赏留言输入框
        mEtReward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Restores the focusability removed in initData and resetInputState. Returning
                // false lets the EditText still handle the touch itself, so the cursor and
                // keyboard appear as usual.
                mEtReward.setFocusable(true);
                mEtReward.setFocusableInTouchMode(true);
                mEtReward.requestFocus();
                return false;
            }
        });

        //监听自定义金额输入框
        mEt_other.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEt_other.setFocusable(true);
                mEt_other.setFocusableInTouchMode(true);
                mEt_other.requestFocus();
                // Typing a custom amount replaces the preset. The radio selection is cleared and
                // presetDouNum drops to 0, so submitting with the field still empty hits the
                // "nothing chosen" toast. randomHintEnabled turns false so the refresh button
                // falls back to the first level's words.
                randomHintEnabled = false;
                mRgRewardGroup.clearCheck();
                presetDouNum = 0;
                return false;
            }
        });

        //监听other输入框焦点变化
        mEt_other.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //hasFocus为true.表示有焦点，即EditText有光标
                // hasFocus为false,表示失去焦点
                otherEditFocused = hasFocus;
            }
        });

        //监听打赏留言输入框焦点变化
        mEtReward.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //hasFocus为true.表示有焦点，即EditText有光标
                // hasFocus为false,表示失去焦点
                rewardEditFocused = hasFocus;
            }
        });

        //监听手动输入板输入
        mEt_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field re-enables the submit button because submit then falls back to
                // presetDouNum.
                if (!TextUtils.isEmpty(s)) {//判断输入框是否为空

                    //不可以第一位输入是0
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        // Drops one leading zero. Editing the Editable here calls afterTextChanged
                        // again with the shorter text: "05" becomes "5" and is parsed on that
                        // second pass. A lone "0" is kept and parses to 0.
                        s.replace(0, 1, "");
                    } else {

                        /**
                         * 判断当前输入的值所处的级别范围
                         */
                        int douNum = Integer.parseInt(s.toString());
                        //如果输入的值大于最大可打赏豆数或当前拥有的豆数，就禁用按钮
                        if (douNum > rewardData.max_dou) {
                            mBtnReward.setClickable(false);
                            mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg_groy);

                        } else if (douNum > rewardData.lastBamenDouNum) {
                            mBtnReward.setClickable(false);
                            mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg_groy);
                        } else {
                            mBtnReward.setClickable(true);
                            mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg);
                        }

                        //限制方法不断刷新影响
                        if (System.currentTimeMillis() - lastClickTime >= 500) {

                            animateRotation(mIvRewardRefresh);
                            // Levels one to four use half-open ranges from min up to but not
                            // including max. Level five includes maxFive, and anything above
                            // maxFive also uses level five. With minTwo 10 and maxTwo 50, the
                            // values 10 to 49 pick level-two words and 50 is checked against level
                            // three. A value in a gap between ranges keeps the current hint.
                            if (douNum >= minOne && douNum < maxOne) {
                                //使用Random来获取wordsOne数组中的随机项
                                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                            } else if (douNum >= minTwo && douNum < maxTwo) {
                                if (wordsTwo != null) mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
                            } else if (douNum >= minThree && douNum < maxThree) {
                                if (wordsThree != null) mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
                            } else if (douNum >= minFour && douNum < maxFour) {
                                if (wordsFour != null) mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
                            } else if (douNum >= minFive && douNum <= maxFive) {
                                if (wordsFive != null) mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                            } else if (douNum > maxFive) {
                                if (wordsFive != null) mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                            }

                        }
                        // Recorded after the optional update, so the next change is measured from
                        // this one.
                        lastClickTime = System.currentTimeMillis();
                    }
                } else {//输入框为空时，该按钮可以被点击
                    mBtnReward.setClickable(true);
                    mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg);
                }

            }
        });

        // throttleFirst passes the first click and drops the rest for 3 seconds. The button is
        // also made unclickable at once. Each rejected path below makes it clickable again; after
        // a submit, onRewardSuccess or one of the failure callbacks does so.
        RxView.clicks(mBtnReward)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        //防止快速点击
                        mBtnReward.setClickable(false);
                        // Hides the keyboard through the decor view's window token, which works
                        // whichever field holds focus.
                        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘

                        //获取自定义金额输入框的内容
                        String badampudeanStr = mEt_other.getText().toString();

                        // Only a userState of "0" lets a reward go through. Any other value shows
                        // the "cannot reward yourself" toast and leaves the button unclickable.
                        if (userState.equals("0")){
                            // The typed amount wins over the preset. With presetDouNum 20 and "35"
                            // typed, 35 is checked and sent.
                            if (TextUtils.isEmpty(badampudeanStr)){
                                selectedDouNum = presetDouNum;
                            }else {
                                selectedDouNum = Integer.parseInt(badampudeanStr);
                            }

                            // Checks run in this order: above max_dou, then above the balance,
                            // then zero. With max_dou 100 and a balance of 40: 120 gives the cap
                            // toast, 60 gives the not-enough toast, and 0 gives the "choose or
                            // enter" toast.
                            if (selectedDouNum > rewardData.max_dou) {
                                mBtnReward.setClickable(true);
                                ToastUtils.show(RewardDialogActivity.this, "打赏金额不能超过：" + rewardData.max_dou);
                            } else if (selectedDouNum > rewardData.lastBamenDouNum || selectedDouNum == 0) {
                                if (selectedDouNum == 0){
                                    mBtnReward.setClickable(true);
                                    ToastUtils.show(RewardDialogActivity.this, "请选择或输入八门豆！");
                                }else {
                                    mBtnReward.setClickable(true);
                                    ToastUtils.show(RewardDialogActivity.this, "您没有那么多的八门豆！");
                                }

                            } else {
                                /**
                                 * 这里有两种情况：一：输入打赏内容  二：自动打赏内容为当前hint的值
                                 */
                                String rewardContent = mEtReward.getText().toString();
                                String hint = mEtReward.getHint().toString();

                                // The four branches combine two fallbacks. The amount is the typed
                                // text if present, else presetDouNum. The message is the typed
                                // text if present, else the current hint. An empty message with
                                // the preset 20 sends "20" together with the hint text.
                                if (TextUtils.isEmpty(rewardContent) && TextUtils.isEmpty(badampudeanStr)) {
                                    presenter.submitReward(String.valueOf(presetDouNum), baMenId, hint, foreignId, rewardType);
                                } else if (TextUtils.isEmpty(rewardContent) && !TextUtils.isEmpty(badampudeanStr)) {
                                    presenter.submitReward(badampudeanStr, baMenId, hint, foreignId, rewardType);
                                } else if (!TextUtils.isEmpty(rewardContent) && TextUtils.isEmpty(badampudeanStr)) {
                                    presenter.submitReward(String.valueOf(presetDouNum), baMenId, rewardContent, foreignId, rewardType);
                                } else {
                                    presenter.submitReward(badampudeanStr, baMenId, rewardContent, foreignId, rewardType);
                                }
                            }
                        }else {
                            ToastUtils.show(RewardDialogActivity.this, "不能打赏您自己！");
                        }
                    }
                });
        //换一换随机数动态改变
        RxView.clicks(mIvRewardRefresh)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //添加动画效果
                    animateRotation(mIvRewardRefresh);

                    // With a text field focused and an amount typed, the words follow that
                    // amount's level, using the same ranges as the text watcher. With no amount
                    // typed, the words follow the checked button while the message field has focus
                    // and random hints are enabled; otherwise they come from level one. With
                    // neither field focused, the checked button decides.
                    if (otherEditFocused || rewardEditFocused) {

                        if (!TextUtils.isEmpty(mEt_other.getText().toString())){
                            //获取自定义金额输入框的最新数据值
                            String badampudeanStr = mEt_other.getText().toString();

                            // A typed "0" goes straight to level one without parsing.
                            if (badampudeanStr.equals("0")) {
                                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                            } else {

                                //判断数值刷新提示文字
                                int bmbean = Integer.parseInt(badampudeanStr);
                                if (bmbean >= minOne && bmbean < maxOne) {
                                    mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                                } else if (bmbean >= minTwo && bmbean < maxTwo) {
                                    mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
                                } else if (bmbean >= minThree && bmbean < maxThree) {
                                    mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
                                } else if (bmbean >= minFour && bmbean < maxFour) {
                                    mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
                                } else if (bmbean >= minFive && bmbean <= maxFive) {
                                    mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                                } else if (bmbean > maxFive) {
                                    mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                                }

                            }
                        }else {
                            if (rewardEditFocused && randomHintEnabled){
                                setRandomHint();
                            }else {
                                // Reached after the custom field was touched (randomHintEnabled
                                // false) with its text now empty, or when only the custom field
                                // has focus.
                                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                            }

                        }

                    } else {
                        //根据选中的选项设置提示文字
                        setRandomHint();
                    }

                });

        //查看更多点击跳转到更多打赏界面
        RxView.clicks(mLlRewardMore)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Opens the full reward record page only once bindRewardData has stored a
                    // non-empty rewardUserId. It forwards the same foreign id and reward type that
                    // loaded this screen.
                    if (!TextUtils.isEmpty(rewardUserId)) {
                        Intent intent = new Intent(RewardDialogActivity.this, RewardRecordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("b_foreign_id", foreignId);
                        bundle.putString("reward_type", rewardType);
                        bundle.putString("reward_user_id", rewardUserId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

    }

    /**
     * 当 mIvRewardRefresh 被点击时
     */
     private void setRandomHint() {
        // Picks a random word for the checked button's level. With no button checked, or with that
        // level's words still null, the hint is left as it is.
        int checkedId = mRgRewardGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_reward_one) {
            if (wordsOne != null) {
                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
            }
        } else if (checkedId == R.id.rb_reward_two) {
            if (wordsTwo != null) {
                mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
            }
        } else if (checkedId == R.id.rb_reward_three) {
            if (wordsThree != null) {
                mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
            }
        } else if (checkedId == R.id.rb_reward_four) {
            if (wordsFour != null) {
                mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
            }
        } else if (checkedId == R.id.rb_reward_five) {
            if (wordsFive != null) {
                mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
            }
        }
    }

    /**
     * 清空自定义金额输入框、取消两个输入框的焦点并收起输入法
     */
    private void resetInputState(){
        // Switching back to a preset re-enables the level-based hints for the refresh button.
        randomHintEnabled = true;
        // Only a field that was touched since the last reset is focusable, so untouched fields are
        // left alone. The custom field is emptied so its text no longer overrides the preset at
        // submit.
        if (mEt_other.isFocusable()){
            if (mEt_other.getText() != null && !TextUtils.isEmpty(mEt_other.getText())){
                mEt_other.getText().clear();
            }

            mEt_other.clearFocus();
            mEt_other.setFocusable(false);
        }
        if (mEtReward.isFocusable()){
            mEtReward.clearFocus();
            mEtReward.setFocusable(false);
        }

        // inputMethodManager is null until initState runs, so a reset before the data arrives
        // skips hiding the keyboard.
        if (inputMethodManager != null){
            if (inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_reward;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.bm_post_reward_page);
    }


    /**
     * 启动旋转动画
     */
    private void animateRotation(final View v) {
        // Spins the view through two full turns in 600 ms. Each call starts again from 0 degrees,
        // so a repeat tap restarts the spin.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", new float[]{0.0f, 720.0f});
        rotation.setDuration(600L);
        rotation.start();
    }

    @Override
    public void bindRewardData(RewardBean rewardBean) {
        // Reverses what the error callbacks did: both error panels are hidden and the content is
        // shown before it is filled.
        if (offline != null){
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null){
            loadlose.setVisibility(View.GONE);
        }
        if (mLl_content != null){
            mLl_content.setVisibility(View.VISIBLE);
        }
        rewardData = rewardBean.data;
        // Everything below depends on data being present. initState still runs at the end when
        // data is null, leaving the word lists and ranges unset.
        if (rewardData != null) {

            // baMenId is the id sent on submit. It falls back to an empty string when missing.
            // rewardUserId, used for the "more" page, is taken from the same field and stays
            // null when it is missing.
            if (rewardData.userCenterData != null && rewardData.userCenterData.ba_men_id != null && !TextUtils.isEmpty(rewardData.userCenterData.ba_men_id)){
                baMenId = rewardData.userCenterData.ba_men_id;

            }else {
                baMenId = "";
            }

            // Copies ba_men_id as it is, so rewardUserId may stay null or empty. The "more" click
            // checks for that.
            if (rewardData.userCenterData != null) {
                rewardUserId = rewardData.userCenterData.ba_men_id;
            }
            /**
             * 赋值布局中的数值到控件
             */
            //用户头像
            if (rewardData.userCenterData != null) ImageLoader.INSTANCE.loadImage(this, rewardData.userCenterData.new_head_url, mHvRewardHeadphoto, R.drawable.bm_default_icon);

            // The frame image is shown only when a frame URL exists. INVISIBLE rather than GONE
            // keeps the avatar layout in place.
            if (rewardData.userCenterData != null && rewardData.userCenterData.user_head_frame != null && !TextUtils.isEmpty(rewardData.userCenterData.user_head_frame.url)){

                ImageLoader.INSTANCE.loadImage(this, rewardData.userCenterData.user_head_frame.url, mIvHeadFrame);
                mIvHeadFrame.setVisibility(View.VISIBLE);
            }else {
                mIvHeadFrame.setVisibility(View.INVISIBLE);
            }

            new UserBadgeView(context, rewardData.userCenterData, mIv_touxian);
            //用户昵称
            if (rewardData.userCenterData != null && rewardData.userCenterData.user_nick != null && !TextUtils.isEmpty(rewardData.userCenterData.user_nick)) {
                mTvRewardAdminname.setText(rewardData.userCenterData.user_nick);
            }
            //标识回复还是打赏的楼层
            if (rewardType.equals("1")){
                mTvRewardPostsign.setText("发帖作者");
            }else if (rewardType.equals("2")) {
                mTvRewardPostsign.setText("回帖作者");
            }else {
                mTvRewardPostsign.setText("回复人");
            }
            mTvRewardPostsign.setVisibility(View.VISIBLE);
            //已打赏人数
            mTvRewardRewardnumb.setText(String.valueOf(rewardData.reward_user_num) + "人打赏");
            // Shows lastBamenDouNum as the current balance, the same number the text watcher and
            // submit check against.
            mTvRewardBmbeansnumb.setText("当前八门豆:" + String.valueOf(rewardData.lastBamenDouNum));
            //赋值意向金额
            List<RewardBean.DataEntity.ListBRewardDefaultDouEntity> list_b_reward_default_dou = rewardData.list_b_reward_default_dou;
            // Entries 0 to 4 fill the five buttons with their amounts and ranges; entries past the
            // fifth are ignored. With fewer than five entries, the later buttons keep their layout
            // text and their ranges stay 0 to 0, which no amount matches.
            if (list_b_reward_default_dou != null) {
                this.rewardDouList = list_b_reward_default_dou;
                for (int i = 0; i < rewardDouList.size(); i++) {
                    if (i == 0) {
                        mRb_one.setText(String.valueOf(rewardDouList.get(i).dou_num));
                        // Only the first entry's words are split here; the other levels are split
                        // in initState. The first word becomes the starting hint, and the first
                        // amount becomes the default preset to match the button checked in
                        // initData.
                        wordsOne = rewardDouList.get(i).default_words.split(";");
                        mEtReward.setHint(wordsOne[i]);
                        presetDouNum = rewardDouList.get(i).dou_num;
                        minOne = rewardDouList.get(i).min_num;
                        maxOne = rewardDouList.get(i).max_num;
                    } else if (i == 1) {
                        mRb_two.setText(String.valueOf(rewardDouList.get(i).dou_num));
                        minTwo = rewardDouList.get(i).min_num;
                        maxTwo = rewardDouList.get(i).max_num;
                    } else if (i == 2) {
                        mRb_three.setText(String.valueOf(rewardDouList.get(i).dou_num));
                        minThree = rewardDouList.get(i).min_num;
                        maxThree = rewardDouList.get(i).max_num;
                    } else if (i == 3) {
                        mRb_four.setText(String.valueOf(rewardDouList.get(i).dou_num));
                        minFour = rewardDouList.get(i).min_num;
                        maxFour = rewardDouList.get(i).max_num;
                    } else if (i == 4) {
                        mRb_five.setText(String.valueOf(rewardDouList.get(i).dou_num));
                        minFive = rewardDouList.get(i).min_num;
                        maxFive = rewardDouList.get(i).max_num;
                    }
                }
            }

            //打赏列表
            if (rewardData.list_Show_reward_record_short != null) {
                mLlRewardList.setVisibility(View.VISIBLE);
                List<RewardBean.DataEntity.ListShowRewardRecordShortEntity> list_Show_reward_record_short = rewardData.list_Show_reward_record_short;
                // Old rows are removed first so a reload does not duplicate them. The row count
                // comes from size_list_Show_reward_record_short rather than from the list's own
                // size.
                mLlRewardList.removeAllViews();
                for (int i = 0; i < rewardData.size_list_Show_reward_record_short; i++) {
                    // Inflated with no parent. addView at the end attaches each row.
                    View inflater = View.inflate(this, R.layout.dz_item_reward_list, null);
                    circleItemHeadphoto = (CircleImageView) inflater.findViewById(R.id.hv_item_reward_headphoto);
                    itemBmbeansText = (TextView) inflater.findViewById(R.id.tv_item_reward_bmbeans);
                    itemReplyText = (TextView) inflater.findViewById(R.id.tv_item_reward_reply);
                    ImageView iv_head_frame = (ImageView) inflater.findViewById(R.id.iv_head_frame);

                    //用户头像
                    ImageLoader.INSTANCE.loadImage(this, list_Show_reward_record_short.get(i).new_head_url, circleItemHeadphoto, R.drawable.bm_default_icon);

                    if (list_Show_reward_record_short.get(i).user_head_frame != null && !TextUtils.isEmpty(list_Show_reward_record_short.get(i).user_head_frame.url)){

                        ImageLoader.INSTANCE.loadImage(this, list_Show_reward_record_short.get(i).user_head_frame.url, iv_head_frame);
                        iv_head_frame.setVisibility(View.VISIBLE);
                    }else {
                        iv_head_frame.setVisibility(View.INVISIBLE);
                    }
                    //打赏文字
                    if (list_Show_reward_record_short.get(i).reward_words != null && !TextUtils.isEmpty(list_Show_reward_record_short.get(i).reward_words)) {
                        itemReplyText.setText(list_Show_reward_record_short.get(i).reward_words);
                    }
                    //打赏的八门豆
                    itemBmbeansText.setText("+" + String.valueOf(list_Show_reward_record_short.get(i).bamen_dou_num) + "八门豆");

                    mLlRewardList.addView(inflater);
                }
            } else {
                mLlRewardList.setVisibility(View.GONE);
            }
        }
        // Called last because it reads rewardDouList, which was set above.
        initState();
    }

    @Override
    public void onRewardSuccess(RewardResultBean result) {
        // Sets result code 1003 for the calling screen and closes this one, so the button
        // re-enable matters only until finish takes effect.
        mBtnReward.setClickable(true);
        ToastUtils.show(RewardDialogActivity.this, "打赏成功！");
        setResult(1003);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Content is hidden in both cases. The offline panel shows when no network is detected,
        // and the load-failed panel shows otherwise; both panels retry through onViewClicked.
        if (!NetworkState.isNetworkConnected()){
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.VISIBLE);
            }
        }else {
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showEmptyState(String msg) {

    }

    @Override
    public void showContentError(String msg) {
        // Uses the same panel switch as showError: offline panel without network, load-failed
        // panel with it.
        if (!NetworkState.isNetworkConnected()){
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.VISIBLE);
            }
        }else {
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showNetworkStatus(String msg) {
        // Same panel logic as showError and showContentError.
        if (!NetworkState.isNetworkConnected()){
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.VISIBLE);
            }
        }else {
            if (mLl_content != null){
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null){
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Bound to the same two ids as the loadlose and offline panels. Each branch hides its panel
     * and requests the data again, and on success bindRewardData shows the content.
     */
    @OnClick({4876, 4877})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.id_activity_loadlose) {
            if (loadlose != null){
                loadlose.setVisibility(View.GONE);
            }

            presenter.getRewardData(foreignId,rewardType);
        } else if (viewId == R.id.id_activity_offline) {
            if (offline != null){
                offline.setVisibility(View.GONE);
            }
            presenter.getRewardData(foreignId,rewardType);
        }
    }

    @Override
    public void showRewardError(String msg) {
        // Restores the button that the submit handler made unclickable. If the message is empty, a
        // generic failure text is shown instead.
        if (mBtnReward != null){
            mBtnReward.setClickable(true);
        }

        if (!TextUtils.isEmpty(msg)){
            ToastUtils.show(this,msg);
        }else {
            ToastUtils.show(this,"打赏失败");
        }

    }

    @Override
    public void showBindPhoneDialog(String label) {
        mBtnReward.setClickable(true);
        // The button is re-enabled before the dialog opens. Only a which value of 3 routes to the
        // phone binding screen; any other button just closes the dialog.
        DialogFactory.createConfirmDialog(this,"您当前还未绑定手机号码，请绑定后再进行打赏！","取消","立即绑定",(dialogInterface, which) -> {
            if (which == 3){
                RouterUtils.navigate(new Bundle(), "/userCenter/BindTelActivity");

            }
        }).show();
    }

    @Override
    public void showRewardUserNotBound(String label) {
        // The reward is refused because the target user has no bound phone number. The button is
        // re-enabled so the user can try again.
        mBtnReward.setClickable(true);
        ToastUtils.show(this,"您打赏的用户未绑定手机号码，无法进行打赏！");
    }

    @Override
    public void showRewardFailure(String msg) {
        // Same handling as showRewardError: re-enable the button and show the server message, or a
        // generic failure text if it is empty.
        if (mBtnReward != null){
            mBtnReward.setClickable(true);
        }

        if (!TextUtils.isEmpty(msg)){
            ToastUtils.show(this,msg);
        }else {
            ToastUtils.show(this,"打赏失败");
        }
    }
}
