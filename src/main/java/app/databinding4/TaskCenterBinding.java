/*
 * Maps a task center view tree into a 14-slot array and keeps two included bindings in step with
 * it. A ClickHandler and an observable SignInState set bits in mDirtyFlags, and property changes
 * inside the SignInState arrive through onFieldChange. executeBindings snapshots and clears those
 * bits, updates only the views whose masks match, and then runs both includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both includes.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import app.signin.SignInState;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskCenterBinding extends ActivityEarnBeansCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 (footerLayout) contains two includes: task_center_head at slot 3 and task_watch_video
    // at slot 4. The 14 matches the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"task_center_head", "task_watch_video"},
        new int[] {3, 4},
        new int[] {R.layout.task_center_head, R.layout.task_watch_video});
    // Maps view ids to fixed slots 5 through 13. The constructor reads each slot by these numbers,
    // so the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.linear_novice, 7);
    sViewsWithIds.put(R.id.task_recycler_novice, 8);
    sViewsWithIds.put(R.id.linear_comment, 9);
    sViewsWithIds.put(R.id.tv_evaluate_benefits, 10);
    sViewsWithIds.put(R.id.iv_more_activity, 11);
    sViewsWithIds.put(R.id.task_recycler_comment, 12);
    sViewsWithIds.put(R.id.task_recycler_date, 13);
  }

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public TaskCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public TaskCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (BamenActionBar) bindings[5]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (TaskWatchVideoBinding) bindings[4]
        , (ScrollView) bindings[6]
        , (TaskCenterHeadBinding) bindings[3]
        , (RecyclerView) bindings[12]
        , (RecyclerView) bindings[13]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[10]
        );
    this.leftPanel.setTag(null);
    // Marks the include as contained, so rebinds it requests are routed through this binding.
    setContainedBinding(this.toolbarInclude);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.footerLayout = (LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    setContainedBinding(this.earnBeansInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask tested in executeBindings, so this single bit forces each
        // branch to run.
        mDirtyFlags = 0x40L;
    }
    earnBeansInclude.invalidateAll();
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (earnBeansInclude.hasPendingBindings()) {
        return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by id. clickHandler and signState go to their setters and return true. Any other
    // id returns false, signalling that it was not handled.
    if (BR.clickHandler == variableId) {
        setClickHandler((ClickHandler) variable);
    } else {
        if (BR.signState != variableId) {
            return false;
        }
        setVoucherItem((SignInState) variable);
    }
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    earnBeansInclude.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 are local field slots, and slot 2 is the SignInState registered in
    // setVoucherItem. Unknown ids return false, so no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onHeadChange((TaskWatchVideoBinding) object, fieldId);
        case 1 :
            return onWatchVideoChange((TaskCenterHeadBinding) object, fieldId);
        case 2 :
            return onViewModelChange((SignInState) object, fieldId);
    }
    return false;
  }
  public final boolean onHeadChange(TaskWatchVideoBinding HeadLayout, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  public final boolean onWatchVideoChange(TaskCenterHeadBinding WatchVideoLayout, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  /**
   * A whole-object change sets 0x4, while rewardReceived and claimable set 0x10 and 0x20, so only
   * the views that depend on the changed property refresh. Returning true makes the base class
   * schedule a rebind.
   */
  public final boolean onViewModelChange(SignInState voucherItem, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    if (fieldId == BR.rewardReceived) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
            return true;
        }
    }
    if (fieldId == BR.claimable) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
            return true;
        }
    }
    return false;
  }

  @Override
  public void setVoucherItem(@Nullable SignInState VoucherItem) {
    // Registering at slot 2 stops observation of the previous SignInState and starts observation
    // of this one.
    updateRegistration(2, VoucherItem);
    this.mVoucherItem = VoucherItem;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.signState);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable ClickHandler ClickHandler) {
    // Unlike setVoucherItem, this setter registers nothing, so changes inside the handler are not
    // observed. Only replacing the handler sets 0x8.
    this.mClickHandler = ClickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the bits under the lock means changes made during this pass set
        // fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ClickHandler clickHandler = mClickHandler;
    SignInState voucherItem = mVoucherItem;
    boolean bottomVisible = false;
    boolean toolbarIncludeVisible = false;

    // 0x74 covers every bit that feeds the two visibility values. For example, a claimable-only
    // change gives 0x20. That passes the 0x64 test but not 0x54, so only bottomVisible is
    // recomputed and only leftPanel is updated.
    if ((dirtyFlags & 0x74L) != 0) {
        if ((dirtyFlags & 0x64L) != 0) {
            boolean claimable = false;
            // A null SignInState counts as not claimable, so bottomVisible becomes true.
            if (voucherItem != null) {
                claimable = voucherItem.getClaimable();
            }
            bottomVisible = !claimable;
        }
        if ((dirtyFlags & 0x54L) != 0) {
            boolean rewardReceived = false;
            if (voucherItem != null) {
                rewardReceived = voucherItem.getRewardReceived();
            }
            toolbarIncludeVisible = !rewardReceived;
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {
        BindingAdapters.setGone(this.leftPanel, bottomVisible);
    }
    // 0x44 fires on a new SignInState or on a full rebind, and passes the same object to both
    // includes.
    if ((dirtyFlags & 0x44L) != 0) {
        this.toolbarInclude.setTaskState(voucherItem);
        this.earnBeansInclude.setTaskItem(voucherItem);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.toolbarInclude.setUserAccount(clickHandler);
        this.earnBeansInclude.setClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x54L) != 0) {
        BindingAdapters.setGone(this.toolbarInclude.getRoot(), toolbarIncludeVisible);
    }
    ViewDataBinding.executeBindingsOn(earnBeansInclude);
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }

  // dirty flags: 0x1 toolbarInclude, 0x2 watchInclude, 0x4 voucherItem, 0x8 clickHandler,
  // 0x10 voucherItem.rewardReceived, 0x20 voucherItem.claimable, 0x40 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
