/*
 * Base type for the high-quality comment reward dialog binding; it holds final references to the
 * dialog's six views. Its static methods either inflate
 * R.layout.dialog_high_quality_comment_reward or attach to a view that is already inflated. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call inflateInternal or bind. A subclass looks the views up and passes
 * them to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 高质量评论奖励
 */
public abstract class HighQualityCommentRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClaimRewards;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLookUpDetail;

  @NonNull
  public final AppCompatTextView tvRewardContent;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTitleBg;

  /**
   * The constructor only stores the views the subclass has already looked up. _localFieldCount
   * goes to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  public HighQualityCommentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClaimRewards, AppCompatImageView ivClose, AppCompatTextView tvLookUpDetail,
      AppCompatTextView tvRewardContent, View viewBg, View viewTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClaimRewards = ivClaimRewards;
    this.ivClose = ivClose;
    this.tvLookUpDetail = tvLookUpDetail;
    this.tvRewardContent = tvRewardContent;
    this.viewBg = viewBg;
    this.viewTitleBg = viewTitleBg;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the returned binding's root is
   * not added to it.
   */
  @NonNull
  public static HighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, cast to this
    // type.
    return ViewDataBinding.<HighQualityCommentRewardBinding>inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HighQualityCommentRewardBinding>inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_high_quality_comment_reward, because bind selects the
   * binding by that layout id.
   */
  public static HighQualityCommentRewardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighQualityCommentRewardBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (HighQualityCommentRewardBinding)bind(component, view, R.layout.dialog_high_quality_comment_reward);
  }
}
