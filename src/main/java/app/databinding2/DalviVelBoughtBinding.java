/*
 * Holds the ten views of the activity_one_yuan_bought layout, set once by the constructor. Two of
 * them are bindings for included layouts rather than views: headerBinding
 * (ItemDalviVelVipGiftBinding) and boughtFailLayout (LayoutDalviVelBoughtFailBinding).
 * BoughtFailBinding in this package extends the second of these types. Views inside those includes
 * are reached through the nested bindings, not through fields here. The static factories inflate
 * or bind with the same layout id and use DataBindingUtil's default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public abstract class DalviVelBoughtBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final BmDetailProgressNewButton downloadButton;
    @NonNull
    public final BmAppInfoItemView appInfoItem;
    /**
     * A binding of its own, so the views of that included layout are reached through its fields.
     */
    @NonNull
    public final ItemDalviVelVipGiftBinding headerBinding;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * BoughtFailBinding extends this type; its root LinearLayout and its single mapped text view
     * are the views reached through this field.
     */
    @NonNull
    public final LayoutDalviVelBoughtFailBinding boughtFailLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    /**
     * Subclasses must pass the views in this exact order. priceText, nameText and timeText share
     * the TextView type, so swapping two of them would pass type checking and show values in the
     * wrong places.
     */
    public DalviVelBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , BmDetailProgressNewButton downloadButton
            , BmAppInfoItemView appInfoItem
            , ItemDalviVelVipGiftBinding headerBinding
            , ImageView iconView
            , LinearLayout contentLayout
            , LayoutDalviVelBoughtFailBinding boughtFailLayout
            , TextView priceText
            , TextView nameText
            , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.downloadButton = downloadButton;
        this.appInfoItem = appInfoItem;
        this.headerBinding = headerBinding;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.boughtFailLayout = boughtFailLayout;
        this.priceText = priceText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    /**
     * No parent and no attachment: inflateLayoutDefault passes null and false to inflateInternal.
     */
    @NonNull
    public static DalviVelBoughtBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutDefault(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root with attachToRoot false behaves like inflateLayout.
     */
    @NonNull
    public static DalviVelBoughtBinding inflateLayoutIn(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DalviVelBoughtBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_one_yuan_bought, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DalviVelBoughtBinding inflateLayoutDefault(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_one_yuan_bought, null, false, component);
    }

    /**
     * Only valid for a view inflated from activity_one_yuan_bought; the cast throws if bind
     * returns another binding type.
     */
    public static DalviVelBoughtBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DalviVelBoughtBinding bindLayoutWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (DalviVelBoughtBinding) bind(bindingComponent, view, R.layout.activity_one_yuan_bought);
    }
}
