/*
 * Exposes the divider, confirm and cancel views of the dialog_app_remove layout, with static
 * factories that inflate that layout or bind an already inflated view. Each factory hands the
 * fixed layout id to ViewDataBinding's bind or inflateInternal and casts the result. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppRemoveDialogBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;

    /**
     * confirmText and cancelText are both TextView, so argument order is the only thing that keeps
     * the two from being swapped. divider is typed as a plain View.
     */
    public AppRemoveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView confirmText
        , TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static AppRemoveDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast fails at run time with ClassCastException if the view was bound under a layout
        // whose binding is not this class or a subclass.
        return (AppRemoveDialogBinding) bind(component, view, R.layout.dialog_app_remove);
    }

    public static AppRemoveDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static AppRemoveDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false yields a detached root, so a caller
        // that wants it shown must add it to a container itself.
        return (AppRemoveDialogBinding) inflateInternal(inflater, R.layout.dialog_app_remove, null, false, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static AppRemoveDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppRemoveDialogBinding) inflateInternal(inflater, R.layout.dialog_app_remove, root, attachToRoot, component);
    }

    @NonNull
    public static AppRemoveDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppRemoveDialogBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
