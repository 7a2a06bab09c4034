/*
 * Declares typed view fields for the comment_reply_head layout, plus static factories that create
 * such a binding or attach one to an existing view. A generated subclass collects the views and
 * passes them to the constructor, which stores each in a final field. The nested
 * CommentDetailsAppBinding gives access to an included layout's own views. The inflate overloads
 * without a component fill in DataBindingUtil's default and end in inflateInternal. bind attaches
 * through ViewDataBinding's static bind with the same layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommentDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final CommentAssNineGridView imageGrid;

  /**
   * The child binding for an included layout; that layout's views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final CommentDetailsAppBinding includedBinding;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView floorText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RatingBar2 ratingBar;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final RotateTextView rotateLabel;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The parameter order differs from the field order. includedBinding comes before imageGrid, and
   * firstDivider, secondDivider and thirdDivider come last. Many parameters share the type
   * AppCompatTextView or AppCompatImageView, so swapped arguments compile without error;
   * subclasses must follow this list exactly.
   */
  public CommentDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CommentDetailsAppBinding includedBinding, CommentAssNineGridView imageGrid,
      AppCompatImageView levelIcon, AppCompatTextView nicknameText, View topDivider,
      AppCompatImageView genderIcon, AppCompatTextView dateText, AppCompatTextView floorText,
      AppCompatTextView contentText, AppCompatImageView likeIcon, AppCompatTextView likeText,
      AppCompatImageView replyIcon, AppCompatTextView replyText, ShineButton likeButton,
      AppCompatImageView shareIcon, AppCompatTextView shareText, AppCompatImageView menuIcon,
      AppCompatTextView menuText, AppCompatImageView rankIcon, RatingBar2 ratingBar,
      AppCompatTextView scoreText, AppCompatTextView authorText, AppCompatTextView tagText,
      AppCompatTextView titleText, CircleImageView userAvatar, AppCompatTextView badgeText,
      FrameLayout contentContainer, AppCompatImageView badgeIcon, LinearLayoutCompat tagLayout,
      RotateTextView rotateLabel, AppCompatTextView countText, AppCompatTextView footerText,
      View firstDivider, View secondDivider, View thirdDivider) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will watch;
    // this class registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGrid = imageGrid;
    this.includedBinding = includedBinding;
    this.levelIcon = levelIcon;
    this.nicknameText = nicknameText;
    this.topDivider = topDivider;
    this.genderIcon = genderIcon;
    this.dateText = dateText;
    this.floorText = floorText;
    this.contentText = contentText;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.replyIcon = replyIcon;
    this.replyText = replyText;
    this.likeButton = likeButton;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.menuIcon = menuIcon;
    this.firstDivider = firstDivider;
    this.menuText = menuText;
    this.rankIcon = rankIcon;
    this.secondDivider = secondDivider;
    this.ratingBar = ratingBar;
    this.scoreText = scoreText;
    this.authorText = authorText;
    this.tagText = tagText;
    this.thirdDivider = thirdDivider;
    this.titleText = titleText;
    this.userAvatar = userAvatar;
    this.badgeText = badgeText;
    this.contentContainer = contentContainer;
    this.badgeIcon = badgeIcon;
    this.tagLayout = tagLayout;
    this.rotateLabel = rotateLabel;
    this.countText = countText;
    this.footerText = footerText;
  }

  @NonNull
  public static CommentDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
    // The component overload passes a null parent and attachToRoot false. The inflated root
    // therefore gets no layout params from a parent and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root takes its layout params from it; attachToRoot true also adds the
    // root as a child of that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here, inflating R.layout.comment_reply_head and returning the
    // binding created for it.
    return ViewDataBinding.<CommentDetailsBindingBase>inflateInternal(inflater, R.layout.comment_reply_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentDetailsBindingBase>inflateInternal(inflater, R.layout.comment_reply_head, null, false, component);
  }

  public static CommentDetailsBindingBase bind(@NonNull View view) {
    // Use this for a view already inflated from comment_reply_head; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding returned for this layout id is a
    // CommentDetailsBindingBase subtype.
    return (CommentDetailsBindingBase)bind(component, view, R.layout.comment_reply_head);
  }
}
