/*
 * Gives typed access to the views of the dialog_select_trumpet layout: a MaxHeightRecyclerView and
 * three TextViews, stored once by the constructor. The static factories inflate that layout or
 * wrap a view already inflated from it. The non-deprecated entry points forward to the deprecated
 * ones with DataBindingUtil's default component, and those call inflateInternal or bind with the
 * same layout id. A subclass supplies the binding behaviour.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

public abstract class SelectTrumpetDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;

    /**
     * titleText, countText and emptyText share the TextView type, so passing them out of this
     * order would pass type checking but fill the wrong fields.
     */
    public SelectTrumpetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaxHeightRecyclerView recyclerView
            , TextView titleText
            , TextView countText
            , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyText = emptyText;
    }

    /**
     * Inflates without a parent and does not attach, so the caller must add the root view to a
     * window or container.
     */
    @NonNull
    public static SelectTrumpetDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutDefault(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToRoot false only provides layout parameters. With true, the
     * inflated view is added to root immediately.
     */
    @NonNull
    public static SelectTrumpetDialogBinding inflateLayoutIn(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetDialogBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.dialog_select_trumpet, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetDialogBinding inflateLayoutDefault(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_select_trumpet, null, false, component);
    }

    /**
     * For a view already inflated from dialog_select_trumpet; the cast fails if bind yields
     * another binding type.
     */
    public static SelectTrumpetDialogBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectTrumpetDialogBinding bindLayoutWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (SelectTrumpetDialogBinding) bind(bindingComponent, view, R.layout.dialog_select_trumpet);
    }
}
