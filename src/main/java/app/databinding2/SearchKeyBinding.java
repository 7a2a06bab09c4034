/*
 * Binds the fragment_search_key layout, exposing twelve views: a search bar with back, cancel and
 * search controls, a search icon, a FlowLayout of tags, separate history and hot RecyclerViews, a
 * delete button, a scroll view, a SmartRefreshLayout and an empty-state layout. It declares no
 * bindable variables, so it acts as typed view lookup. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, the overloads
 * without a component supplying DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchKeyBinding extends ViewDataBinding {

    @NonNull
    public final FlowLayout tagLayout;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Typed as the project's GradationScrollView rather than a plain ScrollView, so that class's
     * own methods are reachable without a cast.
     */
    @NonNull
    public final GradationScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView searchText;

    @NonNull
    public final AppCompatImageButton backButton;

    /**
     * Twelve positional parameters, several sharing a type: historyList and hotList, deleteButton
     * and backButton, searchBar and emptyLayout, cancelText and searchText. Swapping either member
     * of a pair compiles but binds the wrong view, so argument order must match the field order.
     */
    public SearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout tagLayout, RecyclerView historyList, RecyclerView hotList, AppCompatImageButton deleteButton, AppCompatImageView searchIcon, GradationScrollView scrollView, SmartRefreshLayout refreshLayout, RelativeLayout searchBar, RelativeLayout emptyLayout, AppCompatTextView cancelText, AppCompatTextView searchText, AppCompatImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.historyList = historyList;
        this.hotList = hotList;
        this.deleteButton = deleteButton;
        this.searchIcon = searchIcon;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.searchBar = searchBar;
        this.emptyLayout = emptyLayout;
        this.cancelText = cancelText;
        this.searchText = searchText;
        this.backButton = backButton;
    }

    public static SearchKeyBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and its
        // XML layout parameters are not applied until it is added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, null, false, component);
    }

    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root during inflation; when false,
        // root, if non-null, only shapes layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchKeyBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a fragment_search_key layout.
        return ((SearchKeyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_key));
    }
}
