/*
 * Gives typed access to four views of the item_app_details_strategy layout (an AssNineGridView and
 * three text views) plus a bindable StrategyListInfo. It also offers factories that either inflate
 * that layout or wrap a view already inflated from it. Every overload without a component forwards
 * to its deprecated twin with DataBindingUtil.getDefaultComponent(), so all paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The strategy
 * value is read through getStrategy and written through setStrategy, whose body a concrete
 * subclass supplies.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

public abstract class AppDetailsStrategyBinding extends ViewDataBinding {

    @NonNull
    public final AssNineGridView imageGrid;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView authorText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Starts as null, so getStrategy returns null until a StrategyListInfo has been assigned.
     */
    @Bindable
    public StrategyListInfo strategy;

    /**
     * The base constructor receives _localFieldCount, the number of observable local fields it
     * tracks for change callbacks; the view arguments are stored as given.
     */
    public AppDetailsStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount, AssNineGridView imageGrid, AppCompatTextView titleText, AppCompatTextView authorText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGrid = imageGrid;
        this.titleText = titleText;
        this.authorText = authorText;
        this.timeText = timeText;
    }

    public static AppDetailsStrategyBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StrategyListInfo getStrategy() {
        return strategy;
    }

    public abstract void setStrategy(@Nullable StrategyListInfo strategyListInfo);

    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a root view with no parent, so the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_details_strategy, null, false, component);
    }

    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_details_strategy, root, attachToRoot, component);
    }

    @Deprecated
    public static AppDetailsStrategyBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists instead of inflating one; the cast holds only when view
        // is the root of an item_app_details_strategy layout.
        return ((AppDetailsStrategyBinding)ViewDataBinding.bind(component, view, R.layout.item_app_details_strategy));
    }
}
