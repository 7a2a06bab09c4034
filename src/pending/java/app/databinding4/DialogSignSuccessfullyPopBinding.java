package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the sign-success dialog layout; it holds direct view references so no lookups
 * by id are needed.
 */
public abstract class DialogSignSuccessfullyPopBinding extends ViewDataBinding {
    @p0_2
    public final LinearLayout linearLayout;
    @p0_2
    public final RelativeLayout relativeLayout;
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
    public final RelativeLayout secondRelativeLayout;
    /**
     * The two RelativeLayout parameters and six TextView parameters are told apart only by
     * position, so keep the order in step with the subclass.
     */
    public DialogSignSuccessfullyPopBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, RelativeLayout secondRelativeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.secondRelativeLayout = secondRelativeLayout;
    }
    @p0_2
    public static DialogSignSuccessfullyPopBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static DialogSignSuccessfullyPopBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // A detached inflate suits a dialog, which sets the view as its content afterwards.
        return (DialogSignSuccessfullyPopBinding)inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, null, false, bindingComponent);
    }
    @p0_2
    public static DialogSignSuccessfullyPopBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static DialogSignSuccessfullyPopBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater
                                                                                                      inflater,
                                                                                @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object
                                                                                        bindingComponent) {
        // Same layout id as the other factories; changing one without the others would bind
        // against a different layout.
        return (DialogSignSuccessfullyPopBinding)inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, root, attachToRoot, bindingComponent);
    }

    public static DialogSignSuccessfullyPopBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSignSuccessfullyPopBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                                   @r0_2 Object
                                                                                         bindingComponent) {
        // Binds an already inflated view rather than creating a new one.
        return
                (DialogSignSuccessfullyPopBinding)DialogSignSuccessfullyPopBinding.bind(bindingComponent, view, R.layout.dialog_sign_successfully_pop);
    }
}
