/*
 * Binds the activity_select_trumpet layout to a SelectTrumpetViewModel. It holds final references
 * to an action bar, two LinearLayouts, a RecyclerView and two TextViews. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id and casts the result to this abstract type. The concrete subclass supplies setViewModel and
 * the rebind logic. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accounttransaction.viewmodel.SelectTrumpetViewModel;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class SelectTrumpetBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout linearDetailsView;
    @NonNull
    public final LinearLayout linearSelectGame;
    @NonNull
    public final RecyclerView trumpetRecycler;
    @NonNull
    public final TextView tvAddGameHint;
    @NonNull
    public final TextView tvTrumpetCount;
    /**
     * Written only by the subclass's setViewModel; null until a model is set, and getViewModel
     * just returns it.
     */
    @Bindable
    public SelectTrumpetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the six views
     * arrive already resolved from the inflated layout.
     */
    public SelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar, LinearLayout linearDetailsView,
            LinearLayout linearSelectGame, RecyclerView trumpetRecycler, TextView tvAddGameHint,
            TextView tvTrumpetCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.linearDetailsView = linearDetailsView;
        this.linearSelectGame = linearSelectGame;
        this.trumpetRecycler = trumpetRecycler;
        this.tvAddGameHint = tvAddGameHint;
        this.tvTrumpetCount = tvTrumpetCount;
    }

    public abstract void setViewModel(@Nullable SelectTrumpetViewModel viewModel);

    @Nullable
    public SelectTrumpetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, following LayoutInflater
        // semantics.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (SelectTrumpetBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_select_trumpet, root, attachToRoot,
                        component);
    }

    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout is not attached and
        // gets no parent layout params.
        return (SelectTrumpetBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_select_trumpet, null, false,
                        component);
    }

    public static SelectTrumpetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid cyclic dependencies.
     */
    @Deprecated
    public static SelectTrumpetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of an activity_select_trumpet layout so that the cast to
        // this type holds.
        return (SelectTrumpetBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_trumpet);
    }
}
