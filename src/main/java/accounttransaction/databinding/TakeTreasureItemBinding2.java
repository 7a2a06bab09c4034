/*
 * Fills one row from a TakeTreasureBean: thumbnail, progress bar, game name, trade title,
 * formatted price, progress and total-recharge texts, and an action label that shows only when the
 * buy status equals 1. The bean arrives through setTakeTreasureBean or setVariable, which set bit
 * 0x1 of dirtyFlags and request a rebind; invalidateAll sets bit 0x2 instead. When either bit is
 * set, executeBindings reads the bean once per pass and writes every view together. No observables
 * are registered, so changes inside the same bean object show only after the bean is set again or
 * the binding is invalidated.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

public class TakeTreasureItemBinding2 extends RecycleItemTakeTreasureWaitingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-only views go to slots 9 to 15; slot 0 is the root and slots 1 to 8 are the tagged views
     * that receive data, giving the 16 slots mapBindings is asked for.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_guide_line, 9);
        sViewsWithIds.put(R.id.endTime, 10);
        sViewsWithIds.put(R.id.thumbImgCard, 11);
        sViewsWithIds.put(R.id.tv_go_detail, 12);
        sViewsWithIds.put(R.id.go_take_treasure, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.right_guide_line, 15);
    }

    /**
     * Becomes 0x2 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TakeTreasureItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public TakeTreasureItemBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[10],
                (TextView) bindings[13],
                (Guideline) bindings[9],
                (View) bindings[14],
                (ProgressBar) bindings[7],
                (Guideline) bindings[15],
                (ImageView) bindings[1],
                (CardView) bindings[11],
                (TextView) bindings[2],
                (RelativeLayout) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[6]);
        // Clears the binding tags from the root and the eight data-bound views after they are
        // located.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setTakeTreasureBean((com.torvenix.accounttransaction.bean.TakeTreasureBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTakeTreasureBean(@Nullable TakeTreasureBean takeTreasureBean) {
        this.takeTreasureBean = takeTreasureBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x2, which the single mask 0x3 in executeBindings already covers.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TakeTreasureBean takeTreasureBean = this.takeTreasureBean;
        java.lang.String takeTreasureBeanTradeTitle = null;
        int takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding4TakeTreasureItemBinding4 = 0;
        java.lang.String trumpetGoDawnTakeTreasureBeanProgressInt = null;
        int takeTreasureBeanProgressInt = 0;
        java.lang.String takeTreasureBeanPriceStr = null;
        java.lang.String takeTreasureBeanGameName = null;
        java.lang.String takeTreasureBeanThumbnailStr = null;
        java.lang.String trumpetItemPayPriceTakeTreasureBeanTotalRechargeStr = null;
        java.lang.String takeTreasureBeanTotalRechargeStr = null;
        java.lang.String bamenDouCountTakeTreasureBeanPriceStr = null;
        boolean takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding2 = false;

        // Bit 0x1 (new bean) and bit 0x2 (invalidate) lead to the same full refresh of every bound
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every read is skipped: progress stays 0, the strings stay null
                // and the buy-status test stays false.
                if (takeTreasureBean != null) {
                    // read takeTreasureBean.tradeTitle
                    takeTreasureBeanTradeTitle = takeTreasureBean.getTradeTitle();
                    // read takeTreasureBean.buyStatus
                    int takeTreasureBeanBuyStatus = takeTreasureBean.getBuyStatus();
                    // read takeTreasureBean.progress
                    takeTreasureBeanProgressInt = takeTreasureBean.getProgress();
                    // read takeTreasureBean.priceStr
                    takeTreasureBeanPriceStr = takeTreasureBean.getPriceStr();
                    // read takeTreasureBean.gameName
                    takeTreasureBeanGameName = takeTreasureBean.getGameName();
                    // read takeTreasureBean.thumbnail
                    takeTreasureBeanThumbnailStr = takeTreasureBean.getThumbnail();
                    // read takeTreasureBean.totalRechargeStr
                    takeTreasureBeanTotalRechargeStr = takeTreasureBean.getTotalRechargeStr();


                    // read takeTreasureBean.buyStatus == 1
                    takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding2 = (takeTreasureBeanBuyStatus) == (1);
                }
            // read the formatted progress, price and total recharge texts
            trumpetGoDawnTakeTreasureBeanProgressInt = this.timeText.getResources().getString(R.string.str_open_progress_suffix, takeTreasureBeanProgressInt);
            // These are formatted even for a null bean, so the three text views get the resource
            // texts built from 0 or null arguments rather than being cleared.
            bamenDouCountTakeTreasureBeanPriceStr = this.priceText.getResources().getString(R.string.str_bamen_dou_count, takeTreasureBeanPriceStr);
            trumpetItemPayPriceTakeTreasureBeanTotalRechargeStr = this.nameText.getResources().getString(R.string.str_total_recharge, takeTreasureBeanTotalRechargeStr);


            if((dirtyFlags & 0x3L) != 0) {
                if(takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read (takeTreasureBean.buyStatus == 1) ? (View.VISIBLE) : (View.GONE)
            takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding4TakeTreasureItemBinding4 = ((takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bean's progress goes to the bar without any scaling.
            this.progressBar.setProgress(takeTreasureBeanProgressInt);
            BindingAdapters.loadGlideImage(this.iconImage, takeTreasureBeanThumbnailStr, 4, null);
            // Note the pairing: statusText shows the game name, amountText the trade title,
            // timeText the progress text and nameText the total-recharge text.
            TextViewBindingAdapter.setText(this.statusText, takeTreasureBeanGameName);
            TextViewBindingAdapter.setText(this.priceText, bamenDouCountTakeTreasureBeanPriceStr);
            TextViewBindingAdapter.setText(this.timeText, trumpetGoDawnTakeTreasureBeanProgressInt);
            TextViewBindingAdapter.setText(this.nameText, trumpetItemPayPriceTakeTreasureBeanTotalRechargeStr);
            TextViewBindingAdapter.setText(this.amountText, takeTreasureBeanTradeTitle);
            // Example: buyStatus 1 shows actionText; 0, 2 or a null bean gives View.GONE, which
            // also takes it out of the layout.
            this.actionText.setVisibility(takeTreasureBeanBuyStatusInt1TakeTreasureItemBinding4TakeTreasureItemBinding4);
        }
    }
}
