/*
 * Binds a search screen whose LinearLayoutCompat root holds a search field, a clear button, text
 * views, a check box, a refresh layout and a RecyclerView, and passes those seven views to the
 * superclass. mapBindings fills an eight-slot array from the id map. The array constructor then
 * casts every slot, tags the root with this binding and marks it dirty. With no variables or
 * observable fields, executeBindings only resets the dirty flag to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGiftBinding extends FreeGiftDalviVelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        viewIdMap.put(R.id.et_search_content, 1);
        viewIdMap.put(R.id.ib_search_clean, 2);
        viewIdMap.put(R.id.tv_search_gift, 3);
        viewIdMap.put(R.id.tv_played, 4);
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        // Seven ids take slots 1 to 7, and slot 0 is the root, giving an array size of 8.
        viewIdMap.put(R.id.tv_immediately_become_vip, 7);
    }

    public SearchGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public SearchGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot order. For example, slot
        // 6, the RecyclerView, comes before slot 5, the refresh layout, and slot 4 is cast to
        // AppCompatCheckBox. A cast that disagrees with the view in the layout throws at
        // construction.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[2], (RecyclerView) bindings[6],
                (SmartRefreshLayout) bindings[5], (AppCompatTextView) bindings[7], (AppCompatCheckBox) bindings[4],
                (AppCompatTextView) bindings[3]);

        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Reads the flag under the same lock as the writers, so a value set on another
                // thread is seen.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
