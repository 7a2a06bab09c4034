/*
 * Abstract binding for dialog_privacy_policy_update. It has the same nine view fields as
 * PrivacyPolicyDialogBinding: title, content, cancel and confirm texts, a NestedScrollView, and
 * the update section's layout with its time, content and click texts. The fields are final and set
 * only by the constructor from views a subclass has found, as DialogPrivacyPolicyUpdateBinding
 * does from its slot table. The static factories differ from that other dialog's only in the
 * layout id they pass, R.layout.dialog_privacy_policy_update, to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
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

public abstract class PrivacyPolicyUpdateDialogBinding extends ViewDataBinding {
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

    public PrivacyPolicyUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView privacyPolicyUpdateClick, TextView privacyPolicyUpdateContent,
                                            LinearLayout privacyPolicyUpdateLayout, TextView privacyPolicyUpdateTime,
                                            TextView tvCancel, TextView tvConfirm, TextView tvContent,
                                            TextView tvTitle, NestedScrollView updateScrollview) {
        // Parameters follow alphabetical field order. For example, tvTitle is eighth and is filled
        // from slot 1 in DialogPrivacyPolicyUpdateBinding.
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
    public static PrivacyPolicyUpdateDialogBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, no parent and no attaching, so XML root layout
        // params are not applied.
        return inflateViewWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivacyPolicyUpdateDialogBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root. False uses root only for layout params, and
        // a null root gives neither.
        return inflateViewWithParentAndComponent(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyUpdateDialogBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
                                                                                     @Nullable ViewGroup root,
                                                                                     boolean attachToRoot,
                                                                                     @Nullable Object component) {
        // The cast depends on the binding produced for dialog_privacy_policy_update being of this
        // type.
        return (PrivacyPolicyUpdateDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_privacy_policy_update, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyUpdateDialogBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object component) {
        return (PrivacyPolicyUpdateDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_privacy_policy_update, null, false, component);
    }

    public static PrivacyPolicyUpdateDialogBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyPolicyUpdateDialogBinding bindViewWithComponent(@NonNull View view,
                                                              @Nullable Object component) {
        // Works only on a tree inflated from dialog_privacy_policy_update, and binds to those
        // existing views instead of inflating new ones.
        return (PrivacyPolicyUpdateDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_privacy_policy_update);
    }
}
