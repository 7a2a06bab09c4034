/*
 * Holds final references to the views of the fragment_zero_yuan_zone layout: two FrameLayouts, a
 * LinearLayout and four TextViews. Instances come from bind or the inflate methods. The short
 * forms add DataBindingUtil's default component and forward to deprecated forms, which hand the
 * fixed layout id to ViewDataBinding and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentZeroYuanZoneBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout leftContainer;

    @androidx.annotation.NonNull
    public final FrameLayout rightContainer;

    @androidx.annotation.NonNull
    public final LinearLayout bottomBar;

    @androidx.annotation.NonNull
    public final TextView firstTab;

    @androidx.annotation.NonNull
    public final TextView secondTab;

    @androidx.annotation.NonNull
    public final TextView thirdTab;

    @androidx.annotation.NonNull
    public final TextView fourthTab;

    /**
     * Same-typed arguments are matched purely by position. frameLayout and frameLayout2 become
     * leftContainer and rightContainer, and textView through textView4 become firstTab through
     * fourthTab, so swapping two compiles but wires the wrong views.
     */
    public FragmentZeroYuanZoneBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.bottomBar = linearLayout;
        this.firstTab = textView;
        this.secondTab = textView2;
        this.thirdTab = textView3;
        this.fourthTab = textView4;
    }

    public static FragmentZeroYuanZoneBinding bind(@androidx.annotation.NonNull View view) {
        // view should be the root of an inflated fragment_zero_yuan_zone layout; the default
        // component is null unless one was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZeroYuanZoneBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FragmentZeroYuanZoneBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_zero_yuan_zone);
    }

    @androidx.annotation.NonNull
    public static FragmentZeroYuanZoneBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not turned into
        // LayoutParams.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentZeroYuanZoneBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent; it only matters for a non-null viewGroup, where true adds the
        // inflated root immediately.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentZeroYuanZoneBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // obj may be null and is used as this binding's DataBindingComponent.
        return (FragmentZeroYuanZoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_zero_yuan_zone, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentZeroYuanZoneBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (FragmentZeroYuanZoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_zero_yuan_zone, null, false, obj);
    }
}
