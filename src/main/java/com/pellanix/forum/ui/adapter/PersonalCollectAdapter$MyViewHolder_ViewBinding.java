/*
 * Connects each view field of PersonalCollectAdapter.MyViewHolder to the matching view in an
 * inflated collect-list row, and later clears those fields again. The constructor looks up all
 * fourteen views in source by resource id and stores them on the holder, and unbind() nulls the
 * same fields and drops the holder reference. ButterKnife.bind in MyViewHolder finds this class
 * through the holder's binary name with "_ViewBinding" appended, so the class name must follow the
 * nested holder's name.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class PersonalCollectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind() resets it to null, which unbind()
   * then uses as its already-cleared marker.
   */
  public PersonalCollectAdapter.MyViewHolder target;

  @UiThread
  public PersonalCollectAdapter$MyViewHolder_ViewBinding(PersonalCollectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field text names the field in that error. A layout change that drops or
    // retypes any of these ids therefore fails here rather than later in onBindViewHolder.
    target.mFl_More = Utils.findRequiredViewAsType(source, R.id.fl_mycollect_more, "field 'mFl_More'", FrameLayout.class);
    target.mHv_Postphoto = Utils.findRequiredViewAsType(source, R.id.hv_mycollect_postphoto, "field 'mHv_Postphoto'", CircleImageView.class);
    target.mTv_UserNick = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_postname, "field 'mTv_UserNick'", TextView.class);
    target.mLl_Head = Utils.findRequiredViewAsType(source, R.id.ll_mycollect_head, "field 'mLl_Head'", LinearLayout.class);
    target.mTv_Postcontent = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_postcontent, "field 'mTv_Postcontent'", TextView.class);
    target.mPl_Insertphoto = Utils.findRequiredViewAsType(source, R.id.pl_mycollect_insertphoto, "field 'mPl_Insertphoto'", PatternListView.class);
    target.mTv_Posttime = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_posttime, "field 'mTv_Posttime'", TextView.class);
    target.mTv_BrowseNumb = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_looknumb, "field 'mTv_BrowseNumb'", TextView.class);
    target.mTv_CommentNum = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_offernumb, "field 'mTv_CommentNum'", TextView.class);
    target.mTv_PostName = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_posttitle, "field 'mTv_PostName'", TextView.class);
    target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
    target.rtvRewardNumber = Utils.findRequiredViewAsType(source, R.id.rtv_reward_number, "field 'rtvRewardNumber'", RotateTextView.class);
    target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
    target.mScrollTouxian = Utils.findRequiredViewAsType(source, R.id.scroll_touxian, "field 'mScrollTouxian'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCollectAdapter.MyViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call already cleared
    // the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object is still
    // referenced, and reading these fields after unbind() gives null.
    target.mFl_More = null;
    target.mHv_Postphoto = null;
    target.mTv_UserNick = null;
    target.mLl_Head = null;
    target.mTv_Postcontent = null;
    target.mPl_Insertphoto = null;
    target.mTv_Posttime = null;
    target.mTv_BrowseNumb = null;
    target.mTv_CommentNum = null;
    target.mTv_PostName = null;
    target.mIv_touxian = null;
    target.rtvRewardNumber = null;
    target.mIvHeaFrame = null;
    target.mScrollTouxian = null;
  }
}
