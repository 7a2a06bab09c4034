/*
 * Exposes the views of the activity_new_vip_user_center1 layout together with a VipCenterVM
 * variable for the layout's bindings. Alongside plain widgets such as three RecyclerViews, a
 * NestedScrollView and seven TextViews, the header is held as a nested LayoutVipCenterHeadBinding,
 * not as raw views. Static inflate and bind helpers create instances through ViewDataBinding with
 * that layout id, using DataBindingUtil's default component when none is given. Setting the view
 * model is abstract and left to the concrete subclass, while getViewModel just returns the public
 * viewModel field.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.VipCenterVM;

public abstract class VipUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSubmit;
    /**
     * The header comes from an included layout, so its views are reached through this nested
     * binding and not through fields on this class.
     */
    @NonNull
    public final LayoutVipCenterHeadBinding includedTitle;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final RecyclerView recyclerThird;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;

    /**
     * The subclass passes the nested header binding already created, along with every other view;
     * none of them may be null.
     */
    public VipUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttonSubmit
            , LayoutVipCenterHeadBinding includedTitle
            , ConstraintLayout layoutRoot
            , ImageView imageAvatar
            , NestedScrollView scrollContent
            , RecyclerView recyclerFirst
            , RecyclerView recyclerSecond
            , RecyclerView recyclerThird
            , RelativeLayout layoutFirst
            , RelativeLayout layoutSecond
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.includedTitle = includedTitle;
        this.layoutRoot = layoutRoot;
        this.imageAvatar = imageAvatar;
        this.scrollContent = scrollContent;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }


    /**
     * Supplies the default component and forwards to the deprecated four-argument inflate.
     */
    @NonNull
    public static VipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and without a parent, so layout params from a container are not applied.
     */
    @NonNull
    public static VipUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VipUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Common end point of the inflate overloads; attaches to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static VipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_vip_user_center1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_vip_user_center1, null, false, component);
    }

    /**
     * Casts the binding found or created for the view, so the view should be the root of
     * activity_new_vip_user_center1.
     */
    @Deprecated
    public static VipUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (VipUserCenterBinding)bind(component, view, R.layout.activity_new_vip_user_center1);
    }

    /**
     * How a new model reaches the views is defined by the subclass; this class only declares the
     * setter.
     */
    public abstract void setViewModel(@Nullable VipCenterVM viewModel);
    /**
     * Returns null until a model has been stored in viewModel.
     */
    @Nullable
    public VipCenterVM getViewModel() {
        return viewModel;
    }

    @Bindable
    public VipCenterVM viewModel;
}
