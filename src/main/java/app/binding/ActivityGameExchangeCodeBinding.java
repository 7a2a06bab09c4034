/*
 * Abstract data binding for the activity_game_exchange_code layout. It holds final references to
 * the action bar, the included exchange-code info binding, two RelativeLayouts and the layout's
 * TextViews. A subclass constructor hands all of these in after it has located the views. Every
 * static inflate or bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_game_exchange_code, so callers get an instance without naming the
 * subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take the component explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityGameExchangeCodeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    /**
     * This is a child binding for the included layout rather than a plain View, so the included
     * views are reached through it.
     */
    @NonNull
    public final GameExchangeCodeInfoBinding includedExchangeCodeInfo;

    @NonNull
    public final RelativeLayout relativeFreeDelivery;

    @NonNull
    public final RelativeLayout exchangeLayout;

    @NonNull
    public final TextView tvActivityRules;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDownloadGame;

    @NonNull
    public final TextView tvExchangeCode;

    @NonNull
    public final TextView tvGoMyGift;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final TextView tvRechargeableCard;

    @NonNull
    public final TextView tvRechargeableCardName;

    public ActivityGameExchangeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           BamenActionBar actionBar, GameExchangeCodeInfoBinding includedExchangeCodeInfo,
                                           RelativeLayout relativeFreeDelivery, RelativeLayout exchangeLayout,
                                           TextView tvActivityRules, TextView tvCopy, TextView tvDownloadGame,
                                           TextView tvExchangeCode, TextView tvGoMyGift, TextView tvInstructions,
                                           TextView tvRechargeableCard, TextView tvRechargeableCardName) {
        // _localFieldCount sizes ViewDataBinding's table of observed local fields.
        // ActivityGameExchangeCodeBindingImpl passes 1, and its onFieldChange maps slot 0 to this
        // included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.includedExchangeCodeInfo = includedExchangeCodeInfo;
        this.relativeFreeDelivery = relativeFreeDelivery;
        this.exchangeLayout = exchangeLayout;
        this.tvActivityRules = tvActivityRules;
        this.tvCopy = tvCopy;
        this.tvDownloadGame = tvDownloadGame;
        this.tvExchangeCode = tvExchangeCode;
        this.tvGoMyGift = tvGoMyGift;
        this.tvInstructions = tvInstructions;
        this.tvRechargeableCard = tvRechargeableCard;
        this.tvRechargeableCardName = tvRechargeableCardName;
    }

    @NonNull
    public static ActivityGameExchangeCodeBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so layout params written on the XML root
        // are not applied. Use inflateViewWithParent when the container is known.
        return inflateViewWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameExchangeCodeBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added under root. With false, root only
        // supplies layout params, and a null root supplies neither.
        return inflateViewWithParentAndComponent(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameExchangeCodeBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
                                                                                    @Nullable ViewGroup root,
                                                                                    boolean attachToRoot,
                                                                                    @Nullable Object component) {
        // The cast relies on the binding produced for activity_game_exchange_code being of this
        // type. The result is bound to the newly inflated views whether or not they were attached.
        return (ActivityGameExchangeCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_exchange_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGameExchangeCodeBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater,
                                                                           @Nullable Object component) {
        return (ActivityGameExchangeCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_exchange_code, null, false, component);
    }

    public static ActivityGameExchangeCodeBinding bindView(@NonNull View view) {
        // Binds an already inflated view tree instead of creating new views, using the default
        // component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameExchangeCodeBinding bindViewWithComponent(@NonNull View view,
                                                                        @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_game_exchange_code for the
        // returned object to be of this type.
        return (ActivityGameExchangeCodeBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_exchange_code);
    }
}
