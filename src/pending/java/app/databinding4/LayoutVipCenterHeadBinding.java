package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.annotations.p0_2;
import app.annotations.r0_2;
import usercenter.vm.VipCenterVM;

/**
 * Base binding for the VIP centre header; unlike the others it carries a bindable view model.
 */
public abstract class LayoutVipCenterHeadBinding extends ViewDataBinding {
    @p0_2
    public final ImageView firstImageView;
    @p0_2
    public final ImageView secondImageView;
    @p0_2
    public final ImageView thirdImageView;
    @p0_2
    public final ImageView fourthImageView;
    @p0_2
    public final ImageView fifthImageView;
    @p0_2
    public final ProgressBar progressBar;
    @p0_2
    public final TextView firstTextView;
    @p0_2
    public final TextView secondTextView;
    @p0_2
    public final TextView thirdTextView;
    @p0_2
    public final TextView fourthTextView;
    /**
     * Read through getViewModel; the subclass's setViewModel is what stores it and triggers
     * rebinding.
     */
    @Bindable
    public VipCenterVM mViewModel;
    /**
     * The view model is not a constructor argument, so it stays null until setViewModel is called.
     */
    public LayoutVipCenterHeadBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView, ProgressBar progressBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.progressBar = progressBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
    /**
     * Accepts null, which clears the model that the bound expressions read.
     */
    public abstract void setViewModel(@r0_2 VipCenterVM viewModel);

    @r0_2
    public VipCenterVM getViewModel() {
        // May return null before any model is set.
        return mViewModel;
    }
    @p0_2
    public static LayoutVipCenterHeadBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static LayoutVipCenterHeadBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // Inflates detached with no container layout parameters.
        return (LayoutVipCenterHeadBinding)inflateInternal(inflater, R.layout.layout_vip_center_head, null, false, bindingComponent);
    }
    @p0_2
    public static LayoutVipCenterHeadBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                              boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static LayoutVipCenterHeadBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater inflater,
                                                                          @r0_2 ViewGroup root,
                                                                          boolean attachToRoot, @r0_2 Object bindingComponent) {
        // Same layout id across all factories keeps the cast valid.
        return (LayoutVipCenterHeadBinding)inflateInternal(inflater, R.layout.layout_vip_center_head, root, attachToRoot, bindingComponent);
    }

    public static LayoutVipCenterHeadBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVipCenterHeadBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                             @r0_2 Object
                                                                                   bindingComponent) {
        // Used when the header view already exists, such as one included in another layout.
        return
                (LayoutVipCenterHeadBinding)LayoutVipCenterHeadBinding.bind(bindingComponent, view, R.layout.layout_vip_center_head);
    }
}
