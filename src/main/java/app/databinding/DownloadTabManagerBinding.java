/*
 * Gives typed access to the views of the activity_download_tabmanager layout: a BamenActionBar, a
 * MagicIndicator and a ViewPager. The static inflate methods create the view tree and its binding
 * together. The bind methods attach a binding to a tree that already exists. Each overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes one, so every path reaches ViewDataBinding with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DownloadTabManagerBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes in the three views already found and cast. The fields are final, so they
     * stay fixed for the life of the binding.
     */
    public DownloadTabManagerBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            BamenActionBar actionBar,
            MagicIndicator tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DownloadTabManagerBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadTabManagerBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadTabManagerBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root. In either case root, if not
        // null, is used to build the tree's layout parameters.
        return ViewDataBinding.<DownloadTabManagerBinding>inflateInternal(inflater, R.layout.activity_download_tabmanager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DownloadTabManagerBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DownloadTabManagerBinding>inflateInternal(inflater, R.layout.activity_download_tabmanager, null, false, component);
    }

    public static DownloadTabManagerBinding bindView(@NonNull View view) {
        // Gives the same result as bindViewWithComponent with the default component. This lets
        // code that inflated the layout by other means still get the typed view fields.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadTabManagerBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (DownloadTabManagerBinding)ViewDataBinding.bind(component, view, R.layout.activity_download_tabmanager);
    }
}
