/*
 * Binds a three-slot rating layout with no variables. The superclass receives the ProgressBar and
 * RatingBar found by view id, and this class keeps the LinearLayoutCompat root from slot 0. One
 * dirty bit only records that a rebind was requested; executeBindings clears it and sets nothing
 * on the views.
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

public class CommentRatingBinding3 extends ScoreThreeProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 1 and 2 are mapped by id; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.post_comment_rating, 1);
        viewIds.put(R.id.comment_progress, 2);
    }

    @NonNull
    public final LinearLayoutCompat ratingLayout;
    public long dirtyFlags = -1L;

    public CommentRatingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public CommentRatingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes from slot 2 and the rating bar from slot 1, in the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (RatingBar) bindings[1]
        );
        this.ratingLayout = (LinearLayoutCompat) bindings[0];
        this.ratingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value dropped, so the result is always true.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use, which keeps hasPendingBindings true until the next
                // pass.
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
        // Nothing is bound from data, so the pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
