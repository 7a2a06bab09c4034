/*
 * Keeps the MagicIndicator and ViewPager of the fragment_new_tour layout as final fields. bind and
 * inflate fill in DataBindingUtil's default component and forward to deprecated overloads, which
 * pass the fixed layout id to ViewDataBinding and cast the returned binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentNewTourBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final MagicIndicator indicator;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * obj, view and i are the binding component, root view and observed local field count that
     * ViewDataBinding expects; the indicator and pager follow in that order.
     */
    public FragmentNewTourBinding(Object obj, View view, int i, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(obj, view, i);
        this.indicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static FragmentNewTourBinding bind(@androidx.annotation.NonNull View view) {
        // Expects the root of an already inflated fragment_new_tour layout, as the lookup always
        // uses that id.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewTourBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FragmentNewTourBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_new_tour);
    }

    @androidx.annotation.NonNull
    public static FragmentNewTourBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent the root's layout_ attributes are not applied as LayoutParams.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentNewTourBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent; when it is true and viewGroup is non-null the root is added there,
        // so it must not be added again.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNewTourBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (FragmentNewTourBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_tour, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNewTourBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (FragmentNewTourBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_tour, null, false, obj);
    }
}
