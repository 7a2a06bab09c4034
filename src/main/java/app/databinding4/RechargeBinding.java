/*
 * Exposes the views of the activity_recharge layout plus a bindable BmRechargeViewModel slot, with
 * static bind and inflate entry points that resolve the layout through ViewDataBinding. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * a component object. Concrete subclasses supply setViewModel. getViewModel only reads the
 * viewModel field and returns null until something assigns it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.BmRechargeViewModel;

public abstract class RechargeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final Button payButton;
    @NonNull
    public final RecyclerView rechargeList;
    @NonNull
    public final RadioButton selectedRadio;
    @NonNull
    public final XRadioGroup payTypeGroup;
    @Bindable
    public BmRechargeViewModel viewModel;

    /**
     * Arguments are positional and their order differs from the field order. After the action bar
     * come the edit text, radio group, balance text, check box, button, list, radio button and tip
     * text. A call that swaps the two plain TextViews (balance and tip) still compiles but wires
     * them to the wrong fields.
     */
    public RechargeBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, EditText editText, XRadioGroup xRadioGroup, TextView textView, CheckBox checkBox, Button button, RecyclerView recyclerView, RadioButton radioButton, TextView textView2) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.amountEdit = editText;
        this.payTypeGroup = xRadioGroup;
        this.balanceText = textView;
        this.agreeCheck = checkBox;
        this.payButton = button;
        this.rechargeList = recyclerView;
        this.selectedRadio = radioButton;
        this.tipText = textView2;
    }

    public static RechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (RechargeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_recharge);
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // attach.
        return (RechargeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_recharge, null, false, obj);
    }

    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RechargeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_recharge, viewGroup, z, obj);
    }

    @Nullable
    public BmRechargeViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Subclasses decide how the model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable BmRechargeViewModel bmRechargeViewModel);
}
