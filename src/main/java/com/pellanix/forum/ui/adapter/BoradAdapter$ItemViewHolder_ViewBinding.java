/*
 * Finds the five views of one board list row by id and assigns them to
 * BoradAdapter.ItemViewHolder's fields. A missing id or a wrong view class throws during
 * construction. unbind() nulls the fields and throws if it is called a second time.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BoradAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public BoradAdapter.ItemViewHolder target;

  @UiThread public BoradAdapter$ItemViewHolder_ViewBinding(BoradAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.sv_boradlist_icon, "field 'icon'", ForumRoundCardImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.mTvFourmIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_forum_introduction, "field 'mTvFourmIntroduction'", TextView.class);
  }

  /**
   * target is nulled first, so a repeated call fails right away instead of clearing fields twice.
   */
  @Override @CallSuper public void unbind() {
    BoradAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.item_layout = null;
    target.mTvFourmIntroduction = null;
  }
}
