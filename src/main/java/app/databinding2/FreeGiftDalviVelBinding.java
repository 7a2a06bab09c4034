/*
 * Holds typed references to seven views of the fragment_free_gift_one_yuan layout, among them an
 * AppCompat edit text, image button and check box, a RecyclerView and a SmartRefreshLayout. It
 * supplies static factories that inflate that layout or bind a view already inflated from it. All
 * factories reduce to ViewDataBinding's bind or inflateInternal with that one layout id, followed
 * by a cast to this type. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which accept the component as
 * Object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FreeGiftDalviVelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final RecyclerView giftList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Stores each view as given and passes _localFieldCount to ViewDataBinding as the count of
     * observable fields to track. emptyText and priceText are both AppCompatTextView, so only
     * argument order keeps them apart.
     */
    public FreeGiftDalviVelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText searchInput, AppCompatImageButton clearButton
        , RecyclerView giftList, SmartRefreshLayout refreshLayout, AppCompatTextView emptyText, AppCompatCheckBox selectAllCheckBox
        , AppCompatTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.giftList = giftList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.selectAllCheckBox = selectAllCheckBox;
        this.priceText = priceText;
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FreeGiftDalviVelBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's binding for this layout id is this class or a
        // subclass; otherwise it throws ClassCastException.
        return (FreeGiftDalviVelBinding) bind(component, view, R.layout.fragment_free_gift_one_yuan);
    }

    public static FreeGiftDalviVelBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FreeGiftDalviVelBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give back a detached root, and LayoutInflater does
        // not apply the layout parameters from its XML.
        return (FreeGiftDalviVelBinding) inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, null, false, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FreeGiftDalviVelBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FreeGiftDalviVelBinding) inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, root, attachToRoot, component);
    }

    @NonNull
    public static FreeGiftDalviVelBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreeGiftDalviVelBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
