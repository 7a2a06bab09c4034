/*
 * Typed access to the activity_add_game layout: its action bar, edit text, icon, two LinearLayout
 * containers, the list with its refresh wrapper, several text views, and a bindable
 * GameListViewModel. Callers get an instance from inflate or bind, which pass the
 * activity_add_game id to the data binding runtime, and then supply a view model through
 * setViewModel. The two-argument and four-argument inflate overloads and the two-argument bind do
 * the work; the other overloads only add DataBindingUtil's default component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.GameListViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractGameListBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTip;
    /**
     * Read by getViewModel; nothing in this class writes it, so it stays null until a concrete
     * subclass's setViewModel stores a value.
     */
    @Bindable
    public GameListViewModel mViewModel;

    /**
     * Every view argument is stored in a final field exactly once; the local field count is
     * forwarded to ViewDataBinding, which sizes its observer slots from it.
     */
    public AbstractGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , EditText etInput
        , ImageView ivIcon
        , LinearLayout layoutContent
        , LinearLayout layoutEmpty
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout layoutRoot
        , TextView tvCount
        , TextView tvTitle
        , TextView tvSubmit
        , TextView tvHint
        , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etInput = etInput;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.layoutRoot = layoutRoot;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.tvSubmit = tvSubmit;
        this.tvHint = tvHint;
        this.tvTip = tvTip;
    }

    /**
     * Abstract because storing the value and scheduling a rebind belong to the concrete binding; a
     * null argument is allowed by its annotation.
     */
    public abstract void setViewModel(@Nullable GameListViewModel viewmodel);

    @Nullable
    public GameListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AbstractGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return AbstractGameListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractGameListBinding>inflateInternal(inflater, R.layout.activity_add_game, null, false, component);
    }

    @NonNull
    public static AbstractGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AbstractGameListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root supplies layout parameters but the
        // inflated view is not added to it.
        return ViewDataBinding.<AbstractGameListBinding>inflateInternal(inflater, R.layout.activity_add_game, root, attachToRoot, component);
    }

    public static AbstractGameListBinding bind(@NonNull View view) {
        return AbstractGameListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractGameListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_add_game layout that the
        // runtime has a binding for.
        return (AbstractGameListBinding)bind(component, view, R.layout.activity_add_game);
    }
}
