/*
 * Wraps the activity_game_historical layout, keeping typed references to its BamenActionBar and
 * RecyclerView. It offers static factories that either inflate that layout or bind a view already
 * inflated from it. Each factory passes the fixed layout id to ViewDataBinding's bind or
 * inflateInternal and casts the result. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class HistoricalGameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two views have distinct types, so a misordered call fails to compile. _localFieldCount
     * is handed to ViewDataBinding as the number of observable fields to watch.
     */
    public HistoricalGameBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }


    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      public static HistoricalGameBinding bindView(@NonNull View view, @Nullable Object component) {
            return (HistoricalGameBinding)bind(component, view, R.layout.activity_game_historical);
          }

      public static HistoricalGameBinding bindView(@NonNull View view) {
            return bindView(view, DataBindingUtil.getDefaultComponent());
          }



    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      @NonNull
      public static HistoricalGameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With no parent and attachToRoot false, the inflated root comes back unattached and
            // without layout parameters from a parent, and the caller decides where to place it.
            return (HistoricalGameBinding)inflateInternal(inflater, R.layout.activity_game_historical, null, false, component);
          }
    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      @NonNull
      public static HistoricalGameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Passing attachToRoot true makes LayoutInflater add the view to root; passing false
            // uses root only for layout parameters.
            return (HistoricalGameBinding)inflateInternal(inflater, R.layout.activity_game_historical, root, attachToRoot, component);
          }

      @NonNull
      public static HistoricalGameBinding inflateView(@NonNull LayoutInflater inflater) {
            return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
          }

      @NonNull
      public static HistoricalGameBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
          }
}
