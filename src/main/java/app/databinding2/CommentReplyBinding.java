/*
 * Links the reply dialog's views to the fields declared by its superclass: a MultiPickResultView,
 * an edit text, an image view and a button. The layout has no data variables. Construction maps
 * five views by index, passes them up, tags the root and calls invalidateAll, which sets the
 * single dirty bit and requests a rebind. executeBindings only zeroes the flags, so one pass
 * leaves hasPendingBindings false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class CommentReplyBinding extends DialogFragmentReplyCommentBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at 1 because index 0 is the root LinearLayoutCompat, which gives the five-slot
    // array built in the constructor.
    sViewsWithIds.put(R.id.comment_detail_photoPicker, 1);
    sViewsWithIds.put(R.id.et_dialog_reply, 2);
    sViewsWithIds.put(R.id.iv_select_picture, 3);
    sViewsWithIds.put(R.id.tv_post_comments, 4);
  }

  // views
  @NonNull
  public final LinearLayoutCompat mboundView0;

  /**
   * All bits stay set until invalidateAll replaces the value with 0x1 at the end of construction.
   */
  public long mDirtyFlags = -1L;

  public CommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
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
    // No variables are declared, so the value is ignored and every id reports success.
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
