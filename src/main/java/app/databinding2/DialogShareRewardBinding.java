/*
 * Gives typed access to the views of the dialog_share_reward layout, including two nested bindings
 * for included layouts. One of them is a RewardLoadFailureBinding with its own message text and
 * root layout. Instances come from inflating the layout or from binding a view that already holds
 * it. The overloads without a component argument substitute DataBindingUtil's default component
 * before delegating. Because the class is abstract, a concrete subclass must find the views and
 * hand them to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogShareRewardBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final RadioButton optionFive;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final LinearLayout qqLayout;

  /**
   * The five option buttons and this group are kept as separate fields, and nothing here stores
   * which option is checked.
   */
  @NonNull
  public final ForumRadioGroup radioGroup;

  @NonNull
  public final TextView rewardText;

  /**
   * This is a nested binding for an included layout, so its views are reached through this object
   * rather than through direct fields here.
   */
  @NonNull
  public final RewardLoadFailureBinding rewardFailure;

  @NonNull
  public final IncludeShareRewardBinding rewardContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * The constructor takes 27 views in an order unrelated to the field declarations. The two nested
   * bindings come first, then the views grouped by widget type: button, avatar, edit fields,
   * images, linear layouts, radio buttons, group, relative and frame layouts, and text views.
   * Swapping two parameters of the same type still compiles but wires the wrong view.
   */
  public DialogShareRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardLoadFailureBinding rewardFailure, IncludeShareRewardBinding rewardContent,
      Button shareButton, CircleImageView avatarImage, EditText titleEdit, EditText contentEdit,
      ImageView closeIcon, ImageView shareIcon, LinearLayout bottomLayout, LinearLayout shareLayout,
      LinearLayout wechatLayout, LinearLayout qqLayout, LinearLayout weiboLayout,
      LinearLayout friendLayout, LinearLayout copyLayout, RadioButton optionOne,
      RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour,
      RadioButton optionFive, ForumRadioGroup radioGroup, RelativeLayout rootLayout,
      FrameLayout overlayLayout, TextView titleText, TextView rewardText, TextView tipText,
      TextView countText) {
    // _localFieldCount is forwarded unchanged, because this class declares no observable fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardFailure = rewardFailure;
    this.rewardContent = rewardContent;
    this.shareButton = shareButton;
    this.avatarImage = avatarImage;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.shareLayout = shareLayout;
    this.wechatLayout = wechatLayout;
    this.qqLayout = qqLayout;
    this.weiboLayout = weiboLayout;
    this.friendLayout = friendLayout;
    this.copyLayout = copyLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.rewardText = rewardText;
    this.tipText = tipText;
    this.countText = countText;
  }

  @NonNull
  public static DialogShareRewardBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareRewardBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes. Use this form
    // when the dialog content must take its size from a container.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareRewardBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path here produces dialog_share_reward. The cast
    // throws ClassCastException if the binding made for it is another type.
    return ((DialogShareRewardBinding)inflateInternal(inflater, R.layout.dialog_share_reward, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static DialogShareRewardBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogShareRewardBinding)inflateInternal(inflater, R.layout.dialog_share_reward, null, false, component));
  }

  public static DialogShareRewardBinding bindView(@NonNull View view) {
    // This is for a view already inflated from this layout: it binds that view instead of creating
    // new ones.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareRewardBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (DialogShareRewardBinding)bind(component, view, R.layout.dialog_share_reward);
  }
}
