/*
 * Declares the view fields of the dialog_fragment_illuminate_comment layout, namely an icon, six
 * text views and three divider views, together with static factories that create a binding for it.
 * A subclass supplies the binding logic, and this type only stores the views passed to its
 * constructor. Every bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with that one layout id. The shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class IlluminateCommentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;


    public IlluminateCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImage
            , AppCompatTextView titleText
            , AppCompatTextView nameText
            , AppCompatTextView timeText
            , AppCompatTextView countText
            , AppCompatTextView priceText
            , AppCompatTextView statusText
            , View dividerTop
            , View dividerMiddle
            , View dividerBottom
    ) {
        // Java requires the parent constructor to run first, and _localFieldCount passes straight
        // through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored once in a final field, so these references stay fixed for the life
        // of the binding.
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }


    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static IlluminateCommentBinding bind(@NonNull View root) {
        return IlluminateCommentBinding.bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IlluminateCommentBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding from the layout id, so root is expected to come
        // from dialog_fragment_illuminate_comment. The result is cast to this type.
        return (IlluminateCommentBinding) ViewDataBinding.bind(component, root, R.layout.dialog_fragment_illuminate_comment);
    }


    @NonNull
    public static IlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return IlluminateCommentBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static IlluminateCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return IlluminateCommentBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With a null root it comes
        // back unattached.
        return (IlluminateCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IlluminateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IlluminateCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, null, false, component);
    }

}
