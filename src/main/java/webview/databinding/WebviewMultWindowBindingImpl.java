/*
 * Concrete binding for webview_mult_window with no variables or observed fields; its only state is
 * a dirty flag. The static table assigns the action bar, refresh layout and WebView to slots 1 to
 * 3 of a four-slot array, with the root LinearLayout in slot 0. The constructor casts those slots
 * into the parent's fields. When it is included by ActivityBmWebviewBindingImpl, that parent
 * invalidates, queries and executes this binding along with its own.
 */
package webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.webmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebviewMultWindowBindingImpl extends WebviewMultWindowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.tbs_webview, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1L so every bit reads dirty until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public WebviewMultWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebviewMultWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (com.tencent.smtt.sdk.WebView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id by returning true, though the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there are no expressions to apply.
            this.dirtyFlags = 0;
        }
    }
}
