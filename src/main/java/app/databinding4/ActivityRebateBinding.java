/*
 * Gives typed access to the five views of the activity_rebate layout and declares no bindable
 * variable, so it only locates views. The inflate overloads create the tree and bind wraps an
 * existing one. Each uses the default binding component when none is passed and ends in
 * ViewDataBinding with R.layout.activity_rebate.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRebateBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatImageView backImage;
    /**
     * Nothing in this class connects this indicator to viewPager; any link between them has to be
     * made by the code that uses the binding.
     */
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the five views in the order given. Each parameter has a distinct declared type, which
     * makes a swapped argument less likely to compile than in the larger bindings.
     */
    public ActivityRebateBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, AppCompatImageView backImage, MagicIndicator tabIndicator,
            TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload. When attachToRoot
        // is false, root only contributes layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller adds the returned root to a container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for activity_rebate is not
        // this class.
        return (ActivityRebateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot is false, so root-element layout parameters are not
        // resolved against any parent.
        return (ActivityRebateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate, null, false, component);
    }

    public static ActivityRebateBinding bind(@NonNull View view) {
        // Wraps an existing view tree using the default component; no new views are created.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRebateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_rebate tree, and the result is cast like the
        // inflate results.
        return (ActivityRebateBinding) ViewDataBinding.bind(component, view, R.layout.activity_rebate);
    }
}
