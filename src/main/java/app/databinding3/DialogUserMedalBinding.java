/*
 * Abstract data-binding class for the dialog_user_medal layout, holding final references to its
 * four image views and three text views. Static factories either inflate that layout or bind an
 * existing view to it. Overloads without a component argument forward to siblings passing
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogUserMedalBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView medal;

    @NonNull
    public final AppCompatImageView medalBackground;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView topBackground;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Parameters arrive in positional order close, medal, medalBackground, topBackground, content,
     * subTitle, title, and a subclass must pass its mapped views in exactly that order.
     * localFieldCount is the number of observed fields ViewDataBinding tracks.
     */
    public DialogUserMedalBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView close, AppCompatImageView medal, AppCompatImageView medalBackground, AppCompatImageView topBackground, AppCompatTextView content, AppCompatTextView subTitle, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.medal = medal;
        this.medalBackground = medalBackground;
        this.topBackground = topBackground;
        this.content = content;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static DialogUserMedalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the root is attached to viewGroup immediately; when false, viewGroup only
        // provides layout params.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUserMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogUserMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_medal, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogUserMedalBinding bindView(@NonNull View view, @Nullable Object obj) {
        return (DialogUserMedalBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_user_medal);
    }

    @NonNull
    @Deprecated
    public static DialogUserMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent and no attach, so the root has no container layout params until
        // it is added elsewhere.
        return (DialogUserMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_medal, null, false, obj);
    }

    public static DialogUserMedalBinding bindView(@NonNull View view) {
        // Uses the default component; the view passed in must be the root of a dialog_user_medal
        // layout.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
}
