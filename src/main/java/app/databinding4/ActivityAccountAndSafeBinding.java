/*
 * Binds the account-and-security layout to one ClickHandler variable and routes clicks from nine
 * layouts and the push toggle through one shared listener. The constructor receives the views that
 * mapBindings collected and hands them to the superclass. It then clears their tags and calls
 * invalidateAll, which sets dirty bit 0x2 and schedules a binding pass. setUserAccount stores the
 * handler and sets bit 0x1. executeBindings later takes and clears mDirtyFlags under the lock and,
 * if either bit was set, installs the listener on all ten views. mDirtyFlags is the state shared
 * between the setters and executeBindings, and every access to it is synchronized on this.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;

public class ActivityAccountAndSafeBinding extends AccountAndSafeBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to their slot in the bindings array. For
     * example, R.id.id_actionBar goes to slot 11, which the constructor casts to BamenActionBar.
     * Slots 0 to 10 are absent here because those views are located through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_actionBar, 11);
        sViewsWithIds.put(R.id.linear_user_info, 12);
        sViewsWithIds.put(R.id.tv_user_name, 13);
        sViewsWithIds.put(R.id.tv_user_phone, 14);
        sViewsWithIds.put(R.id.account_safe_point, 15);
        sViewsWithIds.put(R.id.linear_binding_status, 16);
        sViewsWithIds.put(R.id.tv_weChat_status, 17);
        sViewsWithIds.put(R.id.tv_qq_status, 18);
        sViewsWithIds.put(R.id.tv_sina_status, 19);
        sViewsWithIds.put(R.id.tv_authentication_status, 20);
        sViewsWithIds.put(R.id.login_line, 21);
        sViewsWithIds.put(R.id.rl_sms_verification_for_recall, 22);
        sViewsWithIds.put(R.id.tv_sms_verification_for_recall, 23);
    }

    /**
     * Created lazily on the first binding pass and reused afterwards, so every view keeps the same
     * listener object and only its target handler changes.
     */
    public UserInfoClickListener mUserAccountOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2. Bit 0x1
     * marks a new handler and 0x2 marks a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept here because the superclass constructor does not
     * take it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * bindings is indexed by slot, 24 entries in all. The 0 passed to super means no observable
     * local fields are tracked, which is why onFieldChange can return false.
     */
    public ActivityAccountAndSafeBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[15],
                (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[11],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.RelativeLayout) bindings[8],
                (android.view.View) bindings[21],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[22],
                (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[9],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[17]);
        // Clearing each tag removes the marker mapBindings used to find a bound view, so the app
        // can use these tags freely.
        this.accountLayout.setTag(null);
        this.headRelative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindRelative.setTag(null);
        this.realNameRelative.setTag(null);
        this.payPasswordRelative.setTag(null);
        this.addressRelative.setTag(null);
        this.securityRelative.setTag(null);
        this.privacyRelative.setTag(null);
        this.logoutRelative.setTag(null);
        this.pushToggle.setTag(null);
        // Associates this binding with the root view so that later lookups from the view find it.
        setRootTag(root);
        // Schedules the first pass so the click bindings run once even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags instead of OR-ing them, but executeBindings masks
            // with 0x3, so 0x2 alone triggers the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.clickManager is accepted, and the setter it maps to is setUserAccount. Other ids
        // return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.clickManager == variableId) {
            setUserAccount((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserAccount(@Nullable ClickHandler UserAccount) {
        // Only the flag update is locked. The field write sits outside the lock and is read back
        // in executeBindings.
        this.userAccount = UserAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's BR.clickManager property before the rebind is
        // requested.
        notifyPropertyChanged(BR.clickManager);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler UserAccount = this.userAccount;
        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 = 2, which is nonzero.
        // All ten views are bound, with a null listener because no handler is set yet.
        long userAccountDirty = dirtyFlags & 0x3L;
        UserInfoClickListener userAccountOnClick;
        // A null handler skips creating the listener and leaves userAccountOnClick null for every
        // view.
        if (userAccountDirty != 0L && UserAccount != null) {
            UserInfoClickListener listener = this.mUserAccountOnClickListener;
            if (listener == null) {
                listener = new UserInfoClickListener();
                this.mUserAccountOnClickListener = listener;
            }
            // For a non-null handler this returns the same listener object, now pointing at the
            // new handler.
            userAccountOnClick = listener.updateListener(UserAccount);
        } else {
            userAccountOnClick = null;
        }
        // Runs only when the handler changed or a full rebind was requested. Otherwise the views
        // keep the listener they already have.
        if (userAccountDirty != 0L) {
            BindingAdapters.setOnClickWithInterval(this.accountLayout, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.headRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.bindRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.realNameRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.payPasswordRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.addressRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.securityRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.privacyRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.logoutRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.pushToggle, userAccountOnClick, null);
        }
    }
    // Listener Stub Implementations
    public static class UserInfoClickListener implements android.view.View.OnClickListener {
        /**
         * The handler that onClick forwards to; it is replaced on each binding pass that has a
         * non-null handler.
         */
        public ClickHandler value;

        /**
         * Returns null for a null handler, so the caller installs no listener at all rather than
         * one whose onClick would dereference null.
         */
        public UserInfoClickListener updateListener(ClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener was installed, because updateListener
            // returns null instead of this for a null handler.
            this.value.onClick(arg0);
        }
    }

    
    /**
     * 24 is the total slot count, 0 through 23, which covers the highest index used in
     * sViewsWithIds.
     */
    public ActivityAccountAndSafeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
}
