/*
 * Concrete binding for the high-quality comment reward dialog, which has no variables or
 * expressions. It locates the views, hands them to the base class, and keeps a dirty flag only so
 * the rebind cycle can report and clear pending work. invalidateAll sets the flag, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class HighQualityCommentRewardBindingImpl extends HighQualityCommentRewardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id's index here must match the slot the constructor reads for that view, and index 0 is
    // left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.view_title_bg, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_reward_content, 4);
    sViewsWithIds.put(R.id.tv_look_up_detail, 5);
    sViewsWithIds.put(R.id.iv_claim_rewards, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags;

  public HighQualityCommentRewardBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  public HighQualityCommentRewardBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the base constructor's parameter order, not index order. For example,
    // ivClaimRewards comes from index 6 and ivClose from index 3.
    super(_bindingComponent, _root, 0
        , (AppCompatImageView) _bindings[6]
        , (AppCompatImageView) _bindings[3]
        , (AppCompatTextView) _bindings[5]
        , (AppCompatTextView) _bindings[4]
        , (View) _bindings[1]
        , (View) _bindings[2]
        );
    this.mDirtyFlags = -1L;
    rootLayout = (ConstraintLayout) _bindings[0];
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
    // No variable is stored, yet every id reports true whatever value is passed.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to push to the views, so a pass only clears the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
