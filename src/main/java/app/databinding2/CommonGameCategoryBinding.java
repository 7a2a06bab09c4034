/*
 * Exposes the action bar, the MagicIndicator and the ViewPager of the
 * activity_common_game_category layout as final fields. The bind and inflate methods form a chain:
 * each short form adds DataBindingUtil's default component and forwards to a deprecated form. That
 * form asks ViewDataBinding to bind or inflate the layout id and casts the result to this type.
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

public abstract class CommonGameCategoryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;

    @androidx.annotation.NonNull
    public final MagicIndicator indicator;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * Arguments must follow the declared order; obj, view and i go to ViewDataBinding as binding
     * component, root view and observed field count.
     */
    public CommonGameCategoryBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.indicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static CommonGameCategoryBinding bind(@androidx.annotation.NonNull View view) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored,
        // which is null if none was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonGameCategoryBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (CommonGameCategoryBinding) ViewDataBinding.bind(obj, view, R.layout.activity_common_game_category);
    }

    @androidx.annotation.NonNull
    public static CommonGameCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Without a parent the root's layout_ attributes are dropped; pass a ViewGroup through
        // inflateWithParent to keep them.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CommonGameCategoryBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // With z true the inflated root is attached to viewGroup right away, so the caller must
        // not add it a second time.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CommonGameCategoryBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (CommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_game_category, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CommonGameCategoryBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (CommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_game_category, null, false, obj);
    }
}
