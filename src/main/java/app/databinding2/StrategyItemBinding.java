/*
 * Binds four id'd views under a ConstraintLayout root (three AppCompatTextViews and an
 * AssNineGridView) to AppDetailsStrategyBinding. It accepts one variable, BR.strategy, of type
 * StrategyListInfo. setVariable sends that id to setStrategy, which stores it in the inherited
 * strategy field. executeBindings reads neither the strategy nor the views and only clears
 * dirtyFlags, which invalidateAll sets to 0x2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.pellanix.BR;

public class StrategyItemBinding extends AppDetailsStrategyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.preview_image, 3);
    sViewsWithIds.put(R.id.tv_number_views, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public StrategyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public StrategyItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // super takes slot 3 first and slot 1 last. Three slots are AppCompatTextViews, so mixing up
    // their indexes still compiles.
    super(bindingComponent, root, 0, (AssNineGridView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false. Null passes the cast and clears strategy, while a value of another
    // type throws ClassCastException.
    if (BR.strategy == variableId) {
      setStrategy((StrategyListInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStrategy(@Nullable StrategyListInfo Strategy) {
    // Sets no dirty bit and requests no rebind, so hasPendingBindings does not change.
    this.strategy = Strategy;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is the whole pass. After it, hasPendingBindings returns false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
