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

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the voucher user details layout; all view fields are assigned once in the
 * constructor.
 */
public abstract class FragmentVoucherUserDetailsBinding extends ViewDataBinding {
    @p0_2
    public final BamenActionBar actionBar;
    @p0_2
    public final TextView firstTextView;
    @p0_2
    public final TextView secondTextView;
    @p0_2
    public final TextView thirdTextView;
    @p0_2
    public final TextView fourthTextView;
    @p0_2
    public final LinearLayout firstLinearLayout;
    @p0_2
    public final RecyclerView recyclerView;
    @p0_2
    public final TextView fifthTextView;
    @p0_2
    public final TextView sixthTextView;
    @p0_2
    public final TextView seventhTextView;
    @p0_2
    public final LinearLayout secondLinearLayout;
    @p0_2
    public final FrameLayout firstFrameLayout;
    @p0_2
    public final TextView eighthTextView;
    @p0_2
    public final FrameLayout secondFrameLayout;
    /**
     * Fourteen view parameters with repeated types; an order mismatch with the subclass would wire
     * the wrong views without any compile error.
     */
    public FragmentVoucherUserDetailsBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, LinearLayout firstLinearLayout, RecyclerView recyclerView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, LinearLayout secondLinearLayout, FrameLayout firstFrameLayout, TextView eighthTextView, FrameLayout secondFrameLayout) {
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
    @p0_2
    public static FragmentVoucherUserDetailsBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static FragmentVoucherUserDetailsBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // Detached inflate; the caller is responsible for attaching the root.
        return (FragmentVoucherUserDetailsBinding)inflateInternal(inflater, R.layout.fragment_voucher_user_details, null, false, bindingComponent);
    }
    @p0_2
    public static FragmentVoucherUserDetailsBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                                     boolean attachToRoot) {
        // Routes through the component overload with the default component.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static FragmentVoucherUserDetailsBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater
                                                                                                       inflater,
                                                                                 @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object
                                                                                         bindingComponent) {
        // root may be null here; then no layout parameters are derived from it.
        return (FragmentVoucherUserDetailsBinding)inflateInternal(inflater, R.layout.fragment_voucher_user_details, root, attachToRoot, bindingComponent);
    }

    public static FragmentVoucherUserDetailsBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVoucherUserDetailsBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                                    @r0_2 Object
                                                                                          bindingComponent) {
        // Binding an existing view keeps it where it is in the hierarchy; nothing is inflated.
        return
                (FragmentVoucherUserDetailsBinding)FragmentVoucherUserDetailsBinding.bind(bindingComponent, view, R.layout.fragment_voucher_user_details);
    }
}
