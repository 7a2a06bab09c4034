/*
 * Exposes the views of the recycle_item_rebate_apply layout (a rounded card image, a nested
 * RecyclerView and three TextViews) together with a bindable ApplicableActivitiesBean. The bind
 * overloads wrap a view that is already inflated, and the inflate overloads create the layout. All
 * of them reach ViewDataBinding.bind or inflateInternal with R.layout.recycle_item_rebate_apply
 * and use DataBindingUtil.getDefaultComponent() when no component is given. A subclass supplies
 * the views and implements setApplicableActivities.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean;

public abstract class RecycleItemRebateApplyBinding extends ViewDataBinding {
    /**
     * Value of the applicableActivities variable, which getApplicableActivities returns. It stays
     * null until a subclass's setter stores one.
     */
    @Bindable
    public ApplicableActivitiesBean mApplicableActivities;

    @NonNull
    public final BmRoundCardImageView cardImage;

    @NonNull
    public final TextView description;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * title, description and time are all TextViews, so a subclass that passes them in another
     * order still compiles but fills the wrong fields.
     */
    public RecycleItemRebateApplyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BmRoundCardImageView cardImage, RecyclerView recyclerView, TextView title, TextView description, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.recyclerView = recyclerView;
        this.title = title;
        this.description = description;
        this.time = time;
    }

    public abstract void setApplicableActivities(@Nullable ApplicableActivitiesBean applicableActivities);

    public static RecycleItemRebateApplyBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemRebateApplyBinding bind(@NonNull View view, @Nullable Object bindingComponent
        ) {
      return (RecycleItemRebateApplyBinding)bind(bindingComponent, view, R.layout.recycle_item_rebate_apply);
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing a parent with attachToParent false keeps the root detached while still giving it
      // layout params from that parent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent,
          @Nullable Object bindingComponent) {
      return (RecycleItemRebateApplyBinding)inflateInternal(inflater, R.layout.recycle_item_rebate_apply, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
      // With no parent, the layout attributes on the root are not resolved until the root is added
      // to one.
      return (RecycleItemRebateApplyBinding)inflateInternal(inflater, R.layout.recycle_item_rebate_apply, null, false, bindingComponent);
    }

    @Nullable
    public ApplicableActivitiesBean getApplicableActivities() {
        return this.mApplicableActivities;
    }
}
