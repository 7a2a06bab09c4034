/*
 * Binds a gift summary panel under a ConstraintLayout root to AppDetailsGiftTabBinding. The panel
 * holds a card, three gift rows of label and count with two divider lines, a "my gift" label with
 * a red-point image, and a FrameLayout. mapBindings fills a sixteen-slot array from viewsWithIds.
 * The one variable, viewModel, is accepted through setVariable and stored in mViewModel, but
 * executeBindings reads none of it and only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import app.comment.GiftTabViewModel;

import com.torvenix.pellanix.appcenter.R;

public class GiftInfoBinding extends AppDetailsGiftTabBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final ConstraintLayout rootView;

  public long dirtyFlags = -1L;

  public GiftInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root at 0 and ids at 1 to 15 in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }

  public GiftInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass fields. For example, the FrameLayout from slot 15
    // comes second and the red-point ImageView from slot 14 comes sixth.
    super(bindingComponent, root, 0,
        (CardView) bindings[1],
        (FrameLayout) bindings[15],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[10],
        (ImageView) bindings[14],
        (TextView) bindings[13],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (View) bindings[5],
        (View) bindings[9]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 to mark the whole layout dirty.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted, and the value is cast to GiftTabViewModel, so a value of
      // another type fails the cast. Any other id leaves the model untouched and returns false.
      if (BR.viewModel == variableId) {
          setViewModel((GiftTabViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable GiftTabViewModel viewModel) {
    // Stores the model without changing dirtyFlags or calling requestRebind, so setting it does
    // not by itself schedule a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.card_view_gift, 1);
    viewsWithIds.put(R.id.linear_ordinary_gift, 2);
    viewsWithIds.put(R.id.tv_ordinary_gift, 3);
    viewsWithIds.put(R.id.tv_ordinary_gift_count, 4);
    viewsWithIds.put(R.id.view_line_one, 5);
    viewsWithIds.put(R.id.linear_recharge_gift, 6);
    viewsWithIds.put(R.id.tv_recharge_gift, 7);
    viewsWithIds.put(R.id.tv_recharge_gift_count, 8);
    viewsWithIds.put(R.id.view_line_two, 9);
    viewsWithIds.put(R.id.linear_vip_gift, 10);
    viewsWithIds.put(R.id.tv_vip_gift, 11);
    viewsWithIds.put(R.id.tv_vip_gift_count, 12);
    viewsWithIds.put(R.id.tv_my_gift, 13);
    viewsWithIds.put(R.id.my_gift_redPoint, 14);
    viewsWithIds.put(R.id.frame_layout, 15);
  }
}
