/*
 * Wraps R.layout.transaction_playing_recently with a single LinearLayout reference and static
 * factories that inflate the layout or attach to an existing root. Each factory passes that layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class TransactionPlayingRecentlyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * A concrete subclass supplies the located LinearLayout and its observed-field count; the
     * count goes to ViewDataBinding and the view is stored unchanged.
     */
    public TransactionPlayingRecentlyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }
    @NonNull
    public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // and the caller adds the returned view itself.
        return ViewDataBinding.<TransactionPlayingRecentlyBinding>inflateInternal(inflater, R.layout.transaction_playing_recently, null, false, component);
    }
    @NonNull
    public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransactionPlayingRecentlyBinding>inflateInternal(inflater, R.layout.transaction_playing_recently, root, attachToRoot, component);
    }
    public static TransactionPlayingRecentlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static TransactionPlayingRecentlyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a transaction_playing_recently layout; the shared bind
        // result is cast to this type.
        return (TransactionPlayingRecentlyBinding)bind(component, view, R.layout.transaction_playing_recently);
    }
}
