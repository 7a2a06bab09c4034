/*
 * Binds a reply bar whose root ConstraintLayout holds a picture button and a post label, and gives
 * all three views to IncludeCommentReplyBottomBinding. Since the root is itself one of the
 * superclass fields, no separate rootView field is kept. mapBindings fills three slots, and
 * rebinds only clear dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class PostCommentBinding extends IncludeCommentReplyBottomBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1L;

  public PostCommentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, the picture image at 1 and the post text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public PostCommentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, passed in as the superclass's ConstraintLayout.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[2]
        );
    // The root's tag is cleared through the inherited constraintLayout59 field, which holds the
    // slot 0 view.
    this.constraintLayout59.setTag(null);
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
    viewsWithIds.put(R.id.iv_select_picture, 1);
    viewsWithIds.put(R.id.tv_post_comments, 2);
  }
}
