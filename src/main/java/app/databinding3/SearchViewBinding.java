/*
 * Exposes the views of the include_view_search layout as final fields: an edit text, two image
 * buttons and a text view held as searchButton. Instances come from inflate, which creates the
 * views, or from bind, which wraps a view already inflated from this layout. The overloads without
 * a component pass DataBindingUtil's default component to the ones that take it. Inflating without
 * a parent uses a null root and attachToRoot false, so the hierarchy stays detached until the
 * caller adds it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearchContent;

  @NonNull
  public final AppCompatImageButton ibSearchBack;

  @NonNull
  public final AppCompatImageButton ibSearchClean;

  @NonNull
  public final AppCompatTextView searchButton;

  /**
   * Parameters follow the field order etSearchContent, ibSearchBack, ibSearchClean, searchButton.
   * The two image buttons share a type, so passing them swapped compiles but exchanges the back
   * and clean fields.
   */
  public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearchContent, AppCompatImageButton ibSearchBack,
      AppCompatImageButton ibSearchClean, AppCompatTextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.ibSearchBack = ibSearchBack;
    this.ibSearchClean = ibSearchClean;
    this.searchButton = searchButton;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.include_view_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent here means no layout parameters come from a container; the root gets only what
    // the layout itself declares.
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.include_view_search, null, false, component);
  }

  public static SearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchViewBinding)bind(component, view, R.layout.include_view_search);
  }
}
