/*
 * Screen for filing a complaint against forum content, identified by a type flag and a target id
 * taken from the launching intent. initData reads those extras, creates the presenter and asks it
 * for complaint info. onComplaintInfoLoaded then fills the header and the single-choice reason
 * list. Tapping the action bar's right title reads the checked reason and the free text, checks
 * the required fields and calls submitComplaint. onComplaintResult either confirms and closes the
 * screen or shows the server's message, while showLoading and hideLoading map to the base class's
 * progress dialog.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.modules.forum.data.entity.bean.ComplaintInfo;
import app.modules.forum.data.entity.bean.ComplaintReason;
import app.modules.forum.ui.adapter.ComplaintReasonAdapter;
import app.modules.forum.ui.contract.ComplaintView;
import app.modules.forum.ui.mvp.presenter.ComplaintPresenter;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.dialog4.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/forum/ComplaintActivity")
public class ComplaintActivity extends BaseAppCompatActivity implements ComplaintView {

    @BindView(R2.id.actionBar)
    public BamenActionBar actionBar;

    @BindView(R2.id.iv_complaint_portrait)
    public CircleImageView mIvComplaintPortrait;
    @BindView(R2.id.tv_complaint_nick)
    public TextView mIvComplaintNick;
    @BindView(R2.id.tv_complaint_content)
    public TextView mIvComplaintContent;
    @BindView(R2.id.iv_complaint_image)
    public ImageView mIvComplaintImage;
    @BindView(R2.id.rv_complaint_list)
    public RecyclerView mRvComplaintList;
    @BindView(R2.id.et_complaint_describe)
    public EditText mEtComplaintDescribe;
    @BindView(R2.id.layout_complaint_image)
    public LinearLayout mLayoutComplaintImage;
    @BindView(R2.id.tv_complaint_explain)
    public TextView mTvComplaintExplain;

    /**
     * Created in initData over an empty list, and given a new list through setNewInstance once the
     * reasons arrive.
     */
    public ComplaintReasonAdapter reasonAdapter;


    /**
     * Refers to the same list object the adapter shows after loading, so the selection flags
     * changed through it are what the adapter draws.
     */
    public List<ComplaintReason> reasonList;

    /**
     * Read from the "flag" extra and compared with the TYPE_FLAG constants to choose which content
     * text to show.
     */
    public String complaintType;
    /**
     * Read from the "b_id" extra.
     */
    public String targetId ;


    /**
     * Set from the checked reason on each submit tap; if no reason is checked they keep their
     * previous values, which start at 0 and null.
     */
    public int reasonId;
    public String reasonContent;
    public String describeText;

    public ComplaintInfo complaintInfo;
    public ComplaintPresenter complaintPresenter;

    /**
     * Flag "0" shows postContent, "1" shows replyContent and "2" shows subReplyContent; any other
     * value hides the content text.
     */
    public static final String TYPE_FLAG_0 = "0";
    public static final String TYPE_FLAG_1 = "1";
    public static final String TYPE_FLAG_2 = "2";

    @Override
    public String getTitleText() {
        return getString(R.string.bm_post_complaint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_complaint;
    }

    @Override
    public void showLoading(String msg) {
        // The message text is ignored; only the shared progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void showError(String msg) { }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onMessage(String msg) { }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        // Without extras both fields stay null, and the submit check later refuses to send.
        if (getIntent().getExtras() != null) {
            complaintType = getIntent().getStringExtra("flag");
            targetId = getIntent().getStringExtra("b_id");
        }
        initActionBar();
        // The presenter takes the type and id when it is constructed, so they must be read from
        // the intent first.
        complaintPresenter = new ComplaintPresenter(this, this,complaintType, targetId);
        complaintPresenter.loadComplaintInfo();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvComplaintList.setLayoutManager(manager);
        reasonList = new ArrayList<>();
        reasonAdapter = new ComplaintReasonAdapter(reasonList);
        mRvComplaintList.setAdapter(reasonAdapter);
        // Keeps exactly one reason checked by clearing every item, setting the tapped one and
        // redrawing the whole list. With three reasons and a tap at position 2, only item 2 ends
        // up checked.
        reasonAdapter.setOnItemClickListener((adapter, view, position) ->{
            for (ComplaintReason reason : reasonList) {
                reason.setChecked(false);
            }
            reasonList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });

        // Stops the parent from intercepting touches while a finger is on the description box, so
        // the box can scroll its own text. On ACTION_UP (masked action 1) interception is allowed
        // again, and returning false keeps the normal EditText handling.
        mEtComplaintDescribe.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

    }

    @Override
    public void onComplaintInfoLoaded(ComplaintInfo info) {
        // Stored before showComplaintInfo runs, because that method reads this field.
        complaintInfo = info;
        showComplaintInfo();
        reasonList = info.data.reasonList;
        if (reasonList != null && reasonList.size() > 0) {
            // The first reason is preselected, so a submit with no tap still finds a checked
            // reason.
            reasonList.get(0).setChecked(true);
        }
        // Passes the same list object now held in reasonList, so the click handler and the adapter
        // share one list.
        reasonAdapter.setNewInstance(info.data.reasonList);
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(view -> finish());
        actionBar.setMiddleTitleColorRes( "投诉", R.color.black_000000);
        actionBar.setRightTitleColorRes( "提交", R.color.color_505050);
        actionBar.getRightTitle().setOnClickListener(v -> {//选择了哪个举报原因
            // Takes the first checked reason; the item click handler keeps at most one reason
            // checked.
            if (reasonList != null && reasonList.size() > 0) {
                for (ComplaintReason beanQuestionItem : reasonList) {
                    if (beanQuestionItem.isChecked()) {
                        //获取选中理由名称和id
                        reasonContent = beanQuestionItem.content;
                        reasonId = beanQuestionItem.id;
                        break;
                    }
                }
            }

            String editDescribe = null;
            if (mEtComplaintDescribe.getText() != null) {
                editDescribe = String.valueOf(mEtComplaintDescribe.getText());
                describeText = editDescribe;
            }
            // Returns silently, with no message to the user, when the type, the target, the loaded
            // info, its user id or its nickname is missing.
            if (TextUtils.isEmpty(complaintType) ||
                    TextUtils.isEmpty(targetId) ||
                    complaintInfo == null ||
                    (complaintInfo != null && TextUtils.isEmpty(complaintInfo.data.userId)) ||
                    (complaintInfo != null && TextUtils.isEmpty(complaintInfo.data.nickname)) ||
                    TextUtils.isEmpty(String.valueOf(reasonId)) ||
                    TextUtils.isEmpty(String.valueOf(reasonContent))) {
                return;
            }

            // The description is passed exactly as typed and may be empty.
            complaintPresenter.submitComplaint(complaintType, targetId, complaintInfo.data.userId, complaintInfo.data.nickname, reasonId, reasonContent, describeText);
        });
    }

    private void showComplaintInfo() {
        if (complaintInfo == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(this,complaintInfo.data.headUrl, mIvComplaintPortrait, R.drawable.bm_default_icon);
        mIvComplaintNick.setText(complaintInfo.data.nickname);
        mTvComplaintExplain.setText(getResources().getString(R.string.dz_complaint_hint));


        // Relies on complaintType having been set from the intent in initData.
        switch (complaintType) {
            case TYPE_FLAG_0:
                if (TextUtils.isEmpty(complaintInfo.data.postContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintInfo.data.postContent));
                }
                break;
            case TYPE_FLAG_1:
                if (TextUtils.isEmpty(complaintInfo.data.replyContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintInfo.data.replyContent));
                }
                break;
            case TYPE_FLAG_2:
                if (TextUtils.isEmpty(complaintInfo.data.subReplyContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintInfo.data.subReplyContent));
                }
                break;
            default:
                mIvComplaintContent.setVisibility(View.GONE);
                break;
        }

        // Only the first image is shown; with no images the whole image area is hidden.
        if (complaintInfo.data.imgList == null || complaintInfo.data.imgList.isEmpty()) {
            mLayoutComplaintImage.setVisibility(View.GONE);
        } else {
            ImageLoader.loadWithPlaceholder(this,complaintInfo.data.imgList.get(0).b_img_url, mIvComplaintImage, R.drawable.default_show);
        }
    }

    @Override
    public void onComplaintResult(MsgInfo info) {
        // State 1 counts as success. Any other state shows the server's message as a toast and
        // keeps the screen open.
        if (info.state == 1) {
            DialogHelper.createConfirmDialog(context,
                    getString(R.string.dz_complaint_succeed),
                    getString(R.string.dz_complaint_succeed_context),
                    (dialog, which) -> {
                        // Only a callback value of 3 closes the screen.
                        if (which == 3) {
                            finish();
                        }
                    }).show();
        }else {
            ToastUtils.show(this,info.msg);
        }
    }
}
