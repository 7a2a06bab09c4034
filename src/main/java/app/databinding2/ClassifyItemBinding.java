/*
 * Binds a five-view classify item layout that has no data variables. The superclass receives the
 * LinearLayout, ExpandView, icon and label that mapBindings finds, and this class keeps the
 * FrameLayout root. The only state is one dirty bit: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.ExpandView;

public class ClassifyItemBinding extends SolreMexBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 come from view ids; slot 0, the root, is absent here and is taken from its tag.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.classifyLayout, 1);
        viewIds.put(R.id.iv_classify_icon, 2);
        viewIds.put(R.id.tv_game_classify, 3);
        viewIds.put(R.id.expand_view, 4);
    }

    @NonNull
    public final FrameLayout classifyLayout;
    public long dirtyFlags = -1L;

    public ClassifyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, the highest being the expand view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public ClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ExpandView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.classifyLayout = (FrameLayout) bindings[0];
        // Cleared before setRootTag so the root tag can hold this binding.
        this.classifyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, so every call reports the variable as set.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; hasPendingBindings reports true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the bit under the lock is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
