/*
 * Concrete binding for activity_bm_webview that treats the included webview_mult_window layout as
 * a child binding and keeps a dirty-flag bitmask guarded by synchronized(this). The constructor
 * maps the view tree into a three-slot array: root LinearLayout at 0, FrameLayout at 1, included
 * binding at 2. executeBindings clears the flags and runs the child's bindings; no view here reads
 * the view model.
 */
package webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.webmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import webview.vm.WebViewVM;
import com.torvenix.pellanix.BR;

public class ActivityBmWebviewBindingImpl extends ActivityBmWebviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (the FrameLayout) holds one include, webview_mult_window, whose binding is placed
        // at slot 2 of the three-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"webview_mult_window"}, new int[]{2}, new int[]{R.layout.webview_mult_window});
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout rootLayout;

    // bit 0x1: included layout changed, 0x4: rebind everything
    public long dirtyFlags = -1L;

    public ActivityBmWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityBmWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (WebviewMultWindowBinding) bindings[2]
        );
        this.frameLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.webviewMultWindow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any earlier bits are replaced by the full-rebind
            // bit, and the child is invalidated too so both layouts refresh.
            dirtyFlags = 0x4L;
        }
        webviewMultWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (webviewMultWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows nothing
        // was applied, and a non-WebViewVM value fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewVM ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWebviewMultWindowChange((WebviewMultWindowBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onWebviewMultWindowChange(WebviewMultWindowBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other property
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child executes, so a change flagged while the child
            // binds stays pending for the next pass.
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(webviewMultWindow);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webviewMultWindow.setLifecycleOwner(lifecycleOwner);
    }
}
