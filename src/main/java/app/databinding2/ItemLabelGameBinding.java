/*
 * A typed holder for the item_label_game layout, which has two AppCompatTextView labels, one left
 * and one right. The factories inflate or bind that layout with the default or a given binding
 * component and cast the result. The result can serve as a list item or label row.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * There is no bindable variable, so the label text is set directly on the two fields by the
 * caller.
 */
public abstract class ItemLabelGameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvLabelLeft;
    @NonNull
    public final AppCompatTextView tvLabelRight;

    /**
     * The two labels share a type. The argument order alone decides which field is the left label
     * and which is the right.
     */
    public ItemLabelGameBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   AppCompatTextView tvLabelLeft,
                                   AppCompatTextView tvLabelRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabelLeft = tvLabelLeft;
        this.tvLabelRight = tvLabelRight;
    }

    @NonNull
    public static ItemLabelGameBinding inflateView(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so item layout params are not resolved. For list
        // items, the overload that takes the parent is the one to use.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLabelGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a RecyclerView item, the caller passes the parent with attachToRoot false, because
        // the RecyclerView attaches the item itself.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLabelGameBinding bindView(@NonNull View view) {
        // This works on a root already inflated from item_label_game, for example an existing item
        // view.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelGameBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemLabelGameBinding) bind(bindingComponent, view, R.layout.item_label_game);
    }

    @Deprecated
    @NonNull
    public static ItemLabelGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to item_label_game, and the result is cast to this type.
        return (ItemLabelGameBinding) inflateInternal(inflater, R.layout.item_label_game, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemLabelGameBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the detached form, the same as passing null and false to the four-argument
        // overload.
        return (ItemLabelGameBinding) inflateInternal(inflater, R.layout.item_label_game, null, false, bindingComponent);
    }
}
