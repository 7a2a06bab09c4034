/*
 * Abstract binding for the item_vip_introduction layout. It exposes a single divider view as a
 * field, plus a bindable VipIntroductionTextVo whose setter a concrete subclass implements. The
 * static inflateView overloads inflate the layout, and bindView wraps an existing view. Each
 * shorter overload passes DataBindingUtil's default component on to the deprecated overload that
 * takes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class VipIntroductionItemBinding extends ViewDataBinding {

    /**
     * Null until a value is set; getVipIntroduction returns it unchanged.
     */
    @Bindable
    public VipIntroductionTextVo vipIntroduction;

    /**
     * view is the root handed to ViewDataBinding and view2 is the divider child. Both are plain
     * View, so their order decides which is which.
     */
    public VipIntroductionItemBinding(Object obj, View view, int i, View view2) {
        super(obj, view, i);
        this.divider=view2;
    }

    @Nullable
    public VipIntroductionTextVo getVipIntroduction() {
        return vipIntroduction;
    }

    public abstract void setVipIntroduction(@Nullable VipIntroductionTextVo vipIntroduction);
    @NonNull
    public final View divider;
    @NonNull
    public static VipIntroductionItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, giving a view with no
        // parent that is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipIntroductionItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Only supplies the default component; root and attachToRoot pass through.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VipIntroductionItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root only provides layout parameters; with true, the new view is
      // added to root.
      return (VipIntroductionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_introduction, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static VipIntroductionItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Same as the four-argument form with root null and attachToRoot false.
      return (VipIntroductionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_introduction, null, false, component);
    }
    public static VipIntroductionItemBinding bindView(@NonNull View view) {
      // For a view already inflated from item_vip_introduction; no new views are created.
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipIntroductionItemBinding bindView(@NonNull View view,
      @Nullable Object component) {
      return (VipIntroductionItemBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_introduction);
    }}
