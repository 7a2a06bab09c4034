/*
 * View binding for the image pager layout: inflate creates the layout and bind finds the touch
 * container FrameLayout, the background view and the ViewPager2 by id, holding them with the root
 * TouchCloseLayout. Lookups run in that fixed order and the first missing child ends binding with
 * a NullPointerException naming it.
 */
package app.openimage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.R;
import com.flyjingfish.openimagelib.widget.TouchCloseLayout;

public final class ImageViewPagerBinding implements ViewBinding {
  @NonNull
  public final TouchCloseLayout touchCloseLayout;

  @NonNull
  public final FrameLayout touchContainer;

  @NonNull
  public final View background;

  @NonNull
  public final ViewPager2 viewPager;

  public ImageViewPagerBinding(@NonNull TouchCloseLayout touchCloseLayout,
      @NonNull FrameLayout touchContainer, @NonNull View background,
      @NonNull ViewPager2 viewPager) {
    this.touchCloseLayout = touchCloseLayout;
    this.touchContainer = touchContainer;
    this.background = background;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchCloseLayout getRoot() {
    return touchCloseLayout;
  }

  @NonNull
  public static ImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; with attachToParent true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.open_image_activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id still holding that child's id, which the error below
    // reports; success returns inside the block.
    missingId: {
      id = R.id.fl_touch_view;
      FrameLayout touchContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a TouchCloseLayout or this cast throws ClassCastException.
      return new ImageViewPagerBinding((TouchCloseLayout) rootView, touchContainer, background,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
