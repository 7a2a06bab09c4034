/*
 * Holds typed references to the views of R.layout.dialog_show_tip and offers static factories that
 * either inflate that layout or attach to an already inflated root. Each factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the
 * library's mapper picks the concrete binding class, not this one. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. The class is abstract and declares no variables, and its view fields
 * are final and set once in the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class DialogShowTipBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout linearLayoutTop;
    @NonNull
    public final LinearLayout linearLayoutBottom;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    /**
     * A concrete subclass calls this after locating each view, and _localFieldCount (how many
     * observed fields that subclass registers) goes to ViewDataBinding unchanged. Views are stored
     * strictly by parameter position, and many share a type, so passing two TextViews in swapped
     * order would compile but bind the wrong view to each field.
     */
    public DialogShowTipBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, LinearLayout linearLayoutTop, LinearLayout linearLayoutBottom, RelativeLayout relativeLayout, Button confirmButton, TextView messageText, ImageView closeImage, TextView titleText, TextView contentText, ImageView iconImage, TextView cancelText, TextView okText, TextView hintText, TextView extraText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.linearLayoutTop = linearLayoutTop;
        this.linearLayoutBottom = linearLayoutBottom;
        this.relativeLayout = relativeLayout;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.iconImage = iconImage;
        this.cancelText = cancelText;
        this.okText = okText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.footerText = footerText;
    }
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // resolved against any parent, and the caller must add the returned root view itself.
        return ViewDataBinding.<DialogShowTipBinding>inflateInternal(inflater, R.layout.dialog_show_tip, null, false, component);
    }
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogShowTipBinding>inflateInternal(inflater, R.layout.dialog_show_tip, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated dialog_show_tip layout; the binding returned by the
     * shared bind is cast to this type.
     */
    public static DialogShowTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static DialogShowTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShowTipBinding)bind(component, view, R.layout.dialog_show_tip);
    }
}
