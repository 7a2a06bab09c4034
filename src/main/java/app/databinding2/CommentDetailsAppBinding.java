/*
 * Declares the binding type for comment_details_app and publishes seven views as final fields: a
 * ConstraintLayout, a BmProgressButton, an AppCompatImageView and four AppCompatTextViews. Callers
 * get an instance from bindView for a tree that is already inflated, or from inflateView to create
 * one. The overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated variants, which call ViewDataBinding with R.layout.comment_details_app and
 * cast the result. For that reason the layout id and this class must stay paired.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.download.view.BmProgressButton;

public abstract class CommentDetailsAppBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final BmProgressButton progressButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView sizeText;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView timeText;

    public static CommentDetailsAppBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentDetailsAppBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind does not inflate anything, so view must already be the root of a
        // comment_details_app tree; the cast fails if the binding registered for that layout is
        // not a subclass of this type.
        return (CommentDetailsAppBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.comment_details_app);
    }

    @NonNull
    public static CommentDetailsAppBinding inflateView(@NonNull LayoutInflater inflater) {
        // This routes to the deprecated two-argument form, so the root is inflated with a null
        // parent and receives no layout parameters from a container.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentDetailsAppBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentDetailsAppBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent,
                                                       @Nullable Object bindingComponent) {
        // parent, when non-null, supplies layout parameters for the root, and attachToParent
        // decides whether the root is also added to it, as LayoutInflater.inflate does.
        return (CommentDetailsAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_details_app, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommentDetailsAppBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CommentDetailsAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_details_app, null, false, bindingComponent);
    }

    /**
     * The seven views are stored in the order given. Four parameters share the type
     * AppCompatTextView, so swapping nameText, sizeText, ratingText or timeText still compiles but
     * binds each field to the wrong view.
     */
    public CommentDetailsAppBinding(Object bindingComponent, View root, int index,
                                    ConstraintLayout contentLayout, BmProgressButton progressButton,
                                    AppCompatImageView iconView, AppCompatTextView nameText,
                                    AppCompatTextView sizeText, AppCompatTextView ratingText,
                                    AppCompatTextView timeText) {
        // The base constructor runs first, so every view field below is still unset while it
        // executes.
        super(bindingComponent, root, index);
        this.contentLayout = contentLayout;
        this.progressButton = progressButton;
        this.iconView = iconView;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.ratingText = ratingText;
        this.timeText = timeText;
    }
}
