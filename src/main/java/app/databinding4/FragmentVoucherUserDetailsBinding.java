/*
 * Collects the fourteen views of the fragment_voucher_user_details layout, including an action
 * bar, a RecyclerView, two LinearLayouts, two FrameLayouts and eight TextViews, into final fields
 * of an abstract ViewDataBinding. Inflating factories call inflateInternal with this layout's id
 * and binding factories call ViewDataBinding.bind with it; variants without a component argument
 * look up DataBindingUtil's default component and forward it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Obtained through the static factories; this class only stores views and casts factory results,
 * and adds no listeners or data of its own.
 */
public abstract class FragmentVoucherUserDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final FrameLayout firstFrameLayout;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final FrameLayout secondFrameLayout;
    /**
     * Arguments are assigned by position in field order, which interleaves types: the RecyclerView
     * sits between the fourth and fifth TextView, and the eighth TextView between the two
     * FrameLayouts. Fourteen views plus three base arguments give seventeen parameters.
     */
    public FragmentVoucherUserDetailsBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, LinearLayout firstLinearLayout, RecyclerView recyclerView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, LinearLayout secondLinearLayout, FrameLayout firstFrameLayout, TextView eighthTextView, FrameLayout secondFrameLayout) {
        // super must run before the fields are set; localFieldCount sets how many observed local
        // fields ViewDataBinding tracks.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.recyclerView = recyclerView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.firstFrameLayout = firstFrameLayout;
        this.eighthTextView = eighthTextView;
        this.secondFrameLayout = secondFrameLayout;
    }
    /**
     * Goes through inflateWithComponent to inflateInternal with a null parent and attachToRoot
     * false, so the root returns detached and the layout parameters on its XML root element are
     * ignored.
     */
    @NonNull
    public static FragmentVoucherUserDetailsBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated; inflateFrom still calls it, handing over the default component, which stays null
     * until one is set.
     */
    @Deprecated
    @NonNull
    public static FragmentVoucherUserDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentVoucherUserDetailsBinding)inflateInternal(inflater, R.layout.fragment_voucher_user_details, null, false, bindingComponent);
    }
    /**
     * When root is non-null it supplies layout parameters; attachToRoot true also adds the
     * inflated view to it.
     */
    @NonNull
    public static FragmentVoucherUserDetailsBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                     boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVoucherUserDetailsBinding inflateWithGroupAndComponent(@NonNull LayoutInflater
                                                                                                       inflater,
                                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                                         bindingComponent) {
        return (FragmentVoucherUserDetailsBinding)inflateInternal(inflater, R.layout.fragment_voucher_user_details, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to a tree that already exists instead of inflating, using the default component.
     */
    public static FragmentVoucherUserDetailsBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout's id to this type.
     */
    @Deprecated
    public static FragmentVoucherUserDetailsBinding bindFromViewWithComponent(@NonNull View view,
                                                                                                    @Nullable Object
                                                                                          bindingComponent) {
        return
                (FragmentVoucherUserDetailsBinding)FragmentVoucherUserDetailsBinding.bind(bindingComponent, view, R.layout.fragment_voucher_user_details);
    }
}
