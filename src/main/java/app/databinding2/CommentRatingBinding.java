/*
 * Binds a rating row whose LinearLayoutCompat root holds a RatingBar and a ProgressBar, and passes
 * both to ItemScoreFiveProgressBinding. mapBindings fills a three-slot array from viewsWithIds,
 * and the second constructor casts slot 2 to the ProgressBar and slot 1 to the RatingBar. No
 * variables are bound, so a rebind only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public class CommentRatingBinding extends ItemScoreFiveProgressBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayoutCompat rootView;

  public long dirtyFlags = -1L;

  public CommentRatingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, the rating bar at 1 and the progress bar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public CommentRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ProgressBar from slot 2 is passed before the RatingBar from slot 1, matching the
    // superclass parameter order.
    super(bindingComponent, root, 0,
        (ProgressBar) bindings[2],
        (RatingBar) bindings[1]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    // Clears the root's lookup tag before setRootTag ties this binding to the root.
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
    viewsWithIds.put(R.id.post_comment_rating, 1);
    viewsWithIds.put(R.id.comment_progress, 2);
  }
}
