/*
 * Abstract binding base for the activity_my_assets layout, holding four views plus a bindable
 * MyAssetsViewModel. A concrete subclass implements setAssets. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those inflate
 * the layout through inflateInternal, or bind an existing view, and cast the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import usercenter.vm.MyAssetsViewModel;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTabsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Read by getAssets; this class never writes it, so its value depends on the subclass's
     * setAssets.
     */
    @Bindable
    public MyAssetsViewModel mAssets;

    /**
     * The subclass supplies these views after mapping the layout; _localFieldCount passes straight
     * to ViewDataBinding.
     */
    public ActivityTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar,
                                  TextView tvTitle, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tvTitle = tvTitle;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setAssets(@Nullable MyAssetsViewModel assets);

    @Nullable
    public MyAssetsViewModel getAssets() {
        return mAssets;
    }

    @NonNull
    public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the returned views are not attached
        // to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on activity_my_assets producing a binding that extends this class; any
        // other binding type would throw ClassCastException.
        return ((ActivityTabsBinding) inflateInternal(inflater, R.layout.activity_my_assets, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityTabsBinding) inflateInternal(inflater, R.layout.activity_my_assets, null, false, component));
    }

    public static ActivityTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view hierarchy that must come from activity_my_assets, using
        // the same cast rule as inflate.
        return (ActivityTabsBinding) bind(component, view, R.layout.activity_my_assets);
    }
}
