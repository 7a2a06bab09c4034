/*
 * Abstract data-binding base for the activity_mytrumpet layout. It holds final references to
 * twelve views of that layout and a bindable TrumpetViewModel slot, which concrete subclasses fill
 * through setViewModel. Callers get an instance in one of two ways: the static inflateView
 * overloads inflate the layout, and the bindView overloads attach to a view tree that is already
 * inflated. Both paths end in ViewDataBinding's inflateInternal or bind with the layout id, and
 * the result is cast to this type. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.TrumpetViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyTrumpetBinding extends ViewDataBinding {

    /**
     * The views come in already located by a concrete subclass. _localFieldCount tells the base
     * class how many observable slots to reserve for the subclass's field observers.
     */
    public ActivityMyTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , Button firstButton
        , Button secondButton
        , EditText searchInput
        , ImageView imageView
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout thirdLayout
        , TextView firstText
        , TextView secondText
    ) {
        // The base class stores the component and root and sets up the observer slots. The view
        // fields are assigned only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    /**
     * Not final, so a subclass's setViewModel writes it directly and getViewModel returns whatever
     * was last stored. That can be null before any model is set.
     */
    @Bindable
    public TrumpetViewModel mViewModel;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    @Nullable
    public TrumpetViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations choose how a new model is stored and when the views are refreshed from it.
     */
    public abstract void setViewModel(@Nullable TrumpetViewModel viewModel);
    @NonNull
    public static ActivityMyTrumpetBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the (inflater, component) overload, so the layout is inflated with no
        // parent and is not attached anywhere.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyTrumpetBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged and adds only the default component.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyTrumpetBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for activity_mytrumpet is not
        // a subclass of this type.
        return (ActivityMyTrumpetBinding)inflateInternal(inflater, R.layout.activity_mytrumpet, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyTrumpetBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's XML layout parameters cannot be resolved against a
        // container.
        return (ActivityMyTrumpetBinding) inflateInternal(inflater, R.layout.activity_mytrumpet, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_mytrumpet, such as an activity's content
     * view.
     */
    public static ActivityMyTrumpetBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyTrumpetBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind looks up or creates the binding for the given root. The layout id selects which
        // binding class is built.
        return (ActivityMyTrumpetBinding)bind(component, view, R.layout.activity_mytrumpet);
    }
}
