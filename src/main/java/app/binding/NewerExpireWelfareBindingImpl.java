/*
 * Concrete binding for the expiry welfare dialog. It maps the root and the two images with ids
 * into three slots and passes all three to the base class, including the root as rootLayout. With
 * no variables, the dirty flag only tracks whether a rebind pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NewerExpireWelfareBindingImpl extends NewerExpireWelfareBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_newbie_expire_welfare, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
  }

  public long mDirtyFlags;

  public NewerExpireWelfareBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  public NewerExpireWelfareBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot 0 is the root, and slots 1 and 2 follow sViewsWithIds. The base constructor takes the
    // close image, then the main image, then the root.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[2]
        , (ImageView) _bindings[1]
        , (RelativeLayout) _bindings[0]
        );
    this.mDirtyFlags = -1L;
    // The super call has already assigned rootLayout, so it can be used here. Clearing its tag
    // removes the marker mapBindings used to find it.
    rootLayout.setTag(null);
    setRootTag(_root);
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
    return true;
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
}
