/*
 * Gives typed access to the LinearLayout and TextView of the app_detail_recommend layout, held in
 * final fields that the constructor sets once. The static factories either inflate that layout or
 * wrap a view that was already inflated from it. Each path ends in inflateInternal or bind with
 * the same layout id, and uses the default component from DataBindingUtil when the caller passes
 * none. The class is abstract, so a subclass supplies the binding behaviour.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppDetailRecommendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout recommendLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Subclasses call this once they have found the two views; the local field count goes straight
     * to ViewDataBinding.
     */
    public AppDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout recommendLayout
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendLayout = recommendLayout;
        this.titleText = titleText;
    }

    /**
     * Goes through inflateLayoutDefault with a null parent and attachToRoot false, so the caller
     * must add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static AppDetailRecommendBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutDefault(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailRecommendBinding inflateLayoutIn(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailRecommendBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.app_detail_recommend, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AppDetailRecommendBinding inflateLayoutDefault(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.app_detail_recommend, null, false, component);
    }

    /**
     * The cast assumes bind returns this type for the app_detail_recommend id; a binding of
     * another type would throw ClassCastException.
     */
    public static AppDetailRecommendBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDetailRecommendBinding bindLayoutWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppDetailRecommendBinding) bind(bindingComponent, view, R.layout.app_detail_recommend);
    }
}
