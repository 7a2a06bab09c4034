/*
 * Abstract binding for dialog_privacy_policy with final references to nine views. These are the
 * title and content texts, a NestedScrollView, the update section's layout with its time, content
 * and click texts, and the cancel and confirm texts. The constructor stores whatever views a
 * subclass passes; DialogPrivacyPolicyBinding supplies them from its slot table. Creation goes
 * through the static methods, which pass R.layout.dialog_privacy_policy to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. They default the component to
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView privacyPolicyUpdateClick;

    @NonNull
    public final TextView privacyPolicyUpdateContent;

    @NonNull
    public final LinearLayout privacyPolicyUpdateLayout;

    @NonNull
    public final TextView privacyPolicyUpdateTime;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NestedScrollView updateScrollview;

    public PrivacyPolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView privacyPolicyUpdateClick, TextView privacyPolicyUpdateContent,
                                      LinearLayout privacyPolicyUpdateLayout, TextView privacyPolicyUpdateTime,
                                      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle,
                                      NestedScrollView updateScrollview) {
        // Parameters are in alphabetical order of field name, not slot order, so
        // DialogPrivacyPolicyBinding passes slots 6, 5, 3, 4, 8, 9, 7, 1, 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyPolicyUpdateClick = privacyPolicyUpdateClick;
        this.privacyPolicyUpdateContent = privacyPolicyUpdateContent;
        this.privacyPolicyUpdateLayout = privacyPolicyUpdateLayout;
        this.privacyPolicyUpdateTime = privacyPolicyUpdateTime;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.updateScrollview = updateScrollview;
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the tree comes back detached and the layout params on its XML root are
        // dropped.
        return inflateViewWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root. False uses root only for layout params, and
        // a null root gives neither.
        return inflateViewWithParentAndComponent(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyDialogBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
                                                                               @Nullable ViewGroup root,
                                                                               boolean attachToRoot,
                                                                               @Nullable Object component) {
        // The cast depends on the binding produced for dialog_privacy_policy being of this type.
        return (PrivacyPolicyDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyDialogBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater,
                                                                      @Nullable Object component) {
        return (PrivacyPolicyDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_privacy_policy, null, false, component);
    }

    public static PrivacyPolicyDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyPolicyDialogBinding bindViewWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
        // Wraps a tree already inflated from dialog_privacy_policy rather than creating new views.
        return (PrivacyPolicyDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_privacy_policy);
    }
}
