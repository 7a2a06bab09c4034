/*
 * Binds one AwardBean onto a reward row. The bean's icon goes to ivIcon, its count to titleText
 * and its name to descriptionText. setAward marks dirty bit 0 and requests a rebind, and
 * invalidateAll marks bit 1. executeBindings takes the flags under the object's lock and, when
 * either bit is set, refreshes all three views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;

public class AwardBindingImpl extends VipUpgradeRewardItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.view_bg, 5);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  public long mDirtyFlags;

  public AwardBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Six slots are used: index 0 holds the root, 1 to 3 hold the icon and the two text views
    // found by their layout tags, and 4 and 5 hold the views listed in sViewsWithIds.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  public AwardBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (AppCompatTextView) _bindings[2]
        , (AppCompatTextView) _bindings[3]
        , (View) _bindings[4]
        , (View) _bindings[5]
        );
    // All bits are set only briefly, because invalidateAll at the end of the constructor replaces
    // this with 0x2.
    this.mDirtyFlags = -1L;
    rootLayout = (LinearLayoutCompat) _bindings[0];
    rootLayout.setTag(null);
    ivIcon = (AppCompatImageView) _bindings[1];
    ivIcon.setTag(null);
    titleText.setTag(null);
    descriptionText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only id 5 is handled, and any other id returns false. A value for id 5 that is not an
    // AwardBean throws ClassCastException.
    if (5 == variableId) {
      setAward((AwardBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAward(@Nullable AwardBean Award) {
    this.award = Award;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a setAward arriving during this
      // pass sets a new bit and gets its own pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String awardNum = null;
    int num = 0;
    java.lang.String awardName = null;
    java.lang.String awardImg = null;
    AwardBean award = this.award;

    // bit 0: award changed, bit 1: full rebind requested
    if ((dirtyFlags & 0x3L) != 0) {
      // A null award leaves num at 0, so titleText shows "0" and a null name and icon are passed
      // on. A bean with num 12 shows "12".
      if (award != null) {
        num = award.getNum();
        awardName = award.getName();
        awardImg = award.getIcon();
      }
      awardNum = String.valueOf(num);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadImage(ivIcon, awardImg, null, null);
      TextViewBindingAdapter.setText(titleText, awardNum);
      TextViewBindingAdapter.setText(descriptionText, awardName);
    }
  }
}
