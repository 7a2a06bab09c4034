/*
 * Binds a layout holding a rating bar and a progress bar under a LinearLayoutCompat root to
 * ScoreTwoProgressBinding, with no variables. The constructor casts slot 2 to ProgressBar and slot
 * 1 to RatingBar and passes them to super in that order. It then clears the root's tag, attaches
 * the binding to the root and marks it dirty. executeBindings writes no view and only resets
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public class CommentRatingBinding4 extends ScoreTwoProgressBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.post_comment_rating, 1);
    sViewsWithIds.put(R.id.comment_progress, 2);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1;

  public CommentRatingBinding4(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the slot count: slot 0 for the root and one slot per entry in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CommentRatingBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RatingBar) bindings[1]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // A localFieldCount of 0 was given to super, so no field is observed and every id falls to
      // default and returns false.
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
