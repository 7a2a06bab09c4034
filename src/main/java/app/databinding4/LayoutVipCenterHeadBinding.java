/*
 * Holds the ten views of the layout_vip_center_head layout and a VipCenterVM view model in an
 * abstract ViewDataBinding. Static factories inflate the layout through inflateInternal or bind an
 * existing tree through ViewDataBinding.bind, with DataBindingUtil's default component filled in
 * when none is given. The view model is declared bindable, passed in through the abstract
 * setViewModel and read back through getViewModel.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import usercenter.vm.VipCenterVM;

public abstract class LayoutVipCenterHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ImageView fifthImageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @Bindable
    public VipCenterVM mViewModel;
    /**
     * Ten views plus three base arguments make thirteen parameters, assigned by position; the view
     * model is not among them.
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
     * Abstract: this class declares how the model is passed in but never writes mViewModel itself;
     * the argument may be null.
     */
    public abstract void setViewModel(@Nullable VipCenterVM viewModel);

    /**
     * Returns the field directly, so it yields null before any model has been stored.
     */
    @Nullable
    public VipCenterVM getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached; none of
     * the factories here sets a view model.
     */
    @NonNull
    public static LayoutVipCenterHeadBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutVipCenterHeadBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutVipCenterHeadBinding)inflateInternal(inflater, R.layout.layout_vip_center_head, null, false, bindingComponent);
    }
    /**
     * A non-null root supplies layout parameters; attachToRoot true also adds the new view to it.
     */
    @NonNull
    public static LayoutVipCenterHeadBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutVipCenterHeadBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup root,
                                                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutVipCenterHeadBinding)inflateInternal(inflater, R.layout.layout_vip_center_head, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated tree with the default component and leaves the view model unset.
     */
    public static LayoutVipCenterHeadBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVipCenterHeadBinding bindFromViewWithComponent(@NonNull View view,
                                                                                             @Nullable Object
                                                                                   bindingComponent) {
        return
                (LayoutVipCenterHeadBinding)LayoutVipCenterHeadBinding.bind(bindingComponent, view, R.layout.layout_vip_center_head);
    }
}
