/*
 * Links the post_comment_rating RatingBar and comment_progress ProgressBar of a comment rating row
 * to the fields of ItemScoreProgressBinding, with no variables and no bound expressions.
 * Construction maps the root into a three-slot array, casts each slot, tags the root with this
 * binding and then schedules a rebind through invalidateAll. executeBindings only resets
 * dirtyFlags, so a rebind never changes the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public class CommentRatingBinding2 extends ItemScoreProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_comment_rating, 1);
        sViewsWithIds.put(R.id.comment_progress, 2);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public CommentRatingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CommentRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: comment_progress maps to 2, giving the ProgressBar, and
        // post_comment_rating maps to 1, giving the RatingBar.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (RatingBar) bindings[1]
        );
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
