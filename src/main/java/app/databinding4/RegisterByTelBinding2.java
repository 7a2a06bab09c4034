/*
 * Binds a form of text inputs with their error text views, two checkboxes, a button and an action
 * bar under a LinearLayout root. There are no data variables. Construction looks up the 16 child
 * views plus the root and passes the children to the parent. It then schedules one pass that only
 * clears the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class RegisterByTelBinding2 extends RegisterByTelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each ID maps to a slot from 1 to 16 in the bindings array; slot 0 stays free for the root
    // container.
    sViewsWithIds.put(R.id.bab_actionBar, 1);
    sViewsWithIds.put(R.id.et_inputTel, 2);
    sViewsWithIds.put(R.id.tv_showTelErr, 3);
    sViewsWithIds.put(R.id.id_til_activity_registerByTel_inputIdentifyingCodeContainer, 4);
    sViewsWithIds.put(R.id.et_inputIdentifyingCode, 5);
    sViewsWithIds.put(R.id.tv_getIdentifyingCode, 6);
    sViewsWithIds.put(R.id.tv_showIdentifyingCodeErr, 7);
    sViewsWithIds.put(R.id.id_til_activity_registerByTel_inputPasswordContainer, 8);
    sViewsWithIds.put(R.id.et_inputPassword, 9);
    sViewsWithIds.put(R.id.cb_toggle, 10);
    sViewsWithIds.put(R.id.tv_showPasswordErr, 11);
    sViewsWithIds.put(R.id.btn_nextStep, 12);
    sViewsWithIds.put(R.id.tv_username, 13);
    sViewsWithIds.put(R.id.cb_agreement, 14);
    sViewsWithIds.put(R.id.tv_user_agreement, 15);
    sViewsWithIds.put(R.id.tv_privacy_agreement, 16);
  }
  // views
  @NonNull
  public final LinearLayout container;
  // dirty flag
  public long dirtyFlags = -1L;

  public RegisterByTelBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 sizes the bindings array: slot 0 for the root plus slots 1 to 16 from the ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public RegisterByTelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the parent constructor's parameter order, which groups views by widget
    // type, so the slot numbers jump: 1, 12, 14, 10, 5 and so on.
    super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
    this.container = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing is bound; it only records that a pass is due.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings pass clears the flag.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every ID as set without storing anything.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (local field count 0), so this never signals a change.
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
