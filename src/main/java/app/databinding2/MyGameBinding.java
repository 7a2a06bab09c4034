/*
 * Holds typed references to the action bar, MagicIndicator and ViewPager of the activity_my_game
 * layout. It provides static factories that inflate that layout or bind an already inflated view.
 * Every factory reduces to ViewDataBinding's bind or inflateInternal with that layout id plus a
 * cast to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyGameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view parameter has its own type, so reordering them breaks compilation rather than
     * silently swapping fields. The views are stored exactly as passed.
     */
    public MyGameBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, MagicIndicator magicIndicator
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }


    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      public static MyGameBinding bindView(@NonNull View view, @Nullable Object component) {
            // If the view's binding for this layout id is not this class or a subclass, the cast
            // throws ClassCastException.
            return (MyGameBinding)bind(component, view, R.layout.activity_my_game);
          }

      public static MyGameBinding bindView(@NonNull View view) {
            return bindView(view, DataBindingUtil.getDefaultComponent());
          }



    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      @NonNull
      public static MyGameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // Inflates without a parent and without attaching, returning a detached root whose
            // root-element layout parameters are ignored.
            return (MyGameBinding)inflateInternal(inflater, R.layout.activity_my_game, null, false, component);
          }
    /**
      * This method receives the DataBindingComponent instance as type Object.
        */
      @Deprecated
      @NonNull
      public static MyGameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // attachToRoot true adds the view to root; false leaves it detached while root still
            // supplies layout parameters.
            return (MyGameBinding)inflateInternal(inflater, R.layout.activity_my_game, root, attachToRoot, component);
          }

      @NonNull
      public static MyGameBinding inflateView(@NonNull LayoutInflater inflater) {
            return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
          }

      @NonNull
      public static MyGameBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
          }
}
