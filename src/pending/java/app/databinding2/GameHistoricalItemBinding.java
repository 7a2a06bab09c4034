package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.annotations.p0_2;
import app.annotations.r0_2;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;

/**
 * Item binding for item_game_historical, driven by one GameActivityEntity.
 */
public abstract class GameHistoricalItemBinding extends ViewDataBinding {

    /**
     * Bindable, so the layout's expressions refresh when a new entity is set.
     */
    @Bindable
    public GameActivityEntity activity;

    /**
     * The last View argument is the divider; the three TextViews must keep their order.
     */
    public GameHistoricalItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.icon=imageView;
        this.titleText=textView;
        this.timeText=textView2;
        this.statusText=textView3;
        this.divider=view2;
    }

    /**
     * Null until setActivity runs, and when a recycled item is cleared.
     */
    @r0_2
    public GameActivityEntity getActivity() {
        return activity;
    }

    /**
     * The concrete binding stores the entity and requests a rebind; call executePendingBindings
     * when the view must update at once, as in list adapters.
     */
    public abstract void setActivity(@r0_2 GameActivityEntity activity);
    @p0_2
    public final ImageView icon;
    @p0_2
    public final TextView titleText;
    @p0_2
    public final TextView timeText;
    @p0_2
    public final TextView statusText;
    @p0_2
    public final View divider;
    @p0_2
    public static GameHistoricalItemBinding inflateView(@p0_2 LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    public static GameHistoricalItemBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    @Deprecated
    public static GameHistoricalItemBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object component) {
      // For list items pass the parent with attachToRoot false so layout params are kept.
      return (GameHistoricalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, root, attachToRoot, component);
    }
    @p0_2
    @Deprecated
    public static GameHistoricalItemBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 Object component) {
      return (GameHistoricalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, null, false, component);
    }
    public static GameHistoricalItemBinding bindView(@p0_2 View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameHistoricalItemBinding bindView(@p0_2 View view,
      @r0_2 Object component) {
      // The view must come from item_game_historical.
      return (GameHistoricalItemBinding)ViewDataBinding.bind(component, view, R.layout.item_game_historical);
    }}
