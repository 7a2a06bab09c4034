/*
 * Declares the binding type for activity_find_game, which holds nine views: an action bar, four
 * RecyclerViews, a ConstraintLayout, a NestedScrollView and two TextViews. Instances come from
 * bindView, for a view tree that already exists, or from inflateView, which creates the tree. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with R.layout.activity_find_game
 * and cast the result to this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class FindGameActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerTop;
    @NonNull
    public final RecyclerView recyclerHot;
    @NonNull
    public final RecyclerView recyclerNew;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public static FindGameActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FindGameActivityBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind works on an already inflated tree, and the cast fails with ClassCastException if
        // the binding registered for this layout id is not a subclass of this type.
        return (FindGameActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_find_game);
    }

    @NonNull
    public static FindGameActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        // This ends in the deprecated two-argument overload, so the tree is inflated with a null
        // parent and not attached anywhere.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindGameActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FindGameActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent,
                                                      @Nullable Object bindingComponent) {
        // parent, when given, supplies layout parameters for the root, and attachToParent decides
        // whether the root is added to it, matching LayoutInflater.inflate.
        return (FindGameActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_game, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FindGameActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FindGameActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_game, null, false, bindingComponent);
    }

    /**
     * Four parameters share the type RecyclerView and two share TextView. Argument order alone
     * ties recyclerTop, recyclerHot, recyclerNew and recyclerList, and titleText and subtitleText,
     * to the right views, so a swapped pair still compiles.
     */
    public FindGameActivityBinding(Object bindingComponent, View root, int index,
                                   BamenActionBar actionBar, RecyclerView recyclerTop, RecyclerView recyclerHot,
                                   RecyclerView recyclerNew, ConstraintLayout contentLayout, RecyclerView recyclerList,
                                   NestedScrollView scrollContainer, TextView titleText, TextView subtitleText) {
        // The base class is set up before any view field is assigned, so the fields are still
        // unset during the super call.
        super(bindingComponent, root, index);
        this.actionBar = actionBar;
        this.recyclerTop = recyclerTop;
        this.recyclerHot = recyclerHot;
        this.recyclerNew = recyclerNew;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
