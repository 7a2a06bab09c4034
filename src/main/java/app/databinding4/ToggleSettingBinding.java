/*
 * Connects a ClickHandler to a toggle button. setVariable or setViewModel stores the handler, sets
 * dirty bit 0 and requests a rebind. executeBindings snapshots and clears the bits and, when bit 0
 * or 1 is set, installs a reused ToggleClickListener through
 * BindingAdapters.setOnClickWithInterval.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class ToggleSettingBinding extends PrivacySettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slot 2 is found by id. Slot 0, the root, and slot 1, the toggle button, are found by their
    // binding tags.
    viewIdMap.put(R.id.action_bar, 2);
  }

  // views
  @NonNull
  public final LinearLayoutCompat container;

  // listeners
  public ToggleClickListener clickListener;

  // bit 0: view model changed, bit 1: full rebind requested
  public long dirtyFlags = -1L;

  public ToggleSettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includeBindings, viewIdMap));
  }

  public ToggleSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 registers nothing observable, which is why onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[2]
        , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[1]
        );
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.container.setTag(null);
    this.toggleButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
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
    // Any other id returns false. A matching id with a value that is not a ClickHandler throws
    // ClassCastException.
    if (BR.clickHandler == variableId) {
      setViewModel((app.vip.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.vip.ClickHandler ViewModel) {
    // The rebind is only requested here and runs later in executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and then zeroed under the lock, so a change made during this pass sets
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    app.vip.ClickHandler viewModel = this.viewModel;
    ToggleClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // For example, invalidateAll gives 2 and setViewModel ORs in 1, so the flags are 3 and a
    // listener is installed; with 0, nothing runs.
    if ((dirtyFlags & 0x3L) != 0) {
            // One listener is created lazily and reused, with only its handler swapped. With no
            // handler, null is installed.
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ToggleClickListener()) : clickListener).setValue(viewModel));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setOnClickWithInterval(this.toggleButton, viewModelOnClickAndroidViewViewOnClickListener, 0L);
    }
  }

  // Forwards clicks to the view model; setValue returns null when there is no view model
  public static class ToggleClickListener implements android.view.View.OnClickListener{
    /**
     * Read on every click, so setValue redirects a listener that is already installed.
     */
    public ClickHandler value;
    public ToggleClickListener setValue(ClickHandler value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0); 
    }
  }
}
