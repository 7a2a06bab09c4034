/*
 * Holds the views of a withdrawal-records screen: an action bar, a title text, and a RecyclerView
 * wrapped in a SmartRefreshLayout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_withdrawal_records layout, and each bind overload ends in the base bind with
 * that same layout. The shorter overloads supply DataBindingUtil's default component. Callers
 * receive a concrete subclass, because this type is abstract.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawalRecordsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Keeps references to the four views located in the inflated tree. The parameter order must
     * match the order in which the concrete subclass passes the views, because two of the views
     * share no type check beyond their declared classes.
     */
    public ActivityWithdrawalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
    , RecyclerView recyclerView
    , SmartRefreshLayout refreshLayout
    , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only to build
        // layout params. With attachToRoot true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWithdrawalRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_records, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWithdrawalRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_records, null, false, component);
    }
    public static ActivityWithdrawalRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithdrawalRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_withdrawal_records, because
        // the layout id passed here decides which binding class is built.
        return (ActivityWithdrawalRecordsBinding)bind(component, view, R.layout.activity_withdrawal_records);
    }
}
