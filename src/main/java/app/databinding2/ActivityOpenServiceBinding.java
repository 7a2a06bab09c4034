/*
 * Exposes the views of the open-service layout, an action bar above an indicator and a view pager,
 * through a binding that is either inflated or attached to an existing view. Every path goes
 * through the data binding runtime with this layout's resource id. The result is cast to this
 * type, and the concrete class is supplied by the runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityOpenServiceBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The indicator is the first view parameter here, ahead of the action bar, which differs from
     * the field order; callers must follow this list. Each parameter is stored in the field of the
     * same name.
     */
    public ActivityOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator
            , BamenActionBar actionBar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.actionBar = actionBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned root has no layout
        // parameters from a container until the caller adds it to one.
        return (ActivityOpenServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_service, null, false, component);
    }

    @NonNull
    public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same inflation, but a non-null root supplies layout parameters and, when attachToRoot is
        // true, also receives the inflated tree.
        return (ActivityOpenServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_service, root, attachToRoot, component);
    }

    public static ActivityOpenServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree. The view must have been inflated from the open-service
        // layout, otherwise the cast fails.
        return (ActivityOpenServiceBinding) ViewDataBinding.bind(component, view, R.layout.activity_open_service);
    }
}
