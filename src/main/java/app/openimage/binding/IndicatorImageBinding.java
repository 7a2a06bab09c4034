/*
 * View binding for an indicator layout whose root is itself the ImageView, so no child lookup is
 * needed. inflate creates it and optionally attaches it; bind casts the root and stores it in both
 * fields.
 */
package app.openimage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.openimagelib.R;

public final class IndicatorImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootImage;

  @NonNull
  public final ImageView imageView;

  public IndicatorImageBinding(@NonNull ImageView rootImage, @NonNull ImageView imageView) {
    this.rootImage = rootImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static IndicatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.open_image_indicator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here; rootImage and imageView
    // end up as the same object.
    ImageView imageView = (ImageView) rootView;

    return new IndicatorImageBinding((ImageView) rootView, imageView);
  }
}
