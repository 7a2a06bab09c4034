/*
 * Holds typed references to the views of the task center header layout, 34 in all across images,
 * linear and relative layouts, text views and a divider. It also carries two bindable variables:
 * taskState, a SignInState, and userAccount, a ClickHandler. The constructor only stores the views
 * it is given. Both variables start as null and are written through abstract setters that a
 * concrete subclass implements, while the getters return the stored fields unchanged. Instances
 * come from the inflate overloads for R.layout.task_center_head or from bindView on an existing
 * tree, and overloads without a component argument forward to deprecated ones using
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.signin.SignInState;
import app.vip.ClickHandler;

public abstract class TaskCenterHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final LinearLayout newbieLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final RelativeLayout bottomRelative;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView signDaysText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @Bindable
  public SignInState taskState;

  @Bindable
  public ClickHandler userAccount;

  /**
   * Receives 34 views plus the three base-class arguments and assigns each view by position to its
   * same-named final field. Many parameters share the TextView or LinearLayout type, so passing
   * them out of order would compile yet point fields at the wrong views.
   */
  public TaskCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView avatarImage, ImageView badgeImage, LinearLayout signInLayout,
      LinearLayout dailyLayout, LinearLayout newbieLayout, LinearLayout inviteLayout,
      LinearLayout rewardLayout, LinearLayout levelLayout, LinearLayout walletLayout,
      RelativeLayout topRelative, RelativeLayout bottomRelative, TextView nameText,
      TextView levelText, TextView pointsText, TextView coinsText, TextView rankText,
      TextView signDaysText, TextView tipText, TextView todayText, TextView totalText,
      TextView weekText, TextView monthText, TextView scoreText, TextView progressText,
      TextView expText, TextView bonusText, TextView rewardText, TextView inviteText,
      TextView taskText, TextView noticeText, TextView valueText, TextView statusText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.signInLayout = signInLayout;
    this.dailyLayout = dailyLayout;
    this.newbieLayout = newbieLayout;
    this.inviteLayout = inviteLayout;
    this.rewardLayout = rewardLayout;
    this.levelLayout = levelLayout;
    this.walletLayout = walletLayout;
    this.topRelative = topRelative;
    this.bottomRelative = bottomRelative;
    this.nameText = nameText;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.coinsText = coinsText;
    this.rankText = rankText;
    this.signDaysText = signDaysText;
    this.tipText = tipText;
    this.todayText = todayText;
    this.totalText = totalText;
    this.weekText = weekText;
    this.monthText = monthText;
    this.scoreText = scoreText;
    this.progressText = progressText;
    this.expText = expText;
    this.bonusText = bonusText;
    this.rewardText = rewardText;
    this.inviteText = inviteText;
    this.taskText = taskText;
    this.noticeText = noticeText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Nullable
  public SignInState getTaskState() {
    return taskState;
  }

  /**
   * Implemented by the subclass; getTaskState reports whatever that implementation stores in
   * taskState.
   */
  public abstract void setTaskState(@Nullable SignInState taskState);

  @Nullable
  public ClickHandler getUserAccount() {
    return userAccount;
  }

  /**
   * Same pattern as setTaskState: the body is in the subclass, and getUserAccount returns the
   * stored userAccount.
   */
  public abstract void setUserAccount(@Nullable ClickHandler userAccount);

  public static TaskCenterHeadBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCenterHeadBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for R.layout.task_center_head is
    // not a TaskCenterHeadBinding.
    return (TaskCenterHeadBinding)bind(component, view, R.layout.task_center_head);
  }

  @NonNull
  public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: true adds the tree to root, while false
    // returns it detached, with root only lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaskCenterHeadBinding)inflateInternal(inflater, R.layout.task_center_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, the same as the four-argument form given
    // null and false.
    return (TaskCenterHeadBinding)inflateInternal(inflater, R.layout.task_center_head, null, false, component);
  }
}
