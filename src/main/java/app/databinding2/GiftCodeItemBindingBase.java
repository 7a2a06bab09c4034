/*
 * Abstract binding for the item_package_number layout that keeps four TextViews as final fields
 * named by position. Its static bindView overloads attach to an existing view, and its inflateView
 * overloads inflate the layout first. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones. Those call ViewDataBinding's bind
 * or inflateInternal with the fixed layout id and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class GiftCodeItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;

    /**
     * Concrete subclasses pass the four text views they located; the fields are final, so they
     * stay fixed for the life of the binding.
     */
    public GiftCodeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    public static GiftCodeItemBindingBase bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftCodeItemBindingBase bindView(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding created for this layout does not extend this
        // class.
        return (GiftCodeItemBindingBase)bind(component, view, R.layout.item_package_number);
    }

    @NonNull
    public static GiftCodeItemBindingBase inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftCodeItemBindingBase inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftCodeItemBindingBase inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GiftCodeItemBindingBase)inflateInternal(inflater, R.layout.item_package_number, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GiftCodeItemBindingBase inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and does not attach, leaving the caller to add the returned root.
        return (GiftCodeItemBindingBase)inflateInternal(inflater, R.layout.item_package_number, null, false, component);
    }
}
