package accounttransaction.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import accounttransaction.viewmodel.CommodityDetailsViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.GoodsDetailViewModel;
import app.util.BindingAdapters;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

/**
 * Binds a goods detail view model and a commodity view model into the transaction detail layout
 * and forwards both to the included commodity head binding. Dirty bits: 0x1 detail, 0x2 head, 0x4
 * normalState, 0x8 markDownState, 0x10 viewModel, 0x20 full rebind, 0x40 and 0x80 the sold-out
 * branches.
 */
public class TransactionDetailBinding extends CommodityDetailsHeadBinding implements ClickCallback.Listener {
  /**
   * Total binding slots is 22; slot 20 is the included head layout and slot 21 is the banner list.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public ActionClickListener mActionListener;
  public ButtonClickListener mButtonListener;
  public ContentClickListener mContentListener;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LinearLayoutCompat bannerContainer;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * Starts with every bit set, so any check made before invalidateAll reports pending bindings.
   */
  public long mDirtyFlags = -1L;

  static {
    // The include is attached to view 0 and stored in slot 20, which the constructor casts to
    // CommodityHeadItemBinding.
    sIncludes.setIncludes(0, new String[]{"commodity_head_item"}, new int[]{20}, new int[]{R.layout.commodity_head_item});
    sViewsWithIds.put(R.id.transaction_banner_rv, 21);
  }
  public TransactionDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 22-slot array by view tag; the indices used in the other constructor
    // rely on this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, ids 0 to 3, which onFieldChange dispatches on.
    super(bindingComponent, root, 4
        , (CommodityHeadItemBinding) bindings[20]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (LinearLayoutCompat) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[5]
        , (PatternListView) bindings[21]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[13]
        , (AppCompatImageButton) bindings[19]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[12]
        );
    // Registers the include as field 1, so changes in the head mark bit 0x2 here.
    setContainedBinding(this.commodityHead);
    this.bannerContainer = (LinearLayoutCompat) bindings[0];
    // Clearing the binding tags stops these views from being mapped again if a bind is retried.
    this.bannerContainer.setTag(null);
    this.descriptionText = (AppCompatTextView) bindings[1];
    this.descriptionText.setTag(null);
    this.nameText = (AppCompatTextView) bindings[15];
    this.nameText.setTag(null);
    this.priceText = (AppCompatTextView) bindings[16];
    this.priceText.setTag(null);
    this.statusText = (AppCompatTextView) bindings[2];
    this.statusText.setTag(null);
    this.titleText = (AppCompatTextView) bindings[3];
    this.titleText.setTag(null);
    this.rechargeMessageText.setTag(null);
    this.detailDescText.setTag(null);
    this.serviceNameText.setTag(null);
    this.commodityMessageText.setTag(null);
    this.bottomLayout.setTag(null);
    this.commodityServiceTextView.setTag(null);
    this.soldStateText.setTag(null);
    this.orderTimeText.setTag(null);
    this.moreText.setTag(null);
    this.buyNoteText.setTag(null);
    this.goodsButton.setTag(null);
    this.bottomServiceNameText.setTag(null);
    this.orderIdText.setTag(null);
    this.orderInfoText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set; every block in executeBindings tests a mask that includes 0x20, so the
        // first pass binds everything.
        mDirtyFlags = 0x20L;
    }
    // The include is invalidated as well, or its views would stay stale after a full rebind.
    this.commodityHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The include is checked outside the lock because it holds its own state.
    if (this.commodityHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for unknown ids so the caller can tell that the variable is not part of this
    // layout.
    if (BR.goodsDetail == variableId) {
      setDetail((GoodsDetailViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((CommodityDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable GoodsDetailViewModel Detail) {
    // Detail goes into field slot 0 so its property changes come back through onChangeCommodity.
    updateRegistration(0, Detail);
    this.detail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.goodsDetail);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CommodityDetailsViewModel ViewModel) {
    // The view model is not registered for change tracking; only calling this setter marks it
    // dirty with 0x10.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.commodityHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommodity((GoodsDetailViewModel) object, fieldId);
      case 1 :
        return onChangeHead((CommodityHeadItemBinding) object, fieldId);
      case 2 :
        return onChangeFlagA((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeFlagB((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeCommodity(GoodsDetailViewModel Commodity, int fieldId) {
    // Only whole-object notifications mark the view dirty; changes to single properties return
    // false and cause no rebind.
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHead(CommodityHeadItemBinding Head, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during this pass
      // schedule a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsDetailViewModel Detail = this.detail;
    CommodityDetailsViewModel viewModel = this.viewModel;
    Spanned commodityMessage = null;
    String status = null;
    String name = null;
    String title = null;
    boolean titleEmpty = false;
    Spanned detailDesc = null;
    String price = null;
    Spanned rechargeMessage = null;
    ContentClickListener contentListener = null;
    String description = null;
    String serviceName = null;
    int priceVisibility = 0;
    boolean normalState = false;
    boolean orderIdEmpty = false;
    String orderId = null;
    ButtonClickListener buttonListener = null;
    ActionClickListener actionListener = null;
    String soldStateString = null;
    int bottomVisibility = 0;
    int commodityMessageVisibility = 0;
    boolean markDownState = false;
    String orderTime = null;
    String orderInfo = null;
    String commodityServiceText = null;

    if (((dirtyFlags & 0x21L) != 0)) {
      boolean SoldOut = false;
      if (Detail != null) {
        // read detail.bottomVisibility
        bottomVisibility = Detail.bottomVisibility;
        // read detail.name
        name = Detail.name;
        // read detail.serviceName
        serviceName = Detail.serviceName;
        // The listener objects are created once and reused; setValue returns null when Detail is
        // null, so the views get no listener.
        if (mContentListener == null) {
          mContentListener = new ContentClickListener();
        }
        contentListener = mContentListener.setValue(Detail);
        // read detail.price
        price = Detail.price;
        if (mActionListener == null) {
          mActionListener = new ActionClickListener();
        }
        actionListener = mActionListener.setValue(Detail);
        if (mButtonListener == null) {
          mButtonListener = new ButtonClickListener();
        }
        buttonListener = mButtonListener.setValue(Detail);
        // read detail.rechargeMessage
        rechargeMessage = Detail.rechargeMessage;
        // read detail.orderId
        orderId = Detail.orderId;
        // read detail.soldOut
        SoldOut = Detail.soldOut;
        // read detail.description
        description = Detail.description;
        // read detail.commodityMessage
        commodityMessage = Detail.commodityMessage;
        // read detail.priceVisibility
        priceVisibility = Detail.priceVisibility;
        // read detail.detailDesc
        detailDesc = Detail.detailDesc;
        // read detail.orderInfo
        orderInfo = Detail.orderInfo;
        // read detail.commodityServiceText
        commodityServiceText = Detail.commodityServiceText;
        // read detail.status
        status = Detail.status;
        // read detail.commodityMessageVisibility
        commodityMessageVisibility = Detail.commodityMessageVisibility;
        // read detail.title
        title = Detail.title;
        // read detail.orderTime
        orderTime = Detail.orderTime;
      }
      // This branch is decided here but its bits are not tested again in this pass.
      if (((dirtyFlags & 0x21L) != 0)) {
        if(SoldOut) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


      // read orderId.empty
      orderIdEmpty = TextUtils.isEmpty(orderId);
      // read SoldOut ? @string/has_sold : @string/information_audited
      soldStateString = ((SoldOut) ? (soldStateText.getResources().getString(R.string.has_sold)) : (soldStateText.getResources().getString(R.string.information_audited)));
      // read title.empty
      titleEmpty = TextUtils.isEmpty(title);
    }
    // The mask is 0x25: detail, normalState or a full rebind each refresh the moreText visibility.
    if (((dirtyFlags & 0x25L) != 0)) {
      ObservableBoolean detailNormalState = null;
      if(Detail != null) {
        // read detail.normalState
        detailNormalState = Detail.normalState;
      }
      // Re-registering slot 2 on each pass follows a new ObservableBoolean when Detail swaps it
      // out; null removes the observer.
      updateRegistration(2, detailNormalState);
      if (detailNormalState != null) {
        normalState = detailNormalState.get();
      }
    }
    if (((dirtyFlags & 0x29L) != 0)) {
      ObservableBoolean detailMarkDownState = null;
      if(Detail != null) {
        // read detail.markDownState
        detailMarkDownState = Detail.markDownState;
      }
      // Slot 3 tracks markDownState the same way slot 2 tracks normalState.
      updateRegistration(3, detailMarkDownState);
      if (detailMarkDownState != null) {
        markDownState = detailMarkDownState.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {

      // With a null Detail every view still receives a null or 0 value, which clears it.
      this.commodityHead.setCommodityModel(Detail);
      TextViewBindingAdapter.setText(this.descriptionText, description);
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.priceText, price);
      // The visibility comes straight from the model as a View constant; 0 means VISIBLE.
      this.priceText.setVisibility(priceVisibility);
      TextViewBindingAdapter.setText(this.statusText, status);
      BindingAdapters.setOnClickWithInterval(this.statusText, contentListener, null);
      TextViewBindingAdapter.setText(this.titleText, title);
      BindingAdapters.setGone(this.titleText, titleEmpty);
      TextViewBindingAdapter.setText(this.rechargeMessageText, rechargeMessage);
      TextViewBindingAdapter.setText(this.detailDescText, detailDesc);
      TextViewBindingAdapter.setText(this.serviceNameText, serviceName);
      TextViewBindingAdapter.setText(this.commodityMessageText, commodityMessage);
      this.commodityMessageText.setVisibility(commodityMessageVisibility);
      this.bottomLayout.setVisibility(bottomVisibility);
      TextViewBindingAdapter.setText(this.commodityServiceTextView, commodityServiceText);
      TextViewBindingAdapter.setText(this.soldStateText, soldStateString);
      TextViewBindingAdapter.setText(this.orderTimeText, orderTime);
      BindingAdapters.setOnClickWithInterval(this.moreText, actionListener, null);
      BindingAdapters.setOnClickWithInterval(this.buyNoteText, buttonListener, null);
      TextViewBindingAdapter.setText(this.bottomServiceNameText, serviceName);
      TextViewBindingAdapter.setText(this.orderIdText, orderId);
      BindingAdapters.setGone(this.orderIdText, orderIdEmpty);
      TextViewBindingAdapter.setText(this.orderInfoText, orderInfo);
    }
    // The mask is 0x30: set on a viewModel change or a full rebind.
    if ((dirtyFlags & 0x30L) != 0) {

      this.commodityHead.setDetailModel(viewModel);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      BindingAdapters.setGone(this.moreText, normalState);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      BindingAdapters.setGone(this.buyNoteText, markDownState);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // The 1000L value is given to the adapter with the listener and only on full rebinds.
      // Paddings are applied at that point too.
      BindingAdapters.setOnClickWithInterval(this.goodsButton, clickListener, 1000L);
      BindingAdapters.setPaintFlags(this.orderInfoText, 16);
    }
    // Runs the include's pending bindings after its models have been set above.
    executeBindingsOn(this.commodityHead);
  }
  // Listener Stub Implementations
  public static class ButtonClickListener implements android.view.View.OnClickListener{
      public GoodsDetailViewModel value;
      public ButtonClickListener setValue(GoodsDetailViewModel value) {
          this.value = value;
          // Returning null when the value is null leaves the view without a listener, so onClick
          // never runs with a null value.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        value.showBuyNoteDialog(arg0);
      }
  }
  public static class ContentClickListener implements android.view.View.OnClickListener{
      public GoodsDetailViewModel value;
      public ContentClickListener setValue(GoodsDetailViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        value.onDetailClick(arg0);
      }
  }
  public static class ActionClickListener implements android.view.View.OnClickListener{
      public GoodsDetailViewModel value;
      public ActionClickListener setValue(GoodsDetailViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        value.onMoreClick(arg0);
      }
  }
  // Listeners
    @Override
    public final void onClick3(int __methodID, View view) {
        // localize variables for thread safety
        CommodityDetailsViewModel viewModel = this.viewModel;
        GoodsDetailViewModel Detail = this.detail;

        // A click is ignored unless both models are set.
        if (Detail != null && viewModel != null) {

            Detail.onGoodsClick(view, viewModel.recommended);
        }
    }
}
