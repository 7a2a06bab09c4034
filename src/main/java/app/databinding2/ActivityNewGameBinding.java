/*
 * Holds typed references to the action bar, the MagicIndicator and the view pager of the
 * activity_new_game layout, set once in the constructor by a concrete subclass. Each static
 * factory resolves a binding component, defaulting to DataBindingUtil's, and lets ViewDataBinding
 * inflate or bind the layout before casting the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNewGameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Callable only from a subclass, since the class is abstract; the three views are stored
     * exactly as passed.
     */
    public ActivityNewGameBinding(Object bindingComponent, View root, int localFieldCount
            , BamenActionBar actionBar
            , MagicIndicator magicIndicator
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // A null container leaves attachToParent without effect, since there is nothing to attach
        // to, and the root gets no layout parameters from a parent.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityNewGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with a null container and attachToParent false.
        return (ActivityNewGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game, null, false, bindingComponent);
    }

    public static ActivityNewGameBinding bind(@NonNull View view) {
        // Uses the default component; the given view must be the root of an inflated
        // activity_new_game layout for the lookup by layout id to find this binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNewGameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_game);
    }
}
