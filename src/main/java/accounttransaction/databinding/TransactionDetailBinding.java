/*
 * Binds a goods detail screen. A GoodsDetailViewModel (detail) fills texts, visibilities and click
 * handlers, and a CommodityDetailsViewModel is handed to the included title bar binding. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits and updates only the views whose masks match. Bit 0x1 is the
 * detail variable, 0x2 the included head, 0x4 and 0x8 the two ObservableBoolean flags read from
 * detail, 0x10 the view model and 0x20 a full refresh. Click handlers are small listener objects
 * re-pointed at the current detail, while the share button goes through ClickCallback to
 * _internalCallbackOnClick.
 */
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

public class TransactionDetailBinding extends CommodityDetailsHeadBinding implements ClickCallback.Listener {
  /**
   * Declares 22 binding slots; the static block places the commodity_head_item include at slot 20
   * inside the root at slot 0.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

  /**
   * Maps the transaction_banner_rv view id to slot 21 so mapBindings stores that view there.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Each is created on the first bind with a non-null detail and reused afterwards, re-pointed at
   * the latest detail.
   */
  public ActionClickListener mActionListener;
  public ButtonClickListener mButtonListener;
  public ContentClickListener mContentListener;

  /**
   * nameText and priceText also exist in the parent binding; here the bare names mean these
   * fields, and super. reaches the parent's views.
   */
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

