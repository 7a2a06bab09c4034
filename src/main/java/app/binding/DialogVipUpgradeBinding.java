/*
 * Exposes fourteen views of the dialog_vip_upgrade layout as typed final fields. These are four
 * plain item views, close, upgrade and reminder images, a RecyclerView, a get-it-now image, three
 * texts and two background views. Static inflate overloads reach ViewDataBinding.inflateInternal,
 * and bind overloads reach ViewDataBinding.bind, all with R.layout.dialog_vip_upgrade. The default
 * DataBindingComponent is used when the caller gives none. The constructor only stores views that
 * a subclass has already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogVipUpgradeBinding extends ViewDataBinding {
  /**
   * item1 to item4 are typed as plain View, so any widget-specific call needs a cast by the
   * caller.
   */
  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivVipUpgrade;

  @NonNull
  public final AppCompatImageView ivVipUpgradeReminder;

  /**
   * The RecyclerView gets no adapter or layout manager from this class, so the caller must set
   * both before it shows rows.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatImageView ivGetItNow;

  @NonNull
  public final AppCompatTextView tvRewardType;

  @NonNull
  public final AppCompatTextView tvUpgradeLevel;

  @NonNull
  public final AppCompatTextView tvUpgradeReward;

  @NonNull
  public final View upgradeRewardBg;

  @NonNull
  public final View viewVipReceiveBg;

  /**
   * Several arguments share a type (four View items, three image views, three texts, two
   * backgrounds), so a subclass must keep this exact order; a swap compiles and binds the wrong
   * view.
   */
  public DialogVipUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View item1, View item2, View item3, View item4, AppCompatImageView ivCloseDialog,
      AppCompatImageView ivVipUpgrade, AppCompatImageView ivVipUpgradeReminder,
      RecyclerView recycleView, AppCompatImageView ivGetItNow, AppCompatTextView tvRewardType,
      AppCompatTextView tvUpgradeLevel, AppCompatTextView tvUpgradeReward, View upgradeRewardBg,
      View viewVipReceiveBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivCloseDialog = ivCloseDialog;
    this.ivVipUpgrade = ivVipUpgrade;
    this.ivVipUpgradeReminder = ivVipUpgradeReminder;
    this.recycleView = recycleView;
    this.ivGetItNow = ivGetItNow;
    this.tvRewardType = tvRewardType;
    this.tvUpgradeLevel = tvUpgradeLevel;
    this.tvUpgradeReward = tvUpgradeReward;
    this.upgradeRewardBg = upgradeRewardBg;
    this.viewVipReceiveBg = viewVipReceiveBg;
  }

  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default lookup; parent gives layout params, and attachToParent decides whether the root
    // is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipUpgradeBinding>inflateInternal(inflater, R.layout.dialog_vip_upgrade, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, for example for a dialog to set as its
    // content.
    return ViewDataBinding.<DialogVipUpgradeBinding>inflateInternal(inflater, R.layout.dialog_vip_upgrade, null, false, component);
  }

  public static DialogVipUpgradeBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base helper.
    return (DialogVipUpgradeBinding)bind(component, view, R.layout.dialog_vip_upgrade);
  }
}
