/*
 * Connects the comment-details screen layout to its binding. The constructor maps the inflated
 * views into a five-slot array and hands the action bar, list, refresh layout and included
 * reply-bottom binding to the superclass. It then registers the included binding as a child of
 * this one. No expressions are bound here: the dirty flags only record full invalidation and
 * whole-object changes of the child, and executeBindings clears them before running the child's
 * pending bindings. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * the child so the two stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.CommentDetailsVM;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCommentDetailsBinding extends CommentDetailsBinding2  {
    
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, holds one include, and the reply-bottom layout lands at binding slot
        // 1. The size of 5 matches the slot count given to mapBindings below.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0
            , new String[] {"include_comment_reply_bottom"}
            , new int[] {1}
            , new int[] {R.layout.include_comment_reply_bottom});
        // These views are found by id rather than by binding tag and map to slots 2 to 4. The
        // casts in the constructor depend on exactly these indexes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.action_bar, 2);
        viewsWithIds.put(R.id.refreshLayout, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }
    
    /**
     * Bit 0x1 marks a whole-object change of the included binding and 0x4 marks a full
     * invalidation. Starting at -1 reports pending work until the constructor's invalidateAll
     * replaces it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    
    public ActivityCommentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ActivityCommentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one watched field, the included binding, which arrives
        // at onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (BamenActionBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (IncludeCommentReplyBottomBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebinds run through executeBindingsOn
        // below.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the single
                // full-invalidation bit.
                dirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller checking this binding sees
        // the child's unapplied changes.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setCommentEntity((CommentDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentEntity(@Nullable CommentDetailsVM CommentEntity) {
        // Stores the reference only; no dirty bit is set and no binding in this class reads it.
        this.commentEntity = CommentEntity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentReplyBottomChanged((IncludeCommentReplyBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCommentReplyBottomChanged(IncludeCommentReplyBottomBinding emptyState, int fieldId) {
        // Only a whole-object change (BR._all) of the child marks this binding dirty and returns
        // true. Specific property ids are left for the child to handle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before delegating means a change that arrives during the
            // child's rebind sets a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(emptyState);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout observing the same lifecycle as this binding.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }
}
