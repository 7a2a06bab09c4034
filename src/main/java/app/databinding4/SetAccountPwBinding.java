/*
 * Holds final references to the views of the activity_set_account_pw layout: an action bar, a
 * submit button, two password EditTexts, an agreement CheckBox, an eye ImageView and a hint
 * TextView. The static inflate and bind helpers pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument use DataBindingUtil's default component. No binding variables are declared, so the
 * class only exposes views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class SetAccountPwBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final EditText inputConfirmPassword;
    @NonNull
    public final CheckBox checkAgreement;
    @NonNull
    public final ImageView imageEye;
    @NonNull
    public final TextView textHint;

    /**
     * Expects every view to be non-null, matching the field annotations; the subclass that finds
     * the views in the layout supplies them.
     */
    public SetAccountPwBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , Button buttonSubmit
            , EditText inputPassword
            , EditText inputConfirmPassword
            , CheckBox checkAgreement
            , ImageView imageEye
            , TextView textHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buttonSubmit = buttonSubmit;
        this.inputPassword = inputPassword;
        this.inputConfirmPassword = inputConfirmPassword;
        this.checkAgreement = checkAgreement;
        this.imageEye = imageEye;
        this.textHint = textHint;
    }


    /**
     * Defaults the component, then reaches inflateInternal through the four-argument overload.
     */
    @NonNull
    public static SetAccountPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is not attached to any parent; the caller adds getRoot() where needed.
     */
    @NonNull
    public static SetAccountPwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetAccountPwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the activity_set_account_pw id; root only supplies layout params unless attachToRoot is
     * true.
     */
    @NonNull
    @Deprecated
    public static SetAccountPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_account_pw, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SetAccountPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_account_pw, null, false, component);
    }

    /**
     * The view must come from activity_set_account_pw for the cast to this type to hold.
     */
    @Deprecated
    public static SetAccountPwBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetAccountPwBinding)bind(component, view, R.layout.activity_set_account_pw);
    }
}
