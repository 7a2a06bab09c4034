/*
 * Holds typed references to the six views of the activity_all_vouchers layout: an action bar, a
 * tab indicator, two text views, a divider and a view pager. It also offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, so the data
 * binding library picks the concrete subclass that fills these fields. The class declares no
 * bindable variables, so callers use it only for view lookup.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AllVouchersBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view reference once; the fields are final, so a binding instance stays tied to
     * the view tree it was built from.
     */
    public AllVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, MagicIndicator tabIndicator, TextView titleText,
        TextView subtitleText, View divider, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    /**
     * Delegates to the two-argument overload with the default component, which inflates without a
     * parent and without attaching.
     */
    @NonNull
    public static AllVouchersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllVouchersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllVouchersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AllVouchersBinding>inflateInternal(inflater, R.layout.activity_all_vouchers, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AllVouchersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<AllVouchersBinding>inflateInternal(inflater, R.layout.activity_all_vouchers, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view inflated from activity_all_vouchers, using the default component.
     */
    public static AllVouchersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllVouchersBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (AllVouchersBinding)bind(bindingComponent, view, R.layout.activity_all_vouchers);
    }
}
