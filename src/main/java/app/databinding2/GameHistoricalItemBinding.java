/*
 * Abstract binding for the item_game_historical layout. It gives an icon, three text views and a
 * divider as final fields, plus a bindable GameActivityEntity that a concrete subclass sets
 * through setActivity. Callers create it through inflateView or bindView, which all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class GameHistoricalItemBinding extends ViewDataBinding {

    /**
     * Null until a value is set; getActivity only returns the field.
     */
    @Bindable
    public GameActivityEntity activity;

    /**
     * Views arrive in the order icon, title, time, status, divider. Three parameters share the
     * TextView type, so swapping them in a subclass call would still compile and only the fields
     * would be mixed up.
     */
    public GameHistoricalItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.icon=imageView;
        this.titleText=textView;
        this.timeText=textView2;
        this.statusText=textView3;
        this.divider=view2;
    }

    @Nullable
    public GameActivityEntity getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable GameActivityEntity activity);
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    @NonNull
    public static GameHistoricalItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument overload with the default component, giving a view with no
        // parent that is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameHistoricalItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Only adds the default component; root and attachToRoot are passed through as given.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameHistoricalItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root is used only for layout parameters; with true, the inflated
      // view is added to root.
      return (GameHistoricalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static GameHistoricalItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Equivalent to the four-argument form with root null and attachToRoot false.
      return (GameHistoricalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, null, false, component);
    }
    public static GameHistoricalItemBinding bindView(@NonNull View view) {
      // For a view already inflated from item_game_historical; no new views are created.
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameHistoricalItemBinding bindView(@NonNull View view,
      @Nullable Object component) {
      return (GameHistoricalItemBinding)ViewDataBinding.bind(component, view, R.layout.item_game_historical);
    }}
