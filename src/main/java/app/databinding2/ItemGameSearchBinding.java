/*
 * Exposes the views of the item_game_search layout as public final fields: a BmAppInfoItemView, a
 * BmDetailProgressNewButton, text views, linear layouts, a divider and a nested RecyclerView. The
 * constructor stores whatever views a subclass passes, in its parameter order. The static inflate
 * and bind methods get an instance for that layout through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind. The shorter, non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public abstract class ItemGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final BmAppInfoItemView appInfoItem;

  @NonNull
  public final BmDetailProgressNewButton downloadButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * Parameter order is not field order: downloadButton comes first and divider last, so callers
   * must match this signature, not the declaration list above.
   */
  public ItemGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmDetailProgressNewButton downloadButton, LinearLayout layoutTop,
      BmAppInfoItemView appInfoItem, LinearLayout layoutGift, LinearLayout layoutSize,
      LinearLayout layoutDetail, RecyclerView recyclerView, TextView tvName, TextView tvSize,
      TextView tvDesc, TextView tvTag, TextView tvCount, TextView tvStatus, View divider) {
    // The superclass keeps the component, the root and the local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.layoutTop = layoutTop;
    this.appInfoItem = appInfoItem;
    this.layoutGift = layoutGift;
    this.layoutSize = layoutSize;
    this.layoutDetail = layoutDetail;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.divider = divider;
  }

  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload, so the result is not attached
    // to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_game_search and returns its binding; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<ItemGameSearchBinding>inflateInternal(inflater, R.layout.item_game_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameSearchBinding>inflateInternal(inflater, R.layout.item_game_search, null, false, component);
  }

  public static ItemGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view and item_game_search, so view must be the root of that
    // layout for the cast to succeed.
    return (ItemGameSearchBinding)bind(component, view, R.layout.item_game_search);
  }
}
