/*
 * Holds typed references to four views of R.layout.item_vip_upgrade_reward (title and description
 * texts, plus top and bottom line views) together with a bindable AwardBean. Setting the award is
 * abstract. getAward reads the shared field. The static factories inflate this layout or bind an
 * existing view to it, and every one ends in a ViewDataBinding call cast to this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VipUpgradeRewardItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final AppCompatTextView descriptionText;
    /**
     * Null until an award is set. Exposed both directly and through getAward.
     */
    @Bindable
    public AwardBean award;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View topLine;

    /**
     * The constructor takes title, description, top line, bottom line. The fields are assigned by
     * name, so the parameter order is what subclasses must follow.
     */
    public VipUpgradeRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView descriptionText
        , View topLine
        , View bottomLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.topLine = topLine;
    }

    /**
     * Left to the concrete binding to store the award.
     */
    public abstract void setAward(@Nullable AwardBean awardBean);
    @Nullable
    public AwardBean getAward() {
        return award;
    }

    @Deprecated
    @NonNull
    public static VipUpgradeRewardItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is returned detached because the parent is null and attachToRoot is false.
        return (VipUpgradeRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_upgrade_reward,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static VipUpgradeRewardItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller supplies the parent and decides whether the tree is attached to it.
        return (VipUpgradeRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_upgrade_reward,
            root, attachToRoot, component);
    }

    @Deprecated
    public static VipUpgradeRewardItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from this reward item layout, since the result is cast to
        // this type.
        return (VipUpgradeRewardItemBinding)bind(component, view, R.layout.item_vip_upgrade_reward);
    }

    @NonNull
    public static VipUpgradeRewardItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipUpgradeRewardItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipUpgradeRewardItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent() );
    }
}
