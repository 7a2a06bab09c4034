/*
 * Binds a two-slot layout whose RecyclerView is found by id and passed to the superclass, while
 * this class keeps the LinearLayout root. Only the presenter variable is accepted by setVariable,
 * and setPresenter just stores it in mPresenter. No dirty bit is set, no change is notified and no
 * rebind is requested, so executeBindings never reads the presenter. The dirty flags only reflect
 * invalidateAll, which sets 0x2, and each pass clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import app.comment.AppGiftVM;

import com.torvenix.pellanix.appcenter.R;

public class RecyclerViewBinding extends AppGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The RecyclerView comes from slot 1; slot 0, the root, is found by tag.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final LinearLayout recyclerLayout;
    public long dirtyFlags = -1L;

    public RecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.recyclerLayout = (LinearLayout) bindings[0];
        this.recyclerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The presenter id is consumed and any other returns false; a value of another type fails
        // at the cast.
        if (BindingVariables.presenter == variableId) {
            setPresenter((AppGiftVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and it is set here.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable AppGiftVM presenter) {
        // Stores only; any later use of mPresenter happens outside this class.
        this.mPresenter = presenter;
    }

    @Override
    public void executeBindings() {
        // The pass clears the flags without binding anything.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
