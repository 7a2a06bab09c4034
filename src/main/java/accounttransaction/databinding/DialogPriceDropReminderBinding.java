/*
 * Abstract data-binding base for the dialog_price_drop_reminder layout, exposing an image, a
 * RecyclerView and two text views as final fields. Static inflateView overloads inflate the
 * layout, and bindView overloads wrap an existing tree. Every overload funnels into
 * ViewDataBinding's inflateInternal or bind with that layout id, using the default component when
 * none is given.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogPriceDropReminderBinding extends ViewDataBinding {

    /**
     * There are no bindable variables here. The views are handed in already found by a concrete
     * subclass.
     */
    public DialogPriceDropReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Inflates without a parent and without attaching, through the component overload below.
     */
    @NonNull
    public static DialogPriceDropReminderBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPriceDropReminderBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach choice and fills in only the default binding
        // component.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPriceDropReminderBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable Object component) {
        // The cast fails with ClassCastException if the layout's generated binding is not a
        // DialogPriceDropReminderBinding.
        return (DialogPriceDropReminderBinding)inflateInternal(inflater, R.layout.dialog_price_drop_reminder, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogPriceDropReminderBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the caller must add the returned root to a container
        // itself.
        return (DialogPriceDropReminderBinding) inflateInternal(inflater, R.layout.dialog_price_drop_reminder, null, false, component);
    }

    public static DialogPriceDropReminderBinding bindView(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPriceDropReminderBinding bindView(@NonNull View view, @Nullable Object component) {
        // The layout id passed to bind must match the layout the view was inflated from.
        return (DialogPriceDropReminderBinding)bind(component, view, R.layout.dialog_price_drop_reminder);
    }
}
