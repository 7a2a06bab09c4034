/*
 * Fills the account info section from a TreasureDetailBean and wires a ClickHandler to two of its
 * views. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind: 0x1 for
 * the listener, 0x2 for the detail, and invalidateAll sets 0x4. executeBindings then snapshots and
 * clears those bits under the lock and refreshes only the views whose inputs changed. Detail
 * fields are formatted through string resources and Html.fromHtml, and clicks reach the handler
 * through one reused ClickListenerImpl.
 */
package accounttransaction.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

public class TreasureDetailAccountInfoPartBindingImpl extends TreasureDetailAccountInfoPartBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views found by id are listed here, in slots 13 and 14. Slots 1 to 12 are
        // the tagged views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_guidline, 13);
        sViewsWithIds.put(R.id.tv_btn_belong_game_detail, 14);
    }
    /**
     * Created on first use in executeBindings and reused afterwards; it holds the current
     * ClickHandler.
     */
    public ClickListenerImpl mListenerOnClickListener;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public TreasureDetailAccountInfoPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, twelve tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TreasureDetailAccountInfoPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout, not the parameter list. For example, the checkbox in
        // slot 1 is the twelfth view argument, belongGameText takes slot 12, and infoText takes
        // slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.torvenix.accounttransaction.ui.widget.ShrinkTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view's tag is cleared after lookup; the guideline and infoText were found by
        // id and are left untouched.
        this.appIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.areaText.setTag(null);
        this.appNameText.setTag(null);
        this.rechargeText.setTag(null);
        this.descriptionText.setTag(null);
        this.belongGameText.setTag(null);
        this.childAccountText.setTag(null);
        this.createTimeText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.tradeTitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set by neither setter, but it falls inside both the 0x5 (listener) and
                // 0x6 (detail) masks. The next executeBindings therefore refreshes every view and
                // the click wiring.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including when only the listener bit is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches variable ids from BR. An id that names neither variable changes nothing and
        // returns false, and a value of the wrong type for a matching id fails the cast.
        if (BR.listener == variableId) {
            setListener((app.vip.ClickHandler) variable);
        }
        else if (BR.treasureDetail == variableId) {
            setTreasureDetail((com.torvenix.accounttransaction.bean.TreasureDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreasureDetail(@Nullable com.torvenix.accounttransaction.bean.TreasureDetailBean TreasureDetail) {
        // Views are not touched here: the bean is stored, bit 0x2 is set under the same lock
        // executeBindings uses, and BR.treasureDetail observers are notified. The views change
        // only on the requested rebind.
        this.mTreasureDetail = TreasureDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.treasureDetail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.vip.ClickHandler Listener) {
        // Bit 0x1 on its own only triggers the click wiring branch in executeBindings; it does not
        // trigger the text refresh.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the rest of the pass works with a single
        // value of each.
        ClickHandler listener = mListener;
        TreasureDetailBean treasureDetail = mTreasureDetail;
        ClickListenerImpl listenerOnClickListener = null;
        String treasureDetailGetProductDesc = null;
        String treasureDetailBeanGetTradeTitle = null;
        String treasureDetailBeanAppIconUrl = null;
        String treasureDetailBeanAppName = null;
        Spanned treasureDetailBeanAreaNameAndFormat = null;
        Spanned treasureDetailBeanRechargeNumAndFormat = null;
        Spanned treasureDetailBeanChildAccountAndFormat = null;
        Spanned treasureDetailBeanCreateTimeDayAndFormat = null;
        boolean treasureStatusIsZero = false;
        int realNameVisibility = View.VISIBLE;

        // Example: setListener(h) alone leaves bit 0x1. Because 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, only the click wrapper is rebuilt and no text view is touched. A null listener
        // skips this block, leaving the wrapper variable null for the click step below.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
            // one click wrapper is kept and reused across rebinds
            ClickListenerImpl cachedClickListener = mListenerOnClickListener;
            if (cachedClickListener == null) {
                cachedClickListener = new ClickListenerImpl();
                mListenerOnClickListener = cachedClickListener;
            }
            // withListener returns this same instance with its handler replaced; since listener is
            // non-null here, the result is never null.
            listenerOnClickListener = cachedClickListener.withListener(listener);
        }
        // Runs for bit 0x2 (new detail) or 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {
            int treasureDetailBeanGetVerifyType = 0;
            TreasureDetailBean.AppInfoDTO treasureDetailBeanAppInfo = null;
            int treasureDetailBeanGetChildUserCreateDays = 0;
            String treasureDetailBeanGetChildUserName = null;
            String treasureDetailBeanGetGameServiceInfo = null;
            int treasureDetailBeanGetTreasureStatus = 0;
            String treasureDetailBeanGetTotalRechargeStr = null;
            TreasureDetailBean.AppInfoDTO.AppDTO treasureDetailBeanApp = null;

                // With a null detail, the numeric fields stay 0 and the strings stay null.
                // verifyType 0 then hides statusText, treasureStatus 0 checks agreeCheckBox, and
                // the resource strings are formatted with 0 and null.
                if (treasureDetail != null) {
                    // read treasureDetail.productDesc
                    treasureDetailGetProductDesc = treasureDetail.getProductDesc();
                    // read treasureDetail.verifyType
                    treasureDetailBeanGetVerifyType = treasureDetail.getVerifyType();
                    // read treasureDetail.appInfo
                    treasureDetailBeanAppInfo = treasureDetail.getAppInfo();
                    // read treasureDetail.tradeTitle
                    treasureDetailBeanGetTradeTitle = treasureDetail.getTradeTitle();
                    // read treasureDetail.childUserCreateDays
                    treasureDetailBeanGetChildUserCreateDays = treasureDetail.getChildUserCreateDays();
                    // read treasureDetail.childUserName
                    treasureDetailBeanGetChildUserName = treasureDetail.getChildUserName();
                    // read treasureDetail.gameServiceInfo
                    treasureDetailBeanGetGameServiceInfo = treasureDetail.getGameServiceInfo();
                    // read treasureDetail.treasureStatus
                    treasureDetailBeanGetTreasureStatus = treasureDetail.getTreasureStatus();
                    // read treasureDetail.totalRechargeStr
                    treasureDetailBeanGetTotalRechargeStr = treasureDetail.getTotalRechargeStr();
                }

                // read treasureDetail.verifyType == 1
                boolean realNameStatusGetHasRealName = treasureDetailBeanGetVerifyType == 1;
                // Each resource string takes one formatting argument, and the result is parsed as
                // HTML below, so markup in the resource or in the inserted value becomes styled
                // text.
                String createTimeString = this.createTimeText.getResources().getString(R.string.str_treasure_detail_create_time, treasureDetailBeanGetChildUserCreateDays);
                String childAccountString = this.childAccountText.getResources().getString(R.string.str_treasure_detail_child_account, treasureDetailBeanGetChildUserName);
                String areaString = this.areaText.getResources().getString(R.string.str_treasure_detail_area, treasureDetailBeanGetGameServiceInfo);
                // read treasureDetail.treasureStatus == 0
                treasureStatusIsZero = treasureDetailBeanGetTreasureStatus == 0;
                String rechargeString = this.rechargeText.getResources().getString(R.string.str_treasure_detail_total_recharge, treasureDetailBeanGetTotalRechargeStr);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(realNameStatusGetHasRealName) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // appInfo and its app may each be null; either way the icon URL and name stay null
                // and are still passed on below.
                if (treasureDetailBeanAppInfo != null) {
                    // read treasureDetail.appInfo.app
                    treasureDetailBeanApp = treasureDetailBeanAppInfo.getApp();
                }
                // read treasureDetail.verifyType == 1 ? View.VISIBLE : View.GONE
                realNameVisibility = realNameStatusGetHasRealName ? View.VISIBLE : View.GONE;
                // Each formatted string becomes a Spanned, so the text views show its HTML styling
                // rather than raw tags.
                treasureDetailBeanCreateTimeDayAndFormat = Html.fromHtml(createTimeString);
                treasureDetailBeanChildAccountAndFormat = Html.fromHtml(childAccountString);
                treasureDetailBeanAreaNameAndFormat = Html.fromHtml(areaString);
                treasureDetailBeanRechargeNumAndFormat = Html.fromHtml(rechargeString);
                if (treasureDetailBeanApp != null) {
                    // read treasureDetail.appInfo.app.icon
                    treasureDetailBeanAppIconUrl = treasureDetailBeanApp.getIcon();
                    // read treasureDetail.appInfo.app.name
                    treasureDetailBeanAppName = treasureDetailBeanApp.getName();
                }
        }
        // Uses the same mask as the read step, so views are written only in passes where their
        // values were recomputed. With a null detail, appNameText and tradeTitleText receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon URL goes to BindingAdapters.loadGlideImage with its last two arguments
            // null; the URL is null when appInfo or app is missing.
            BindingAdapters.loadGlideImage(this.appIcon, treasureDetailBeanAppIconUrl, null, null);
            TextViewBindingAdapter.setText(this.areaText, treasureDetailBeanAreaNameAndFormat);
            TextViewBindingAdapter.setText(this.appNameText, treasureDetailBeanAppName);
            TextViewBindingAdapter.setText(this.rechargeText, treasureDetailBeanRechargeNumAndFormat);
            // descriptionText is a ShrinkTextView and is set directly rather than through
            // TextViewBindingAdapter.
            this.descriptionText.setText(treasureDetailGetProductDesc);
            TextViewBindingAdapter.setText(this.childAccountText, treasureDetailBeanChildAccountAndFormat);
            TextViewBindingAdapter.setText(this.createTimeText, treasureDetailBeanCreateTimeDayAndFormat);
            // Checked exactly when treasureStatus is 0.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, treasureStatusIsZero);
            TextViewBindingAdapter.setText(this.tradeTitleText, treasureDetailBeanGetTradeTitle);
            // Visible only when verifyType is 1; otherwise GONE, so the view takes no layout
            // space.
            this.statusText.setVisibility(realNameVisibility);
        }
        // Runs when the listener changed or everything was invalidated; with a null listener, both
        // views receive a null click wrapper.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.contentLayout, listenerOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.belongGameText, listenerOnClickListener, null);
        }
    }

    /**
     * Adapts a ClickHandler to View.OnClickListener. One instance lives in
     * mListenerOnClickListener and is repointed at each new handler rather than being recreated.
     */
    public static class ClickListenerImpl implements View.OnClickListener {
        public app.vip.ClickHandler value;
        /**
         * Stores the handler either way, then returns null for a null handler and this instance
         * otherwise.
         */
        public ClickListenerImpl withListener(app.vip.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored handler. executeBindings hands this wrapper
            // out only after giving it a non-null handler.
            this.value.onClick(arg0); 
        }
    }
}
