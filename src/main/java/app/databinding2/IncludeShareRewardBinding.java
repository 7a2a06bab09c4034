/*
 * Abstract binding for the reward_net_work_error layout that exposes a title TextView, a message
 * TextView and a LinearLayout content container. bindView wraps a view that is already inflated,
 * and inflateView inflates the layout first. In both families the overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with the fixed layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeShareRewardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Stores the views a concrete subclass found; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public IncludeShareRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView messageText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    public static IncludeShareRewardBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeShareRewardBinding bindView(@NonNull View view, @Nullable Object component) {
        return (IncludeShareRewardBinding)bind(component, view, R.layout.reward_net_work_error);
    }

    @NonNull
    public static IncludeShareRewardBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeShareRewardBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent supplies layout parameters but the
        // caller still adds the view.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeShareRewardBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IncludeShareRewardBinding)inflateInternal(inflater, R.layout.reward_net_work_error, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeShareRewardBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent, so the layout is inflated without parent layout parameters.
        return (IncludeShareRewardBinding)inflateInternal(inflater, R.layout.reward_net_work_error, null, false, component);
    }
}
