/*
 * Binds a reply-and-like fragment layout whose header comes from an included
 * item_reply_and_like_head_view binding. A ClickHandler set on this binding is passed down to that
 * header through setData. Invalidation, pending-state checks and lifecycle owner changes are
 * forwarded to the header. executeBindings also flushes the header's own bindings on every pass.
 * Dirty bits are 0x1 for a header change, 0x2 for the handler and 0x4 for a full invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.ClickHandler;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.usercenter.R;

public class ReplyAndLikeHeadBinding2 extends FragmentMessageReplayLikeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUT;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Four slots: the root at 0, the included header at 1 and the two VIEW_ID_MAP views at 2
        // and 3. setIncludes attaches item_reply_and_like_head_view at slot 1 under the root at
        // slot 0.
        INCLUDE_LAYOUT = new ViewDataBinding.IncludedLayouts(4);
        INCLUDE_LAYOUT.setIncludes(0, new String[] {"item_reply_and_like_head_view"}, new int[] {1}, new int[] {R.layout.item_reply_and_like_head_view});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refreshLayout, 2);
        VIEW_ID_MAP.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ReplyAndLikeHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDE_LAYOUT, VIEW_ID_MAP));
    }
    public ReplyAndLikeHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the included header binding.
        super(bindingComponent, root, 1
            , (ReplyAndLikeHeadBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Makes headerBar a contained child, so rebinds it requests are routed through this
        // binding.
        setContainedBinding(this.headerBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The header is invalidated as well, so both layouts redraw on the next pass.
                mDirtyFlags = 0x4L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also makes this binding pending.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable is published as BR.clickHandler but is stored through setViewModel.
        if (BR.clickHandler == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers follow the same lifecycle.
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoFieldChanged((ReplyAndLikeHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which lies outside the 0x6 mask, so a header change only leads to the
     * executeBindingsOn call.
     */
    public final boolean onUserInfoFieldChanged(ReplyAndLikeHeadBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = ReplyAndLikeHeadBinding2.this.viewModel;

        // The header receives the handler when the handler changed or everything was invalidated.
        // executeBindingsOn then runs the header's pending bindings on every pass.
        if ((dirtyFlags & 0x6L) != 0) {
            headerBar.setData(viewModel);
        }
        executeBindingsOn(headerBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
