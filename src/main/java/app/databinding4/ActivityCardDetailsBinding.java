/*
 * Gives typed access to the nineteen views of the activity_card_details layout through an abstract
 * ViewDataBinding. Each static factory ends in one of two base-class calls: inflateInternal builds
 * a new view tree from the layout resource, and bind wraps a tree that already exists. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward it, so both
 * routes apply the same component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances reach callers through the static factories below; the class only holds
 * views and casts factory results.
 */
public abstract class ActivityCardDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor; the annotation promises
     * callers a non-null view, so every matching constructor argument has to be non-null as well.
     */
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
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final LinearLayout fifthLinearLayout;
    @NonNull
    public final LinearLayout sixthLinearLayout;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final TextView ninthTextView;
    @NonNull
    public final TextView tenthTextView;
    /**
     * Arguments are assigned by position, not by type: with ten TextView parameters, swapping two
     * still compiles but wires the wrong views. Nineteen views plus the three base arguments give
     * 22 parameters.
     */
    public ActivityCardDetailsBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, TextView ninthTextView, TextView tenthTextView) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }
    /**
     * Traced: inflateFrom calls inflateWithComponent, which calls inflateInternal with a null
     * parent and attachToRoot false, so the root view returns without a parent and any layout
     * parameters on the layout's XML root element are ignored.
     */
    @NonNull
    public static ActivityCardDetailsBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; inflateFrom still routes through it, supplying the default component,
     * which is null when none has been set on DataBindingUtil.
     */
    @Deprecated
    @NonNull
    public static ActivityCardDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCardDetailsBinding)inflateInternal(inflater, R.layout.activity_card_details, null, false, bindingComponent);
    }
    /**
     * When root is non-null it supplies the layout parameters for the new root view; attachToRoot
     * then decides whether the view is also added to root or left for the caller to add.
     */
    @NonNull
    public static ActivityCardDetailsBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCardDetailsBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup root,
                                                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCardDetailsBinding)inflateInternal(inflater, R.layout.activity_card_details, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to views that are already inflated instead of creating new ones; the view passed in is
     * expected to be the root of an activity_card_details tree.
     */
    public static ActivityCardDetailsBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands bindingComponent, the view and this layout's id to ViewDataBinding.bind, then casts
     * the returned binding to this type.
     */
    @Deprecated
    public static ActivityCardDetailsBinding bindFromViewWithComponent(@NonNull View view,
                                                                                             @Nullable Object
                                                                                   bindingComponent) {
        return
                (ActivityCardDetailsBinding)ActivityCardDetailsBinding.bind(bindingComponent, view, R.layout.activity_card_details);
    }
}
