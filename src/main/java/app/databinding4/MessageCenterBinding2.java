/*
 * Binds the message center layout's views, looked up by ID into a six-slot array and handed to the
 * parent. The layout has no data variables, so each binding pass only clears its single dirty bit.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class MessageCenterBinding2 extends MessageCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are slots in the bindings array. Slot 0 is the root container, which is assigned
    // below rather than passed to the parent.
    sViewsWithIds.put(R.id.message_center_actionbar, 1);
    sViewsWithIds.put(R.id.ll_msg_center_hint, 2);
    sViewsWithIds.put(R.id.iv_msg_hint_close, 3);
    sViewsWithIds.put(R.id.message_center_magic_indicator, 4);
    sViewsWithIds.put(R.id.message_center_viewpager, 5);
  }
  // views
  @NonNull
  public final LinearLayout container2;
  // dirty flag
  public long dirtyFlags = -1L;

  public MessageCenterBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public MessageCenterBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, so slot 3 comes before slots 2
    // and 1.
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
    this.container2 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read on the root container.
    this.container2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the field's initial -1 from the constructor onward. Any non-zero value makes
        // hasPendingBindings report true.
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
    // Returns true for every ID without storing anything, as the layout binds no variables.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field observers exist and this always reports no change.
    switch (localFieldId) {
      default:
      	return false;
    }
  }

  @Override
  public void executeBindings() {
    // the layout has no bound variables, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
