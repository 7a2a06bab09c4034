/*
 * Copies the views of BBSSearchActivity's layout into the activity's fields and routes clicks on
 * three of them (back, clear input, clear history) to activity methods. Each click goes through a
 * DebouncingOnClickListener that holds the activity. The views that carry listeners are kept in
 * fields so that unbind can detach them later. unbind nulls every bound field and listener, and
 * may be called only once per binding.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.NoScrollViewPager;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Butter Knife Unbinder for the search screen: construction binds, unbind releases, and target is
 * the only sign of which state it is in.
 */
public class BBSSearchActivity_ViewBinding implements Unbinder {
  public BBSSearchActivity target;

  /**
   * Kept only so unbind can remove the clear-input click listener.
   */
  public View viewClearInput;

  /**
   * Kept only so unbind can remove the back-button click listener.
   */
  public View viewBack;

  /**
   * Kept only so unbind can remove the clear-history click listener.
   */
  public View viewClearHistory;

  @UiThread
  public BBSSearchActivity_ViewBinding(BBSSearchActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BBSSearchActivity_ViewBinding(final BBSSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted description in the error;
    // the same view then serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.ib_bbs_back, "field 'mInBbsBack' and method 'onClickBack'");
    // castView checks that the found view really is an ImageButton before storing it.
    target.mInBbsBack = Utils.castView(view, R.id.ib_bbs_back, "field 'mInBbsBack'", ImageButton.class);
    viewBack = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on back calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // Views with no click handler are found and type-checked in one step and are not kept in a
    // field of this class.
    target.mEtBbsInputKey = Utils.findRequiredViewAsType(source, R.id.et_bbs_inputKey, "field 'mEtBbsInputKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_bbs_clear, "field 'mLayoutBbsClear' and method 'onClickClearInput'");
    target.mLayoutBbsClear = Utils.castView(view, R.id.layout_bbs_clear, "field 'mLayoutBbsClear'", FrameLayout.class);
    viewClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearInput();
      }
    });
    target.mIbBbsSearch = Utils.findRequiredViewAsType(source, R.id.ib_bbs_search, "field 'mIbBbsSearch'", ImageButton.class);
    target.mLayoutBbsClearHistory = Utils.findRequiredViewAsType(source, R.id.layout_bbs_clear_history, "field 'mLayoutBbsClearHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bbs_clear, "field 'mIvBbsClear' and method 'onClickClearHistory'");
    target.mIvBbsClear = Utils.castView(view, R.id.iv_bbs_clear, "field 'mIvBbsClear'", ImageView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearHistory();
      }
    });
    target.mRecyclerBbsHistory = Utils.findRequiredViewAsType(source, R.id.recycler_bbs_history, "field 'mRecyclerBbsHistory'", PageRecyclerView.class);
    target.mLayoutSearchMagic = Utils.findRequiredViewAsType(source, R.id.layout_search_magic, "field 'mLayoutSearchMagic'", LinearLayout.class);
    target.mViewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic_bbs_search, "field 'mViewMagic'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_bbs_search, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSSearchActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later call reaches the guard above.
    this.target = null;

    target.mInBbsBack = null;
    target.mEtBbsInputKey = null;
    target.mLayoutBbsClear = null;
    target.mIbBbsSearch = null;
    target.mLayoutBbsClearHistory = null;
    target.mIvBbsClear = null;
    target.mRecyclerBbsHistory = null;
    target.mLayoutSearchMagic = null;
    target.mViewMagic = null;
    target.mViewPager = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
