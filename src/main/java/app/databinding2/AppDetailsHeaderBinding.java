/*
 * Declares typed view handles and a bindable model slot for the view_app_details_header layout,
 * leaving setModel to a concrete subclass. Callers get an instance either through bind, which
 * wraps a view already inflated from that layout, or through inflate, which builds it with a
 * LayoutInflater. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the ones taking one, which call the ViewDataBinding helpers with
 * R.layout.view_app_details_header. The constructor only stores the views it is given, so locating
 * them is up to whoever builds the concrete binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import app.viewmodel.AppActionHandler;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;
import com.torvenix.pellanix.basecommons.weight.MarqueeTextView;

public abstract class AppDetailsHeaderBinding extends ViewDataBinding {
  /**
   * Returned by getModel; nothing in this class assigns it, so it stays null unless the subclass's
   * setModel writes it.
   */
  @Bindable
  public AppActionHandler mModel;

  @NonNull
  public final BmRoundCardImageView cardImage;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final FlowLineLayout tagsFlow;

  @NonNull
  public final FlowLineLayout infoFlow;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final MarqueeTextView subtitleText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView ageText;

  public AppDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmRoundCardImageView cardImage, ImageView iconView, ImageView badgeImage,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
      MarqueeTextView titleText, FlowLineLayout tagsFlow, FlowLineLayout infoFlow,
      TextView ratingText, TextView sizeText, TextView versionText, MarqueeTextView subtitleText,
      TextView downloadText, TextView categoryText, TextView updateText, TextView dateText,
      TextView languageText, TextView ageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.iconView = iconView;
    this.badgeImage = badgeImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.titleText = titleText;
    this.tagsFlow = tagsFlow;
    this.infoFlow = infoFlow;
    this.ratingText = ratingText;
    this.sizeText = sizeText;
    this.versionText = versionText;
    this.subtitleText = subtitleText;
    this.downloadText = downloadText;
    this.categoryText = categoryText;
    this.updateText = updateText;
    this.dateText = dateText;
    this.languageText = languageText;
    this.ageText = ageText;
  }

  /**
   * Abstract, so the concrete binding decides how the model is kept and what rebinding a new value
   * triggers; null is allowed.
   */
  public abstract void setModel(@androidx.annotation.Nullable AppActionHandler model);

  @androidx.annotation.Nullable
  public AppActionHandler getModel() {
    return mModel;
  }

  public static AppDetailsHeaderBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component, which is null unless one has been
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailsHeaderBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view was inflated from view_app_details_header; for a view from another
    // layout the binding returned is a different type and the cast fails.
    return (AppDetailsHeaderBinding)bind(component, view, R.layout.view_app_details_header);
  }

  @NonNull
  public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and does not
    // attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When root is given it supplies layout parameters for the header's root view, and with
    // attachToRoot true the header is also added to it.
    return (AppDetailsHeaderBinding)inflateInternal(inflater, R.layout.view_app_details_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent means the header's root view gets no layout parameters from a container and is
    // left unattached for the caller to place.
    return (AppDetailsHeaderBinding)inflateInternal(inflater, R.layout.view_app_details_header, null, false, component);
  }
}
