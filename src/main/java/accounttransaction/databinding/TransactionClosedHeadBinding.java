/*
 * Abstract data-binding base for the transaction_closed_head layout. It exposes one title text
 * view and a bindable TransactionDetailViewModel slot that a concrete subclass fills in
 * setViewModel. Static inflateView overloads inflate the layout and bindView overloads wrap an
 * existing tree. All of them go through ViewDataBinding's inflateInternal or bind with the
 * transaction_closed_head id and DataBindingUtil's default component when none is given.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.TransactionDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class TransactionClosedHeadBinding extends ViewDataBinding {

    /**
     * The title view arrives already located. _localFieldCount sizes the observer slots the
     * subclass will register.
     */
    public TransactionClosedHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel. It is null
     * until a model is set.
     */
    @Bindable
    public TransactionDetailViewModel mViewModel;
    @NonNull
    public final AppCompatTextView titleText;

    @Nullable
    public TransactionDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The subclass decides how the model is stored and when views are refreshed from it.
     */
    public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);
    @NonNull
    public static TransactionClosedHeadBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, via the component overload.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionClosedHeadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through and supplies only the default component.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionClosedHeadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable Object component) {
        // The cast throws ClassCastException if the generated binding for this layout is not a
        // TransactionClosedHeadBinding.
        return (TransactionClosedHeadBinding)inflateInternal(inflater, R.layout.transaction_closed_head, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TransactionClosedHeadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null, the caller must add the returned root to a container itself.
        return (TransactionClosedHeadBinding) inflateInternal(inflater, R.layout.transaction_closed_head, null, false, component);
    }

    public static TransactionClosedHeadBinding bindView(@NonNull View view) {
        // Wraps a view tree already inflated from transaction_closed_head.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionClosedHeadBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind uses the layout id to create or look up the matching binding for this root.
        return (TransactionClosedHeadBinding)bind(component, view, R.layout.transaction_closed_head);
    }
}
