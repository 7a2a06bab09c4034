/*
 * Captures the views of an indicator row, a MagicIndicator, an APK size TextView, a divider View
 * and a FrameLayout, under a LinearLayout root, and hands them to CommonIndicatorBinding2.
 * mapBindings fills a five-slot array from viewsWithIds, and the second constructor casts each
 * slot. Because nothing is bound, the dirty bit set in invalidateAll is just cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApkSizeIndicatorBinding extends CommonIndicatorBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootView;

  public long dirtyFlags = -1L;

  public ApkSizeIndicatorBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: slot 0 for the root and slots 1 to 4 for the ids listed in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public ApkSizeIndicatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The FrameLayout from slot 4
    // goes first, then slots 1, 2 and 3.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[4],
        (MagicIndicator) bindings[1],
        (TextView) bindings[2],
        (View) bindings[3]
        );
    this.rootView = (LinearLayout) bindings[0];
    // Clears the root's lookup tag; setRootTag then links this binding to the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.mi_magicIndicator, 1);
    viewsWithIds.put(R.id.tv_apk_size, 2);
    viewsWithIds.put(R.id.view_type_split, 3);
    viewsWithIds.put(R.id.framelayout, 4);
  }
}
