/*
 * Abstract binding for the dialog_vip_customer_service layout. It exposes an image, a title and
 * two LinearLayoutCompat containers as final fields, set once by the constructor. Every static
 * entry point resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take it explicitly. Inflating creates a new view tree,
 * while binding wraps a tree that was already inflated from that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ContactDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView serviceImage;

    @NonNull
    public final AppCompatTextView serviceTitle;

    @NonNull
    public final LinearLayoutCompat serviceContainer;

    @NonNull
    public final LinearLayoutCompat serviceActions;

    public ContactDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView serviceImage, AppCompatTextView serviceTitle,
                                LinearLayoutCompat serviceContainer, LinearLayoutCompat serviceActions) {
        // _localFieldCount sizes ViewDataBinding's observed-field tracking. The four views must
        // already be located by the caller, since the fields are final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceImage = serviceImage;
        this.serviceTitle = serviceTitle;
        this.serviceContainer = serviceContainer;
        this.serviceActions = serviceActions;
    }

    @NonNull
    public static ContactDialogBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Shortest path: default component, no parent, not attached.
        return inflateViewWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDialogBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added under root. With false, root only supplies
        // layout params for the inflated root.
        return inflateViewWithParentAndComponent(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactDialogBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
                                                                         @Nullable ViewGroup root,
                                                                         boolean attachToRoot,
                                                                         @Nullable Object component) {
        return (ContactDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_customer_service, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContactDialogBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, and the layout params
        // written on its XML root are not applied.
        return (ContactDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_customer_service, null, false, component);
    }

    public static ContactDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactDialogBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_vip_customer_service tree for the returned binding
        // to be of this type.
        return (ContactDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_vip_customer_service);
    }
}
