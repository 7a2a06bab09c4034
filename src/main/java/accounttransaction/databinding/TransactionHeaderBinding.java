/*
 * Binds a treasure-header item layout to a HeaderViewModel, which supplies status, description and
 * code texts, two visibilities, a text color, a background drawable and a click listener. The view
 * model is observed on local field 0, so its notifications reach onViewModelChange. That method
 * marks 0x1 for a whole change or 0x2 for endedTimeText alone, and invalidateAll marks 0x4.
 * executeBindings then rewrites every view on 0x1 or 0x4 but only avatarView on 0x2.
 */
package accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.HeaderViewModel;
import app.util.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.accounttransaction.R;

public class TransactionHeaderBinding extends RecycleItemTakeTreasureHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only ll_header_buynum_desc is located by id; it takes slot 7, while slots 0 to 6 hold
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_header_buynum_desc, 7);
    }
    // listeners
    public ClickHandler mViewModelOnItemClickAndroidViewViewOnClickListener;

    public TransactionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TransactionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the one observed object is the view model, on id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.avatarView.setTag(null);
        this.tagFrame.setTag(null);
        this.thumbnailView.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        this.goodsNumberText.setTag(null);
        this.gameNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setViewModel((HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HeaderViewModel ViewModel) {
        // Besides storing the value, this registers the view model as an observable on local field
        // 0 in place of any earlier one, so its property notifications call onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered, so any other id is not this binding's and is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange((HeaderViewModel) object, fieldId);
    }
    public final boolean onViewModelChange(HeaderViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to endedTimeText alone sets only 0x2. executeBindings then re-reads it and
        // leaves the other header views untouched.
        if (fieldId == BR.endedTimeText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModel viewModel = mViewModel;
        Spanned viewModelCodeHtml = null;
        Drawable viewModelInProgressDrawable = null;
        Spanned viewModelDescHtml = null;
        int viewModelInProgressColor = 0;
        java.lang.String viewModelStatusString = null;
        int viewModelGoodsNumberVisibility = 0;
        int viewModelThumbnailVisibility = 0;
        ClickHandler viewModelOnItemClickAndroidViewViewOnClickListener = null;

        // Mask 0x7 covers all three bits; 0x5 means the view model changed or a full invalidation,
        // the cases that recompute everything besides the code text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String viewModelDescHtmlString = null;
                // getEnded() selects both the gameNameText background and the statusText color:
                // true gives ic_header_treasure_in_progress with color_ff5343, false gives
                // shape_radius_bold_line with color_323232.
                boolean viewModelInProgress = false;
                // With no view model every value keeps its default: null texts, a null click
                // listener, visibility 0 (View.VISIBLE) for thumbnailView and goodsNumberText, and
                // the false branch for the drawable and color.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatusString = viewModel.getPeriodText();
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getEnded();
                    // read viewModel::onItemClick
                    if (mViewModelOnItemClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused on later passes; setValue repoints it at the
                        // current view model.
                        mViewModelOnItemClickAndroidViewViewOnClickListener = new ClickHandler();
                    }
                    viewModelOnItemClickAndroidViewViewOnClickListener = mViewModelOnItemClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.goodsNumberVisibility
                    viewModelGoodsNumberVisibility = viewModel.getVerifyVisibility();
                    // read viewModel.descHtml
                    viewModelDescHtmlString = viewModel.getBuyVisibility();
                    // read viewModel.thumbnailVisibility
                    viewModelThumbnailVisibility = viewModel.getBuyVisibility2();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= viewModelInProgress ? 80L : 40L;
                }
                // read viewModel.inProgress ? @drawable/ic_header_treasure_in_progress : @drawable/shape_radius_bold_line
                viewModelInProgressDrawable = AppCompatResources.getDrawable(gameNameText.getContext(), viewModelInProgress ? R.drawable.ic_header_treasure_in_progress : R.drawable.shape_radius_bold_line);
                // read viewModel.inProgress ? @color/color_ff5343 : @color/color_323232
                viewModelInProgressColor = getColorFromResource(statusText, viewModelInProgress ? R.color.color_ff5343 : R.color.color_323232);
                // read Html.fromHtml(viewModel.descHtml)
                viewModelDescHtml = viewModelDescHtmlString != null ? Html.fromHtml(viewModelDescHtmlString) : null;
            }
            // read Html.fromHtml(viewModel.codeHtml)
            viewModelCodeHtml = viewModel != null && viewModel.getEndedTimeText() != null ? Html.fromHtml(viewModel.getEndedTimeText()) : null;
        }
        // avatarView takes Html.fromHtml of getEndedTimeText(), recomputed on any bit; a null view
        // model or null text leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.avatarView, viewModelCodeHtml);
        }
        // The visibilities go straight from the getters to setVisibility, and statusText receives
        // a resolved color int, not a resource id.
        if ((dirtyFlags & 0x5L) != 0) {
            this.thumbnailView.setVisibility(viewModelThumbnailVisibility);
            BindingAdapters.setOnClickWithInterval(this.thumbnailView, viewModelOnItemClickAndroidViewViewOnClickListener, null);
            TextViewBindingAdapter.setText(this.codeText, viewModelDescHtml);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusString);
            this.statusText.setTextColor(viewModelInProgressColor);
            this.goodsNumberText.setVisibility(viewModelGoodsNumberVisibility);
            this.gameNameText.setBackground(viewModelInProgressDrawable);
        }
    }
    /**
     * Kept in a field so that every pass reuses one listener. setValue returns null for a null
     * value, so no listener is installed rather than one holding null; onClick forwards the
     * clicked view to the held view model's showRuleDialog.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public HeaderViewModel value;
        public ClickHandler setValue(HeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRuleDialog(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.codeHtml
        flag 2 (0x4L): null
    flag mapping end*/
}
