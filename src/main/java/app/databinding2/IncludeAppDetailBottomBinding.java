/*
 * A typed holder for the include_app_detail_bottom layout, which holds the download bar of the app
 * detail screen. Its fields are several AppDetailProgressButton instances, plain buttons, three
 * linear sections and size, score, count and share texts, plus a nullable AppDetailVM. The
 * factories inflate or bind that fixed layout and cast the result to this type. The outer detail
 * binding exposes an instance of this class as a nested include. A caller sets the view model
 * through setViewModel, and getViewModel reads it back from mViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.AppDetailVM;

/**
 * This is abstract, so setViewModel and the rebinding are supplied by the subclass that the
 * binding helpers create. Any expression in the layout that reads viewModel sees null until
 * setViewModel is called.
 */
public abstract class IncludeAppDetailBottomBinding extends ViewDataBinding {
    /**
     * The AppDetailProgressButton fields, which are btnDownload, btnUpdate, btnPause, btnResume,
     * btnInstall and btnCancel, are separate views. Which one is visible for a given download
     * state is decided outside this class.
     */
    @NonNull
    public final AppDetailProgressButton btnDownload;
    @NonNull
    public final AppDetailProgressButton btnUpdate;
    @NonNull
    public final Button btnOpen;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final AppDetailProgressButton btnPause;
    @NonNull
    public final AppDetailProgressButton btnResume;
    @NonNull
    public final AppDetailProgressButton btnInstall;
    @NonNull
    public final Button btnFavorite;
    @NonNull
    public final AppDetailProgressButton btnCancel;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDetailShare;
    @NonNull
    public final TextView tvAddShortcut;
    @NonNull
    public final Button btnTryCloud;
    @NonNull
    public final Button btnSubscribeDownload;
    @NonNull
    public final View shareDivider;
    @Bindable
    public AppDetailVM mViewModel;

    /**
     * The constructor has twenty-two view arguments, and several of them share a type, such as the
     * Button fields and the AppDetailProgressButton fields. A swapped argument compiles and
     * quietly points a field at the wrong view, so the order must match the field list.
     */
    public IncludeAppDetailBottomBinding(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               AppDetailProgressButton btnDownload,
                               AppDetailProgressButton btnUpdate,
                               Button btnOpen,
                               Button btnShare,
                               AppDetailProgressButton btnPause,
                               AppDetailProgressButton btnResume,
                               AppDetailProgressButton btnInstall,
                               Button btnFavorite,
                               AppDetailProgressButton btnCancel,
                               FrameLayout flBottom,
                               LinearLayout llLeft,
                               LinearLayout llCenter,
                               LinearLayout llRight,
                               RelativeLayout rlContainer, TextView tvSize, TextView tvScore, TextView tvCount,
                               TextView tvDetailShare, TextView tvAddShortcut, Button btnTryCloud,
                               Button btnSubscribeDownload, View shareDivider) {
        // This hands the root and the count of observed fields to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnUpdate = btnUpdate;
        this.btnOpen = btnOpen;
        this.btnShare = btnShare;
        this.btnPause = btnPause;
        this.btnResume = btnResume;
        this.btnInstall = btnInstall;
        this.btnFavorite = btnFavorite;
        this.btnCancel = btnCancel;
        this.flBottom = flBottom;
        this.llLeft = llLeft;
        this.llCenter = llCenter;
        this.llRight = llRight;
        this.rlContainer = rlContainer;
        this.tvSize = tvSize;
        this.tvScore = tvScore;
        this.tvCount = tvCount;
        this.tvDetailShare = tvDetailShare;
        this.tvAddShortcut = tvAddShortcut;
        this.btnTryCloud = btnTryCloud;
        this.btnSubscribeDownload = btnSubscribeDownload;
        this.shareDivider = shareDivider;
    }

    /**
     * The implementing subclass stores the value in mViewModel, and that is what getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable AppDetailVM viewModel);

    @Nullable
    public AppDetailVM getViewModel() {
        // This may be null, so callers that read from it must handle the case where no view model
        // was set.
        return mViewModel;
    }

    @NonNull
    public static IncludeAppDetailBottomBinding inflateView(@NonNull LayoutInflater inflater) {
        // This inflates the bottom bar alone, detached and without parent layout params. It is
        // used when the bar is not reached through the outer binding's include.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeAppDetailBottomBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the bar is added to root at once and the returned binding still
        // refers to the inflated views.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeAppDetailBottomBinding bindView(@NonNull View view) {
        // The view must be the root of an include_app_detail_bottom inflation, for example the
        // view of the include in the outer layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAppDetailBottomBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout's binding being a subclass of this type. Any other class
        // makes the cast throw.
        return (IncludeAppDetailBottomBinding) bind(bindingComponent, view, R.layout.include_app_detail_bottom);
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailBottomBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to include_app_detail_bottom, and a null bindingComponent is
        // allowed.
        return (IncludeAppDetailBottomBinding) inflateInternal(inflater, R.layout.include_app_detail_bottom, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailBottomBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This equals the four-argument form with a null root and no attachment.
        return (IncludeAppDetailBottomBinding) inflateInternal(inflater, R.layout.include_app_detail_bottom, null, false, bindingComponent);
    }
}
