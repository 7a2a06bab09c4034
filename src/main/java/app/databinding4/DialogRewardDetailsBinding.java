/*
 * Gives typed access to the five views of the dialog_reward_details layout and declares no
 * bindable variable, so it only locates views. The inflate overloads build the tree and bind wraps
 * an existing one. All of them end in ViewDataBinding with R.layout.dialog_reward_details, using
 * the default binding component when none is passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class DialogRewardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final MaxHeightRecyclerView rewardList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View dividerView;

    /**
     * Views are stored by position; titleText and contentText share a type, so swapping them
     * compiles and exchanges the two fields silently.
     */
    public DialogRewardDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeImage, MaxHeightRecyclerView rewardList, TextView titleText,
            TextView contentText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.rewardList = rewardList;
        this.titleText = titleText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates. With attachToRoot true the tree is added to
        // root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so whatever hosts the result must attach the returned root
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not a
        // DialogRewardDetailsBinding.
        return (DialogRewardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot is false, so root-element layout parameters have no parent
        // to be resolved against.
        return (DialogRewardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_details, null, false, component);
    }

    public static DialogRewardDetailsBinding bind(@NonNull View view) {
        // Wraps existing views using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRewardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a dialog_reward_details tree; the result is cast like the
        // inflate results.
        return (DialogRewardDetailsBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward_details);
    }
}
