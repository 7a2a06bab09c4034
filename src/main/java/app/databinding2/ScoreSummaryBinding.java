/*
 * Concrete binding for a score summary block that nests five progress-row layouts and tracks them
 * with its own dirty flags. The constructor maps ten view slots, passes views and included
 * bindings to CommentHeaderBinding, links the five contained bindings to this parent and requests
 * a first pass. Changes reported through onFieldChange set one flag bit each. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings handle this binding's own state, then
 * fan out to the five contained bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import app.binding.BindingVariables;

public class ScoreSummaryBinding extends CommentHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total; the view at slot 1 holds five included layouts whose bindings land
        // in slots 2 to 6, in the order the names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"item_score_five_progress", "item_score_four_progress", "item_score_three_progress", "item_score_two_progress", "item_score_progress"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.item_score_five_progress, R.layout.item_score_four_progress, R.layout.item_score_three_progress, R.layout.item_score_two_progress, R.layout.item_score_progress});
        // Plain views found by id take the remaining slots 7 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_participate_rating_count, 9);
    }

    public ScoreSummaryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ScoreSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount is 5, one observed field per included binding. Slots are cast by what
        // they hold: 2 is the five row, 3 the four row, 6 the single progress row, 4 the three row
        // and 5 the two row. Slots 1 and 0 are LinearLayoutCompat, 7 is a RelativeLayout, and 8
        // and 9 are text views.
        super(bindingComponent, root, 5
                , (ItemScoreFiveProgressBinding) bindings[2]
                , (ItemScoreFourProgressBinding) bindings[3]
                , (ItemScoreProgressBinding) bindings[6]
                , (ScoreThreeProgressBinding) bindings[4]
                , (ScoreTwoProgressBinding) bindings[5]
                , (LinearLayoutCompat) bindings[1]
                , (RelativeLayout) bindings[7]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
        );
        // Registers each child with this parent, so a rebind requested by a child is handled
        // through this binding.
        setContainedBinding(commentUser);
        setContainedBinding(commentContent);
        setContainedBinding(commentImage);
        setContainedBinding(commentStats);
        setContainedBinding(commentAction);
        // Clears the layout's tags on the header and footer views; the root instead keeps this
        // binding as its tag.
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is flag 5, the bit with no field behind it, used here only to force a full
            // pass. The five child bindings are invalidated before the single rebind request.
            mDirtyFlags = 32L;
        }
        commentUser.invalidateAll();
        commentContent.invalidateAll();
        commentStats.invalidateAll();
        commentAction.invalidateAll();
        commentImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each child in turn, stopping at the first that
        // still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentUser.hasPendingBindings()) {
            return true;
        }
        if (commentContent.hasPendingBindings()) {
            return true;
        }
        if (commentStats.hasPendingBindings()) {
            return true;
        }
        if (commentAction.hasPendingBindings()) {
            return true;
        }
        if (commentImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Calls super first so this binding's own observers use the owner; each child then gets
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        commentUser.setLifecycleOwner(lifecycleOwner);
        commentContent.setLifecycleOwner(lifecycleOwner);
        commentStats.setLifecycleOwner(lifecycleOwner);
        commentAction.setLifecycleOwner(lifecycleOwner);
        commentImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local field id from 0 to 4 goes to one handler; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0: {
                return onScoreProgressChanged((ItemScoreProgressBinding) object, fieldId);
            }
            case 1: {
                return onScoreFourProgressChanged((ItemScoreFourProgressBinding) object, fieldId);
            }
            case 2: {
                return onScoreThreeProgressChanged((ScoreThreeProgressBinding) object, fieldId);
            }
            case 3: {
                return onScoreFiveProgressChanged((ItemScoreFiveProgressBinding) object, fieldId);
            }
            case 4: {
                return onScoreTwoProgressChanged((ScoreTwoProgressBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onScoreProgressChanged(ItemScoreProgressBinding P_score_one, int fieldId) {
        // Only a change to BindingVariables.fieldId counts. It ORs in bit 0x1, so with mDirtyFlags
        // at 0x20 the result is 0x21, and returning true lets the caller request a rebind.
        if (fieldId == BindingVariables.fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onScoreFourProgressChanged(ItemScoreFourProgressBinding P_score_four, int fieldId) {
        // Sets bit 0x2 for local field 1; the binding argument itself is not read.
        if (fieldId == BindingVariables.fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onScoreThreeProgressChanged(ScoreThreeProgressBinding P_score_three, int fieldId) {
        // Local field 2 maps to bit 0x4.
        if (fieldId == BindingVariables.fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onScoreFiveProgressChanged(ItemScoreFiveProgressBinding P_score_five, int fieldId) {
        // Local field 3 maps to bit 0x8, although the five row sits in slot 2 of bindings.
        if (fieldId == BindingVariables.fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onScoreTwoProgressChanged(ScoreTwoProgressBinding P_score_two, int fieldId) {
        // Local field 4, the two-progress row, maps to bit 0x10, the highest of the per-child
        // bits.
        if (fieldId == BindingVariables.fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change reported during
        // the child passes sets a fresh bit and is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(commentUser);
        ViewDataBinding.executeBindingsOn(commentContent);
        ViewDataBinding.executeBindingsOn(commentStats);
        ViewDataBinding.executeBindingsOn(commentAction);
        ViewDataBinding.executeBindingsOn(commentImage);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreProgress
        flag 1 (0x2L): scoreFourProgress
        flag 2 (0x4L): scoreThreeProgress
        flag 3 (0x8L): scoreFiveProgress
        flag 4 (0x10L): scoreTwoProgress
        flag 5 (0x20L): null
    flag mapping end*/
}
