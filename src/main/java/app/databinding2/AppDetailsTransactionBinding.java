/*
 * Keeps typed references to seven views of the fragment_app_details_transaction layout. It offers
 * static ways to get them, either by inflating that layout or by binding a view already inflated
 * from it. Every factory ends in ViewDataBinding's bind or inflateInternal with that single layout
 * id and casts the result to this type, so the binding for that layout must be this class or a
 * subclass. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it as Object. Because the class is abstract, the objects returned are
 * instances of a subclass that supplies the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AppDetailsTransactionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView transactionList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes up to ViewDataBinding as the number of observable fields it will
     * listen to. backImage and shareImage are both ImageView, so swapping them at a call site
     * still compiles and quietly fills the wrong fields.
     */
    public AppDetailsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView shareImage
        , LinearLayout emptyLayout, RecyclerView transactionList, SmartRefreshLayout refreshLayout, RelativeLayout contentLayout
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.emptyLayout = emptyLayout;
        this.transactionList = transactionList;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static AppDetailsTransactionBinding bindView(@NonNull View view, @Nullable Object component) {
        return (AppDetailsTransactionBinding) bind(component, view, R.layout.fragment_app_details_transaction);
    }

    public static AppDetailsTransactionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static AppDetailsTransactionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root view detached, and LayoutInflater
        // then ignores the layout parameters set on its root element.
        return (AppDetailsTransactionBinding) inflateInternal(inflater, R.layout.fragment_app_details_transaction, null, false, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static AppDetailsTransactionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true LayoutInflater adds the view to root; when false, root only
        // supplies layout parameters.
        return (AppDetailsTransactionBinding) inflateInternal(inflater, R.layout.fragment_app_details_transaction, root, attachToRoot, component);
    }

    @NonNull
    public static AppDetailsTransactionBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailsTransactionBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
