/*
 * Exposes the nineteen views of the activity_update_sharing_app layout as final public fields: an
 * action bar, two frame layouts, a check box, an edit text, an image, a linear layout, a progress
 * bar and eleven text views. A concrete subclass locates these views and passes them to the
 * constructor. Callers obtain an instance through the static inflate or bind methods, which defer
 * to ViewDataBinding and cast its result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityUpdateSharingAppBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameOverlay;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textSize;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TextView textAuthor;
    @NonNull
    public final TextView textAction;

    /**
     * Arguments are assigned strictly by position. Eleven of them are TextViews and two are
     * FrameLayouts, so swapping, say, textDate and textSize still compiles but leaves each field
     * pointing at the other view.
     */
    public ActivityUpdateSharingAppBinding(Object bindingComponent, View root, int localFieldCount
            , BamenActionBar actionBar
            , FrameLayout frameContainer
            , CheckBox checkBox
            , EditText editText
            , FrameLayout frameOverlay
            , ImageView imageView
            , LinearLayout linearLayout
            , ProgressBar progressBar
            , TextView textTitle
            , TextView textSubtitle
            , TextView textCount
            , TextView textLabel
            , TextView textDescription
            , TextView textStatus
            , TextView textDate
            , TextView textSize
            , TextView textVersion
            , TextView textAuthor
            , TextView textAction
    ) {
        // Must run first, as Java requires; ViewDataBinding keeps the root and the component and
        // sizes its observer table from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.frameContainer = frameContainer;
        this.checkBox = checkBox;
        this.editText = editText;
        this.frameOverlay = frameOverlay;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.textLabel = textLabel;
        this.textDescription = textDescription;
        this.textStatus = textStatus;
        this.textDate = textDate;
        this.textSize = textSize;
        this.textVersion = textVersion;
        this.textAuthor = textAuthor;
        this.textAction = textAction;
    }

    @NonNull
    public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: picks up the default component and ends in inflateInternal with no parent
        // and attach disabled.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Keeps the container but fills in the default component before delegating.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_update_sharing_app and returns its generated
        // binding; the downcast fails with ClassCastException if that binding does not extend this
        // class.
        return (ActivityUpdateSharingAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sharing_app, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached tree, so the caller is responsible for adding the root to a parent.
        return (ActivityUpdateSharingAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sharing_app, null, false, bindingComponent);
    }

    public static ActivityUpdateSharingAppBinding bind(@NonNull View view) {
        // For a view already inflated elsewhere; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateSharingAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is looked up against the layout id, so it should come from
        // activity_update_sharing_app; the result is cast like the inflate variants.
        return (ActivityUpdateSharingAppBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_update_sharing_app);
    }
}
