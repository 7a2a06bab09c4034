/*
 * Binds one row of up to four VipIntroductionTextVo text columns to its views. Each column's text
 * is set, and the views around an empty column are handed to BindingAdapters.setGone.
 * setVipIntroduction and invalidateAll set dirty bits and request a rebind. executeBindings then
 * takes a snapshot of those bits, reads all four columns once and applies text and visibility
 * together. No observable fields are watched, so changes inside the row object only show after the
 * row object is set again.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

public class ItemVipIntroductionBinding extends VipIntroductionItemBinding  {
    
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The single view found by id rather than by binding tag goes to the last slot, 8, and is
        // handed to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_single_day_recharge_number, 8);
    }
    
    /**
     * Bit 0x1 marks a newly set row object and 0x2 a full invalidation. executeBindings reacts to
     * either one through the 0x3 mask.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final TextView columnOneText;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final TextView columnTwoText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final TextView columnThreeText;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView columnFourText;

    
    public ItemVipIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 hold the tagged rows, texts and dividers, and slot 8 holds the view
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public ItemVipIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            );
        this.rowOne = (LinearLayout) bindings[0];
        // Clears the binding tag the layout used to locate this view by index, now that the view
        // is held in a field.
        this.rowOne.setTag(null);
        this.columnOneText = (TextView) bindings[1];
        this.columnOneText.setTag(null);
        this.rowTwo = (LinearLayout) bindings[2];
        this.rowTwo.setTag(null);
        this.columnTwoText = (TextView) bindings[3];
        this.columnTwoText.setTag(null);
        this.dividerOne = (View) bindings[4];
        this.dividerOne.setTag(null);
        this.columnThreeText = (TextView) bindings[5];
        this.columnThreeText.setTag(null);
        this.dividerTwo = (View) bindings[6];
        this.dividerTwo.setTag(null);
        this.columnFourText = (TextView) bindings[7];
        this.columnFourText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so the views reflect the model from the
        // start, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vipIntroduction is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.vipIntroduction == variableId) {
            setVipIntroduction((VipIntroductionTextVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipIntroduction(@Nullable VipIntroductionTextVo VipIntroduction) {
        this.vipIntroduction = VipIntroduction;
        synchronized(this) {
            // The bit is set before notifying and scheduling, so the coming executeBindings sees
            // 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipIntroduction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs after this point sets a
        // new bit, which triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelColumnTwoIsEmpty = false;
        java.lang.String viewModelColumnTwo = null;
        java.lang.String viewModelColumnFour = null;
        boolean viewModelColumnThreeIsEmpty = false;
        java.lang.String viewModelColumnOne = null;
        boolean viewModelColumnOneIsEmpty = false;
        boolean viewModelColumnFourIsEmpty = false;
        java.lang.String viewModelColumnThree = null;
        VipIntroductionTextVo viewModel = vipIntroduction;

        // All four columns are recomputed when either bit is set. With a null row object every
        // string stays null, and TextUtils.isEmpty treats null and "" alike, so every empty flag
        // becomes true and every text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read vipIntroduction.columnOne
                    viewModelColumnOne = viewModel.getColumnOne();
                    // read vipIntroduction.columnTwo
                    viewModelColumnTwo = viewModel.getColumnTwo();
                    // read vipIntroduction.columnFour
                    viewModelColumnFour = viewModel.getColumnFour();
                    // read vipIntroduction.columnThree
                    viewModelColumnThree = viewModel.getColumnThree();
                }


                // read TextUtils.isEmpty(vipIntroduction.columnOne)
                viewModelColumnOneIsEmpty = TextUtils.isEmpty(viewModelColumnOne);
                // read TextUtils.isEmpty(vipIntroduction.columnTwo)
                viewModelColumnTwoIsEmpty = TextUtils.isEmpty(viewModelColumnTwo);
                // read TextUtils.isEmpty(vipIntroduction.columnFour)
                viewModelColumnFourIsEmpty = TextUtils.isEmpty(viewModelColumnFour);
                // read TextUtils.isEmpty(vipIntroduction.columnThree)
                viewModelColumnThreeIsEmpty = TextUtils.isEmpty(viewModelColumnThree);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Each empty flag goes to setGone for its own views: column one for its text,
                // column two for the whole second row, column three for the first divider and its
                // text, column four for the second divider and its text. Example: columnOne "A",
                // columnTwo null, columnThree "C" and columnFour "" pass true for rowTwo,
                // dividerTwo and columnFourText, and false for columnOneText, dividerOne and
                // columnThreeText.
                TextViewBindingAdapter.setText(this.columnOneText, viewModelColumnOne);
                BindingAdapters.setGone(this.columnOneText, viewModelColumnOneIsEmpty);
                BindingAdapters.setGone(this.rowTwo, viewModelColumnTwoIsEmpty);
                TextViewBindingAdapter.setText(this.columnTwoText, viewModelColumnTwo);
                BindingAdapters.setGone(this.dividerOne, viewModelColumnThreeIsEmpty);
                TextViewBindingAdapter.setText(this.columnThreeText, viewModelColumnThree);
                BindingAdapters.setGone(this.columnThreeText, viewModelColumnThreeIsEmpty);
                BindingAdapters.setGone(this.dividerTwo, viewModelColumnFourIsEmpty);
                TextViewBindingAdapter.setText(this.columnFourText, viewModelColumnFour);
                BindingAdapters.setGone(this.columnFourText, viewModelColumnFourIsEmpty);
        }
    }

}
