/*
 * Abstract data-binding base for the item_gift_cdk_head layout, exposing one TextView and a
 * bindable headerText string. The static factories bind an existing view or inflate the layout,
 * and fill in DataBindingUtil's default component when none is passed. Subclasses implement
 * setHeaderText. getHeaderText returns the field, which is null until something assigns it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class EmptyTextBaseBinding extends ViewDataBinding {
    public static EmptyTextBaseBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyTextBaseBinding bindView(@NonNull View root, @Nullable Object component) {
        // The cast depends on root having been inflated from item_gift_cdk_head, because the
        // binding class is chosen by that layout id.
        return (EmptyTextBaseBinding) ViewDataBinding.bind(component, root, R.layout.item_gift_cdk_head);
    }

    @NonNull
    public static EmptyTextBaseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTextBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyTextBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // parameters from it.
        return (EmptyTextBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_cdk_head, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EmptyTextBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root is detached and must be added to a
        // container by the caller.
        return (EmptyTextBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_cdk_head, null, false, component);

    }

    /**
     * Left to the concrete binding, because this class never assigns headerText itself.
     */
    public abstract void setHeaderText(@Nullable String headerText);

    @Nullable
    public String getHeaderText() {
        return this.headerText;
    }

    @NonNull
    public final TextView tvHeader;

    @Bindable
    public String headerText;

    public EmptyTextBaseBinding(Object component, View rootPanel, int dirtyOffset,
                                   TextView tvHeader) {
        super(component, rootPanel, dirtyOffset);
        // Only the view is stored here; headerText starts as null.
        this.tvHeader = tvHeader;
    }

}
