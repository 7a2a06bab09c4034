/*
 * Abstract base binding for the fragment_update_nickname layout, which exposes a nickname input
 * field and three text views. It declares no bindable variables. The static bind and inflate
 * helpers create the concrete binding through ViewDataBinding and cast it to this type. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class UpdateNicknameBindingBase extends ViewDataBinding {
    @NonNull
    public final TextInputEditText nicknameInput;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;

    /**
     * The int i is the observed-field count handed to ViewDataBinding, and the input and texts are
     * stored as the subclass passes them.
     */
    public UpdateNicknameBindingBase(Object c, View r, int i, TextInputEditText nicknameInput,
                                     TextView textOne, TextView textTwo, TextView textThree) {
        super(c, r, i);
        this.nicknameInput = nicknameInput;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public static UpdateNicknameBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateNicknameBindingBase bind(@NonNull View view, @Nullable Object c) {
        // Binds a view already inflated from fragment_update_nickname; a view from any other
        // layout fails the cast.
        return (UpdateNicknameBindingBase) ViewDataBinding.bind(c, view, R.layout.fragment_update_nickname);
    }

    @NonNull
    public static UpdateNicknameBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNicknameBindingBase inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload, so root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateNicknameBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object c) {
        return (UpdateNicknameBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, root, attachToRoot, c);
    }

    @Deprecated
    @NonNull
    public static UpdateNicknameBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object c) {
        // A null root and false leave the inflated view detached, so the caller has to place it in
        // the hierarchy.
        return (UpdateNicknameBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, null, false, c);
    }
}
