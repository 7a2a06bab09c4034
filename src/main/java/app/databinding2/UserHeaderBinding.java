/*
 * Abstract binding for the fragment_new_game_top layout that exposes only a RecyclerView and a
 * SmartRefreshLayout, with no bindable variables. The constructor stores the two views. The static
 * inflateView and bindView methods create an instance either by inflating that layout or by
 * binding a view already inflated from it. They fill in the default data binding component when
 * none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class UserHeaderBinding extends ViewDataBinding {

    /**
     * The int i goes to ViewDataBinding as the number of observable local fields; the two views
     * are stored exactly as passed.
     */
    public UserHeaderBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.list=recyclerView;
        this.refreshLayout=smartRefreshLayout;
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public static UserHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload with the default component, so the view has no parent
        // and is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Adds only the default component; root and attachToRoot are unchanged.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot false leaves the view detached and uses root only for layout parameters.
      return (UserHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_top, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static UserHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Equivalent to the four-argument form with root null and attachToRoot false.
      return (UserHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_top, null, false, component);
    }
    public static UserHeaderBinding bindView(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserHeaderBinding bindView(@NonNull View view,
      @Nullable Object component) {
      // Binds an existing fragment_new_game_top view instead of inflating a new one.
      return (UserHeaderBinding)ViewDataBinding.bind(component, view, R.layout.fragment_new_game_top);
    }}
