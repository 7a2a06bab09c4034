/*
 * Exposes the seventeen views of the activity_vip_gift_details layout and one bindable
 * VipGiftDetailsVM variable, giftBean, together with factories that bind or inflate that layout.
 * The constructor only stores the views. Setting giftBean and pushing its values into the views
 * belongs to the subclass that implements setGiftBean. Each bind and inflate overload resolves to
 * ViewDataBinding.bind or inflateInternal with the same layout id. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class VipGiftDetailsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView validText;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView totalText;
    @Bindable
    public VipGiftDetailsVM giftBean;


    public VipGiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , Button confirmButton
            , TextView nameText
            , LinearLayout contentLayout
            , LinearLayout bottomLayout
            , NestedScrollView scrollView
            , TextView priceText
            , TextView timeText
            , TextView stateText
            , TextView countText
            , TextView descText
            , TextView ruleText
            , TextView tipText
            , TextView validText
            , TextView expireText
            , TextView scoreText
            , TextView totalText
    ) {
        // Java requires the parent constructor before these assignments, and _localFieldCount
        // passes to ViewDataBinding unchanged. Each view is then kept in a final field, so its
        // reference does not change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.confirmButton = confirmButton;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.countText = countText;
        this.descText = descText;
        this.ruleText = ruleText;
        this.tipText = tipText;
        this.validText = validText;
        this.expireText = expireText;
        this.scoreText = scoreText;
        this.totalText = totalText;
    }

    public abstract void setGiftBean(@Nullable VipGiftDetailsVM giftBean);

    @Nullable
    public VipGiftDetailsVM getGiftBean() {
        return giftBean;
    }

    public static VipGiftDetailsBinding bind(@NonNull View root) {
        return VipGiftDetailsBinding.bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipGiftDetailsBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding by this layout id, so root is expected to come
        // from activity_vip_gift_details, and the result is cast to this type.
        return (VipGiftDetailsBinding) ViewDataBinding.bind(component, root, R.layout.activity_vip_gift_details);
    }


    @NonNull
    public static VipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return VipGiftDetailsBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static VipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return VipGiftDetailsBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With a null root it is
        // returned unattached.
        return (VipGiftDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_gift_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the caller
        // must attach the returned root view.
        return (VipGiftDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_gift_details, null, false, component);
    }

}
