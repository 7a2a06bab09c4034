/*
 * Exposes the views of the head_vip_day layout, a top RelativeLayout and three TextViews, and
 * declares no bindable variables. Instances come from the bind overloads for a view that is
 * already inflated or from the inflate overloads for a new one. Each overload reaches
 * ViewDataBinding.bind or inflateInternal with R.layout.head_vip_day and falls back to
 * DataBindingUtil.getDefaultComponent(). HeadVipDayBindingImpl supplies the concrete views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class HeadVipDayBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView seeActivity;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tagName;

    /**
     * The parameter order is topLayout, content, seeActivity, tagName. The last three are all
     * TextViews, so a subclass that passes them in the wrong order still compiles but fills the
     * wrong fields.
     */
    public HeadVipDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout topLayout, TextView content, TextView seeActivity, TextView tagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.content = content;
        this.seeActivity = seeActivity;
        this.tagName = tagName;
    }

    public static HeadVipDayBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadVipDayBinding bind(@NonNull View view, @Nullable Object bindingComponent
        ) {
      // The component passed in may be null, and the cast holds only when view is the root of
      // head_vip_day.
      return (HeadVipDayBinding)bind(bindingComponent, view, R.layout.head_vip_day);
    }

    @NonNull
    public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent,
          @Nullable Object bindingComponent) {
      return (HeadVipDayBinding)inflateInternal(inflater, R.layout.head_vip_day, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
      // Inflates the layout detached and with no parent, so the caller must add the root to a view
      // hierarchy itself.
      return (HeadVipDayBinding)inflateInternal(inflater, R.layout.head_vip_day, null, false, bindingComponent);
    }
}
