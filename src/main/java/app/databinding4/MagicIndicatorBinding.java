/*
 * Connects a CouponPackageViewModel to a layout whose titleView and subtitleView forward clicks to
 * the view model's onCardBuyClick and onExchangeClick. setViewModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the instance lock. If either bit was set, it reinstalls the click
 * listeners, reusing one listener object of each kind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.util.BindingAdapters;
import app.cashflow.CouponPackageViewModel;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class MagicIndicatorBinding extends CouponPackageBinding {
  @Nullable

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are slots in the bindings array, and slot 0 is the root. Slots 1 and 2 are passed on
    // as text views but are not in this ID table.
    sViewsWithIds.put(R.id.action_bar, 3);
    sViewsWithIds.put(R.id.magic_indicator, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.view_card, 6);
  }
  // views
  @NonNull
  public final LinearLayout container;

  public IndicatorClickListener indicatorClickListener;

  public TitleClickListener titleClickListener;
  // dirty flag
  public  long dirtyFlags = -1L;

  public MagicIndicatorBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MagicIndicatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must follow the parent constructor's parameters, not the slot numbers,
    // which is why slot 6 comes before slot 5.
    super(bindingComponent, root, 0
            , (BamenActionBar) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the field's initial -1 from the constructor onward. Only bit 0x2 is set, and
        // the 0x3 mask in executeBindings still catches it.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel variable is accepted; any other ID returns false and leaves the binding
      // unchanged.
      if (BR.viewModel == variableId) {
        setViewModel((app.cashflow.CouponPackageViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.cashflow.CouponPackageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so 0x2 | 0x1 gives 0x3 and the next pass sees
      // both bits.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field changes ever arrive here.
    switch (localFieldId) {
      default:
      	return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy then clear under the lock, so a change that arrives while the views are being updated
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.cashflow.CouponPackageViewModel viewModel = mViewModel;
    TitleClickListener androidDatabindingAdaptersViewOnClickListenerTitleClick = null;
    IndicatorClickListener androidDatabindingAdaptersViewOnClickListenerIndicatorClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // click listeners are only created once a view model is set
        if (viewModel != null) {
            // setPresenter stores the view model and returns the listener itself, or null when
            // given null, so the result can go straight to the adapter.
            androidDatabindingAdaptersViewOnClickListenerTitleClick = (((titleClickListener == null) ? (titleClickListener = new TitleClickListener()) : titleClickListener).setPresenter(viewModel));

            androidDatabindingAdaptersViewOnClickListenerIndicatorClick = (((indicatorClickListener == null) ? (indicatorClickListener = new IndicatorClickListener()) : indicatorClickListener).setPresenter(viewModel));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With no view model both listeners stay null, and null is handed to the adapter for both
        // views.
        BindingAdapters.setOnClickWithInterval(this.titleView, androidDatabindingAdaptersViewOnClickListenerTitleClick, null);
        BindingAdapters.setOnClickWithInterval(this.subtitleView, androidDatabindingAdaptersViewOnClickListenerIndicatorClick, null);
    }
  }
  // Listener Stub Implementations
  public static class TitleClickListener implements android.view.View.OnClickListener{
      public CouponPackageViewModel value;
      public TitleClickListener setPresenter(CouponPackageViewModel value) {
          this.value = value;
          return (value == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onCardBuyClick(arg0);
      }
  }
  public static class IndicatorClickListener implements android.view.View.OnClickListener{
      public CouponPackageViewModel value;
      public IndicatorClickListener setPresenter(CouponPackageViewModel value) {
          this.value = value;
          return (value == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onExchangeClick(arg0);
      }
  }
}
