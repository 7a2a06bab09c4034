/*
 * Binds the tip-off user-info fragment layout, holding its action bar, two check boxes, an avatar
 * image, a linear layout, an edit text and two text views. Static methods inflate the layout, with
 * or without a parent, or bind a view already inflated from it. Every path goes through the
 * library's inflateInternal or bind with one layout resource and casts the result to this type.
 * The default component is used unless the caller supplies one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTipOffUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayoutCompat userInfoLayout;

    @NonNull
    public final AppCompatEditText reasonEditText;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * All eight views arrive already located and are kept in final fields, so the same objects are
     * used for the binding's life. _localFieldCount is forwarded to the base class.
     */
    public FragmentTipOffUserInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BamenActionBar actionBar, AppCompatCheckBox firstCheckBox,
            AppCompatCheckBox secondCheckBox, AppCompatImageView avatarImage,
            LinearLayoutCompat userInfoLayout, AppCompatEditText reasonEditText,
            AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.avatarImage = avatarImage;
        this.userInfoLayout = userInfoLayout;
        this.reasonEditText = reasonEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Inflates detached: root is null and attachToRoot is false, so the caller attaches the
     * returned root view.
     */
    @NonNull
    public static FragmentTipOffUserInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing root applies its layout params. With attachToRoot true, the inflated view is also
     * added to root.
     */
    @NonNull
    public static FragmentTipOffUserInfoBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout without creating views.
     */
    public static FragmentTipOffUserInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTipOffUserInfoBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout resource resolving to a binding that extends this type.
        return (FragmentTipOffUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_user_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTipOffUserInfoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTipOffUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_user_info, null, false, component);
    }

    @Deprecated
    public static FragmentTipOffUserInfoBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Uses the same layout resource as both inflate paths, so each entry point yields this
        // binding type.
        return (FragmentTipOffUserInfoBinding)bind(component, view, R.layout.fragment_tip_off_user_info);
    }
}
