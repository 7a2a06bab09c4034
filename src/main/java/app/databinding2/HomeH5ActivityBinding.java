/*
 * Declares the binding type for activity_home_h5 and exposes a BamenActionBar, a MagicIndicator
 * and a ViewPager as final fields. bindView wraps a tree that already exists, and inflateView
 * builds one. The overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those pass R.layout.activity_home_h5 to
 * ViewDataBinding and cast the result to this class. The three views are assigned once, in the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeH5ActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    public static HomeH5ActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeH5ActivityBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the binding registered for this layout id is a subclass of this
        // type; otherwise a ClassCastException is thrown.
        return (HomeH5ActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_home_h5);
    }

    @NonNull
    public static HomeH5ActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        // This falls through to the two-argument deprecated form, so the root is inflated with no
        // parent and is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeH5ActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeH5ActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                    @Nullable Object bindingComponent) {
        // parent, when non-null, supplies layout parameters for the root, and attachToParent
        // decides whether the root is added to it, as with LayoutInflater.inflate.
        return (HomeH5ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_h5, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeH5ActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is equivalent to the four-argument form with a null parent and attachToParent set
        // to false.
        return (HomeH5ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_h5, null, false, bindingComponent);
    }

    /**
     * The three views are stored in the order given, after the base constructor has run. Nothing
     * checks them for null, so the caller must pass real views to keep the NonNull fields honest.
     */
    public HomeH5ActivityBinding(Object bindingComponent, View root, int index,
                                 BamenActionBar actionBar, MagicIndicator magicIndicator,
                                 ViewPager viewPager) {
        super(bindingComponent, root, index);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