  /**
   * Share button handler; a ClickCallback with id 1 that forwards clicks to
   * _internalCallbackOnClick.
   */
  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes.setIncludes(0, new String[]{"commodity_head_item"}, new int[]{20}, new int[]{R.layout.commodity_head_item});
    sViewsWithIds.put(R.id.transaction_banner_rv, 21);
  }
  public TransactionDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and returns the 22-slot array that the other constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange; each cast
    // must fit the view found at its slot or construction throws ClassCastException.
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
    // Registers the included head as a child binding of this one.
    setContainedBinding(this.titleBar);
    this.bannerContainer = (LinearLayoutCompat) bindings[0];
    // Each view's tag is cleared right after the view is stored, since the tag was only needed to
    // locate it.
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
    // These are the parent's fields, distinct from the priceText and nameText assigned from slots
    // 16 and 15 above.
    super.priceText.setTag(null);
    this.timeText.setTag(null);
    super.nameText.setTag(null);
    this.countText.setTag(null);
    this.infoLayout.setTag(null);
    this.stockText.setTag(null);
    this.labelText5.setTag(null);
    this.labelText4.setTag(null);
    this.labelText6.setTag(null);
    this.labelText3.setTag(null);
    this.shareButton.setTag(null);
    this.labelText1.setTag(null);
    this.sellerText.setTag(null);
    this.labelText2.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x20 alone selects every block in executeBindings because each
        // mask (0x21, 0x25, 0x29, 0x30, 0x20) includes it.
        mDirtyFlags = 0x20L;
    }
    // The included head is invalidated too, so its next pass redraws everything.
    this.titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any bit set or the included head has pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than detail and viewModel; a variable of the wrong type fails
    // the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.detail == variableId) {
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
    // Observes the new detail as local field 0, so its changes reach onChangeCommodity through
    // onFieldChange.
    updateRegistration(0, Detail);
    this.mDetail = Detail;
    synchronized(this) {
      // 0x1 makes the next executeBindings re-read every detail-driven value and both flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CommodityDetailsViewModel ViewModel) {
    // No observer is registered for the view model; only calling this setter marks bit 0x10.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the included head binding as well.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId names the observed object that changed: 0 detail, 1 head, 2 normalState, 3
    // markDownState; any other id returns false and requests nothing.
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
    // Only a whole-object change (_all) marks detail dirty; a single named property change returns
    // false here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHead(CommodityHeadItemBinding Head, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x4 reruns only the normalState read and the labelText6 setGone call, both under mask
          // 0x25.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x8 reruns only the markDownState read and the labelText3 setGone call, both under
          // mask 0x29.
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
      // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsDetailViewModel Detail = this.mDetail;
    CommodityDetailsViewModel viewModel = this.mViewModel;
    // These defaults reach the views when detail is null: null texts, visibility 0 (VISIBLE) and
    // false flags.
    Spanned commodityMessage = null;
    String status = null;
    Spanned name = null;
    String title = null;
    boolean titleEmpty = false;
    String detailDesc = null;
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
    Spanned orderTime = null;
    String orderInfo = null;
    String commodityServiceText = null;

    // Example: setDetail alone leaves 0x1. Since 0x1 & 0x21 is nonzero, every detail value below
    // is read, and 0x1 also matches masks 0x25 and 0x29 but not 0x30 or 0x20.
    if (((dirtyFlags & 0x21L) != 0)) {
      boolean SoldOut = false;
      if (Detail != null) {
        // read detail.bottomVisibility
        bottomVisibility = Detail.getInfoVisibility();
        // read detail.name
        name = Detail.getChildInfo();
        // read detail.serviceName
        serviceName = Detail.getCreatedDaysText();
        // Since detail is non-null here, setValue returns the listener itself; with a null detail
        // this block is skipped and the listeners stay null.
        if (mContentListener == null) {
          mContentListener = new ContentClickListener();
        }
        contentListener = mContentListener.setValue(Detail);
        // read detail.price
        price = Detail.getPriceText();
        if (mActionListener == null) {
          mActionListener = new ActionClickListener();
        }
        actionListener = mActionListener.setValue(Detail);
        if (mButtonListener == null) {
          mButtonListener = new ButtonClickListener();
        }
        buttonListener = mButtonListener.setValue(Detail);
        // read detail.rechargeMessage
        rechargeMessage = Detail.getRechargeSummary();
        // read detail.orderId
        orderId = Detail.getPriceDrop();
        // read detail.soldOut
        SoldOut = Detail.getClinched();
        // read detail.description
        description = Detail.getSummary();
        // read detail.commodityMessage
        commodityMessage = Detail.getServerText();
        // read detail.priceVisibility
        priceVisibility = Detail.getPriceVisibility();
        // read detail.detailDesc
        detailDesc = Detail.getDetailDesc();
        // read detail.orderInfo
        orderInfo = Detail.getOriginalPrice();
        // read detail.commodityServiceText
        commodityServiceText = Detail.getRechargeText();
        // read detail.status
        status = Detail.getPlayTimeText();
        // read detail.commodityMessageVisibility
        commodityMessageVisibility = Detail.getServerVisibility();
        // read detail.title
        title = Detail.getTradeTitle();
        // read detail.orderTime
        orderTime = Detail.getTimeText();
      }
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
      soldStateString = ((SoldOut) ? (labelText5.getResources().getString(R.string.has_sold)) : (labelText5.getResources().getString(R.string.information_audited)));
      // read title.empty
      titleEmpty = TextUtils.isEmpty(title);
    }
    if (((dirtyFlags & 0x25L) != 0)) {
      ObservableBoolean detailNormalState = null;
      if(Detail != null) {
        // read detail.normalState
        detailNormalState = Detail.getNormalState();
      }
      // Re-points observation slot 2 at the current observable so a later toggle calls
      // onChangeFlagA; a null observable leaves normalState false.
      updateRegistration(2, detailNormalState);
      if (detailNormalState != null) {
        normalState = detailNormalState.get();
      }
    }
    if (((dirtyFlags & 0x29L) != 0)) {
      ObservableBoolean detailMarkDownState = null;
      if(Detail != null) {
        // read detail.markDownState
        detailMarkDownState = Detail.getMarkDownState();
      }
      // Slot 3 does the same for markDownState, feeding onChangeFlagB.
      updateRegistration(3, detailMarkDownState);
      if (detailMarkDownState != null) {
        markDownState = detailMarkDownState.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {

      // Hands detail to the included head; its own views change when executeBindingsOn runs at the
      // end.
      this.titleBar.setCommodityModel(Detail);
      TextViewBindingAdapter.setText(this.descriptionText, description);
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.priceText, price);
      this.priceText.setVisibility(priceVisibility);
      TextViewBindingAdapter.setText(this.statusText, status);
      BindingAdapters.setOnClickWithInterval(this.statusText, contentListener, null);
      TextViewBindingAdapter.setText(this.titleText, title);
      BindingAdapters.setGone(this.titleText, titleEmpty);
      // super.priceText and super.nameText are the parent's views, while the earlier priceText and
      // nameText calls target this class's fields.
      TextViewBindingAdapter.setText(super.priceText, rechargeMessage);
      TextViewBindingAdapter.setText(this.timeText, detailDesc);
      TextViewBindingAdapter.setText(super.nameText, serviceName);
      TextViewBindingAdapter.setText(this.countText, commodityMessage);
      this.countText.setVisibility(commodityMessageVisibility);
      this.infoLayout.setVisibility(bottomVisibility);
      TextViewBindingAdapter.setText(this.stockText, commodityServiceText);
      TextViewBindingAdapter.setText(this.labelText5, soldStateString);
      TextViewBindingAdapter.setText(this.labelText4, orderTime);
      BindingAdapters.setOnClickWithInterval(this.labelText6, actionListener, null);
      BindingAdapters.setOnClickWithInterval(this.labelText3, buttonListener, null);
      TextViewBindingAdapter.setText(this.labelText1, serviceName);
      TextViewBindingAdapter.setText(this.sellerText, orderId);
      BindingAdapters.setGone(this.sellerText, orderIdEmpty);
      TextViewBindingAdapter.setText(this.labelText2, orderInfo);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // Runs on a new view model or a full refresh (0x10 or 0x20).
      this.titleBar.setDetailModel(viewModel);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      BindingAdapters.setGone(this.labelText6, normalState);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      BindingAdapters.setGone(this.labelText3, markDownState);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Set only on a full refresh, as neither the share listener nor the paint flags depend on a
      // variable; 1000L is the interval argument.
      BindingAdapters.setOnClickWithInterval(this.shareButton, clickListener, 1000L);
      BindingAdapters.setPaintFlags(this.labelText2, 16);
    }
    // Flushes the included head last, after it has received both models.
    executeBindingsOn(this.titleBar);
  }
  // Listener Stub Implementations
  public static class ButtonClickListener implements android.view.View.OnClickListener{
      /**
       * Holds the detail whose showBuyNoteDialog runs on click; setValue stores it and returns
       * null for a null value, so the caller then gets no listener.
       */
      public GoodsDetailViewModel value;
      public ButtonClickListener setValue(GoodsDetailViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        // value is not checked because setValue hands out this listener only when value is
        // non-null.
        value.showBuyNoteDialog(arg0);
      }
  }
  public static class ContentClickListener implements android.view.View.OnClickListener{
      /**
       * Same pattern, calling onDetailClick; it is attached to statusText.
       */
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
      /**
       * Same pattern, calling onMoreClick; it is attached to labelText6.
       */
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
    public final void _internalCallbackOnClick(int __methodID, View view) {
        // localize variables for thread safety
        CommodityDetailsViewModel viewModel = this.mViewModel;
        GoodsDetailViewModel Detail = this.mDetail;

        // Does nothing unless both models are set; the callback id is not checked because the one
        // ClickCallback (id 1) serves only the share button.
        if (Detail != null && viewModel != null) {

            Detail.onGoodsClick(view, viewModel.isRecommended());
        }
    }
}
