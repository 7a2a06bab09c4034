/*
 * Wish-submission screen: the user picks a category, types a game name, an optional description
 * and a phone number, and submits them to the presenter. On start, initPresenter asks the
 * presenter for the category list and the sticky notes. showClassList turns each category into a
 * radio button whose view id is the category id, and showStickyNotes fills the notice area. Two
 * pieces of state link the callbacks: classId is set by the radio group and read on submit, and
 * phoneNumber is captured on submit and cached by onSubmitResult when the server reports success.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.ui.base.BamenActivity;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import app.common.core.data.store.LocalCache;
import app.download3.SystemUserCache;
import app.util.DensityUtils;
import app.common.core.utils.ui.RouterUtils;
import app.util.RequestParams;
import app.util.ToastUtils;
import app.community.forum.mvp.contract.view.BmVowView;
import app.community.forum.mvp.presenter.BmVowPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 许愿页面
 */
@Route(path = "/forum/BmVowActivity")
public class BmVowActivity extends BamenActivity implements BmVowView {
    @BindView(R.id.id_activity_actionBar)
    public BamenActionBar actionBar;
    @BindView(R.id.et_game_name)
    public EditText etGameName;
    @BindView(R.id.et_description_content)
    public EditText etDescriptionContent;
    @BindView(R.id.et_vow_phone)
    public EditText etVowPhone;
    @BindView(R.id.id_radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @BindView(R.id.linear_sticky_notes)
    public LinearLayout stickyNotes;
    @BindView(R.id.linear_vow_notice)
    public LinearLayout linearVowNotice;
    public BmVowPresenter presenter;
    /**
     * Empty until a radio button is checked; it then holds that button's view id as text, which
     * createRadioButton set to the category id.
     */
    public String classId;//分类id
    /**
     * Captured at submit time so onSubmitResult can cache the number that was actually sent.
     */
    public String phoneNumber;
    /**
     * Store named "contact" that prefills the phone field and saves the number after a successful
     * submit.
     */
    public LocalCache contactCache;
    /**
     * find() is used on it below, so one matching character anywhere in the name or description
     * blocks the submit.
     */
    public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);//表情校验的正则表达式

    @Override
    public int getLayoutId() {
        return R.layout.bm_vow_activity;
    }

    @Override
    public String getPageName() {
        return getString(R.string.vow);
    }

    @Override
    public void initViews() {
        initSwipeBack();
        initPresenter();
    }

