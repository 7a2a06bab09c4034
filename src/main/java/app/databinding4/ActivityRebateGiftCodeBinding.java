/*
 * Exposes the action bar, RecyclerView and SmartRefreshLayout of the activity_rebate_gift_code
 * layout as final fields of a data binding. Factories either inflate that layout through
 * inflateInternal or wrap an already inflated tree through bind, and the overloads without a
 * component argument first fetch DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityRebateGiftCodeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Three views plus the three base arguments make six parameters; super must run before any
     * field is set, and localFieldCount sizes the base class's table of observed local fields.
     */
    public ActivityRebateGiftCodeBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Ends in inflateInternal with a null parent and attachToRoot false, so the caller has to add
     * the returned root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityRebateGiftCodeBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRebateGiftCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRebateGiftCodeBinding)inflateInternal(inflater, R.layout.activity_rebate_gift_code, null, false, bindingComponent);
    }
    /**
     * root only supplies layout parameters unless attachToRoot is true, in which case the new view
     * is also added to it.
     */
    @NonNull
    public static ActivityRebateGiftCodeBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated; inflateWithGroup still calls it, passing the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityRebateGiftCodeBinding inflateWithGroupAndComponent(@NonNull LayoutInflater
                                                                                                    inflater,
                                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                                     bindingComponent) {
        return (ActivityRebateGiftCodeBinding)inflateInternal(inflater, R.layout.activity_rebate_gift_code, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing tree using the default component rather than inflating a new one; the cast
     * in bindFromViewWithComponent expects the view to come from this layout.
     */
    public static ActivityRebateGiftCodeBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRebateGiftCodeBinding bindFromViewWithComponent(@NonNull View view,
                                                                                                    @Nullable Object
                                                                                      bindingComponent) {
        return
                (ActivityRebateGiftCodeBinding)ActivityRebateGiftCodeBinding.bind(bindingComponent, view, R.layout.activity_rebate_gift_code);
    }
}
