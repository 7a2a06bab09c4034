/*
 * Resolves the web-view fragment's views: mapBindings fills three slots, with the root layout at
 * 0, the content frame at 1 and the web view at 2, and the constructor casts them into the
 * WebViewBinding fields. No variables are bound, so a rebind only clears the one dirty bit that
 * invalidateAll sets.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

public class WebViewBindingImpl extends WebViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // layout_content and tbs_webview must keep slots 1 and 2, because the constructor reads
    // bindings[1] as the frame and bindings[2] as the web view.
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.tbs_webview, 2);
  }

  public long mDirtyFlags = -1L;

  public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at index 0 plus the two views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.torvenix.pellanix.webmodule.utils.NestedScrollWebView) bindings[2]
        );
    // The root layout comes from the base class field, which this class does not redeclare.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
