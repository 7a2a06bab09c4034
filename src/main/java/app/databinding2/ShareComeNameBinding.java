/*
 * Builds the user comment item binding from a layout with nine named views and a root. mapBindings
 * fills a ten-slot array in one walk. The constructor passes slots 1 to 9 to the
 * UserCommentItemBinding base in its parameter order and keeps slot 0 as mboundView0. After that,
 * only one dirty bit changes: invalidateAll sets it and executeBindings clears it, since no
 * variables or fields are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds share_come_name for UserCommentItemBinding: the views it names, in the order of the base constructor.
 */
public class ShareComeNameBinding extends UserCommentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots 1 to 9 in the order the constructor reads them, from the outer layouts
        // through the texts to the badge. Slot 0 is the root and has no entry.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.text_view_rotate, 4);
        sViewsWithIds.put(R.id.text_view_expandable, 5);
        sViewsWithIds.put(R.id.text_view_name, 6);
        sViewsWithIds.put(R.id.text_view_time, 7);
        sViewsWithIds.put(R.id.image_view_avatar, 8);
        sViewsWithIds.put(R.id.text_view_badge, 9);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ShareComeNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ShareComeNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter at the same position. Slots 1 and
        // 2 are both LinearLayout, so swapping their ids in sViewsWithIds would compile yet give
        // the base the wrong layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RotateTextView) bindings[4]
            , (ExpandableTextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (CircleImageView) bindings[8]
            , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once slot 0 has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, because 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the binding already reports pending work when the
        // rebind is queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, so no variable can be bound to this item.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
