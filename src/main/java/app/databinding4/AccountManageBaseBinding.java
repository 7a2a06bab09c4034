/*
 * Abstract data-binding base for the fragment_select_receiving_account layout. Its static
 * factories either bind a view that is already inflated or inflate the layout, and each casts the
 * generated binding to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads that take a
 * component explicitly, and those pass the fixed layout id to ViewDataBinding. The constructor
 * only stores the four child views that a subclass resolved, and they stay fixed for the binding's
 * lifetime.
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

import com.torvenix.pellanix.usercenter.R;

public abstract class AccountManageBaseBinding extends ViewDataBinding {
    public static AccountManageBaseBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountManageBaseBinding bindView(@NonNull View root, @Nullable Object component) {
        // The generated mapper picks the binding class by this layout id, so root must have been
        // inflated from fragment_select_receiving_account for the cast to hold.
        return (AccountManageBaseBinding) ViewDataBinding.bind(component, root, R.layout.fragment_select_receiving_account);
    }

    @NonNull
    public static AccountManageBaseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountManageBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountManageBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return (AccountManageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_receiving_account, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountManageBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back detached. The
        // caller must add getRoot() to a view tree itself.
        return (AccountManageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_receiving_account, null, false, component);

    }

    @NonNull
    public final AppCompatTextView tvAccountType;

    @NonNull
    public final RecyclerView rvAccounts;

    @NonNull
    public final AppCompatTextView tvAddAccount;

    @NonNull
    public final AppCompatTextView tvEmptyTip;

    /**
     * The views arrive already cast from the subclass's mapped bindings array. dirtyOffset is
     * passed to ViewDataBinding unchanged.
     */
    public AccountManageBaseBinding(Object component, View rootPanel,
                                       int dirtyOffset, AppCompatTextView tvAccountType,
                                       RecyclerView rvAccounts, AppCompatTextView tvAddAccount,
                                       AppCompatTextView tvEmptyTip) {
        super(component, rootPanel, dirtyOffset);
        this.tvAccountType = tvAccountType;
        this.rvAccounts = rvAccounts;
        this.tvAddAccount = tvAddAccount;
        this.tvEmptyTip = tvEmptyTip;
    }

}
