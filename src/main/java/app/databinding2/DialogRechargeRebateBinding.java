/*
 * Holds final references to the views of the dialog_recharge_rebate layout: thirteen widgets of
 * several types and five plain View dividers. An instance comes from bind, for an already inflated
 * view, or from one of the inflate methods. The short forms add DataBindingUtil's default
 * component and forward to deprecated forms, which call ViewDataBinding with the fixed layout id
 * and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

public abstract class DialogRechargeRebateBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView iconImage;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView descriptionText;
    @androidx.annotation.NonNull
    public final MaxHeightRecyclerView rebateList;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollContainer;
    @androidx.annotation.NonNull
    public final TextView valueText;
    @androidx.annotation.NonNull
    public final TextView noteText;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final TextView labelText;
    @androidx.annotation.NonNull
    public final TextView priceText;
    @androidx.annotation.NonNull
    public final TextView extraText;
    @androidx.annotation.NonNull
    public final TextView footerText;
    /**
     * The five dividers are typed as View, so only View-level calls such as setVisibility are
     * available on them without a cast.
     */
    @androidx.annotation.NonNull
    public final View dividerOne;
    @androidx.annotation.NonNull
    public final View dividerTwo;
    @androidx.annotation.NonNull
    public final View dividerThree;
    @androidx.annotation.NonNull
    public final View dividerFour;
    @androidx.annotation.NonNull
    public final View dividerFive;

    /**
     * Several parameters share a type, so the compiler cannot catch a swap. textView goes to
     * titleText and textView2 to descriptionText. textView3 through textView9 go in turn to
     * valueText, noteText, hintText, labelText, priceText, extraText and footerText. view2 through
     * view6 go to dividerOne through dividerFive.
     */
    public DialogRechargeRebateBinding(Object obj, View view, int i, TextView textView, ImageView imageView, 
                                        LinearLayout linearLayout, TextView textView2, MaxHeightRecyclerView maxHeightRecyclerView, 
                                        NestedScrollView nestedScrollView, TextView textView3, 
                                        TextView textView4, TextView textView5, TextView textView6, TextView textView7, 
                                        TextView textView8, TextView textView9, View view2, View view3, 
                                        View view4, View view5, View view6) {
        // Passes the binding component, the root view and the observed local field count to
        // ViewDataBinding before any field is set.
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.contentLayout = linearLayout;
        this.descriptionText = textView2;
        this.rebateList = maxHeightRecyclerView;
        this.scrollContainer = nestedScrollView;
        this.valueText = textView3;
        this.noteText = textView4;
        this.hintText = textView5;
        this.labelText = textView6;
        this.priceText = textView7;
        this.extraText = textView8;
        this.footerText = textView9;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
    }

    public static DialogRechargeRebateBinding bind(@androidx.annotation.NonNull View view) {
        // view should be the root of an inflated dialog_recharge_rebate layout; DataBindingUtil's
        // default component is null unless one was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRechargeRebateBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (DialogRechargeRebateBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_recharge_rebate);
    }

    @androidx.annotation.NonNull
    public static DialogRechargeRebateBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout_ attributes on the root element are not applied;
        // inflateWithParent keeps them.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DialogRechargeRebateBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent; it has effect only when viewGroup is non-null, in which case true
        // adds the root to viewGroup.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogRechargeRebateBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // obj is the DataBindingComponent for this binding and may be null, which is also what
        // getDefaultComponent yields when none was set.
        return (DialogRechargeRebateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recharge_rebate, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogRechargeRebateBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (DialogRechargeRebateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recharge_rebate, null, false, obj);
    }
}
