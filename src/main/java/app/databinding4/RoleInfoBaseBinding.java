/*
 * Abstract data-binding base for the dialog_activity_application layout, a form with rows for
 * name, ID card, phone, email and address plus confirm and close controls. Static bindView and
 * inflateView overloads attach to an existing view or inflate the layout, using DataBindingUtil's
 * default component unless one is passed, and cast the result to this type. A bindable
 * GameCharacterInformationBean is read through getCharacterInfo, while setting it is left to the
 * concrete subclass. The constructor stores the twenty-one view references it receives, each in
 * the field named like its parameter.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean;

public abstract class RoleInfoBaseBinding extends ViewDataBinding {
    public static RoleInfoBaseBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleInfoBaseBinding bindView(@NonNull View root, @Nullable Object component) {
        // The result is only an instance of this type if root came from
        // dialog_activity_application, because that id selects the generated binding class.
        return (RoleInfoBaseBinding) ViewDataBinding.bind(component, root, R.layout.dialog_activity_application);
    }

    @NonNull
    public static RoleInfoBaseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoleInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoleInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view joins root. When it is false, root only
        // supplies layout parameters.
        return (RoleInfoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_application, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoleInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must place getRoot() into a window
        // or container itself.
        return (RoleInfoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_application, null, false, component);

    }

    /**
     * Left to the concrete binding, because nothing in this class assigns characterInfo.
     */
    public abstract void setCharacterInfo(@Nullable GameCharacterInformationBean characterInfo);

    @Nullable
    public GameCharacterInformationBean getCharacterInfo() {
        // Returns null until a subclass's setter has assigned the field.
        return this.characterInfo;
    }

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlIdCard;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSubmit;

    @Bindable
    public GameCharacterInformationBean characterInfo;

    @NonNull
    public final View divider;

    /**
     * The arguments are positional, and many share a type. Swapping two of them, for example
     * etPhone and etEmail, would still compile but bind the wrong views, so subclasses must pass
     * them in exactly this order.
     */
    public RoleInfoBaseBinding(Object component, View rootPanel, int dirtyOffset, Button btnConfirm,
                                  EditText etName, EditText etIdCard, EditText etPhone, EditText etEmail, ImageView ivAvatar,
                                  ImageView ivClose, RelativeLayout rlName, RelativeLayout rlIdCard, RelativeLayout rlPhone,
                                  RelativeLayout rlEmail, RelativeLayout rlAddress, TextView tvName, TextView tvIdCard,
                                  TextView tvPhone, TextView tvEmail, TextView tvAddress, TextView tvTitle, TextView tvHint,
                                  TextView tvSubmit, View divider) {
        // dirtyOffset is handed to ViewDataBinding as is, before any view field is assigned.
        super(component, rootPanel, dirtyOffset);
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.etIdCard = etIdCard;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.rlName = rlName;
        this.rlIdCard = rlIdCard;
        this.rlPhone = rlPhone;
        this.rlEmail = rlEmail;
        this.rlAddress = rlAddress;
        this.tvName = tvName;
        this.tvIdCard = tvIdCard;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvSubmit = tvSubmit;
        this.divider = divider;
    }
}
