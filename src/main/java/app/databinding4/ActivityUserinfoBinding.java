/*
 * Exposes the views of the activity_userinfo layout as typed final fields and holds two bindable
 * variables: a ClickHandler named viewModel and a UserInfoViewModel named presenter. A caller
 * obtains an instance from an inflate overload, which builds new views, or from bind, which wraps
 * existing ones. Every path ends in ViewDataBinding with R.layout.activity_userinfo, using the
 * default binding component when none is given. The view fields never change after construction,
 * while each variable stays null until its abstract setter is implemented and called.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;
import usercenter.vm.UserInfoViewModel;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
    /**
     * Holds a ClickHandler under this name; Bindable gives it a BR id for layout expressions, and
     * it is null until setViewModel runs.
     */
    @androidx.databinding.Bindable
    public ClickHandler viewModel;
    /**
     * Filled only through setPresenter, independently of viewModel.
     */
    @androidx.databinding.Bindable
    public UserInfoViewModel presenter;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout menuLayout;
    /**
     * accountItem, phoneItem, passwordItem and realNameItem all share the UserInfoItem type, so
     * they are told apart only by their position in the constructor.
     */
    @NonNull
    public final UserInfoItem accountItem;
    @NonNull
    public final UserInfoItem phoneItem;
    @NonNull
    public final UserInfoItem passwordItem;
    @NonNull
    public final UserInfoItem realNameItem;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RelativeLayout nicknameLayout;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final RelativeLayout emailLayout;
    @NonNull
    public final RelativeLayout logoutLayout;
    @NonNull
    public final RelativeLayout aboutLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView signText;

    /**
     * Twenty views are assigned by position. Besides the four UserInfoItems, five RelativeLayouts,
     * four TextViews and three ImageViews each share a type, so a reordered argument compiles and
     * binds the wrong view without any error.
     */
    public ActivityUserinfoBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarImage, CardView cardView, BamenActionBar actionBar,
            ImageView backImage, RelativeLayout headerLayout, LinearLayout menuLayout,
            UserInfoItem accountItem, UserInfoItem phoneItem, UserInfoItem passwordItem,
            UserInfoItem realNameItem, ImageView arrowImage, RelativeLayout nicknameLayout,
            RelativeLayout addressLayout, RelativeLayout emailLayout,
            RelativeLayout logoutLayout, RelativeLayout aboutLayout, TextView nameText,
            TextView phoneText, TextView levelText, TextView signText) {
        // localFieldCount is handed unchanged to ViewDataBinding, which sizes its observer slots
        // for the layout's observable fields from it.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.menuLayout = menuLayout;
        this.accountItem = accountItem;
        this.phoneItem = phoneItem;
        this.passwordItem = passwordItem;
        this.realNameItem = realNameItem;
        this.arrowImage = arrowImage;
        this.nicknameLayout = nicknameLayout;
        this.addressLayout = addressLayout;
        this.emailLayout = emailLayout;
        this.logoutLayout = logoutLayout;
        this.aboutLayout = aboutLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.levelText = levelText;
        this.signText = signText;
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards. With attachToRoot false, root only supplies
        // layout parameters and the tree is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root still has to be attached by the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for activity_userinfo is not an
        // ActivityUserinfoBinding.
        return (ActivityUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves root-element layout parameters unresolved
        // against any parent.
        return (ActivityUserinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
    }

    public static ActivityUserinfoBinding bind(@NonNull View view) {
        // Wraps an already inflated tree with the default component rather than inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from activity_userinfo, and the result is cast the same way as in
        // inflate.
        return (ActivityUserinfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_userinfo);
    }

    @Nullable
    public ClickHandler getViewModel() {
        // Returns null until a handler has been set.
        return viewModel;
    }

    /**
     * Abstract: the concrete subclass defines how storing the handler refreshes the bound views.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public UserInfoViewModel getPresenter() {
        // Returns null until setPresenter has stored a value.
        return presenter;
    }

    /**
     * Separate from setViewModel, so each variable has to be set on its own.
     */
    public abstract void setPresenter(@Nullable UserInfoViewModel presenter);
}
