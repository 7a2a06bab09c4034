package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the verification login layout; fields are final and set once by the generated
 * subclass constructor.
 */
public abstract class ActivityVerificationLoginBinding extends ViewDataBinding {
    @p0_2
    public final BamenActionBar actionBar;
    @p0_2
    public final Button button;
    @p0_2
    public final CheckBox checkBox;
    @p0_2
    public final EditText firstEditText;
    @p0_2
    public final EditText secondEditText;
    @p0_2
    public final TextView firstTextView;
    @p0_2
    public final ImageButton imageButton;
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
    public final View firstDivider;
    @p0_2
    public final View secondDivider;
    /**
     * Parameter order must match the subclass call exactly, since several neighbours share a type
     * and a swap would still compile.
     */
    public ActivityVerificationLoginBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, Button button, CheckBox checkBox, EditText firstEditText, EditText secondEditText, TextView firstTextView, ImageButton imageButton, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, View firstDivider, View secondDivider) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.button = button;
        this.checkBox = checkBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.imageButton = imageButton;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
    @p0_2
    public static ActivityVerificationLoginBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityVerificationLoginBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // Inflates without a parent, so no layout parameters from a container apply to the root.
        return (ActivityVerificationLoginBinding)inflateInternal(inflater, R.layout.activity_verification_login, null, false, bindingComponent);
    }
    @p0_2
    public static ActivityVerificationLoginBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                                    boolean attachToRoot) {
        // Delegates with the default component so both inflate paths end in one place.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityVerificationLoginBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater
                                                                                                      inflater,
                                                                                @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object
                                                                                        bindingComponent) {
        // attachToRoot true adds the view to root; the returned binding still holds the inflated
        // layout's root.
        return (ActivityVerificationLoginBinding)inflateInternal(inflater, R.layout.activity_verification_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityVerificationLoginBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationLoginBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                                   @r0_2 Object
                                                                                         bindingComponent) {
        // The layout id passed to bind must be the same one used to inflate, or the cast and
        // binding fail.
        return
                (ActivityVerificationLoginBinding)ActivityVerificationLoginBinding.bind(bindingComponent, view, R.layout.activity_verification_login);
    }
}
