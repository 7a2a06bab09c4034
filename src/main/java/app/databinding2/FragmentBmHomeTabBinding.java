/*
 * A typed holder for the views of the fragment_bm_home_tab layout. It holds a header row of images
 * and titles, a tab strip with a MagicIndicator, a loading animation view, and a ViewPager for the
 * tab pages. Callers get an instance from inflateView, often inside a fragment's view creation, or
 * from bindView on an existing root. The binding library builds the concrete subclass, and the
 * constructor stores each view once. There is no bindable variable, so all content is set by the
 * caller through the public fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * This is abstract, so instances come from the subclass that the binding helpers create for
 * fragment_bm_home_tab. The cast in each factory relies on that subclass relationship.
 */
public abstract class FragmentBmHomeTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivSearch;
    /**
     * The loading animation view. It is a CustomLottieView rather than a platform widget, so its
     * API comes from that class.
     */
    @NonNull
    public final CustomLottieView lottieLoading;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ViewPager vpContainer;

    /**
     * The argument order must match the field order the binding helpers use. Swapping two
     * same-typed views, such as ivBanner and ivSearch, would compile and would silently point each
     * field at the other view.
     */
    public FragmentBmHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout flContainer,
                                       ImageView ivBanner,
                                       ImageView ivSearch,
                                       CustomLottieView lottieLoading,
                                       ImageView ivMessage,
                                       TextView tvTitle,
                                       ImageView ivAvatar,
                                       LinearLayout llTabs,
                                       MagicIndicator magicIndicator,
                                       RelativeLayout rlHeader,
                                       RelativeLayout rlContent,
                                       View viewDivider,
                                       TextView tvLeft,
                                       TextView tvRight,
                                       ViewPager vpContainer) {
        // Passing _localFieldCount through lets the base class size its table of observed fields.
        // A layout with no observable expressions passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBanner = ivBanner;
        this.ivSearch = ivSearch;
        this.lottieLoading = lottieLoading;
        this.ivMessage = ivMessage;
        this.tvTitle = tvTitle;
        this.ivAvatar = ivAvatar;
        this.llTabs = llTabs;
        this.magicIndicator = magicIndicator;
        this.rlHeader = rlHeader;
        this.rlContent = rlContent;
        this.viewDivider = viewDivider;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.vpContainer = vpContainer;
    }

    @NonNull
    public static FragmentBmHomeTabBinding inflateView(@NonNull LayoutInflater inflater) {
        // This is the no-parent form. It suits a fragment that returns getRoot() from its view
        // creation callback, where the fragment manager attaches the view.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBmHomeTabBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A fragment would usually pass its container here with attachToRoot false. The container
        // then supplies layout params, but the view is not added twice.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBmHomeTabBinding bindView(@NonNull View view) {
        // This binds a root view already inflated from fragment_bm_home_tab. Passing any other
        // view makes the library fail, because the view's tag does not match the layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBmHomeTabBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentBmHomeTabBinding) bind(bindingComponent, view, R.layout.fragment_bm_home_tab);
    }

    @Deprecated
    @NonNull
    public static FragmentBmHomeTabBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to fragment_bm_home_tab. The deprecation only flags the explicit
        // component argument, and the shorter overloads route here.
        return (FragmentBmHomeTabBinding) inflateInternal(inflater, R.layout.fragment_bm_home_tab, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentBmHomeTabBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This equals the four-argument form with a null root and false, so the view comes back
        // unattached.
        return (FragmentBmHomeTabBinding) inflateInternal(inflater, R.layout.fragment_bm_home_tab, null, false, bindingComponent);
    }
}
