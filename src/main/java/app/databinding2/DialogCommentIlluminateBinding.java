/*
 * Wraps the dialog_comment_illuminate layout, whose single exposed view is an AppCompatImageView.
 * It offers static ways to inflate or bind the layout through ViewDataBinding, with an optional
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogCommentIlluminateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageIlluminate;

    /**
     * A subclass supplies the image view it found; the remaining arguments go straight to
     * ViewDataBinding.
     */
    public DialogCommentIlluminateBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageIlluminate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageIlluminate = imageIlluminate;
    }

    @NonNull
    public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null if none was ever set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // If attachToParent is true and container is not null, the inflated root is added to
        // container before the binding is returned.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the layout's generated binding is not one of this class's
        // subclasses.
        return (DialogCommentIlluminateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_illuminate, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogCommentIlluminateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_illuminate, null, false, bindingComponent);
    }

    public static DialogCommentIlluminateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommentIlluminateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view by layout id and casts it to this type.
        return (DialogCommentIlluminateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_comment_illuminate);
    }
}
