/*
 * Gives typed access to the fragment_message_replay_like layout: a header held as a
 * ReplyAndLikeHeadBinding, a RecyclerView and a SmartRefreshLayout, plus one bindable ClickHandler
 * named viewModel. Callers get an instance from an inflate overload, which builds new views, or
 * from bind, which wraps existing ones. Each path ends in ViewDataBinding with
 * R.layout.fragment_message_replay_like. viewModel stays null until the abstract setViewModel is
 * implemented and called.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageReplayLikeBinding extends ViewDataBinding {
    /**
     * Bindable gives this a BR id for layout expressions; it is null until setViewModel runs.
     */
    @androidx.databinding.Bindable
    public ClickHandler viewModel;
    /**
     * Typed as ReplyAndLikeHeadBinding rather than a View, so the header is reached through that
     * object instead of directly through this class.
     */
    @NonNull
    public final ReplyAndLikeHeadBinding headerBar;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three arguments have distinct types and are stored as given; localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public FragmentMessageReplayLikeBinding(Object bindingComponent, View root, int localFieldCount,
            ReplyAndLikeHeadBinding headerBar, RecyclerView messageList,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerBar = headerBar;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards. When attachToRoot is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for fragment_message_replay_like is of
        // another class.
        return (FragmentMessageReplayLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_replay_like, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false leave root-element layout parameters unresolved
        // against any parent.
        return (FragmentMessageReplayLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_replay_like, null, false, component);
    }

    public static FragmentMessageReplayLikeBinding bind(@NonNull View view) {
        // Wraps an existing view tree with the default component rather than inflating anew.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageReplayLikeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view should come from fragment_message_replay_like; the result is cast like the
        // inflate results.
        return (FragmentMessageReplayLikeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message_replay_like);
    }

    @Nullable
    public ClickHandler getViewModel() {
        // Returns null until a handler has been set.
        return viewModel;
    }

    /**
     * Abstract: the concrete subclass decides how storing the handler refreshes the bound views.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
