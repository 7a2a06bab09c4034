/*
 * Binds a layout of 28 child views under a LinearLayoutCompat root. They include constraint-layout
 * panels, images, reward rows, five point-number texts, count and date texts and two buttons. The
 * constructor maps the IDs into a 29-slot array, hands the children to the parent in its parameter
 * order and clears the root's tag. There are no data variables, so each binding pass only resets
 * the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.usercenter.R;

public class SignInBinding extends UserSignSuccessDialogBinding {
  @Nullable

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // IDs map to slots 1 through 28; slot 0 is reserved for the root container assigned after
    // super.
    sViewsWithIds.put(R.id.cl_sign, 1);
    sViewsWithIds.put(R.id.view_close, 2);
    sViewsWithIds.put(R.id.iv_sign_top_bg, 3);
    sViewsWithIds.put(R.id.tv_sign_day, 4);
    sViewsWithIds.put(R.id.view_middle_bg, 5);
    sViewsWithIds.put(R.id.tv_sign_bean_count, 6);
    sViewsWithIds.put(R.id.iv_sign_bg, 7);
    sViewsWithIds.put(R.id.linear_sign_bg, 8);
    sViewsWithIds.put(R.id.tv_pointNum_one, 9);
    sViewsWithIds.put(R.id.tv_pointNum_two, 10);
    sViewsWithIds.put(R.id.tv_pointNum_three, 11);
    sViewsWithIds.put(R.id.tv_pointNum_four, 12);
    sViewsWithIds.put(R.id.tv_pointNum_five, 13);
    sViewsWithIds.put(R.id.cl_privilege_card, 14);
    sViewsWithIds.put(R.id.iv_privilege_card_type, 15);
    sViewsWithIds.put(R.id.tv_coin_card_count, 16);
    sViewsWithIds.put(R.id.tv_closing_date, 17);
    sViewsWithIds.put(R.id.linear_sign_success, 18);
    sViewsWithIds.put(R.id.linear_reward, 19);
    sViewsWithIds.put(R.id.tv_sign_beans, 20);
    sViewsWithIds.put(R.id.tv_sign_card, 21);
    sViewsWithIds.put(R.id.linear_reward_double_take, 22);
    sViewsWithIds.put(R.id.tv_reward_double_take, 23);
    sViewsWithIds.put(R.id.tv_double_copy, 24);
    sViewsWithIds.put(R.id.btn_sign_immediately, 25);
    sViewsWithIds.put(R.id.btn_signed_in, 26);
    sViewsWithIds.put(R.id.iv_attendance_rules, 27);
    sViewsWithIds.put(R.id.view_bottom_bg, 28);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat container;
  // dirty flag
  public  long dirtyFlags = -1L;

  public SignInBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 slots: the root at 0 plus the 28 IDs listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  public SignInBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the 28 views in its own parameter order, so slots are passed out of
    // sequence, starting 25, 26, 14, 1. A swapped pair of the same type would still compile but
    // bind the wrong views.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
    // bindings[0] is not among the arguments passed to the parent, so the root is held in this
    // field.
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings read on the root view.
    this.container.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 and requests a rebind, so one pass is queued, and that pass only
    // clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because no variable needs its own flag; any non-zero value counts
        // as pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized with executeBindings, which clears the flag under the same lock.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable ID is reported as set, yet nothing is stored or bound.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means no observers are registered, so this always returns false.
    switch (localFieldId) {
      default:
      	return false;
    }
  }

  @Override
  public void executeBindings() {
    // the layout has no bound variables, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
