/*
 * Binds the fragment_find_game_more layout: an ImageView, a RecyclerView and a TextView held as
 * final fields on top of ViewDataBinding. Callers either inflate the layout through the static
 * inflate overloads or wrap an already inflated view with bind. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class FindGameMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView textView1;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of field observers from it.
   * The three view arguments are then stored in parameter order.
   */
  public FindGameMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, RecyclerView recyclerView1, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.recyclerView1 = recyclerView1;
    this.textView1 = textView1;
  }

  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the layout_ attributes on the root element are
    // ignored until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.fragment_find_game_more, so changing
    // the layout id here and below changes what every overload builds.
    return ViewDataBinding.<FindGameMoreBinding>inflateInternal(inflater, R.layout.fragment_find_game_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FindGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindGameMoreBinding>inflateInternal(inflater, R.layout.fragment_find_game_more, null, false, component);
  }

  public static FindGameMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindGameMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an existing view under this layout id and casts it to this class.
    return (FindGameMoreBinding)bind(component, view, R.layout.fragment_find_game_more);
  }
}
