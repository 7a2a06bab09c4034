/*
 * Binds a goods list item to two models. A GoodsDetailViewModel (commodityModel) supplies the
 * title, icon, corner marks, name suffix, download text and download click. A
 * CommodityDetailsViewModel (viewModel variable) is read only when the whole row is clicked.
 * Setters and change callbacks set bits in dirtyFlags and request a rebind; executeBindings takes
 * and clears those bits under the lock, then updates only the views whose bits are set. Bit 0x1 is
 * the download text field, 0x2 the goods model, 0x4 the detail model, and 0x8 the full setup that
 * also attaches the row click with a 1000 ms interval.
 */
package accounttransaction.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.view.BmProgressButton;

import java.util.List;

import com.torvenix.pellanix.BR;
import accounttransaction.viewmodel.CommodityDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.GoodsDetailViewModel;
import app.util.BindingAdapters;
import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the ClickCallback built in the constructor routes row
 * clicks back to _internalCallbackOnClick with source id 1.
 */
public class GoodsItemBinding extends CommodityHeadItemBinding implements ClickCallback.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final View.OnClickListener callback;

  /**
   * Created on first need in executeBindings and then reused, so a new goods model is swapped into
   * the same listener instead of allocating another.
   */
  public GoodsItemClickListener clickHandler;

  /**
   * Starts at -1, meaning every bit is set, until the constructor's invalidateAll narrows it to
   * 0x8.
   */
  public long dirtyFlags = -1L;

  public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 6 views from the root into an array indexed by the numbers used below;
    // no includes or id-only views are declared.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public GoodsItemBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
    // Local field count 2 reserves observer slots 0 (download text) and 1 (goods model).
    super(bindingComponent, root, 2, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[3],
            (BmProgressButton) bindings[2], (BmRoundCardImageView) bindings[1], (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]);
    // Clears the binding tags once each view has been located, so they do not remain as view tags.
    this.parentLayout.setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    this.imageView2.setTag(null);
    this.priceText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // listeners
    callback = new ClickCallback(this, 1);
    // Schedules the first full bind; the row click is attached only when bit 0x8 is set, and that
    // bit is set only in invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set, but the masks 0xb and 0xa in executeBindings both contain 0x8, so a full
      // invalidate still refreshes every view.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is routed to setDetailModel; an unknown id changes nothing and returns false.
    if (BR.commodityModel == variableId) {
      setCommodityModel((GoodsDetailViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setDetailModel((CommodityDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for the download text, 1 for the
    // goods model.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<Spanned>) object, fieldId);
      case 1 :
        return onChangeGoodsViewModel((GoodsDetailViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(ObservableField<Spanned> Title, int fieldId) {
    // Only a whole-object notification (BR._all) marks the bit; notifications naming a single
    // property return false and trigger no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGoodsViewModel(GoodsDetailViewModel GoodsViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setCommodityModel(@Nullable GoodsDetailViewModel CommodityModel) {
    // Moves slot 1 onto the new model so its change notifications reach onChangeGoodsViewModel and
    // the previous model is no longer observed.
    updateRegistration(1, CommodityModel);
    this.mCommodityModel = CommodityModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.commodityModel);
    super.requestRebind();
  }

  @Override
  public void setDetailModel(@Nullable CommodityDetailsViewModel DetailModel) {
    // The detail model is not registered for changes, and bit 0x4 is in none of executeBindings'
    // masks, so setting it updates no view; it matters only at click time.
    this.mDetailModel = DetailModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock so changes arriving during the bind set fresh
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String nameSuffixGoodsDetailViewModelGoodsDetailsNameSuffix = null;
    java.lang.String masterName = null;
    java.lang.String icon = null;
    List<AppCornerMarkEntity> appCornerMarks = null;
    Spanned downloadTextValue = null;
    GoodsItemClickListener clickHandlerWithViewModelGoo = null;
    GoodsDetailViewModel goodsViewModel = mCommodityModel;

    // 0xb covers the download text (0x1), the goods model (0x2) and the full setup (0x8). For
    // example, if only the text field changes, the flags are 0x1: this block runs, the inner 0xa
    // block does not, and only priceText is updated.
    if ((dirtyFlags & 0xbL) != 0) {

      // read GoodsViewModel.downloadText
      ObservableField<Spanned> downloadText = null;
      if (goodsViewModel != null) {
        downloadText = goodsViewModel.getDownloadText();
      }
      // Called even with null, so slot 0 always follows the current model's download text and
      // stops observing a replaced one.
      updateRegistration(0, downloadText);

      if (downloadText != null) {
        // read GoodsViewModel.downloadText.get()
        downloadTextValue = downloadText.get();
      }

      // Entered when the goods model changed or on a full bind, but not for a text-only change.
      if ((dirtyFlags & 0xaL) != 0) {
        GoodsDetailsBean goodsGoodsDetailsBean = null;

        if (goodsViewModel != null) {
          // read GoodsViewModel.goodsDetails
          goodsGoodsDetailsBean = goodsViewModel.getGoodsDetails();

          GoodsItemClickListener clickHandler = this.clickHandler;
          boolean clickHandlerJavaLangObjectNull = (clickHandler) == (null);
          if (clickHandlerJavaLangObjectNull) {

            clickHandler = new GoodsItemClickListener();
            this.clickHandler = clickHandler;
          }
          // The model is non-null inside this branch, so withViewModel returns the shared listener
          // here.
          clickHandlerWithViewModelGoo = clickHandler.withViewModel(goodsViewModel);
        }
        if (goodsGoodsDetailsBean != null) {
          icon = goodsGoodsDetailsBean.getIcon();
          appCornerMarks = goodsGoodsDetailsBean.getAppCornerMarks();
          masterName = goodsGoodsDetailsBean.getMasterName();
          // read GoodsViewModel.goodsDetails.nameSuffix
          nameSuffixGoodsDetailViewModelGoodsDetailsNameSuffix = goodsGoodsDetailsBean.getNameSuffix();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only the full setup bit attaches this, since the callback object never changes after
      // construction.
      BindingAdapters.setOnClickWithInterval(this.parentLayout, this.callback, 1000l);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, masterName);
      // With no goods model, clickHandlerWithViewModelGoo is still null when it is passed here.
      BindingAdapters.setOnClickWithInterval(this.progressBar, clickHandlerWithViewModelGoo, 2000L);
      BindingAdapters.bindRoundCardImages(this.imageView2, icon, appCornerMarks);
      TextViewBindingAdapter.setText(this.countText, nameSuffixGoodsDetailViewModelGoodsDetailsNameSuffix);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // priceText shows the download text.
      TextViewBindingAdapter.setText(this.priceText, downloadTextValue);
    }
  }

  // Listener Stub Implementations
  public static class GoodsItemClickListener implements View.OnClickListener{
    public GoodsDetailViewModel viewModel;
    public GoodsItemClickListener withViewModel(GoodsDetailViewModel viewModel) {
      this.viewModel = viewModel;
      // A null model yields a null listener rather than one with no model to call.
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.viewModel.onDownloadClick(arg0);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    GoodsDetailViewModel commodityModel = this.mCommodityModel;
    CommodityDetailsViewModel detailModel = this.mDetailModel;

    // Both models must be present; if either is missing the click does nothing.
    if (commodityModel != null && detailModel != null) {
      // read DetailModel.recommended
      commodityModel.onDetailAction(callbackArg_0, detailModel.isRecommended());
    }
  }
}
