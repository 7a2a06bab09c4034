/*
 * Abstract binding for the activity_game_free layout. It holds final fields for the action bar, a
 * FrameLayout, a LinearLayout, the RecyclerView and three TextViews, assigned once by the
 * constructor from views a subclass has already located. Callers create it through the static
 * methods, which all pass R.layout.activity_game_free to ViewDataBinding.inflateInternal for a new
 * tree or to ViewDataBinding.bind for an existing one. The versions without a component argument
 * use DataBindingUtil.getDefaultComponent(), while the deprecated versions accept any component
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GameFreeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearActivityGame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvActivityRules;

    @NonNull
    public final TextView tvDetermine;

    @NonNull
    public final TextView tvRechargeableCard;

    public GameFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar,
                           FrameLayout frameLayout, LinearLayout linearActivityGame, RecyclerView recyclerView,
                           TextView tvActivityRules, TextView tvDetermine, TextView tvRechargeableCard) {
        // _localFieldCount is forwarded to size observed-field tracking. ActivityGameFreeBinding
        // passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.frameLayout = frameLayout;
        this.linearActivityGame = linearActivityGame;
        this.recyclerView = recyclerView;
        this.tvActivityRules = tvActivityRules;
        this.tvDetermine = tvDetermine;
        this.tvRechargeableCard = tvRechargeableCard;
    }

    @NonNull
    public static GameFreeBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent, so layout params on the XML root are not applied.
        return inflateViewWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameFreeBinding inflateViewWithParent(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return inflateViewWithParentAndComponent(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameFreeBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object component) {
        // The cast assumes the binding produced for activity_game_free is a GameFreeBinding.
        return (GameFreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_free, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GameFreeBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable Object component) {
        return (GameFreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_free, null, false, component);
    }

    public static GameFreeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameFreeBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating one. The view must be the root of an
        // activity_game_free tree.
        return (GameFreeBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_free);
    }
}
