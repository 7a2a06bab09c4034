/*
 * Binds a user-header layout to a ClickHandler, and the handler's only effect is the avatar's
 * click handling. Setting the handler or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then checks mask 0x3 and wraps the handler in the reused
 * HeadClickListener before passing it to the avatar; with no handler it passes null. The other
 * five views are found by id and only handed to the parent class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class UserHeadBinding extends UserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the avatar, has no entry here because it is found through its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.cv_head_icon_audit, 2);
        sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 3);
        sViewsWithIds.put(R.id.tv_user_nick_audit, 4);
        sViewsWithIds.put(R.id.id_tv_view_userInfo_nickName, 5);
        sViewsWithIds.put(R.id.id_tv_view_userInfo_username, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public HeadClickListener headClickListener;
    // dirty flags
    public long mDirtyFlags = -1L;

    public UserHeadBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Seven slots: the root, the avatar and the five ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public UserHeadBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The casts follow the parent's parameter order, not slot order: slot 2 first, then the
        // avatar at 1, then slots 5, 6, 3 and 4.
        super(dataBindingComponent, root, 0
                , (androidx.cardview.widget.CardView) objects[2]
                , (android.widget.ImageView) objects[1]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[6]
                , (android.widget.ImageView) objects[3]
                , (android.widget.TextView) objects[4]);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and 0x1 is the handler bit; executeBindings checks both
            // through mask 0x3.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The variable is named user but must be a ClickHandler; a value of any other type fails
        // the cast here.
        if (BR.user == variableId) {
            setUser((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable ClickHandler User) {
        this.mUser = User;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so the change is not lost if a pass
            // is clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.vip.ClickHandler user = mUser;
        android.view.View.OnClickListener userPersonalCenterShowAndroidViewViewOnClickListener_clickHandlerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {




                // A null handler leaves the listener null, so the avatar gets no forwarding
                // listener. When the handler is replaced, the same stub is reused.
                if (user != null) {
                    // read user::onClick
                    userPersonalCenterShowAndroidViewViewOnClickListener_clickHandlerAndroidViewViewOnClickListener = ((headClickListener == null) ? (headClickListener = new HeadClickListener()) : headClickListener).setValue(user);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This passes 0L as the third argument where the other bindings pass null.
            BindingAdapters.setOnClickWithInterval(this.avatarImage, userPersonalCenterShowAndroidViewViewOnClickListener_clickHandlerAndroidViewViewOnClickListener, 0L);
        }
    }
    // Listener Stub Implementations
    public static class HeadClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returns null for a null handler, so the caller's listener becomes null; otherwise it
         * returns this stub holding the handler.
         */
        public HeadClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;                }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's onClick.
            this.value.onClick(arg0);
        }
    }

}
