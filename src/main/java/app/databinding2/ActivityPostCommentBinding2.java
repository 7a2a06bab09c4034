/*
 * Concrete binding for the post-comment activity, whose LinearLayoutCompat root holds an action
 * bar, a banner, app info views, a rating bar, a comment editor, a photo picker and a commit
 * button. The public constructor lets mapBindings fill a seventeen-slot array from the sixteen ids
 * registered in the static block. The array constructor then casts each slot into the matching
 * ActivityPostCommentBinding field. No variables are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ActivityPostCommentBinding2 extends ActivityPostCommentBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slot numbers here must match the casts in the array constructor. Moving an id to another
        // slot without changing its cast there would hand the wrong view to a field or throw
        // ClassCastException.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.relative_app_info, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_app_name, 5);
        sViewsWithIds.put(R.id.tv_app_hot, 6);
        sViewsWithIds.put(R.id.tv_app_player, 7);
        sViewsWithIds.put(R.id.tv_special_name, 8);
        sViewsWithIds.put(R.id.post_comment_rating, 9);
        sViewsWithIds.put(R.id.tv_rating_bar_slogan, 10);
        sViewsWithIds.put(R.id.post_comment_content, 11);
        sViewsWithIds.put(R.id.photo_picker, 12);
        sViewsWithIds.put(R.id.linear_quick_review, 13);
        sViewsWithIds.put(R.id.linear_comment, 14);
        sViewsWithIds.put(R.id.tv_comment_rule, 15);
        sViewsWithIds.put(R.id.post_comment_commit, 16);
    }
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityPostCommentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 = sixteen mapped slots (1 to 16) plus slot 0 for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }
    public ActivityPostCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not slot order. Slot 14
        // (linear_comment) comes before slot 13 (linear_quick_review), and the six text views run
        // 6, 5, 7, 15, 10, 8.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.torvenix.pellanix.basecommons.weight.PLEditText) bindings[11]
            , (per.wsj.library.AndRatingBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
