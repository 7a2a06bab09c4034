/*
 * Typed access to the activity_take_treasure_detail_layout layout, including two nested bindings
 * for included sub-layouts, two RecyclerViews, a scroll container, guidelines and a submit button.
 * Besides the views it carries two bindable variables, a ClickHandler presenter and a
 * TreasureDetailViewModel. Their setters are abstract, and the getters only read the stored
 * fields. Instances come from inflate, which inflates the layout through the data binding runtime,
 * or from bind on a view already inflated from that layout. The shorter overloads add
 * DataBindingUtil's default component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.TreasureDetailViewModel;
import app.vip.ClickHandler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractTreasureDetailBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a view: its own fields reach the views of the included header
     * layout.
     */
    @NonNull
    public final TreasureDetailAccountInfoPartBinding includeHead;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final RecyclerView recyclerViewSecond;
    @NonNull
    public final TreasureInfoLayoutBinding includeFooter;
    @NonNull
    public final TextView tvTip;
    /**
     * Both bindable fields are only read here; nothing in this class assigns them, so they stay
     * null until a concrete setter stores a value.
     */
    @Bindable
    public ClickHandler mPresenter;
    @Bindable
    public TreasureDetailViewModel mViewModel;

    /**
     * The views and the two included bindings arrive already resolved by the runtime and are kept
     * in final fields; the local field count sizes the superclass's observer slots.
     */
    public AbstractTreasureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TreasureDetailAccountInfoPartBinding includeHead
        , Button btnSubmit
        , LinearLayout layoutTop
        , Guideline guidelineStart
        , BamenActionBar actionBar
        , LinearLayout layoutBottom
        , RecyclerView recyclerView
        , NestedScrollView scrollContent
        , SmartRefreshLayout refreshLayout
        , Guideline guidelineEnd
        , RecyclerView recyclerViewSecond
        , TreasureInfoLayoutBinding includeFooter
        , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHead = includeHead;
        this.btnSubmit = btnSubmit;
        this.layoutTop = layoutTop;
        this.guidelineStart = guidelineStart;
        this.actionBar = actionBar;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.scrollContent = scrollContent;
        this.refreshLayout = refreshLayout;
        this.guidelineEnd = guidelineEnd;
        this.recyclerViewSecond = recyclerViewSecond;
        this.includeFooter = includeFooter;
        this.tvTip = tvTip;
    }

    /**
     * Abstract: the concrete binding decides how a new presenter is stored and when views are
     * refreshed; null is allowed.
     */
    public abstract void setPresenter(@Nullable ClickHandler presenter);

    @Nullable
    public ClickHandler getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable TreasureDetailViewModel viewmodel);

    @Nullable
    public TreasureDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AbstractTreasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return AbstractTreasureDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractTreasureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false: the returned root is detached, and its XML layout
        // parameters are not applied against a parent.
        return ViewDataBinding.<AbstractTreasureDetailBinding>inflateInternal(inflater, R.layout.activity_take_treasure_detail_layout, null, false, component);
    }

    @NonNull
    public static AbstractTreasureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AbstractTreasureDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractTreasureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractTreasureDetailBinding>inflateInternal(inflater, R.layout.activity_take_treasure_detail_layout, root, attachToRoot, component);
    }

    public static AbstractTreasureDetailBinding bind(@NonNull View view) {
        return AbstractTreasureDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractTreasureDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that is the root of this layout; the cast assumes the
        // runtime produced this binding type for that layout id.
        return (AbstractTreasureDetailBinding)bind(component, view, R.layout.activity_take_treasure_detail_layout);
    }
}
