/*
 * Holds typed references to five views of R.layout.fragment_home_common_indicator: an action bar,
 * a MagicIndicator, a ViewPager, and two plain View fields, statusBarFix and lineBottom. The
 * static factories inflate the layout or bind an existing view, and the result is cast to this
 * type. The two-argument and three-argument forms pass the default binding component on to the
 * deprecated forms. The indicator and pager are exposed side by side, so callers can wire them
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeCommonIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order matches field order here: actionBar, lineBottom, magicIndicator,
     * statusBarFix, viewPager. A subclass must supply them in this sequence.
     */
    public HomeCommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , View lineBottom
        , MagicIndicator magicIndicator
        , View statusBarFix
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.lineBottom = lineBottom;
        this.magicIndicator = magicIndicator;
        this.statusBarFix = statusBarFix;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static HomeCommonIndicatorBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the root's layout parameters are not
        // applied until a caller adds it to a container.
        return (HomeCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_common_indicator,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static HomeCommonIndicatorBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same layout, with the caller choosing the parent and whether to attach.
        return (HomeCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_common_indicator,
            root, attachToRoot, component);
    }

    @Deprecated
    public static HomeCommonIndicatorBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (HomeCommonIndicatorBinding)bind(component, view, R.layout.fragment_home_common_indicator);
    }

    @NonNull
    public static HomeCommonIndicatorBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCommonIndicatorBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() for the component argument.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeCommonIndicatorBinding bindView(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent() );
    }
}
