/*
 * Gives typed access to the views of the dialog_fragment_slider_verify layout: a back image, a
 * LinearLayout container, a Captcha view and a title text. It declares no bindable variables. Its
 * static inflate overloads chain to ViewDataBinding.inflateInternal and its bind overloads to
 * ViewDataBinding.bind, each with that layout id, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.weight.captcha.Captcha;
import com.torvenix.pellanix.usercenter.R;

public abstract class SliderVerifyDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Captcha captchaView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The concrete subclass passes the views in this parameter order, which must match the field
     * assignments below.
     */
    public SliderVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backImage, LinearLayout container, Captcha captchaView,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.container = container;
        this.captchaView = captchaView;
        this.titleText = titleText;
    }

    /**
     * Resolves to the (LayoutInflater, Object) overload, so the result is inflated with no parent
     * and attachToRoot false.
     */
    @NonNull
    public static SliderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated but still the target of the three-argument overload, which supplies the
     * default component.
     */
    @Deprecated
    @NonNull
    public static SliderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<SliderVerifyDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_slider_verify, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SliderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<SliderVerifyDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_slider_verify, null, false, bindingComponent);
    }

    public static SliderVerifyDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Target of bind(View); the cast assumes the library returns a SliderVerifyDialogBinding for
     * this layout id.
     */
    @Deprecated
    public static SliderVerifyDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (SliderVerifyDialogBinding)bind(bindingComponent, view, R.layout.dialog_fragment_slider_verify);
    }
}
