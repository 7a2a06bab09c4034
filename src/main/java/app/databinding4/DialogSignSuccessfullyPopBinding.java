/*
 * Holds the nine views of the dialog_sign_successfully_pop layout, a LinearLayout, two
 * RelativeLayouts and six TextViews, in final fields of an abstract ViewDataBinding. The inflate
 * factories build the tree through inflateInternal and the bind factories attach to an existing
 * one through ViewDataBinding.bind, each with this layout's id; overloads lacking a component
 * argument substitute DataBindingUtil's default component.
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

import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogSignSuccessfullyPopBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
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
    /**
     * Declared after the text views, so its constructor argument comes last even though the other
     * RelativeLayout comes second.
     */
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    /**
     * Nine views plus three base arguments make twelve parameters, assigned by position; swapping
     * two TextView arguments compiles yet attaches the wrong view to a field.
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
    /**
     * Inflates with no parent and attachToRoot false through inflateWithComponent, so the root
     * view is detached and the caller must place it itself.
     */
    @NonNull
    public static DialogSignSuccessfullyPopBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated; inflateFrom still calls it with the default component, which is null until one
     * is set on DataBindingUtil.
     */
    @Deprecated
    @NonNull
    public static DialogSignSuccessfullyPopBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSignSuccessfullyPopBinding)inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, null, false, bindingComponent);
    }
    /**
     * A non-null root supplies layout parameters for the new view; attachToRoot true additionally
     * adds the view to root.
     */
    @NonNull
    public static DialogSignSuccessfullyPopBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogSignSuccessfullyPopBinding inflateWithGroupAndComponent(@NonNull LayoutInflater
                                                                                                      inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                                        bindingComponent) {
        return (DialogSignSuccessfullyPopBinding)inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds existing views with the default component instead of inflating new ones.
     */
    public static DialogSignSuccessfullyPopBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id to ViewDataBinding.bind and casts what comes back to this type.
     */
    @Deprecated
    public static DialogSignSuccessfullyPopBinding bindFromViewWithComponent(@NonNull View view,
                                                                                                   @Nullable Object
                                                                                         bindingComponent) {
        return
                (DialogSignSuccessfullyPopBinding)DialogSignSuccessfullyPopBinding.bind(bindingComponent, view, R.layout.dialog_sign_successfully_pop);
    }
}
