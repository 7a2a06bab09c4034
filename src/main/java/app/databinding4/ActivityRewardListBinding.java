/*
 * Concrete binding that connects a layout's views to two variables: a TextBindingModel (shareItem)
 * and a ClickHandler (telItem). Setters and observable-change callbacks OR bits into dirtyFlags
 * under synchronized(this) and then request a rebind. executeBindings takes a snapshot of the
 * flags, clears them, reads only the model fields whose bits are set, and pushes those values into
 * views through binding adapters. The flag map at the end gives each bit's meaning, and bit 0x40,
 * set by invalidateAll, is part of every test mask. One lazily created ClickListenerHolder carries
 * the click handler to five views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class ActivityRewardListBinding extends InvitingFriendsBinding  {

    /**
     * With no included layouts, mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first executeBindings that sees a non-null telItem, then reused so later
     * rebinds only swap the handler inside it.
     */
    public ActivityRewardListBinding.ClickListenerHolder clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x40, and
     * every later access is guarded by synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ActivityRewardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, indices 0 to 11, which the other
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRewardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setShareItem uses through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate views for mapBindings are cleared once each view has been
        // captured.
        this.inviteButton.setTag(null);
        this.shareImage.setTag(null);
        this.shareLayout.setTag(null);
        this.inviteLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteCountText.setTag(null);
        this.rewardText.setTag(null);
        this.ruleText.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind the variables.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x40 lies inside every mask tested in
            // executeBindings (0x7d, 0x51, 0x45, 0x61, 0x49, 0x42), so all branches run anyway.
            dirtyFlags = 64L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (com.torvenix.pellanix.BR.shareItem == variableId) {
            setShareItem((app.signin.TextBindingModel) variable);
        }
        else if (com.torvenix.pellanix.BR.telItem == variableId) {
            setTelItem((app.vip.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTelItem(@Nullable app.vip.ClickHandler TelItem) {
        this.telItem = TelItem;
        synchronized(this) {
            // Bit 0x2 matches only the 0x42 mask, so a new handler re-attaches the click listeners
            // without re-reading any model field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvenix.pellanix.BR.telItem);
        super.requestRebind();
    }

    @Override
    public void setShareItem(@Nullable app.signin.TextBindingModel ShareItem) {
        // Starts observing the new model as slot 0 and drops the previous one, so its field
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ShareItem);
        this.shareItem = ShareItem;
        synchronized(this) {
            // Bit 0x1 lies inside all four model masks, so replacing the model refreshes the image
            // and all three text views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvenix.pellanix.BR.shareItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((app.signin.TextBindingModel) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(app.signin.TextBindingModel ShareItem, int fieldId) {
        // BR._all signals a whole-object change and sets the same bit as replacing the model. Each
        // field id sets only its own bit: BR.title sets 0x4, and 0x4 matches only the 0x45 mask,
        // so only shareImage is reloaded.
        if (fieldId == com.torvenix.pellanix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.torvenix.pellanix.BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.torvenix.pellanix.BR.total) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.torvenix.pellanix.BR.quantity) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.torvenix.pellanix.BR.spanned) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Field ids not bound in this layout are ignored.
        return false;
    }
    @Override
    public void executeBindings() {
        // The swap happens under the lock, so a change arriving during binding sets fresh bits and
        // causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemQuantity = null;
        java.lang.String itemTitle = null;
        android.text.Spanned itemSpanned = null;
        java.lang.String itemTotal = null;
        // Both variables are read into locals once, so this pass binds one consistent pair even if
        // a setter runs concurrently.
        app.signin.TextBindingModel shareItem = this.shareItem;
        app.vip.ClickHandler telItem = this.telItem;
        app.databinding4.ActivityRewardListBinding.ClickListenerHolder telItemOnItemClickAndroidViewViewOnClickListener = null;

        // 0x7d covers every shareItem bit plus 0x40. A telItem-only change (0x2) skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                        // With a null model the locals stay null, and the adapters below receive
                        // null.
                        if (shareItem != null) {
                            // read shareItem.quantity
                            itemQuantity = shareItem.quantity;
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (shareItem != null) {
                            // read shareItem.title
                            itemTitle = shareItem.title;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (shareItem != null) {
                            // read shareItem.spanned
                            itemSpanned = shareItem.spanned;
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (shareItem != null) {
                            // read shareItem.total
                            itemTotal = shareItem.total;
                        }
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // For example, setTelItem(h) leaves dirtyFlags at 0x2, and 0x2 & 0x42 is non-zero,
                // so the holder is given h and returned. With telItem null the listener stays
                // null.
                if (telItem != null) {
                    // read telItem::onClick
                    telItemOnItemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ActivityRewardListBinding.ClickListenerHolder()) : clickListener).setValue(telItem));
                }
        }
        // All five views receive the same holder instance, or null when there is no handler.
        if ((dirtyFlags & 0x42L) != 0) {

            app.util.BindingAdapters.setOnClickWithInterval(this.inviteButton, telItemOnItemClickAndroidViewViewOnClickListener, null);
            app.util.BindingAdapters.setOnClickWithInterval(this.shareLayout, telItemOnItemClickAndroidViewViewOnClickListener, null);
            app.util.BindingAdapters.setOnClickWithInterval(this.inviteLayout, telItemOnItemClickAndroidViewViewOnClickListener, null);
            app.util.BindingAdapters.setOnClickWithInterval(this.inviteCountText, telItemOnItemClickAndroidViewViewOnClickListener, null);
            app.util.BindingAdapters.setOnClickWithInterval(this.ruleText, telItemOnItemClickAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // shareItem.title goes to loadGlideImage for shareImage rather than to a text view.
            app.util.BindingAdapters.loadGlideImage(this.shareImage, itemTitle, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A Spanned value keeps its styling spans when set on rewardText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, itemSpanned);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // shareItem.quantity feeds codeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, itemQuantity);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // shareItem.total feeds titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTotal);
        }
    }
    /**
     * Forwards clicks to whichever handler setValue stored last, so swapping handlers needs no new
     * listener object.
     */
    public static class ClickListenerHolder implements android.view.View.OnClickListener{
        public app.vip.ClickHandler value;
        // returns null without a handler, so no listener gets attached
        public ActivityRewardListBinding.ClickListenerHolder setValue(app.vip.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates straight to the stored handler without a null check.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): shareItem
        flag 1 (0x2L): telItem
        flag 2 (0x4L): shareItem.title
        flag 3 (0x8L): shareItem.total
        flag 4 (0x10L): shareItem.quantity
        flag 5 (0x20L): shareItem.spanned
        flag 6 (0x40L): rebind all
    flag mapping end*/
}
