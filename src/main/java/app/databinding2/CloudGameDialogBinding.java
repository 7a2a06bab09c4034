/*
 * Binds the dialog_cloud_game layout: a LinearLayout container, a title, a message and two text
 * views for confirm and cancel. With no bindable variables, callers set text and click handling on
 * these views directly. The short factories forward to the deprecated component-taking ones with
 * DataBindingUtil.getDefaultComponent(), so inflating a fresh layout and binding an existing view
 * both key off the same layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class CloudGameDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * Four parameters share the TextView type, so swapping two of them at a call site would still
     * compile but point fields at the wrong views.
     */
    public CloudGameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleText, TextView messageText, TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public static CloudGameDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloudGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloudGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and lacks
        // parent-derived layout parameters until added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cloud_game, null, false, component);
    }

    @NonNull
    public static CloudGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloudGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cloud_game, root, attachToRoot, component);
    }

    @Deprecated
    public static CloudGameDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a dialog_cloud_game layout.
        return ((CloudGameDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_cloud_game));
    }
}
