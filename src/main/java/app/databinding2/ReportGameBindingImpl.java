/*
 * Hands the report screen's twelve named views to the binding base, plus the root, which it keeps.
 * mapBindings walks the layout once and fills thirteen slots, slot 0 for the root and slots 1 to
 * 12 from sViewsWithIds. The constructor casts each slot to the type the base expects, in the
 * base's parameter order, then schedules a first rebind. No variables or observed fields exist, so
 * a rebind only clears the single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binds activity_app_report for ReportGameBinding: the views it names, in the order of the base constructor.
 */
public class ReportGameBindingImpl extends ReportGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry ties a view id to a slot: action bar 1, title field 2, and so on up to the
        // divider at 12. A view missing from the layout leaves its slot null, and the base
        // receives null for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.edit_text_title, 2);
        sViewsWithIds.put(R.id.layout_container, 3);
        sViewsWithIds.put(R.id.edit_text_content, 4);
        sViewsWithIds.put(R.id.text_view_submit, 5);
        sViewsWithIds.put(R.id.image_view_close, 6);
        sViewsWithIds.put(R.id.text_view_type, 7);
        sViewsWithIds.put(R.id.text_view_count, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.text_view_reason, 10);
        sViewsWithIds.put(R.id.text_view_hint, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * All bits set at start, then replaced by 0x1 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ReportGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one. Adding an id at slot 13 without raising this count
        // would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ReportGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts is the order of the base constructor's parameters. Swapping two
        // lines of the same type, such as the text views at 7 and 8, compiles but hands the base
        // the wrong view.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once its slot has been filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit in use, so plain assignment is enough.
            mDirtyFlags = 0x1L;
        }
        // Asks the base to run executeBindings later, after the flag is set so the pending state
        // is visible at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are known; each is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data; resetting the flag marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
