/*
 * Base binding for the update-info dialog layout, holding fourteen views: close and icon images,
 * an image container, two linear layouts, a progress bar and eight text views. A subclass locates
 * those views and passes them in one constructor call. The static methods inflate the layout or
 * bind an existing view of it through the library's inflateInternal or bind. They use the default
 * component unless one is given and cast the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDialogUpdateInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView updateIcon;

    @NonNull
    public final RelativeLayout updateImageContainer;

    @NonNull
    public final LinearLayoutCompat newEditionLayout;

    @NonNull
    public final LinearLayoutCompat updateButtonsLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView appSizeText;

    @NonNull
    public final AppCompatTextView appVersionCodeText;

    @NonNull
    public final AppCompatTextView downloadFinishText;

    @NonNull
    public final AppCompatTextView updateText;

    @NonNull
    public final AppCompatTextView updateInfoText;

    @NonNull
    public final AppCompatTextView nextTimeText;

    @NonNull
    public final AppCompatTextView strongerUpdateText;

    @NonNull
    public final AppCompatTextView updateImmediatelyText;

    /**
     * This parameter order fixes where a subclass must pass each view. For example, ivClose comes
     * first even though its view is slot 13 in the concrete binding's table.
     */
    public FragmentDialogUpdateInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView updateIcon,
            RelativeLayout updateImageContainer, LinearLayoutCompat newEditionLayout,
            LinearLayoutCompat updateButtonsLayout, ProgressBar progressBar,
            AppCompatTextView appSizeText, AppCompatTextView appVersionCodeText,
            AppCompatTextView downloadFinishText, AppCompatTextView updateText,
            AppCompatTextView updateInfoText, AppCompatTextView nextTimeText,
            AppCompatTextView strongerUpdateText, AppCompatTextView updateImmediatelyText) {
        // _localFieldCount is forwarded to the base class; the concrete binding shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.updateIcon = updateIcon;
        this.updateImageContainer = updateImageContainer;
        this.newEditionLayout = newEditionLayout;
        this.updateButtonsLayout = updateButtonsLayout;
        this.progressBar = progressBar;
        this.appSizeText = appSizeText;
        this.appVersionCodeText = appVersionCodeText;
        this.downloadFinishText = downloadFinishText;
        this.updateText = updateText;
        this.updateInfoText = updateInfoText;
        this.nextTimeText = nextTimeText;
        this.strongerUpdateText = strongerUpdateText;
        this.updateImmediatelyText = updateImmediatelyText;
    }

    /**
     * No parent: via inflateViewWithComponent, root is null and attachToRoot is false, so the
     * caller places the returned view.
     */
    @NonNull
    public static FragmentDialogUpdateInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, its layout params apply. With attachToRoot true, the view is also added to
     * that parent.
     */
    @NonNull
    public static FragmentDialogUpdateInfoBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating it again.
     */
    public static FragmentDialogUpdateInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogUpdateInfoBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource selects the binding the library builds, and the cast relies on that
        // binding extending this type.
        return (FragmentDialogUpdateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogUpdateInfoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogUpdateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, null, false, component);
    }

    @Deprecated
    public static FragmentDialogUpdateInfoBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Uses the same layout resource as both inflate paths, so every entry point produces this
        // binding type.
        return (FragmentDialogUpdateInfoBinding)bind(component, view, R.layout.fragment_dialog_updateinfo);
    }

}
