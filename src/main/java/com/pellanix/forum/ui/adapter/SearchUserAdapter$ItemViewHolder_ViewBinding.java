/*
 * Binds the seven view fields of a searched-user row holder to views in the row by resource id,
 * and clears them on unbind. Each lookup throws, naming the field, when its id is missing or the
 * view has another type. unbind works once: it nulls the target and every field, and a second call
 * throws IllegalStateException.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SearchUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as cleared.
   */
  public SearchUserAdapter.ItemViewHolder target;

  @UiThread
  public SearchUserAdapter$ItemViewHolder_ViewBinding(SearchUserAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.layoutSearchUser = Utils.findRequiredViewAsType(source, R.id.layout_search_user, "field 'layoutSearchUser'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.hv_item_boradinfos_headphoto, "field 'ivUserHead'", CircleImageView.class);
    target.ivUserHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'ivUserHeadFrame'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_boradinfos_adminname, "field 'tvUserName'", TextView.class);
    // The horizontal scroller around the title badges. The adapter makes it consume every touch.
    target.slScrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_touxian, "field 'slScrollTitle'", HorizontalScrollView.class);
    target.layoutUserTitle = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'layoutUserTitle'", LinearLayout.class);
    target.tvUserPostNum = Utils.findRequiredViewAsType(source, R.id.tv_item_boradinfos_postnumb, "field 'tvUserPostNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is rejected by the check above.
    this.target = null;

    target.layoutSearchUser = null;
    target.ivUserHead = null;
    target.ivUserHeadFrame = null;
    target.tvUserName = null;
    target.slScrollTitle = null;
    target.layoutUserTitle = null;
    target.tvUserPostNum = null;
  }
}
