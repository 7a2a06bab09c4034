/*
 * Binds the five view fields of a forum section row holder by resource id, and nulls them again on
 * unbind. A lookup throws, naming the field, when its view is missing or has another type. unbind
 * may run once; a second call throws IllegalStateException because the target is already null.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SectionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SectionListAdapter.ItemViewHolder target;

  @UiThread
  public SectionListAdapter$ItemViewHolder_ViewBinding(SectionListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Typed as ForumRoundCardImageView; the adapter passes it the section's image URL.
    target.icon = Utils.findRequiredViewAsType(source, R.id.sv_boradlist_icon, "field 'icon'", ForumRoundCardImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.mTvFourmIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_forum_introduction, "field 'mTvFourmIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the null check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.item_layout = null;
    target.mTvFourmIntroduction = null;
  }
}
