/*
 * Gives typed access to five views of R.layout.include_game_exchange_code_info, including its root
 * ConstraintLayout. Static factories either inflate the layout or bind an existing view to it.
 * Every factory ends in a ViewDataBinding call that builds the concrete binding and casts it to
 * this type. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GameExchangeCodeInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final BmRoundCardImageView iconImage;
    @NonNull
    public final LinearLayout keywordsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tagsText;

    /**
     * Here the root is one of the constructor parameters: it comes second and is stored as the
     * public rootLayout field. A subclass must pass the name text, root, icon, keywords layout and
     * tags text in exactly this order.
     */
    public GameExchangeCodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appNameText
        , ConstraintLayout rootLayout
        , BmRoundCardImageView iconImage
        , LinearLayout keywordsLayout
        , TextView tagsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameText = appNameText;
        this.iconImage = iconImage;
        this.keywordsLayout = keywordsLayout;
        this.rootLayout = rootLayout;
        this.tagsText = tagsText;
    }

    @Deprecated
    @NonNull
    public static GameExchangeCodeInfoBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent and attachToRoot is false, so the caller must add
        // the root to a container itself.
        return (GameExchangeCodeInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_game_exchange_code_info,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static GameExchangeCodeInfoBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root must be the parent that receives the inflated tree. The
        // returned binding still refers to the inflated layout's own views.
        return (GameExchangeCodeInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_game_exchange_code_info,
            root, attachToRoot, component);
    }

    @Deprecated
    public static GameExchangeCodeInfoBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id. The result is cast to this type, so the
        // view must come from this layout.
        return (GameExchangeCodeInfoBinding)bind(component, view, R.layout.include_game_exchange_code_info);
    }

    @NonNull
    public static GameExchangeCodeInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameExchangeCodeInfoBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GameExchangeCodeInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent() );
    }
}
