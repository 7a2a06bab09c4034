/*
 * Wires the comment details layout to its base binding class by locating 36 views in one pass and
 * passing each to the superclass constructor. Slot 1 holds a nested binding for the included
 * comment_details_app layout. That nested binding is the only observed field: a change to its
 * comment property sets a dirty bit, and invalidation, pending checks, bind execution and the
 * lifecycle owner are all forwarded to it. Dirty-flag reads and writes are synchronized on the
 * binding instance.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailsBinding extends CommentDetailsBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size of 36 matches the slot count passed to mapBindings. setIncludes records that
        // the view in slot 0 (the root) contains one include, comment_details_app, whose binding
        // is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0
                , new String[]{"comment_details_app"}
                , new int[]{1}
                , new int[]{R.layout.comment_details_app});
        // Maps each view id to its slot in the bindings array, covering slots 2 to 35. For
        // example, the view with id commemt_detail_imgs lands in slot 14, which the three-argument
        // constructor casts to CommentAssNineGridView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_special, 2);
        sViewsWithIds.put(R.id.tv_special_name, 3);
        sViewsWithIds.put(R.id.comment_detail_userImg, 4);
        sViewsWithIds.put(R.id.comment_detail_userName, 5);
        sViewsWithIds.put(R.id.iv_user_vip_level, 6);
        sViewsWithIds.put(R.id.comment_biu, 7);
        sViewsWithIds.put(R.id.comment_detail_highlighting_icon, 8);
        sViewsWithIds.put(R.id.comment_item_ratingbar, 9);
        sViewsWithIds.put(R.id.comment_detail_shen, 10);
        sViewsWithIds.put(R.id.comment_item_essence, 11);
        sViewsWithIds.put(R.id.rtv_reward_number, 12);
        sViewsWithIds.put(R.id.comment_detail_content_show, 13);
        sViewsWithIds.put(R.id.commemt_detail_imgs, 14);
        sViewsWithIds.put(R.id.comment_detail_in_review, 15);
        sViewsWithIds.put(R.id.comment_detail_illuminated, 16);
        sViewsWithIds.put(R.id.comment_detail_time, 17);
        sViewsWithIds.put(R.id.tv_ip_address, 18);
        sViewsWithIds.put(R.id.comment_item_report, 19);
        sViewsWithIds.put(R.id.frame_layout, 20);
        sViewsWithIds.put(R.id.comment_detail_star_img, 21);
        sViewsWithIds.put(R.id.comment_detail_star_img_iv, 22);
        sViewsWithIds.put(R.id.comment_detail_star, 23);
        sViewsWithIds.put(R.id.comment_detail_reply_img, 24);
        sViewsWithIds.put(R.id.comment_item_reply, 25);
        sViewsWithIds.put(R.id.comment_detail_divider, 26);
        sViewsWithIds.put(R.id.comment_official_reply_logo, 27);
        sViewsWithIds.put(R.id.comment_official_reply, 28);
        sViewsWithIds.put(R.id.comment_official_reply_content, 29);
        sViewsWithIds.put(R.id.view_line, 30);
        sViewsWithIds.put(R.id.comment_detail_reply_all, 31);
        sViewsWithIds.put(R.id.comment_positive_sequence, 32);
        sViewsWithIds.put(R.id.view_separate, 33);
        sViewsWithIds.put(R.id.comment_detail_reverse_order, 34);
        sViewsWithIds.put(R.id.view_liner_two, 35);
    }

    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public CommentDetailsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and fills an array of 36 entries according to the two tables
        // above, so no view needs to be looked up again by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public CommentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding. The arguments
        // follow the base constructor's parameter order, not slot order, so reordering either side
        // would mis-cast views.
        super(bindingComponent, root, 1
                , (CommentDetailsAppBinding) bindings[1]
                , (CommentAssNineGridView) bindings[14]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[13]
                , (View) bindings[26]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[31]
                , (AppCompatImageView) bindings[24]
                , (AppCompatTextView) bindings[34]
                , (AppCompatImageView) bindings[10]
                , (AppCompatTextView) bindings[23]
                , (ShineButton) bindings[21]
                , (AppCompatImageView) bindings[22]
                , (AppCompatTextView) bindings[17]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[11]
                , (RatingBar2) bindings[9]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[29]
                , (CircleImageView) bindings[27]
                , (AppCompatTextView) bindings[32]
                , (FrameLayout) bindings[20]
                , (AppCompatImageView) bindings[6]
                , (LinearLayoutCompat) bindings[2]
                , (RotateTextView) bindings[12]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[30]
                , (View) bindings[35]
                , (View) bindings[33]
        );
        // Registers the included binding as contained in this one, so rebind requests from it
        // reach this binding. includedBinding is assigned by the super constructor, so this call
        // has to come after it.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, then tags the root with this binding so the
        // binding can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // that value with the full-rebind bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind, while bit 0x1 is set only by changes to the included
            // comment.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so its views are refreshed together with this one.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables: the value is not stored, and true is reported for any
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only observed field, the included binding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onCommentChanged((CommentDetailsAppBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onCommentChanged(CommentDetailsAppBinding commentDetailsApp, int fieldId) {
        // Only a change to the comment property marks this binding dirty and returns true, which
        // schedules a rebind. Other properties of the included binding are ignored here.
        if (fieldId == BR.comment) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because this binding updates no views of
            // its own. Its only work is running the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes LiveData under this
        // binding's lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
