package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.p0_2;
import app.annotations.r0_2;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_new_game_top: a list inside a refresh layout, with no bindable variable.
 */
public abstract class UserHeaderBinding extends ViewDataBinding {

    /**
     * Only two mapped views; the argument order must match what the concrete subclass passes.
     */
    public UserHeaderBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.list=recyclerView;
        this.refreshLayout=smartRefreshLayout;
    }

    @p0_2
    public final RecyclerView list;
    @p0_2
    public final SmartRefreshLayout refreshLayout;
    @p0_2
    public static UserHeaderBinding inflateView(@p0_2 LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    public static UserHeaderBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    @Deprecated
    public static UserHeaderBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object component) {
      // Note the layout name differs from the class name; this binding is tied to
      // fragment_new_game_top.
      return (UserHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_top, root, attachToRoot, component);
    }
    @p0_2
    @Deprecated
    public static UserHeaderBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 Object component) {
      // Inflates with no parent and never attaches.
      return (UserHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_top, null, false, component);
    }
    public static UserHeaderBinding bindView(@p0_2 View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserHeaderBinding bindView(@p0_2 View view,
      @r0_2 Object component) {
      // The view must come from fragment_new_game_top.
      return (UserHeaderBinding)ViewDataBinding.bind(component, view, R.layout.fragment_new_game_top);
    }}
