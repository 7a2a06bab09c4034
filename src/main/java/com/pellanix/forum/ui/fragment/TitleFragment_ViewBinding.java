/*
 * Binds the title fragment's two grids and its collapse arrow, and routes taps on the arrow to
 * onClickIvHeadShrink. The constructor looks up each view by id and keeps the arrow view in iSrc,
 * so unbind can remove the click listener it installed as well as null the fragment's fields.
 * unbind may run only once.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TitleFragment_ViewBinding implements Unbinder {
  public TitleFragment target;

  public View iSrc;

  @UiThread
  public TitleFragment_ViewBinding(final TitleFragment target, View source) {
    this.target = target;

    target.mRecyclerTitleOwn = Utils.findRequiredViewAsType(source, R.id.recycler_title_own_pendant, "field 'mRecyclerTitleOwn'", PageRecyclerView.class);
    target.mRecyclerTitleNew = Utils.findRequiredViewAsType(source, R.id.recycler_title_new_pendant, "field 'mRecyclerTitleNew'", PageRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_shrink, "field 'mIvTitleShrink' and method 'onClickIvHeadShrink'");
    target.mIvTitleShrink = Utils.castView(view, R.id.iv_title_shrink, "field 'mIvTitleShrink'", ImageView.class);
    // Kept here because the fragment's field is nulled on unbind, and the listener must still be
    // removed from this exact view.
    iSrc = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not collapse and reopen the grid at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvHeadShrink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleFragment target = this.target;
    // A second call is rejected, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTitleOwn = null;
    target.mRecyclerTitleNew = null;
    target.mIvTitleShrink = null;

    // Removing the listener drops its reference to the fragment, so the view cannot call into a
    // fragment whose fields are already null.
    iSrc.setOnClickListener(null);
    iSrc = null;
  }
}
