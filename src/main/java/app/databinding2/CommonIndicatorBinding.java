/*
 * Gives typed access to the four views of the activity_common_indicator layout: a BamenActionBar,
 * a plain container view, a MagicIndicator and a ViewPager. The constructor stores them in final
 * fields. The static factories inflate that layout or wrap a view already inflated from it.
 * inflateLayout and inflateLayoutIn forward to the deprecated variants with DataBindingUtil's
 * default component, and those call inflateInternal or bind with the same layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CommonIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    /**
     * Typed only as View, so code that needs methods of a particular layout class must cast it.
     */
    @NonNull
    public final View container;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses must pass the views in this order. Because container accepts any View, a
     * misplaced argument there would pass type checking.
     */
    public CommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , View container
            , MagicIndicator magicIndicator
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.container = container;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Same as calling inflateLayoutDefault with the default component: no parent is used and
     * nothing is attached.
     */
    @NonNull
    public static CommonIndicatorBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutDefault(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * These follow LayoutInflater rules. With a root and attachToRoot false, the root only
     * supplies layout parameters. With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static CommonIndicatorBinding inflateLayoutIn(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonIndicatorBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_common_indicator, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommonIndicatorBinding inflateLayoutDefault(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_common_indicator, null, false, component);
    }

    /**
     * Wraps an existing view. If bind returns a binding of another type for this layout id, the
     * cast throws ClassCastException.
     */
    public static CommonIndicatorBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonIndicatorBinding bindLayoutWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommonIndicatorBinding) bind(bindingComponent, view, R.layout.activity_common_indicator);
    }
}
