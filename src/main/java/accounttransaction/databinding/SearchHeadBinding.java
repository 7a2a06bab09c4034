/*
 * Binds the include_search_head layout, holding final references to a clear button, the key
 * EditText, a search icon and a search TextView, plus the bound ClickHandler. Every static inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The result is cast to this abstract type, and the concrete subclass supplies
 * setClickHandler and the rebind logic. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vip.ClickHandler;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class SearchHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClear;
    @NonNull
    public final EditText inputKey;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final TextView tvSearch;
    /**
     * Written only by the subclass's setClickHandler; null until one is set, and getClickHandler
     * just returns it.
     */
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * The four views arrive already resolved from the inflated layout; _localFieldCount is the
     * number of observable slots the subclass uses.
     */
    public SearchHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnClear, EditText inputKey, ImageView ivSearchIcon, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.inputKey = inputKey;
        this.ivSearchIcon = ivSearchIcon;
        this.tvSearch = tvSearch;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, following LayoutInflater
        // semantics.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (SearchHeadBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.include_search_head, root, attachToRoot,
                        component);
    }

    @NonNull
    public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout is not attached and
        // gets no parent layout params.
        return (SearchHeadBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.include_search_head, null, false,
                        component);
    }

    public static SearchHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid cyclic dependencies.
     */
    @Deprecated
    public static SearchHeadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of an include_search_head layout so that the cast to
        // this type holds.
        return (SearchHeadBinding) ViewDataBinding.bind(component, view, R.layout.include_search_head);
    }
}
