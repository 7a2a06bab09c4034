/*
 * Declares the views of the comment report layout as public final fields. The constructor only
 * stores the views it is given, while the static inflate and bind methods build or attach an
 * instance. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_comment_report. Each bind overload ends in ViewDataBinding.bind with the same
 * layout. The non-deprecated forms supply DataBindingUtil.getDefaultComponent() as the component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityCommentReportBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox checkBoxFirst;

  @NonNull
  public final AppCompatCheckBox checkBoxSecond;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayoutCompat layoutTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters come in a different order from the field declarations: tvTitle follows the check
   * boxes and the dividers come last. A caller must therefore pass views by their position in this
   * list. _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityCommentReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatCheckBox checkBoxFirst,
      AppCompatCheckBox checkBoxSecond, AppCompatTextView tvTitle, AppCompatImageView imageClose,
      LinearLayoutCompat layoutTags, RecyclerView recyclerView, RecyclerView recyclerViewImages,
      AppCompatEditText etContent, ExpandableTextView expandableText, AppCompatTextView tvSubmit,
      AppCompatTextView tvHint, AppCompatTextView tvCount, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.tvTitle = tvTitle;
    this.imageClose = imageClose;
    this.layoutTags = layoutTags;
    this.recyclerView = recyclerView;
    this.recyclerViewImages = recyclerViewImages;
    this.etContent = etContent;
    this.expandableText = expandableText;
    this.tvSubmit = tvSubmit;
    this.tvHint = tvHint;
    this.tvCount = tvCount;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent by delegating to the two-argument inflate, which
    // passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root view is not attached to any view group.
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, null, false, component);
  }

  public static ActivityCommentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an activity_comment_report layout, since
    // ViewDataBinding.bind returns the binding for that layout id.
    return (ActivityCommentReportBinding)bind(component, view, R.layout.activity_comment_report);
  }
}
