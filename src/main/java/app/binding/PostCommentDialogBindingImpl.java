/*
 * Concrete binding for the post-comment dialog: it walks the inflated tree once and resolves each
 * view id to a slot in an array. It then hands the slots to PostCommentDialogBinding's constructor
 * in that class's parameter order. No variables or observable fields are bound, so the dirty-flag
 * cycle only marks the binding stale in invalidateAll and clears it in executeBindings.
 * hasPendingBindings reports that state in between, and every read or write of mDirtyFlags happens
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostCommentDialogBindingImpl extends PostCommentDialogBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is reserved for the root
     * ConstraintLayout, which has no entry here, so the ids run from 1 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.tv_post_comment, 2);
        sViewsWithIds.put(R.id.tv_comment_introduction, 3);
        sViewsWithIds.put(R.id.view_comment_game_bg, 4);
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.tv_game_name, 6);
        sViewsWithIds.put(R.id.iv_game_comment_star, 7);
        sViewsWithIds.put(R.id.tv_game_score, 8);
        sViewsWithIds.put(R.id.tv_game_tag, 9);
        sViewsWithIds.put(R.id.radio_group, 10);
        sViewsWithIds.put(R.id.rb_trample_thunder, 11);
        sViewsWithIds.put(R.id.rb_bored, 12);
        sViewsWithIds.put(R.id.rb_fun, 13);
        sViewsWithIds.put(R.id.rb_wonderful, 14);
        sViewsWithIds.put(R.id.rb_pushing, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public PostCommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at index 0 plus the sixteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public PostCommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order. For example, the
        // first view argument, ivClose, takes bindings[16] because R.id.iv_close maps to 16, and
        // rbBored takes bindings[12]. The 0 before them means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[7]
            , (BmRoundCardImageView) bindings[5]
            , (RadioGroup) bindings[10]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[14]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no observable field is registered and
        // there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind consists only of clearing the
            // dirty state.
            mDirtyFlags = 0;
        }
    }
}
