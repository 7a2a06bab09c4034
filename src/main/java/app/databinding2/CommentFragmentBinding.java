/*
 * Binds a comment header screen with a LinearLayoutCompat root, score and filter text views, a
 * banner, a comment block and one included view_comment_header layout held as infoInclude. The
 * included binding is observed as local field 0. When it reports a commentHeader change, bit 0x1
 * is set, while invalidateAll sets bit 0x2 and cascades into the child. hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to infoInclude, so the parent and the included
 * layout refresh and clean up together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;

public class CommentFragmentBinding extends CommentHeadViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat rootView;

  public long dirtyFlags = -1L;

  public CommentFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Twenty slots: 0 is the root, 1 is the included header, and 2 to 19 are the ids in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
  }

  public CommentFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for watching infoInclude, which onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1,
        (Banner) bindings[10],
        (ConstraintLayout) bindings[11],
        (CommentHeaderBinding) bindings[1],
        (LinearLayoutCompat) bindings[3],
        (AppCompatTextView) bindings[17],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[16],
        (AppCompatTextView) bindings[18],
        (AppCompatTextView) bindings[15],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[19],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[8],
        (View) bindings[13]
        );
    // Registers infoInclude as a child so that its lifecycle and rebinds follow this binding.
    setContainedBinding(this.infoInclude);
    this.rootView = (LinearLayoutCompat) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a full refresh also redoes the header's own bindings.
    infoInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's flags are 0.
    if (infoInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included header observes the same lifecycle as this binding.
    infoInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInfoInclude((CommentHeaderBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeInfoInclude(CommentHeaderBinding infoInclude, int fieldId) {
    switch (fieldId) {
      // Only a commentHeader change on the included binding marks this binding dirty, with bit
      // 0x1. Any other field id returns false and leaves the flags alone.
      case BR.commentHeader:
        {
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the child's bindings after clearing this binding's flags, so the header is brought up
    // to date on each pass.
    executeBindingsOn(infoInclude);
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(20);
    // Layout 0 (the root) includes view_comment_header, whose root view fills slot 1.
    includes.setIncludes(0, new String[]{"view_comment_header", }, new int[]{1, }, new int[]{R.layout.view_comment_header, });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tv_no_score, 2);
    viewsWithIds.put(R.id.linear_score, 3);
    viewsWithIds.put(R.id.tv_game_name, 4);
    viewsWithIds.put(R.id.tv_trample_thunder, 5);
    viewsWithIds.put(R.id.tv_bored, 6);
    viewsWithIds.put(R.id.tv_fun, 7);
    viewsWithIds.put(R.id.tv_wonderful, 8);
    viewsWithIds.put(R.id.tv_pushing, 9);
    viewsWithIds.put(R.id.banner, 10);
    viewsWithIds.put(R.id.cl_comment, 11);
    viewsWithIds.put(R.id.tv_comment, 12);
    viewsWithIds.put(R.id.view_bg, 13);
    viewsWithIds.put(R.id.tv_default, 14);
    viewsWithIds.put(R.id.tv_newest, 15);
    viewsWithIds.put(R.id.tv_hottest, 16);
    viewsWithIds.put(R.id.tv_all_comment, 17);
    viewsWithIds.put(R.id.tv_image_text, 18);
    viewsWithIds.put(R.id.tv_super_like_comment, 19);
  }
}
