/*
 * Abstract data-binding class for the dialog_real_authentication_post layout: it holds final
 * references to the seven views of that layout and offers static factories that either inflate the
 * layout or bind an existing view to it. Each factory without a component argument forwards to a
 * sibling that passes DataBindingUtil.getDefaultComponent(). The real work is done by
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, whose result is cast to this type. The
 * constructor receives the views already resolved, so callers never look them up by id.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogRealAuthenticationPostBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView contentRemarks;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Views arrive in a fixed positional order (progress bar, container, cancel, confirm, content,
     * remarks, title) that differs from the field declaration order. A subclass passing them in
     * another order would wire fields to the wrong views. The int is the local field count handed
     * to ViewDataBinding.
     */
    public DialogRealAuthenticationPostBinding(Object obj, View view, int i, ProgressBar progressBar, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, i);
        this.progressLoading = progressBar;
        this.container = relativeLayout;
        this.cancelButton = appCompatTextView;
        this.confirmButton = appCompatTextView2;
        this.content = appCompatTextView3;
        this.contentRemarks = appCompatTextView4;
        this.title = appCompatTextView5;
    }

    @NonNull
    public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Ends in inflateInternal with a null parent and no attach, so the root gets no container
        // layout params.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup at once; when false, viewGroup
        // only supplies layout params.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogRealAuthenticationPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogRealAuthenticationPostBinding bindView(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view rather than inflating a new one, so the view must be the
        // root of this same layout.
        return (DialogRealAuthenticationPostBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_real_authentication_post);
    }

    @NonNull
    @Deprecated
    public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (DialogRealAuthenticationPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, null, false, obj);
    }

    public static DialogRealAuthenticationPostBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
}
