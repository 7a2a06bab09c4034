/*
 * A typed holder for the four views of the my_gift_activity layout: an action bar, a pager, its
 * indicator and a divider. The factories either inflate that layout or bind an existing root,
 * using the default binding component unless one is given. Every path casts the library's result
 * to this type, so the layout's binding must subclass it.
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

/**
 * There is no bindable variable here, so once a caller has the binding it only reaches the views
 * through these fields.
 */
public abstract class ActivityMyGiftBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ViewPager vpPager;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final View viewDivider;

    /**
     * Each view is stored once as given. magicIndicator and vpPager are separate fields, and any
     * link between them is made by the caller.
     */
    public ActivityMyGiftBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount,
                                    BamenActionBar actionBar,
                                    ViewPager vpPager,
                                    MagicIndicator magicIndicator,
                                    View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.vpPager = vpPager;
        this.magicIndicator = magicIndicator;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ActivityMyGiftBinding inflateView(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and does not attach. Layout params for the root must be
        // supplied when the caller adds getRoot() to a container.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGiftBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyGiftBinding bindView(@NonNull View view) {
        // The view must be the root of a my_gift_activity inflation, or the library rejects it.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyGiftBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyGiftBinding) bind(bindingComponent, view, R.layout.my_gift_activity);
    }

    @Deprecated
    @NonNull
    public static ActivityMyGiftBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to my_gift_activity. When root is null, attachToRoot has nothing
        // to attach to.
        return (ActivityMyGiftBinding) inflateInternal(inflater, R.layout.my_gift_activity, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMyGiftBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMyGiftBinding) inflateInternal(inflater, R.layout.my_gift_activity, null, false, bindingComponent);
    }
}
