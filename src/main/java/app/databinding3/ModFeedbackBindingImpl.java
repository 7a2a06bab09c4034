/*
 * Concrete binding for the mod feedback dialog. It maps eleven view ids to slots 1 through 11 of a
 * bindings array, collects them all in one tree walk, and passes them to the parent in its
 * parameter order. The root LinearLayout takes slot 0. There are no variables or observed fields,
 * so the binding's only state is a flag that tells whether a rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModFeedbackBindingImpl extends ModFeedbackBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view id -> index in the bindings array
    viewIds.put(R.id.lottie_view, 1);
    // Slots follow the order in this table, not the parent's parameter order. Eleven ids plus the
    // root make the array length of 12.
    viewIds.put(R.id.content_root, 2);
    viewIds.put(R.id.game_name, 3);
    viewIds.put(R.id.dialog_close_img, 4);
    viewIds.put(R.id.rb_root, 5);
    viewIds.put(R.id.et_supplementary_explanation, 6);
    viewIds.put(R.id.submit, 7);
    viewIds.put(R.id.install_locality, 8);
    viewIds.put(R.id.tv_install_local_tip, 9);
    viewIds.put(R.id.mod_feedback_no, 10);
    viewIds.put(R.id.game_icon, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public ModFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 12-slot array in one traversal; an id that does not appear in the tree
    // leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
  }

  public ModFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to its view type and placed in parameter order. For example,
    // et_supplementary_explanation sits in slot 6, and bindings[6] is passed third as
    // supplementaryExplanation.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[4]
        , (AppCompatEditText) bindings[6]
        , (ImageView) bindings[11]
        , (AppCompatTextView) bindings[3]
        , (AppCompatButton) bindings[8]
        , (LottieAnimationView) bindings[1]
        , (ImageView) bindings[10]
        , (RecyclerView) bindings[5]
        , (AppCompatButton) bindings[7]
        , (AppCompatTextView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root, then setRootTag records this binding on the root view so
    // it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Field initializers have already set dirtyFlags to all ones; this sets it to 1 and schedules
    // the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No data is bound, so executing only clears the pending flag.
        dirtyFlags = 0L;
    }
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
      // True after construction or invalidateAll, and false once executeBindings has reset the
      // flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id but keeps no value, so setting variables has no visible effect.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so changes never cause a rebind.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
