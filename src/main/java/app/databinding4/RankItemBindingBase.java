/*
 * Abstract base binding for the dialog_bm_user_rank layout. It holds references to two images,
 * three texts, a button and a divider, and declares no bindable variables. The static bind and
 * inflate helpers create the concrete binding through ViewDataBinding for that one layout and cast
 * it to this type. Overloads without a component argument use DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class RankItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final View divider;

    /**
     * The int i is the observed-field count for ViewDataBinding, and the views are stored in the
     * order the subclass passes them.
     */
    public RankItemBindingBase(Object c, View r, int i, AppCompatImageView iconImage,
                               AppCompatImageView badgeImage, AppCompatTextView nameText,
                               AppCompatTextView scoreText, AppCompatTextView rankText,
                               AppCompatButton actionButton, View divider) {
        super(c, r, i);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    public static RankItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankItemBindingBase bind(@NonNull View view, @Nullable Object c) {
        // Binds a view already inflated from dialog_bm_user_rank; a view from another layout makes
        // the cast fail.
        return (RankItemBindingBase) ViewDataBinding.bind(c, view, R.layout.dialog_bm_user_rank);
    }

    @NonNull
    public static RankItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateWithComponent with the default component, so the view is inflated
        // with no parent and not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankItemBindingBase inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight on, so the inflated view is added to root only
        // when attachToRoot is true.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankItemBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object c) {
        return (RankItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_user_rank, root, attachToRoot, c);
    }

    @Deprecated
    @NonNull
    public static RankItemBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object c) {
        // With a null root the layout's root parameters cannot be resolved against a parent, and
        // the view stays detached.
        return (RankItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_user_rank, null, false, c);
    }
}
