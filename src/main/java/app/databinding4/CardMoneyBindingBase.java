/*
 * Abstract base binding for the activity_all_card layout. It holds seven view references and a
 * bindable BmCardListViewModel. The static bind and inflate helpers create the concrete binding
 * through ViewDataBinding and cast it to this type. The overloads without a component argument use
 * DataBindingUtil's default component. Subclasses implement setModel to push a new model into the
 * views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.cashflow.BmCardListViewModel;

public abstract class CardMoneyBindingBase extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The int i is the number of observed fields and goes straight to ViewDataBinding; the views
     * arrive already looked up by the subclass.
     */
    public CardMoneyBindingBase(Object c, View r, int i, BamenActionBar actionBar, Button button,
                                TextView textOne, TextView textTwo, LinearLayout container,
                                RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(c, r, i);
        this.actionBar = actionBar;
        this.button = button;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static CardMoneyBindingBase bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardMoneyBindingBase bindWithComponent(@NonNull View view, @Nullable Object c) {
        // Binds an already inflated view, which must have been inflated from activity_all_card for
        // the cast to hold.
        return (CardMoneyBindingBase) ViewDataBinding.bind(c, view, R.layout.activity_all_card);
    }

    @NonNull
    public static CardMoneyBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardMoneyBindingBase inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // provides layout parameters.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardMoneyBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object c) {
        return (CardMoneyBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_card, root, attachToRoot, c);
    }

    @Deprecated
    @NonNull
    public static CardMoneyBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object c) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (CardMoneyBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_card, null, false, c);
    }

    @Bindable
    public BmCardListViewModel model;

    public @Nullable
    BmCardListViewModel getModel() {
        return model;
    }

    /**
     * Each subclass decides how storing a model marks its bindings dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable BmCardListViewModel model);
}
