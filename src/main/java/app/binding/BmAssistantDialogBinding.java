/*
 * Holds typed references to six views of R.layout.dialog_bm_assistant and offers static ways to
 * inflate that layout or bind an already inflated view tree to it. Each factory ends in a
 * ViewDataBinding call that builds the concrete binding and returns it cast to this type. Callers
 * then reach the views through the final fields instead of looking each one up. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BmAssistantDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatImageView headBgImage;
    @NonNull
    public final AppCompatTextView promptText;
    @NonNull
    public final AppCompatTextView seeText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: the two images come first (close button, header
     * background), then the content, title, prompt and see texts. The body assigns each by name,
     * so a subclass must pass the views in this parameter order, not in field order.
     */
    public BmAssistantDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeButton
        , AppCompatImageView headBgImage
        , AppCompatTextView contentText
        , AppCompatTextView titleText
        , AppCompatTextView promptText
        , AppCompatTextView seeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.headBgImage = headBgImage;
        this.promptText = promptText;
        this.seeText = seeText;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static BmAssistantDialogBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and any
        // layout parameters it declares are not resolved against a parent.
        return (BmAssistantDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_assistant,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static BmAssistantDialogBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true the inflated tree is added to that parent.
        // The binding is returned either way.
        return (BmAssistantDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_assistant,
            root, attachToRoot, component);
    }

    @Deprecated
    public static BmAssistantDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind takes the component first and the view second. The layout id tells it which binding
        // class to build for the view.
        return (BmAssistantDialogBinding)bind(component, view, R.layout.dialog_bm_assistant);
    }

    @NonNull
    public static BmAssistantDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BmAssistantDialogBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BmAssistantDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent() );
    }
}
