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

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the card details layout; its many same-typed fields are distinguished only by
 * position.
 */
public abstract class ActivityCardDetailsBinding extends ViewDataBinding {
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
    public final TextView fifthTextView;
    @p0_2
    public final TextView sixthTextView;
    @p0_2
    public final TextView seventhTextView;
    @p0_2
    public final TextView eighthTextView;
    @p0_2
    public final LinearLayout firstLinearLayout;
    @p0_2
    public final LinearLayout secondLinearLayout;
    @p0_2
    public final LinearLayout thirdLinearLayout;
    @p0_2
    public final LinearLayout fourthLinearLayout;
    @p0_2
    public final LinearLayout fifthLinearLayout;
    @p0_2
    public final LinearLayout sixthLinearLayout;
    @p0_2
    public final RelativeLayout firstRelativeLayout;
    @p0_2
    public final RelativeLayout secondRelativeLayout;
    @p0_2
    public final TextView ninthTextView;
    @p0_2
    public final TextView tenthTextView;
    /**
     * Nineteen view parameters; the subclass must pass them in this exact order, since swapped
     * TextViews or LinearLayouts still compile.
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
    @p0_2
    public static ActivityCardDetailsBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        // Default component variant; most callers should use this one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityCardDetailsBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // Returned root is not attached to any parent.
        return (ActivityCardDetailsBinding)inflateInternal(inflater, R.layout.activity_card_details, null, false, bindingComponent);
    }
    @p0_2
    public static ActivityCardDetailsBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                              boolean attachToRoot) {
        // Passes the default component so every overload ends in inflateInternal.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityCardDetailsBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater inflater,
                                                                          @r0_2 ViewGroup root,
                                                                          boolean attachToRoot, @r0_2 Object bindingComponent) {
        // With attachToRoot true the view is added to root at once; adding it again later throws.
        return (ActivityCardDetailsBinding)inflateInternal(inflater, R.layout.activity_card_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityCardDetailsBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardDetailsBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                             @r0_2 Object
                                                                                   bindingComponent) {
        // bind validates against activity_card_details before the cast.
        return
                (ActivityCardDetailsBinding)ActivityCardDetailsBinding.bind(bindingComponent, view, R.layout.activity_card_details);
    }
}
