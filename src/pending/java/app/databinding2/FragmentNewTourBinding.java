package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed holder for the indicator and pager of fragment_new_tour. Both fields are final and set in
 * the constructor.
 */
public abstract class FragmentNewTourBinding extends ViewDataBinding {
    @f.p0_2
    public final MagicIndicator indicator;

    @f.p0_2
    public final ViewPager viewPager;

    public FragmentNewTourBinding(Object obj, View view, int i, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(obj, view, i);
        this.indicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already inflated view through the default component.
     */
    public static FragmentNewTourBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewTourBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast succeeds only for views inflated from fragment_new_tour.
        return (FragmentNewTourBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_new_tour);
    }

    @f.p0_2
    public static FragmentNewTourBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates without a parent. The caller attaches the returned root.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static FragmentNewTourBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static FragmentNewTourBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (FragmentNewTourBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_tour, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static FragmentNewTourBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // With a null parent, layout params declared on the XML root are not resolved.
        return (FragmentNewTourBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_new_tour, null, false, obj);
    }
}
