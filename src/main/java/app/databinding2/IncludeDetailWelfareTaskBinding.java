package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding for the include_detail_welfare_task layout. Each final field holds one view from that
 * layout, and every field is set once in the constructor.
 */
public abstract class IncludeDetailWelfareTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout inviteContainer;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout taskItemTwo;
    @NonNull
    public final LinearLayout taskContainer;
    @NonNull
    public final LinearLayout rewardContainer;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final LinearLayout signInContainer;
    @NonNull
    public final RelativeLayout taskItemOne;
    @NonNull
    public final LinearLayout shareContainer;

    /**
     * The view parameters come in a different order from the field declarations. Subclasses must
     * pass views by position, so swapping two parameters of the same type would silently bind the
     * wrong views.
     */
    public IncludeDetailWelfareTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout taskContainer
        , LinearLayout rewardContainer
        , LinearLayout progressContainer
        , LinearLayout signInContainer
        , LinearLayout shareContainer
        , LinearLayout inviteContainer
        , RelativeLayout taskItemOne
        , RelativeLayout taskItemTwo
        , TextView titleText
        , TextView subtitleText
        , TextView rewardText
        , TextView statusText
        , TextView descriptionText
        , TextView timeText
        , TextView actionText
        , TextView countText
        , TextView hintText
        , View dividerTop
        , View dividerBottom
        , View dividerLeft
        , View dividerRight
        ) {
        // The base class must get the component, root and observable-field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.taskContainer = taskContainer;
        this.rewardContainer = rewardContainer;
        this.progressContainer = progressContainer;
        this.signInContainer = signInContainer;
        this.shareContainer = shareContainer;
        this.inviteContainer = inviteContainer;
        this.taskItemOne = taskItemOne;
        this.taskItemTwo = taskItemTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rewardText = rewardText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.countText = countText;
        this.hintText = hintText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @return A new IncludeDetailWelfareTaskBinding for the inflated view.
     */
    public static IncludeDetailWelfareTaskBinding bindView(@NonNull View view) {
        // Uses the default component, so it behaves like bindViewWithComponent with
        // DataBindingUtil's default.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new IncludeDetailWelfareTaskBinding for the inflated view.
     */
    @Deprecated
    public static IncludeDetailWelfareTaskBinding bindViewWithComponent(@NonNull View view,
                                                                        @Nullable Object bindingComponent) {
        // The cast only holds if the view was inflated from include_detail_welfare_task. A view
        // from another layout will not yield this binding type.
        return (IncludeDetailWelfareTaskBinding) bind(bindingComponent, view, R.layout.include_detail_welfare_task);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * It is equivalent to calling {@link #inflateViewWithComponent(LayoutInflater, Object)}
     * with the default binding component.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @return A new IncludeDetailWelfareTaskBinding for the newly inflated view.
     */
    @NonNull
    public static IncludeDetailWelfareTaskBinding inflateView(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params on the root of the layout are not resolved against a
        // container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * The inflated view will be added to {@code parent} using {@code attachToParent}.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param parent The {@link ViewGroup} to which the newly inflated layout will be added.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} parameter.
     * @return A new IncludeDetailWelfareTaskBinding for the newly inflated view.
     */
    @NonNull
    public static IncludeDetailWelfareTaskBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the hierarchy is added to parent. With false, parent only
        // supplies layout params, and a null parent gives none.
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * The inflated view will be added to {@code parent} using {@code attachToParent}.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param parent The {@link ViewGroup} to which the newly inflated layout will be added.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} parameter.
     * @return A new IncludeDetailWelfareTaskBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static IncludeDetailWelfareTaskBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate variant ends here with the same layout id. Changing the id in one place
        // but not the others would make the variants inflate different layouts.
        return (IncludeDetailWelfareTaskBinding)inflateInternal(inflater, R.layout.include_detail_welfare_task, parent, attachToParent, bindingComponent);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new IncludeDetailWelfareTaskBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static IncludeDetailWelfareTaskBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false attach make this the detached inflate. The caller must add the
        // returned root to a container itself.
        return (IncludeDetailWelfareTaskBinding)inflateInternal(inflater, R.layout.include_detail_welfare_task, null, false, bindingComponent);
    }
}
