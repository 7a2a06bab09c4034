/*
 * Declares the binding for the fragment_play_online_classify layout: a constraint layout, a frame
 * layout, two image views, three linear layouts, a recycler view, and reset and find text views. A
 * concrete subclass finds those views and passes them to the constructor, which stores each in a
 * final field. The static bindView overloads wrap a view of this layout, and the inflateView
 * overloads inflate it. Each path without a component ends in the overload that takes the default
 * component from DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

/**
 *
 * Recycler for play online classify
 */
public abstract class GameFilterListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView imageViewLeft;

    @NonNull
    public final AppCompatImageView imageViewRight;

    @NonNull
    public final LinearLayoutCompat layoutFirst;

    @NonNull
    public final LinearLayoutCompat layoutSecond;

    @NonNull
    public final LinearLayoutCompat layoutThird;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewReset;

    @NonNull
    public final TextView textViewFind;

    /**
     * Views are matched by position, so parameter order is the contract with the subclass. Two
     * views of one type, such as layoutFirst and layoutSecond, would swap silently if reordered.
     */
    public GameFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout constraintLayout,
                                    FrameLayout frameLayout,
                                    AppCompatImageView imageViewLeft,
                                    AppCompatImageView imageViewRight,
                                    LinearLayoutCompat layoutFirst,
                                    LinearLayoutCompat layoutSecond,
                                    LinearLayoutCompat layoutThird,
                                    RecyclerView recyclerView,
                                    TextView textViewReset,
                                    TextView textViewFind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.recyclerView = recyclerView;
        this.textViewReset = textViewReset;
        this.textViewFind = textViewFind;
    }

    public static GameFilterListBinding bindView(@NonNull View v) {
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameFilterListBinding bindView(@NonNull View v,
                                                 @Nullable Object component) {
        // The layout id tells bind which binding to build for the view.
        return (GameFilterListBinding)bind(component, v, R.layout.fragment_play_online_classify);
    }

    @NonNull
    public static GameFilterListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameFilterListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so that every inflateView overload ends in inflateInternal
        // with this layout.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameFilterListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GameFilterListBinding)inflateInternal(inflater, R.layout.fragment_play_online_classify, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GameFilterListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the tree is detached and its root's layout_ attributes are
        // not resolved.
        return (GameFilterListBinding)inflateInternal(inflater, R.layout.fragment_play_online_classify, null, false, component);
    }
}
