/*
 * Concrete binding for the VIP customer-service dialog. mapBindings collects the root and eleven
 * views with ids into a twelve-slot array. The constructor hands the eleven views to the base
 * class in its parameter order and keeps the root as rootLayout. The layout has no variables, so
 * the dirty flag only lets the rebind cycle report pending work until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NewVipCustomerServiceBindingImpl extends NewVipCustomerServiceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The index given here is the slot the constructor reads for that view; for example,
    // iv_close_dialog at 11 feeds ivCloseDialog. Index 0 stays free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_head_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.rv_recycleview, 4);
    sViewsWithIds.put(R.id.tv_see_reward, 5);
    sViewsWithIds.put(R.id.ll_vip_customer_service, 6);
    sViewsWithIds.put(R.id.tv_qq_contact, 7);
    sViewsWithIds.put(R.id.tv_copy_qq, 8);
    sViewsWithIds.put(R.id.tv_wechat_contact, 9);
    sViewsWithIds.put(R.id.tv_copy_weixin, 10);
    sViewsWithIds.put(R.id.iv_close_dialog, 11);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long mDirtyFlags;

  public NewVipCustomerServiceBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
  }

  public NewVipCustomerServiceBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Casts must match the layout's view classes. tvCopyQq, tvCopyWeixin, tvSeeReward and
    // tvWechatContact are read as TextView, and the other three texts as AppCompatTextView.
    super(_bindingComponent, _root, 0
        , (AppCompatImageView) _bindings[11]
        , (AppCompatImageView) _bindings[1]
        , (LinearLayout) _bindings[6]
        , (RecyclerView) _bindings[4]
        , (AppCompatTextView) _bindings[3]
        , (TextView) _bindings[8]
        , (TextView) _bindings[10]
        , (AppCompatTextView) _bindings[7]
        , (TextView) _bindings[5]
        , (AppCompatTextView) _bindings[2]
        , (TextView) _bindings[9]
        );
    // invalidateAll below resets this to 0x1 and schedules the first pass.
    this.mDirtyFlags = -1L;
    rootLayout = (LinearLayoutCompat) _bindings[0];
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
    // There are no variables, so every id is ignored and true is returned.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
