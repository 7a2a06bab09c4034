/*
 * Binds an AppExclusivesBean voucher to an item layout whose root is a ConstraintLayout.
 * setVariable routes the exclusivesBean id to setExclusivesBean, which stores the bean, raises
 * dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, then, if either bit was set, reads the bean once and pushes
 * text, color, image and visibility into the views. Subtitle, description and divider all hinge on
 * whether the bean's receive-term string is empty.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import app.config2.AppConfig;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.BindingAdapters;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

public class VoucherItemBinding extends ItemVoucherAcquisitionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only id-only views are listed, at 10 to 17; slots 1 to 9 are left for mapBindings to fill
     * from tagged views, and slot 0 is the root, giving 18 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_available_num, 10);
        sViewsWithIds.put(R.id.item_lyouat, 11);
        sViewsWithIds.put(R.id.voucher_use_type, 12);
        sViewsWithIds.put(R.id.voucher_use_type_content, 13);
        sViewsWithIds.put(R.id.voucher_use_type_more, 14);
        sViewsWithIds.put(R.id.voucher_use_type_card, 15);
        sViewsWithIds.put(R.id.view_two, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidate; -1 sets both so the
     * first pass always runs.
     */
    public long mDirtyFlags = -1L;

    public VoucherItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public VoucherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (ImageView) bindings[1], (TextView) bindings[10], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[17], (View) bindings[8], (View) bindings[16], (LinearLayout) bindings[12], (FrameLayout) bindings[15], (TextView) bindings[13], (FrameLayout) bindings[14]);
        // Tags are cleared only on the root and on the views that executeBindings writes to.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconBadge.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        this.tvPrice.setTag(null);
        this.tvCount.setTag(null);
        this.tvStatus.setTag(null);
        this.dividerMiddle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1 because bit 0x1 belongs to setExclusivesBean; both fall inside
            // the 0x3 mask executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (BindingVariables.exclusivesBean == variableId) {
            setExclusivesBean((AppExclusivesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setExclusivesBean arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String exclusivesBeanTermStr = null;
        boolean androidTextTextUtilsIsEmptyExclusivesBeanConditionStr = false;
        boolean androidTextTextUtilsIsEmptyExclusivesBeanTermStr = false;
        // Read once into a local so the whole pass uses one bean even if setExclusivesBean swaps
        // it meanwhile.
        AppExclusivesBean exclusivesBean = mExclusivesBean;
        String exclusivesBeanName = null;
        int exclusivesBeanReceiveStatus = 0;
        int exclusivesBeanReceiveCondition = 0;
        String exclusivesBeanIcon = null;
        boolean exclusivesBeanReceiveConditionLCounter = false;
        String exclusivesBeanSuitScopeStr = null;
        String androidTextTextUtilsIsEmptyExclusivesBeanConditionStrTextViewGetResourcesGetStringRIdConditionsOfClaimExclusivesBeanConditionStr = null;
        String androidTextTextUtilsIsEmptyExclusivesBeanTermStrExclusivesBeanSuitScopeStrExclusivesBeanTermStr = null;
        String exclusivesBeanValidityStr = null;
        int androidTextTextUtilsIsEmptyExclusivesBeanTermStrColorRMipmapMainColorColorRMipmapColor505050 = 0;
        int lCounter = 0;
        String exclusivesBeanReceiveConditionStr = null;

        // Either bit triggers the read, e.g. flags 0x2 after invalidateAll gives 0x2 & 0x3 = 2,
        // and 0x1 after a new bean gives 1.
        if ((dirtyFlags & 0x3L) != 0) {
            lCounter = AppConfig.lCounter;
            // With a null bean each field keeps its default, strings null and receiveCondition 0,
            // so both isEmpty tests give true: the subtitle gets the null scope string in
            // main_color, setGone gets true for the description, divider and status, and for the
            // badge whenever lCounter is not 0.
            if (exclusivesBean != null) {
                // read exclusivesBean.receiveCondition
                exclusivesBeanReceiveCondition = exclusivesBean.getReceiveCondition();
                // read exclusivesBean.icon
                exclusivesBeanIcon = exclusivesBean.getIcon();
                // read exclusivesBean.receiveConditionStr
                exclusivesBeanReceiveConditionStr = exclusivesBean.getReceiveConditionStr();
                // read exclusivesBean.suitScopeStr
                exclusivesBeanSuitScopeStr = exclusivesBean.getSuitScopeStr();
                // read exclusivesBean.receiveTermStr
                exclusivesBeanTermStr = exclusivesBean.getReceiveTermStr();
                // read exclusivesBean.name
                exclusivesBeanName = exclusivesBean.getName();
                // read exclusivesBean.validityStr
                exclusivesBeanValidityStr = exclusivesBean.getValidityStr();
                // read exclusivesBean.receiveStatus
                exclusivesBeanReceiveStatus = exclusivesBean.getReceiveStatus();
            }
            // read android.text.TextUtils.isEmpty(exclusivesBean.receiveConditionStr)
            androidTextTextUtilsIsEmptyExclusivesBeanConditionStr = TextUtils.isEmpty(exclusivesBeanReceiveConditionStr);
            // read tvStatus.getResources().getString(R.string.conditions_of_claim, exclusivesBean.receiveConditionStr)
            androidTextTextUtilsIsEmptyExclusivesBeanConditionStrTextViewGetResourcesGetStringRIdConditionsOfClaimExclusivesBeanConditionStr = tvStatus.getResources().getString(R.string.conditions_of_claim, exclusivesBeanReceiveConditionStr);
            // read android.text.TextUtils.isEmpty(exclusivesBean.receiveTermStr)
            androidTextTextUtilsIsEmptyExclusivesBeanTermStr = TextUtils.isEmpty(exclusivesBeanTermStr);
            // read exclusivesBean.receiveCondition != AppConfig.lCounter
            exclusivesBeanReceiveConditionLCounter = (exclusivesBeanReceiveCondition) != (lCounter);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyExclusivesBeanTermStr) {
                    dirtyFlags |= 40L;
                }
                else {
                    dirtyFlags |= 20L;
                }
            }
            // read getColorFromResource(tvSubtitle, android.text.TextUtils.isEmpty(exclusivesBean.receiveTermStr) ? R.color.main_color : R.color.color_505050)
            androidTextTextUtilsIsEmptyExclusivesBeanTermStrColorRMipmapMainColorColorRMipmapColor505050 = ViewDataBinding.getColorFromResource(tvSubtitle, (androidTextTextUtilsIsEmptyExclusivesBeanTermStr) ? (R.color.main_color) : (R.color.color_505050));
        }
        // An empty term string swaps in the scope string, e.g. a null term with scope "Any game"
        // shows "Any game" in main_color, while a term of "7 days" shows itself in color_505050.
        if ((dirtyFlags & 0x3L) != 0) {
            // read android.text.TextUtils.isEmpty(exclusivesBean.receiveTermStr) ? exclusivesBean.suitScopeStr : exclusivesBean.receiveTermStr
            androidTextTextUtilsIsEmptyExclusivesBeanTermStrExclusivesBeanSuitScopeStrExclusivesBeanTermStr = ((androidTextTextUtilsIsEmptyExclusivesBeanTermStr) ? (exclusivesBeanSuitScopeStr) : (exclusivesBeanTermStr));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the app_default_daijin drawable as the fallback alongside an icon URL that
            // may be null.
            BindingAdapters.loadGlideImage(this.icon, exclusivesBeanIcon, null, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.app_default_daijin));
            // The badge's setGone flag is true whenever receiveCondition differs from
            // AppConfig.lCounter, e.g. 2 against 1 gives true.
            BindingAdapters.setGone(this.iconBadge, exclusivesBeanReceiveConditionLCounter);
            TextViewBindingAdapter.setText(this.tvSubtitle, androidTextTextUtilsIsEmptyExclusivesBeanTermStrExclusivesBeanSuitScopeStrExclusivesBeanTermStr);
            this.tvSubtitle.setTextColor(androidTextTextUtilsIsEmptyExclusivesBeanTermStrColorRMipmapMainColorColorRMipmapColor505050);
            TextViewBindingAdapter.setText(this.tvDesc, exclusivesBeanSuitScopeStr);
            // The description is hidden when the term string is empty, the same case in
            // which the subtitle already shows the scope.
            BindingAdapters.setGone(this.tvDesc, androidTextTextUtilsIsEmptyExclusivesBeanTermStr);
            // Name fills the tag view and validityStr the price view, each set even when null.
            TextViewBindingAdapter.setText(this.tvTag, exclusivesBeanName);
            TextViewBindingAdapter.setText(this.tvPrice, exclusivesBeanValidityStr);
            // receiveStatus is passed as a raw int; with no bean it is 0.
            BindingAdapters.setReceiveStatus(this.tvCount, exclusivesBeanReceiveStatus);
            // The condition text is formatted even when the condition string is null, but the view
            // is hidden when that string is empty.
            TextViewBindingAdapter.setText(this.tvStatus, androidTextTextUtilsIsEmptyExclusivesBeanConditionStrTextViewGetResourcesGetStringRIdConditionsOfClaimExclusivesBeanConditionStr);
            BindingAdapters.setGone(this.tvStatus, androidTextTextUtilsIsEmptyExclusivesBeanConditionStr);
            // The divider shares the description's test, so both switch together with the term
            // string.
            BindingAdapters.setGone(this.dividerMiddle, androidTextTextUtilsIsEmptyExclusivesBeanTermStr);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so bean changes reach the views only through
        // setExclusivesBean.
        return false;
    }

    @Override
    public void setExclusivesBean(@Nullable AppExclusivesBean ExclusivesBean) {
        // Stored before the flag is raised so a pass triggered by the bit reads the new bean.
        this.mExclusivesBean = ExclusivesBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for this property id, then requestRebind schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(BindingVariables.exclusivesBean);
        super.requestRebind();
    }
}
