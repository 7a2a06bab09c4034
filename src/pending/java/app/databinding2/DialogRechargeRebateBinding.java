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

/**
 * Typed holder for the views of dialog_recharge_rebate. The eighteen view fields are final and
 * assigned only in the constructor.
 */
public abstract class DialogRechargeRebateBinding extends ViewDataBinding {
    @f.p0_2
    public final TextView titleText;
    @f.p0_2
    public final ImageView iconImage;
    @f.p0_2
    public final LinearLayout contentLayout;
    @f.p0_2
    public final TextView descriptionText;
    @f.p0_2
    public final MaxHeightRecyclerView rebateList;
    @f.p0_2
    public final NestedScrollView scrollContainer;
    @f.p0_2
    public final TextView valueText;
    @f.p0_2
    public final TextView noteText;
    @f.p0_2
    public final TextView hintText;
    @f.p0_2
    public final TextView labelText;
    @f.p0_2
    public final TextView priceText;
    @f.p0_2
    public final TextView extraText;
    @f.p0_2
    public final TextView footerText;
    @f.p0_2
    public final View dividerOne;
    @f.p0_2
    public final View dividerTwo;
    @f.p0_2
    public final View dividerThree;
    @f.p0_2
    public final View dividerFour;
    @f.p0_2
    public final View dividerFive;

    /**
     * The view arguments after view and i must follow the field order: one text, the image, the
     * layout, a text, the list, the scroll view, seven texts, then five dividers. Reordering
     * arguments of the same type would silently swap views.
     */
    public DialogRechargeRebateBinding(Object obj, View view, int i, TextView textView, ImageView imageView, 
                                        LinearLayout linearLayout, TextView textView2, MaxHeightRecyclerView maxHeightRecyclerView, 
                                        NestedScrollView nestedScrollView, TextView textView3, 
                                        TextView textView4, TextView textView5, TextView textView6, TextView textView7, 
                                        TextView textView8, TextView textView9, View view2, View view3, 
                                        View view4, View view5, View view6) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.contentLayout = linearLayout;
        this.descriptionText = textView2;
        this.rebateList = maxHeightRecyclerView;
        this.scrollContainer = nestedScrollView;
        // textView3 to textView9 go to the seven text fields in declaration order. For example,
        // textView7 becomes priceText.
        this.valueText = textView3;
        this.noteText = textView4;
        this.hintText = textView5;
        this.labelText = textView6;
        this.priceText = textView7;
        this.extraText = textView8;
        this.footerText = textView9;
        // view2 to view6 map to dividerOne through dividerFive in order.
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
    }

    /**
     * Binds an already inflated view through the default binding component.
     */
    public static DialogRechargeRebateBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRechargeRebateBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast holds only if the view was inflated from dialog_recharge_rebate. Another layout
        // yields a different binding class.
        return (DialogRechargeRebateBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_recharge_rebate);
    }

    @f.p0_2
    public static DialogRechargeRebateBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is detached and its XML layout params are not
        // resolved by a container.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static DialogRechargeRebateBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static DialogRechargeRebateBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (DialogRechargeRebateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recharge_rebate, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static DialogRechargeRebateBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // Passing null and false means the caller must place the returned root, for example as
        // dialog content.
        return (DialogRechargeRebateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recharge_rebate, null, false, obj);
    }
}
