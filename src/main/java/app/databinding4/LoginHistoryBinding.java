/*
 * Holds the action bar and list view of the activity_login_history layout. Its static bind and
 * inflate methods resolve that layout through ViewDataBinding and cast the result to this type.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class LoginHistoryBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView loginHistoryList;

    /**
     * The int is the local observable field count handed to ViewDataBinding; subclasses pass in
     * the views already found for this layout.
     */
    public LoginHistoryBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, RecyclerView recyclerView) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.loginHistoryList = recyclerView;
    }

    public static LoginHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginHistoryBinding bind(@NonNull View view, @Nullable Object obj) {
        // Works on a view already inflated from activity_login_history; the cast throws if that
        // layout resolves to another binding class.
        return (LoginHistoryBinding) ViewDataBinding.bind(obj, view, R.layout.activity_login_history);
    }

    @NonNull
    public static LoginHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false yields a detached root, so the caller must add
        // getRoot() to a view hierarchy itself.
        return (LoginHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_history, null, false, obj);
    }

    @NonNull
    public static LoginHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LoginHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login_history, viewGroup, z, obj);
    }
}
