/*
 * View binding for an indicator layout whose root is itself the TextView. inflate creates it and
 * optionally attaches it; bind casts the root and stores it in both fields, with no child lookup.
 */
package app.openimage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.openimagelib.R;

public final class IndicatorTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView textView;

  public IndicatorTextBinding(@NonNull TextView rootText, @NonNull TextView textView) {
    this.rootText = rootText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static IndicatorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.open_image_indicator_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException; rootText and textView refer to the
    // same object.
    TextView textView = (TextView) rootView;

    return new IndicatorTextBinding((TextView) rootView, textView);
  }
}
