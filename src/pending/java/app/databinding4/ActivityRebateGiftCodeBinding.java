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

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the rebate gift code layout; the concrete subclass fills these fields once, and
 * they stay fixed for the life of the binding.
 */
public abstract class ActivityRebateGiftCodeBinding extends ViewDataBinding {
    @p0_2
    public final BamenActionBar actionBar;
    @p0_2
    public final RecyclerView recyclerView;
    @p0_2
    public final SmartRefreshLayout refreshLayout;
    public ActivityRebateGiftCodeBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @p0_2
    public static ActivityRebateGiftCodeBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        // Uses the process-wide default component, so callers never pass one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityRebateGiftCodeBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached; the caller must
        // add it to a hierarchy itself.
        return (ActivityRebateGiftCodeBinding)inflateInternal(inflater, R.layout.activity_rebate_gift_code, null, false, bindingComponent);
    }
    @p0_2
    public static ActivityRebateGiftCodeBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static ActivityRebateGiftCodeBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater
                                                                                                    inflater,
                                                                             @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object
                                                                                     bindingComponent) {
        // When root is given but attachToRoot is false, root only supplies layout parameters and
        // the view is not added to it.
        return (ActivityRebateGiftCodeBinding)inflateInternal(inflater, R.layout.activity_rebate_gift_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityRebateGiftCodeBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRebateGiftCodeBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                                    @r0_2 Object
                                                                                      bindingComponent) {
        // Fails if the view was not inflated from activity_rebate_gift_code, because bind checks
        // the layout id.
        return
                (ActivityRebateGiftCodeBinding)ActivityRebateGiftCodeBinding.bind(bindingComponent, view, R.layout.activity_rebate_gift_code);
    }
}
