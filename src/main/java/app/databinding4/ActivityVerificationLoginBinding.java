/*
 * Binds the fourteen views of the activity_verification_login layout, among them two EditText
 * fields, a CheckBox, a Button, an ImageButton and two plain View dividers, to final fields of an
 * abstract ViewDataBinding. Inflating factories funnel into inflateInternal with this layout's id,
 * and binding factories funnel into ViewDataBinding.bind; overloads without a component argument
 * pass DataBindingUtil's default component along.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances come from the static factories; this class only holds the views and attaches no
 * listeners or text watchers to them.
 */
public abstract class ActivityVerificationLoginBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageButton imageButton;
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
     * The two dividers are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Assignment is positional: six TextView and two EditText parameters share types, so a
     * reordered argument list compiles yet swaps views. Fourteen views plus three base arguments
     * give seventeen parameters.
     */
    public ActivityVerificationLoginBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, Button button, CheckBox checkBox, EditText firstEditText, EditText secondEditText, TextView firstTextView, ImageButton imageButton, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, View firstDivider, View secondDivider) {
        // super comes first as Java requires; localFieldCount fixes how many observed local fields
        // the base class tracks.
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
    /**
     * Calls inflateWithComponent with the default component, which calls inflateInternal with a
     * null parent and false, so the root view returns without a parent and the XML root element's
     * layout parameters are ignored.
     */
    @NonNull
    public static ActivityVerificationLoginBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerificationLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVerificationLoginBinding)inflateInternal(inflater, R.layout.activity_verification_login, null, false, bindingComponent);
    }
    /**
     * Passing a root lets the inflater build layout parameters for the new view; attachToRoot true
     * also adds the view to root.
     */
    @NonNull
    public static ActivityVerificationLoginBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerificationLoginBinding inflateWithGroupAndComponent(@NonNull LayoutInflater
                                                                                                      inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                                        bindingComponent) {
        return (ActivityVerificationLoginBinding)inflateInternal(inflater, R.layout.activity_verification_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a tree that was already inflated; no new views are created.
     */
    public static ActivityVerificationLoginBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout's id to this type.
     */
    @Deprecated
    public static ActivityVerificationLoginBinding bindFromViewWithComponent(@NonNull View view,
                                                                                                   @Nullable Object
                                                                                         bindingComponent) {
        return
                (ActivityVerificationLoginBinding)ActivityVerificationLoginBinding.bind(bindingComponent, view, R.layout.activity_verification_login);
    }
}
