/*
 * Holds typed references to the views of the fragment_small_take_treasure_list layout, including a
 * nested binding for its included header, plus one bindable TreasureListViewModel slot. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, using DataBindingUtil's default component unless one is supplied. The model
 * setter is abstract, so pushing model values into the views belongs to a concrete subclass;
 * getListModel only returns the field.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.TreasureListViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;

public abstract class SmallTakeTreasureListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView footerText;

  /**
   * Binding of the included header layout; its own views are reached through this object, not
   * directly on this class.
   */
  @NonNull
  public final RecycleItemTakeTreasureHeaderBinding headerLayout;

  @NonNull
  public final TextView hintText;

  @Bindable
  public TreasureListViewModel mListModel;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StickyHeadContainer stickContainer;

  /**
   * Only stores the views the subclass located; _localFieldCount is the number of observables that
   * subclass registers.
   */
  public SmallTakeTreasureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecycleItemTakeTreasureHeaderBinding headerLayout, LinearLayout parentLayout,
      FrameLayout frameContainer, StickyHeadContainer stickContainer, RecyclerView recycler,
      TextView openingText, TextView hintText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.parentLayout = parentLayout;
    this.frameContainer = frameContainer;
    this.stickContainer = stickContainer;
    this.recycler = recycler;
    this.openingText = openingText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  public abstract void setListModel(@Nullable TreasureListViewModel listModel);

  @Nullable
  public TreasureListViewModel getListModel() {
    return mListModel;
  }

  @NonNull
  public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_small_take_treasure_list layout; the returned
   * binding is cast to this type.
   */
  public static SmallTakeTreasureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallTakeTreasureListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallTakeTreasureListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_small_take_treasure_list);
  }
}
