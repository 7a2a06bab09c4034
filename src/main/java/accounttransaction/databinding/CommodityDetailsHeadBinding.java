/*
 * Declares the typed view references and two bindable variables for the commodity_details_head
 * layout, and the static entry points that inflate it or attach to it. Each inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with that layout id, then
 * casts the result to this type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component. Subclasses implement
 * setViewModel and setDetail. The getters return mViewModel and mDetail as they stand.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.GoodsDetailViewModel;
import accounttransaction.viewmodel.CommodityDetailsViewModel;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Abstract because the views are located by whoever calls the constructor and the two variable
 * setters have no body here, so a concrete subclass must supply both setters.
 */
public abstract class CommodityDetailsHeadBinding extends ViewDataBinding {

    @NonNull
    public final CommodityHeadItemBinding titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat infoLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sellerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final com.torvenix.pellanix.forum.widget.PatternListView patternListView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton shareButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText6;
    /**
     * Stays null until a value is stored; getViewModel returns it unchanged, null included.
     */
    @Bindable
    public CommodityDetailsViewModel mViewModel;
    @Bindable
    public GoodsDetailViewModel mDetail;
    /**
     * Receives views already located by the caller and stores them in the fields of the same
     * names; _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    public CommodityDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, CommodityHeadItemBinding titleBar, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView stockText, androidx.appcompat.widget.LinearLayoutCompat infoLayout, androidx.appcompat.widget.AppCompatTextView sellerText, androidx.appcompat.widget.AppCompatTextView timeText, com.torvenix.pellanix.forum.widget.PatternListView patternListView, androidx.appcompat.widget.AppCompatTextView labelText1, androidx.appcompat.widget.AppCompatTextView labelText2, androidx.appcompat.widget.AppCompatTextView labelText3, androidx.appcompat.widget.AppCompatImageButton shareButton, androidx.appcompat.widget.AppCompatTextView labelText4, androidx.appcompat.widget.AppCompatTextView labelText5, androidx.appcompat.widget.AppCompatTextView labelText6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.stockText = stockText;
        this.infoLayout = infoLayout;
        this.sellerText = sellerText;
        this.timeText = timeText;
        this.patternListView = patternListView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.shareButton = shareButton;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
    }

    public abstract void setViewModel(@Nullable CommodityDetailsViewModel viewModel);

    @Nullable
    public CommodityDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDetail(@Nullable GoodsDetailViewModel detail);

    @Nullable
    public GoodsDetailViewModel getDetail() {
        return mDetail;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for the layout
     * parameters, following LayoutInflater's rules.
     */
    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only when the library resolves this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (CommodityDetailsHeadBinding)inflateInternal(inflater, R.layout.commodity_details_head, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CommodityDetailsHeadBinding)inflateInternal(inflater, R.layout.commodity_details_head, root, attachToRoot, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from commodity_details_head instead of inflating a new
     * one.
     */
    public static CommodityDetailsHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommodityDetailsHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommodityDetailsHeadBinding)bind(bindingComponent, view, R.layout.commodity_details_head);
    }
}
