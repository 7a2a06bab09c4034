/*
 * Holds typed references to the views of the rebate application form, plus two bindable variables
 * and static factories for activity_rebate_apply_submit. Every view reference is final and set
 * once by the constructor. The setters for the two variables are abstract, while the getters
 * return the public fields directly. Factories without a component parameter forward to their
 * sibling with DataBindingUtil.getDefaultComponent(). Each factory casts the ViewDataBinding
 * result to this type, so it only works for views of that layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.signin.TradeFormModel;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class RebateApplySubmitBinding extends ViewDataBinding  {

    @androidx.annotation.NonNull
    public final Button submitButton;
    /**
     * The five EditText fields are plain references; nothing in this class reads, fills or checks
     * their text.
     */
    @androidx.annotation.NonNull
    public final EditText accountInput;
    @androidx.annotation.NonNull
    public final EditText nameInput;
    @androidx.annotation.NonNull
    public final EditText phoneInput;
    @androidx.annotation.NonNull
    public final EditText bankInput;
    @androidx.annotation.NonNull
    public final EditText amountInput;
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;
    /**
     * The four icons are exposed for click or image wiring elsewhere; no listener is attached in
     * this class.
     */
    @androidx.annotation.NonNull
    public final ImageView closeIcon;
    @androidx.annotation.NonNull
    public final ImageView cameraIcon;
    @androidx.annotation.NonNull
    public final ImageView albumIcon;
    @androidx.annotation.NonNull
    public final ImageView deleteIcon;
    /**
     * The ten rows and sixteen labels are numbered, not named. Which view each field holds depends
     * only on the argument position used in the constructor call.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout1;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout2;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout3;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout4;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout5;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout6;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout7;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout8;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout9;
    @androidx.annotation.NonNull
    public final RelativeLayout rowLayout10;
    @androidx.annotation.NonNull
    public final TextView labelText1;
    @androidx.annotation.NonNull
    public final TextView labelText2;
    @androidx.annotation.NonNull
    public final TextView labelText3;
    @androidx.annotation.NonNull
    public final TextView labelText4;
    @androidx.annotation.NonNull
    public final TextView labelText5;
    @androidx.annotation.NonNull
    public final TextView labelText6;
    @androidx.annotation.NonNull
    public final TextView labelText7;
    @androidx.annotation.NonNull
    public final TextView labelText8;
    @androidx.annotation.NonNull
    public final TextView labelText9;
    @androidx.annotation.NonNull
    public final TextView labelText10;
    @androidx.annotation.NonNull
    public final TextView labelText11;
    @androidx.annotation.NonNull
    public final TextView labelText12;
    @androidx.annotation.NonNull
    public final TextView labelText13;
    @androidx.annotation.NonNull
    public final TextView labelText14;
    @androidx.annotation.NonNull
    public final TextView labelText15;
    @androidx.annotation.NonNull
    public final TextView labelText16;
    @androidx.annotation.NonNull
    public final View dividerLine;
    /**
     * Public behind getTelItem. Assigning it directly skips whatever setTelItem does.
     */
    @Bindable
    public ClickHandler telItem;

    /**
     * Public behind getRebateItem. A direct assignment likewise bypasses setRebateItem.
     */
    @Bindable
    public TradeFormModel rebateItem;

    /**
     * Parameters map one to one onto fields in declaration order. With sixteen TextView and ten
     * RelativeLayout arguments, swapping two of the same type compiles yet binds the wrong view,
     * so any caller must keep this exact order.
     */
    public RebateApplySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, EditText accountInput, EditText nameInput, EditText phoneInput
        , EditText bankInput, EditText amountInput, BamenActionBar actionBar, ImageView closeIcon
        , ImageView cameraIcon, ImageView albumIcon, ImageView deleteIcon, RelativeLayout rowLayout1
        , RelativeLayout rowLayout2, RelativeLayout rowLayout3, RelativeLayout rowLayout4
        , RelativeLayout rowLayout5, RelativeLayout rowLayout6, RelativeLayout rowLayout7
        , RelativeLayout rowLayout8, RelativeLayout rowLayout9, RelativeLayout rowLayout10
        , TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4
        , TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8
        , TextView labelText9, TextView labelText10, TextView labelText11, TextView labelText12
        , TextView labelText13, TextView labelText14, TextView labelText15, TextView labelText16
        , View dividerLine) {
        // The superclass gets the component, root view and number of observed local fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.bankInput = bankInput;
        this.amountInput = amountInput;
        this.actionBar = actionBar;
        this.closeIcon = closeIcon;
        this.cameraIcon = cameraIcon;
        this.albumIcon = albumIcon;
        this.deleteIcon = deleteIcon;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.dividerLine = dividerLine;
    }
    public abstract void setTelItem(@androidx.annotation.Nullable ClickHandler telItem);

    @androidx.annotation.Nullable
    public ClickHandler getTelItem() {
        return telItem;
    }

    /**
     * Abstract, so the value only reaches the layout through a concrete binding's implementation.
     */
    public abstract void setRebateItem(@androidx.annotation.Nullable TradeFormModel rebateItem);

    @androidx.annotation.Nullable
    public TradeFormModel getRebateItem() {
        return rebateItem;
    }

    @androidx.annotation.NonNull
    public static RebateApplySubmitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component registered in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RebateApplySubmitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
        @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root view without parent layout
        // params.
        return (RebateApplySubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate_apply_submit, null, false, component);
    }

    @androidx.annotation.NonNull
    public static RebateApplySubmitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RebateApplySubmitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true the root is added to root. The returned binding is the same in
        // both cases.
        return (RebateApplySubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate_apply_submit, root, attachToRoot, component);
    }

    public static RebateApplySubmitBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RebateApplySubmitBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that is already inflated. The layout id lets ViewDataBinding pick the
        // binding, and the cast is valid only for views from activity_rebate_apply_submit.
        return (RebateApplySubmitBinding) ViewDataBinding.bind(component, view, R.layout.activity_rebate_apply_submit);
    }
}
