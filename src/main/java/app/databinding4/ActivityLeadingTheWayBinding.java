/*
 * Exposes the views of the activity_leading_the_way layout as typed final fields and holds two
 * bindable variables: a ClickHandler named viewModel and an AchievementTaskViewModel named
 * presenter. Instances come from the inflate overloads, which create the view tree, or from bind,
 * which wraps an existing one. Both paths use the default binding component when none is given and
 * finish in ViewDataBinding with R.layout.activity_leading_the_way. The views are fixed at
 * construction, while both variables remain null until their abstract setters are implemented and
 * called.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import usercenter.vm.AchievementTaskViewModel;

public abstract class ActivityLeadingTheWayBinding extends ViewDataBinding {
    /**
     * Holds a ClickHandler under this name; Bindable gives it a BR id for layout expressions, and
     * it is null until setViewModel runs.
     */
    @androidx.databinding.Bindable
    public ClickHandler viewModel;
    /**
     * Second bindable variable, filled separately through setPresenter, so either one may be null
     * while the other is set.
     */
    @androidx.databinding.Bindable
    public AchievementTaskViewModel presenter;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final GradationScrollView scrollView;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final RelativeLayout sidePanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View shadowView;

    /**
     * The thirty-three view arguments are stored strictly by position. Two RecyclerViews, four
     * RelativeLayouts, three ImageViews, three plain Views and fifteen TextViews each share a
     * type, so a reordered argument still compiles and quietly binds the wrong view.
     */
    public ActivityLeadingTheWayBinding(Object bindingComponent, View root, int localFieldCount,
            Button confirmButton, ConstraintLayout rootLayout, ImageView iconImage,
            View dividerTop, View dividerBottom, ImageView arrowImage, ImageView avatarImage,
            LinearLayout contentLayout, LinearLayout footerLayout, GradationScrollView scrollView,
            RecyclerView topList, RecyclerView bottomList, SmartRefreshLayout refreshLayout,
            RelativeLayout headerLayout, RelativeLayout panelLayout, RelativeLayout bottomPanel,
            RelativeLayout sidePanel, TextView titleText, TextView subtitleText,
            TextView priceText, TextView countText, TextView dateText, TextView nameText,
            TextView phoneText, TextView statusText, TextView noteText, TextView timeText,
            TextView amountText, TextView labelText, TextView valueText, TextView hintText,
            TextView tipText, View shadowView) {
        // localFieldCount goes straight to ViewDataBinding, which reserves that many slots for
        // observing the observable fields used by the layout's expressions.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.topList = topList;
        this.bottomList = bottomList;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.panelLayout = panelLayout;
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.shadowView = shadowView;
    }

    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form: fetches the default component and forwards to the four-argument
        // overload, so both share one inflation path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form uses the two-argument overload, which inflates with no parent and
        // attachToRoot false; the caller must add the returned root to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_leading_the_way and casts the result. The cast throws
        // ClassCastException if that layout's binding is some other class.
        return (ActivityLeadingTheWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_leading_the_way, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with root null and attachToRoot false, so layout parameters on the XML
        // root element have no parent to be resolved against.
        return (ActivityLeadingTheWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_leading_the_way, null, false, component);
    }

    public static ActivityLeadingTheWayBinding bind(@NonNull View view) {
        // Wraps views that are already inflated, using the default component, instead of creating
        // new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeadingTheWayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from activity_leading_the_way; the result is cast to this class
        // like the inflate results.
        return (ActivityLeadingTheWayBinding) ViewDataBinding.bind(component, view, R.layout.activity_leading_the_way);
    }

    @Nullable
    public ClickHandler getViewModel() {
        // Returns the stored handler, or null if none has been set.
        return viewModel;
    }

    /**
     * Abstract: the subclass implementation decides how storing the handler triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public AchievementTaskViewModel getPresenter() {
        // Returns the stored presenter, or null before setPresenter is called.
        return presenter;
    }

    /**
     * Independent of setViewModel; calling one does not fill the other's field.
     */
    public abstract void setPresenter(@Nullable AchievementTaskViewModel presenter);
}
