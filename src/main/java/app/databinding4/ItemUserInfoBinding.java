/*
 * Gives typed access to the two TextViews of the item_user_info layout and declares no bindable
 * variable. The inflate overloads create the views and bind wraps existing ones. Both end in
 * ViewDataBinding with R.layout.item_user_info, using the default binding component when none is
 * given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public abstract class ItemUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    /**
     * nameText and valueText share a type and are stored by position, so swapping the arguments
     * compiles and exchanges the two fields.
     */
    public ItemUserInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards. With attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for item_user_info is not an
        // ItemUserInfoBinding.
        return (ItemUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves root-element layout parameters unresolved.
        return (ItemUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_info, null, false, component);
    }

    public static ItemUserInfoBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an item_user_info tree; the result is cast like the
        // inflate results.
        return (ItemUserInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_user_info);
    }
}
