/*
 * Binds a layout with an included header to a TreasureListViewModel. treasureTip fills
 * openingText, and the treasureLiveData count drives hintText's text and visibility. loadingState
 * goes to the header binding, and three reusable listeners route clicks on openingText, hintText
 * and footerText to the view model. Setters and change callbacks set bits in dirtyFlags;
 * executeBindings snapshots and clears them, re-registers the observed sources, updates the views
 * whose bits are set, and runs the header binding last. Bits 0x1 to 0x8 are the four observer
 * slots, 0x10 the list model and 0x20 the full refresh.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.NewTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;

import com.torvenix.pellanix.BR;
import accounttransaction.viewmodel.TreasureListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.HeaderViewModel;
import app.util.BindingAdapters;

public class TakeTreasureBinding extends SmallTakeTreasureListBinding  {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Nine mapped views; the container at index 3 holds an include of
		// recycle_item_take_treasure_header whose binding is stored at index 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(3, new String[]{"recycle_item_take_treasure_header"},
							new int[]{5}, new int[]{R.layout.recycle_item_take_treasure_header});
		sViewsWithIds = new SparseIntArray();
		// Views found by id rather than by binding tag take indices 6 to 8.
		sViewsWithIds.put(R.id.layout_select, 6);
		sViewsWithIds.put(R.id.loadSir_layout, 7);
		sViewsWithIds.put(R.id.recyclerView, 8);
	}
	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * Each listener is created on first need in executeBindings and reused, with withViewModel
	 * swapping in the current list model.
	 */
	public TakeClickListener takeListener;
	public HeaderClickListener headerListener;
	public RuleClickListener ruleListener;

	/**
	 * -1 marks every bit until the constructor's invalidateAll sets it to 0x20.
	 */
	public long dirtyFlags = -1L;
	public TakeTreasureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	public TakeTreasureBinding(DataBindingComponent bindingComponent, View root,
								Object[] bindings) {
		// Local field count 4 reserves slots 0 to 3, which onFieldChange dispatches on.
		super(bindingComponent, root, 4, (RecycleItemTakeTreasureHeaderBinding) bindings[5], (LinearLayout) bindings[6],
				(FrameLayout) bindings[7], (StickyHeadContainer) bindings[3], (RecyclerView) bindings[8],
				(TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
		// Makes this binding the header's container, so the header's rebind requests go through
		// this binding.
		setContainedBinding(this.headerLayout);

		this.stickContainer.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.openingText.setTag(null);
		this.hintText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x20 is part of every mask in executeBindings (0x37, 0x31, 0x32, 0x30, 0x34), so a
			// full invalidate refreshes all views.
			dirtyFlags = 32;
		}
		// The header's views belong to its own binding, so it must be invalidated separately.
		headerLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header counts as pending here.
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// BR.viewModel is routed to setListModel; any other id returns false.
		if (BR.viewModel == variableId) {
			setListModel((TreasureListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// executeBindings registers slots 0 to 2 as treasureTip, treasureLiveData and
		// loadingState.
		switch (localFieldId) {
			case 0 :
				return onChangeTitle((ObservableField<String>) object, fieldId);
			case 1 :
				return onChangeNewTreasure((androidx.lifecycle.MutableLiveData<NewTreasureBean>) object, fieldId);
			case 2 :
				return onChangeTreasure((HeaderViewModel) object, fieldId);
			case 3 :
				return onChangeHeader((RecycleItemTakeTreasureHeaderBinding) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
		// Only whole-object changes mark a bit; other property ids return false.
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeNewTreasure(androidx.lifecycle.MutableLiveData<NewTreasureBean> NewTreasure, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeTreasure(HeaderViewModel Treasure, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeHeader(RecycleItemTakeTreasureHeaderBinding Header, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setListModel(@Nullable TreasureListViewModel ListModel) {
		// The list model is not observed itself; 0x10 is in every mask, so the next pass rereads
		// every source from the new model.
		this.mListModel = ListModel;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Forwarded so the header's LiveData registrations use the same owner; LiveData in slot 1
		// is observed through this owner.
		super.setLifecycleOwner(lifecycleOwner);
		headerLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Swapped out under the lock so bits set during the bind survive to the next pass.
			this.dirtyFlags = 0;
		}
		java.lang.String header = null;
		java.lang.String treasureLiveDataNewTreasureTips = null;
		ObservableField<java.lang.String> treasureTip = null;
		NewTreasureBean newTreasureBean = null;
		HeaderClickListener headerClick = null;
		int treasureLiveDataNewTreasureNum = 0;
		LiveData<NewTreasureBean> treasureLiveData = null;
		TakeClickListener takeClick = null;
		HeaderViewModel treasure = null;
		RuleClickListener ruleClick = null;
		TreasureListViewModel listModel = this.mListModel;

		boolean treasureLiveDataNewTreasureNumJavaLangObjectNull = false;

		// 0x37 is the union of the inner masks; a header change alone (0x8) matches none of them,
		// so only the header's own pass at the end does work.
		if ((dirtyFlags & 0x37L) != 0) {


			// Runs for a tip change (0x1), a new list model or a full refresh.
			if ((dirtyFlags & 0x31L) != 0) {

				// read ListModel.treasureTip
				if (listModel != null) {
					treasureTip = listModel.treasureTip;
				}
				updateRegistration(0, treasureTip);


				if (treasureTip != null) {
					// read ListModel.treasureTip.get()
					header = treasureTip.get();
				}
			}
			// Runs for a LiveData change (0x2), a new list model or a full refresh. Example: a
			// bean with newTreasureNum 3 gives a tip formatted with 3 and a hide flag of false. A
			// null model, a null value or a count of 0 leaves the count at 0 and the flag true.
			if ((dirtyFlags & 0x32L) != 0) {



				// read ListModel.treasureLiveData
				if (listModel != null) {
					treasureLiveData = listModel.treasureLiveData;
				}
				// LiveData uses its own registration kind, separate from the observable slots.
				updateLiveDataRegistration(1, treasureLiveData);


				if (treasureLiveData != null) {
					// read ListModel.treasureLiveData.getValue()
					newTreasureBean = treasureLiveData.getValue();
				}


				if (newTreasureBean != null) {
					// read ListModel.treasureLiveData.getValue().newTreasureNum
					treasureLiveDataNewTreasureNum = newTreasureBean.getNewTreasureNum();
				}

				// read ListModel.treasureLiveData.getValue().newTreasureNum <= 0
				treasureLiveDataNewTreasureNumJavaLangObjectNull = (treasureLiveDataNewTreasureNum) <= ((0));


				// read hintText.getResources()
				android.content.res.Resources loadingTextResources = hintText.getResources();
				// read hintText.getResources().getString((R.string.str_new_treasure_tips), ListModel.treasureLiveData.getValue().newTreasureNum)
				treasureLiveDataNewTreasureTips = loadingTextResources.getString(R.string.str_new_treasure_tips,
						Integer.valueOf(treasureLiveDataNewTreasureNum));


			}
			// Listeners are rebuilt only for a new model or a full refresh, and only when a model
			// is present; otherwise all three stay null.
			if ((dirtyFlags & 0x30L) != 0 && listModel != null) {



				// read ListModel.resetAndReload(view)
				headerClick = ((headerListener == null) ? (headerListener = new HeaderClickListener()) : headerListener).withViewModel(listModel);
				// read ListModel.showTypeDialog(view)
				takeClick = ((takeListener == null) ? (takeListener = new TakeClickListener()) : takeListener).withViewModel(listModel);
				// read ListModel.openRulesPage(view)
				ruleClick = ((ruleListener == null) ? (ruleListener = new RuleClickListener()) : ruleListener).withViewModel(listModel);
			}
			if ((dirtyFlags & 0x34L) != 0) {


				// read ListModel.loadingState
				if (listModel != null) {
					treasure = listModel.loadingState;
				}
				// Registered even when null so slot 2 follows only the current loadingState.
				updateRegistration(2, treasure);
			}
		}
		if ((dirtyFlags & 0x34L) != 0) {
			// The header gets the loadingState, or null when no list model is set.
			this.headerLayout.setViewModel(treasure);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.openingText, header);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			// openingText shows the type dialog, hintText resets and reloads, and footerText opens
			// the rules page, each through its listener and with a null interval.
			BindingAdapters.setOnClickWithInterval(this.openingText, takeClick, (java.lang.Long) null);
			BindingAdapters.setOnClickWithInterval(this.hintText, headerClick, (java.lang.Long) null);
			BindingAdapters.setOnClickWithInterval(this.footerText, ruleClick, (java.lang.Long) null);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			// Hides hintText for counts of zero or less, then sets its formatted tip.
			BindingAdapters.setGone(this.hintText, treasureLiveDataNewTreasureNumJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.hintText, treasureLiveDataNewTreasureTips);
		}

		// Runs after the header received its view model above, so it binds the current
		// loadingState in this same pass.
		executeBindingsOn(headerLayout);
	}

	// Listener Stub Implementations
	public static class TakeClickListener implements View.OnClickListener{
		public TreasureListViewModel viewModel;
		public TakeClickListener withViewModel(TreasureListViewModel viewModel) {
			this.viewModel = viewModel;
			// A null model yields a null listener, so no model-backed handler is passed on.
			return (viewModel == null) ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// viewModel is the one last set through withViewModel.
			this.viewModel.showTypeDialog(arg0);
		}
	}
	public static class HeaderClickListener implements View.OnClickListener{
		public TreasureListViewModel viewModel;
		public HeaderClickListener withViewModel(TreasureListViewModel viewModel) {
			this.viewModel = viewModel;
			return (viewModel == null) ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// Clicking the hint calls resetAndReload on the current list model.
			this.viewModel.resetAndReload(arg0);
		}
	}
	public static class RuleClickListener implements View.OnClickListener{
		public TreasureListViewModel viewModel;
		public RuleClickListener withViewModel(TreasureListViewModel viewModel) {
			this.viewModel = viewModel;
			return (viewModel == null) ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// Clicking the footer opens the rules page through the current list model.
			this.viewModel.openRulesPage(arg0);
		}
	}
}
