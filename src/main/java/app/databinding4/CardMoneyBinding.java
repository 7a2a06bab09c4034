/*
 * Binds the card-money layout to a BmCardListViewModel so that clicks on `button` reach the
 * model's onMergeClick and clicks on `textTwo` reach its onDescriptionClick. The constructor takes
 * the views that mapBindings found, hands them to the base class, clears their tags and calls
 * invalidateAll, so the first executeBindings pass sees the full-rebind bit. setModel, called
 * directly or through setVariable, stores the model, sets bit 1 and requests a rebind.
 * executeBindings then reads and clears `dirtyFlags` under the object's lock and attaches two
 * listener objects that it keeps and reuses across passes.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.cashflow.BmCardListViewModel;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.BR;

public class CardMoneyBinding extends CardMoneyBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps layout ids to slots in the bindings array, here slots 3 to 7. Slots 0 to 2 hold the
        // root, `textTwo` and `button`, which the constructor reads by index but which are not in
        // this table. The size 8 passed to mapBindings covers slots 0 to 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.action_bar, 3);
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 4);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 5);
        VIEWS_WITH_IDS.put(R.id.linear_submit, 6);
        VIEWS_WITH_IDS.put(R.id.card_money, 7);
    }

    // 1: view model changed, 2: full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Created on the first executeBindings pass that has a model and reused afterwards; each later
     * pass only swaps the model it points at.
     */
    public CardMoneyBinding.ButtonClickListener buttonClickListener;
    public CardMoneyBinding.LayoutClickListener layoutClickListener;

    public CardMoneyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings must have 8 entries to match the indices the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public CardMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3 (action
        // bar) comes first, then 2, 7, 1, 6, 5 and 4. The 0 says this binding observes no fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (BamenActionBar)bindings[3], (Button)bindings[2], (TextView)bindings[7], (TextView)bindings[1], (LinearLayout)bindings[6], (RecyclerView)bindings[5], (SmartRefreshLayout)bindings[4]);
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.button.setTag((Object)null);
        this.textTwo.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 2 so the first pass binds the click listeners even if setModel is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bit 1. That is harmless because bit 2 also
            // passes the mask of 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false so the caller can tell the
        // variable was not taken. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            this.setModel((BmCardListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(@Nullable BmCardListViewModel viewModel) {
        this.model = viewModel;
        synchronized(this) {
            // OR keeps any pending full rebind. For example, flags of 2 after construction become
            // 3 after setModel.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record, so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under one lock. A setModel that runs
            // while binding is under way sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BmCardListViewModel viewModel = this.model;

        CardMoneyBinding.ButtonClickListener viewModelOnMergeClickAndroidViewViewOnClickListener = null;
        CardMoneyBinding.LayoutClickListener viewModelOnDescriptionClickAndroidViewViewOnClickListener = null;
        // Keeps bits 1 and 2 only. For example, a snapshot of 3 stays 3, which is nonzero, so both
        // listeners are rebound.
        dirtyFlags &= 3L;
        // With a null model both local listeners stay null, and the views below are given null
        // listeners.
        if (dirtyFlags != 0L && viewModel != null) {
            if (this.buttonClickListener == null) {
                this.buttonClickListener = new CardMoneyBinding.ButtonClickListener();
            }

            // bindViewModel returns the same instance, now pointing at the current model.
            viewModelOnMergeClickAndroidViewViewOnClickListener = this.buttonClickListener.bindViewModel(viewModel);
            if (this.layoutClickListener == null) {
                this.layoutClickListener = new CardMoneyBinding.LayoutClickListener();
            }

            viewModelOnDescriptionClickAndroidViewViewOnClickListener = this.layoutClickListener.bindViewModel(viewModel);
        }

        // Also runs when the model is null, so clearing the model clears the click handling on
        // both views.
        if (dirtyFlags != 0L) {
            BindingAdapters.setOnClickWithInterval(this.button, viewModelOnMergeClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.textTwo, viewModelOnDescriptionClickAndroidViewViewOnClickListener, null);
        }

    }

    /**
     * Forwards clicks to the model's onMergeClick; it is attached to `button`.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        public BmCardListViewModel viewModel;

        public ButtonClickListener() {
        }

        public CardMoneyBinding.ButtonClickListener bindViewModel(BmCardListViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model so the caller gets no listener to attach.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onMergeClick(arg0);
        }
    }

    /**
     * Forwards clicks to the model's onDescriptionClick; it is attached to `textTwo`.
     */
    public static class LayoutClickListener implements View.OnClickListener {
        public BmCardListViewModel viewModel;

        public LayoutClickListener() {
        }

        public CardMoneyBinding.LayoutClickListener bindViewModel(BmCardListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDescriptionClick(arg0);
        }
    }
}
