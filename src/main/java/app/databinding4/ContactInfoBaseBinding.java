/*
 * Abstract data-binding base for the fragment_contact_info layout, holding a TextInputEditText and
 * a title TextView. Static bindView and inflateView overloads either attach to an existing view or
 * inflate the layout. They use DataBindingUtil's default component when none is given and cast the
 * generated binding to this type. Subclasses resolve the two views and pass them to the
 * constructor, which stores them in final fields.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class ContactInfoBaseBinding extends ViewDataBinding {
    public static ContactInfoBaseBinding bindView(@NonNull View root) {
        // The default-component overloads delegate to the deprecated ones, so every factory ends
        // in a single call that names the layout id.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactInfoBaseBinding bindView(@NonNull View root, @Nullable Object component) {
        // root must come from fragment_contact_info, because the generated mapper picks the
        // binding class by this layout id.
        return (ContactInfoBaseBinding) ViewDataBinding.bind(component, root, R.layout.fragment_contact_info);
    }

    @NonNull
    public static ContactInfoBaseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters, as with LayoutInflater.inflate.
        return (ContactInfoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_info, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContactInfoBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the root gets no layout params from a container and the
        // caller must attach it.
        return (ContactInfoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_info, null, false, component);

    }

    @NonNull
    public final TextInputEditText etContactInput;

    @NonNull
    public final TextView tvContactTitle;

    public ContactInfoBaseBinding(Object component, View rootPanel,
                                     int dirtyOffset, TextInputEditText etContactInput,
                                     TextView tvContactTitle) {
        // dirtyOffset is forwarded unchanged to ViewDataBinding.
        super(component, rootPanel, dirtyOffset);
        this.etContactInput = etContactInput;
        this.tvContactTitle = tvContactTitle;
    }

}
