/*
 * Holds the views of one exclusive-coupon list item inside a ConstraintLayout container. These are
 * logo and icon images; title, price, value, status and label texts; a tag row; two frames; and a
 * guideline. No bindable variables are declared at this level. Inflate overloads reach
 * ViewDataBinding.inflateInternal with item_game_exclusive_coupon, and bind overloads reach the
 * base bind with the same id. Both use DataBindingUtil's default component when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemGameExclusiveCouponBinding extends ViewDataBinding {

    /**
     * A Guideline draws nothing and only positions the siblings constrained to it. Changing its
     * begin, end or percent moves those siblings.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final FrameLayout frameBottom;

    /**
     * The parameter order is the contract with the concrete subclass, which passes the twelve
     * views in exactly this order. Swapping two views of the same type would still compile but
     * would bind the wrong views.
     */
    public ItemGameExclusiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
    , AppCompatImageView imageLogo
    , ConstraintLayout container
    , AppCompatImageView imageIcon
    , AppCompatTextView titleText
    , AppCompatTextView priceText
    , AppCompatTextView valueText
    , AppCompatTextView statusText
    , LinearLayout tagLayout
    , FrameLayout frameTop
    , TextView labelText
    , FrameLayout frameBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageLogo = imageLogo;
        this.container = container;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.tagLayout = tagLayout;
        this.frameTop = frameTop;
        this.labelText = labelText;
        this.frameBottom = frameBottom;
    }

    @NonNull
    public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container. For items
        // created in a RecyclerView adapter, the overload that takes the parent and false supplies
        // those params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the component-taking overload below, using DataBindingUtil's default
        // component, which is null unless set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameExclusiveCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_exclusive_coupon, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameExclusiveCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_exclusive_coupon, null, false, component);
    }
    public static ItemGameExclusiveCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameExclusiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing item root, such as a view holder's view that was inflated
        // elsewhere. The layout id fixes which binding type is produced.
        return (ItemGameExclusiveCouponBinding)bind(component, view, R.layout.item_game_exclusive_coupon);
    }
}
