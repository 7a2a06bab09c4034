/*
 * Gives typed access to a screen layout that holds an action bar, a MagicIndicator tab strip and a
 * ViewPager, so callers can link tabs to pages without looking views up by id. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the activity_achievement_value_details
 * layout, and every bind overload ends in the base bind with that same layout. The shorter
 * overloads only add DataBindingUtil's default component. The class is abstract, so the object
 * returned is a concrete subclass that the data binding library picks for this layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAchievementValueDetailsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the three views found in the inflated tree. _localFieldCount goes unchanged to
     * ViewDataBinding, which sizes its tracking of observable fields from it.
     */
    public ActivityAchievementValueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
    , MagicIndicator magicIndicator
    , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component, which stays null unless the app has set one
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAchievementValueDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_achievement_value_details, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false. The returned root therefore has no layout
        // params from a container, and the caller must add it to one.
        return (ActivityAchievementValueDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_achievement_value_details, null, false, component);
    }
    public static ActivityAchievementValueDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAchievementValueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAchievementValueDetailsBinding)bind(component, view, R.layout.activity_achievement_value_details);
    }
}