    @SuppressLint("CheckResult")
    private void initSwipeBack() {
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitleRes(R.string.vow, "#000000");
        actionBar.getBackBtn().setOnClickListener(view -> BmVowActivity.this.finish());
        contactCache = new LocalCache(this, "contact");//缓存

       // throttleFirst passes the first click and drops the others for 3 seconds; taps at 0 s, 1 s
       // and 3.5 s submit at 0 s and 3.5 s only.
       RxView.clicks(btnSubmit).throttleFirst(3, TimeUnit.SECONDS).subscribe(unit -> {
            //过滤空格,空格点击不生效
            String etGameNameWithoutSpace = etGameName.getText().toString().replace(" ", "");
            String etDescriptionContentWithoutSpace = etDescriptionContent.getText().toString().replace(" ", "");
            //获取电话号码
            phoneNumber = etVowPhone.getText().toString();
            Matcher emojiGameName = emoji.matcher(etGameNameWithoutSpace);
            Matcher emojiDescription = emoji.matcher(etDescriptionContentWithoutSpace);
            // Checks run in this order: emoji, then category, then game name, and only the first
            // failure is shown.
            if (emojiGameName.find() || emojiDescription.find()) {
                ToastUtils.INSTANCE.showToastResIdIn(BmVowActivity.this, R.string.not_support_emoji);
            } else if (TextUtils.isEmpty(classId)) {
                ToastUtils.showToast(BmVowActivity.this, "请选择许愿内容类型");
            } else if (TextUtils.isEmpty(etGameNameWithoutSpace)) {
                ToastUtils.showToast(BmVowActivity.this, "游戏名不能为空");
            } else {
                // Starts from the shared request parameters; the forum id is fixed at "1",
                // matching initPresenter.
                Map<String, String> params = RequestParams.getStringParams(BmVowActivity.this);
                params.put("b_forum_id", "1");
                params.put("post_name", etGameNameWithoutSpace);
                params.put("post_content", etDescriptionContentWithoutSpace);
                params.put("class_id", classId);
                params.put("contact_information", phoneNumber);
                presenter.submitVow(params);
            }
        });
        // The button is enabled only when the name is non-empty and a category is chosen; the
        // radio listener below covers the other order of input.
        // The text watcher is subscribed on the calling (main) thread, which RxBinding requires.
        RxTextView.textChanges(etGameName).debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Runs only after typing pauses for 500 ms, so typing "abc" quickly gives one
                    // update, not three.
                    if (null != charSequence && !TextUtils.isEmpty(charSequence.toString())) {
                        if (!TextUtils.isEmpty(classId)) {
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_bg));
                        }
                    } else {
                        // An empty name always disables the button, even when a category is
                        // already chosen.
                        btnSubmit.setClickable(false);
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_hui_bg));
                    }
                });
        // The cache returns "-1" when there is nothing to use, so the field is left empty in that
        // case.
        if (!TextUtils.equals("-1", contactCache.get((int) SystemUserCache.getInstance().userId))) {
            etVowPhone.setText(contactCache.get((int) SystemUserCache.getInstance().userId));
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is the category id because createRadioButton used it as the view id.
            classId = String.valueOf(checkedId);

            // The button is enabled only when the name is still non-blank after spaces are
            // removed.
            if (!TextUtils.isEmpty(etGameName.getText().toString().replace(" ", ""))) {
                btnSubmit.setClickable(true);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_bg));
            }
        });
    }

    private void initPresenter() {
        presenter = new BmVowPresenter(BmVowActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("forum_id", "1");
        // Both requests share the same params map, which carries only the forum id.
        presenter.loadClassList(params);
        presenter.loadStickyNotes(params);
    }

    @Override
    public void showClassList(List<ClassListInfo> classListBeans) {
        // An empty or missing list leaves the radio group unchanged.
        if (!ObjectUtils.Companion.isEmpty(classListBeans)) {
            //布局参数
            RadioGroup.LayoutParams params;
            for (ClassListInfo info : classListBeans) {
                // Entries without a class id are skipped; a non-numeric id makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(info.getClass_id())) {
                    // 创建布局参数
                    params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    //创建RadioButton
                    RadioButton radioButton = createRadioButton(Integer.parseInt(info.getClass_id()), info.getClass_name(), params);
                    // Buttons are appended without clearing the group first, so a second call adds
                    // them after the existing ones.
                    radioGroup.addView(radioButton, params);
                }
            }
        }
    }


    @Override
    public void showStickyNotes(List<StickyNotesBean> stickyNotesBeans) {
        // A null or empty list hides the whole notice section.
        if (stickyNotesBeans != null && stickyNotesBeans.size() > 0) {
            linearVowNotice.setVisibility(View.VISIBLE);
            // Old notes are removed first so that each call replaces the list.
            stickyNotes.removeAllViews();
            for (StickyNotesBean stickyNotesBean : stickyNotesBeans) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.sticky_vow_item, null);
                textView.setText(stickyNotesBean.getPost_name());
                stickyNotes.addView(textView);
                // Each note opens the topic screen, passing its id as the "topicId" string.
                textView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", String.valueOf(stickyNotesBean.getId()));
                    RouterUtils.navigate(bundle, "/forum/TopicActivity");
                });
            }
        } else {
            linearVowNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitResult(GVDataObject bean) {
        // An empty response is ignored: no toast appears and the screen stays open.
        if (!ObjectUtils.Companion.isEmpty(bean)) {
            // State "1" means success; any other state shows the server's message instead.
            if (TextUtils.equals(String.valueOf(1), bean.getState())) {
                // The number is saved only when non-empty, so submitting without one keeps any
                // number saved earlier.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    contactCache.put(String.valueOf(SystemUserCache.getInstance().userId), phoneNumber);
                }
                ToastUtils.showToast(BmVowActivity.this, "您的许愿已提交，会由海量社区玩家为您提供资源~");
                BmVowActivity.this.finish();
            } else {
                ToastUtils.showToast(BmVowActivity.this, bean.getMsg());
            }
        }
    }


    /**
     * 创建单选按钮的方法
     */
    private RadioButton createRadioButton(int id, String text, RadioGroup.LayoutParams params) {
        // A 15 dp right margin spaces the buttons, which are added next to each other.
        params.setMargins(0, 0, DensityUtils.dp2px(BmVowActivity.this, 15.0F), 0);
        RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.bm_vow_radiobutton, null);
        radioButton.setLayoutParams(params);
        radioButton.setText(text);
        // Using the category id as the view id lets the radio group's checked id double as
        // classId.
        radioButton.setId(id);
        return radioButton;
    }
}
