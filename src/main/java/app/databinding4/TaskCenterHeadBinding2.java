/*
 * Binds a task-center header layout to a ClickHandler and to a SignInState that this binding
 * observes. setTaskState registers the state as local field 0, so its property changes reach
 * onFieldChange and then onChangeTaskState, which sets one dirty bit per property. Bit 0x1 means
 * the whole state, 0x2 the handler, 0x4 to 0x100 single properties, and 0x200 a full rebind.
 * executeBindings snapshots the bits, reads only the state properties they cover and pushes those
 * values to the matching views. Two inverse listeners copy text edited in valueText and statusText
 * back into the state.
 */
package app.databinding4;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.signin.SignInState;
import app.util.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;

public class TaskCenterHeadBinding2 extends TaskCenterHeadBinding {

    /**
     * A null value tells mapBindings that this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots 13 to 36. Slots 0 to 12 hold views
     * that mapBindings finds through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_exchange, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.iv_anniversary_festival, 15);
        sViewsWithIds.put(R.id.linear_spring_festival_countdown, 16);
        sViewsWithIds.put(R.id.tv_activity_title, 17);
        sViewsWithIds.put(R.id.tv_count_down_day, 18);
        sViewsWithIds.put(R.id.tv_count_down_time, 19);
        sViewsWithIds.put(R.id.linear_sign, 20);
        sViewsWithIds.put(R.id.linear_sign_bg, 21);
        sViewsWithIds.put(R.id.linear_reward, 22);
        sViewsWithIds.put(R.id.tv_pointNum_one, 23);
        sViewsWithIds.put(R.id.tv_pointNum_four, 24);
        sViewsWithIds.put(R.id.tv_pointNum_five, 25);
        sViewsWithIds.put(R.id.tv_pointNum_six, 26);
        sViewsWithIds.put(R.id.tv_pointNum_severn, 27);
        sViewsWithIds.put(R.id.linear_tv_date, 28);
        sViewsWithIds.put(R.id.tv_date_one, 29);
        sViewsWithIds.put(R.id.tv_date_two, 30);
        sViewsWithIds.put(R.id.tv_date_three, 31);
        sViewsWithIds.put(R.id.tv_date_four, 32);
        sViewsWithIds.put(R.id.tv_date_five, 33);
        sViewsWithIds.put(R.id.tv_date_six, 34);
        sViewsWithIds.put(R.id.tv_date_severn, 35);
        sViewsWithIds.put(R.id.iv_spring_activity, 36);
    }

    /**
     * Created lazily on the first pass with a handler and then reused, so only its target changes
     * between passes.
     */
    public SignClickListener mUserAccountOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x200.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slot 11 shows buttonText; mboundView12 in slot 12 shows the subtitle with '+' replaced.
     */
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;

    /**
     * The 1 passed to super reserves one observable local field, slot 0, for TaskState.
     */
    public TaskCenterHeadBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[36],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[28],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[14]);
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.avatarImage.setTag(null);
        this.signInLayout.setTag(null);
        this.rewardLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.bottomRelative.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.pointsText.setTag(null);
        this.coinsText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Requests the first full pass, which is also the only path that installs the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x200, so this one bit refreshes every view
            // and also installs the text watchers.
            mDirtyFlags = 0x200L;
        }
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
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (BR.userAccount == variableId) {
            setUserAccount((ClickHandler) variable);
        } else if (BR.taskState == variableId) {
            setTaskState((SignInState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserAccount(@Nullable ClickHandler UserAccount) {
        // Bit 0x2 is caught only by the 0x202 mask, so a new handler rewires clicks without
        // reading any state property.
        this.userAccount = UserAccount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userAccount);
        super.requestRebind();
    }

    @Override
    public void setTaskState(@Nullable SignInState TaskState) {
        // Registering in slot 0 makes the new state's property changes arrive as onFieldChange(0,
        // ...) and stops observing the previous state.
        updateRegistration(0, TaskState);
        this.taskState = TaskState;
        synchronized (this) {
            // Bit 0x1 appears in every state mask in executeBindings, so a new state object
            // refreshes every view that depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTaskState((SignInState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTaskState(SignInState TaskState, int fieldId) {
        // The catch-all id and dirtyNick raise 0x1, the same bit as replacing the whole variable,
        // so they refresh everything bound to TaskState.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.dirtyNick) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.rewardHint) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.subtitle) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.signing) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.ruleText) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.streakTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.buttonText) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids return false and set no bit, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set new bits and trigger a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler UserAccount = this.userAccount;
        SignInState TaskState = taskState;
        // 0x202 means a new handler or a full rebind. Only these cases touch the click listeners.
        long userAccountDirty = 0x202L & dirtyFlags;
        SignClickListener userAccountOnClick;
        // With a null handler no listener is created and the views receive null.
        if (userAccountDirty != 0L && UserAccount != null) {
            SignClickListener listener = mUserAccountOnClickListener;
            if (listener == null) {
                listener = new SignClickListener();
                mUserAccountOnClickListener = listener;
            }
            userAccountOnClick = listener.updateListener(UserAccount);
        } else {
            userAccountOnClick = null;
        }
        boolean notEnabled = false;
        String buttonText;
        String subtitle;
        boolean signing;
        boolean notSigning;
        String subtitleReplace;
        String ruleText;
        String streakTitle;
        Spanned rewardHint;
        // 0x3fd is every bit except 0x2. When only the handler changed, no state getter is called
        // and the defaults in the else branch apply.
        if ((0x3fdL & dirtyFlags) != 0L) {
            // 0x221 covers the signing bit, the whole-state bit and a full rebind. A null state
            // gives signing false, so notSigning is true.
            if ((dirtyFlags & 0x221L) != 0L) {
                if (TaskState != null) {
                    signing = TaskState.getSigning();
                } else {
                    signing = false;
                }
                notSigning = !signing;
            } else {
                signing = false;
                notSigning = false;
            }
            if ((dirtyFlags & 0x209L) != 0L) {
                if (TaskState != null) {
                    subtitle = TaskState.getSubtitle();
                } else {
                    subtitle = null;
                }
                if (subtitle != null) {
                    // Example: a subtitle of "3+1" becomes "3x1" for mboundView12, while
                    // statusText still receives the raw "3+1".
                    subtitleReplace = subtitle.replace('+', 'x');
                } else {
                    subtitleReplace = null;
                }
            } else {
                subtitle = null;
                subtitleReplace = null;
            }
            // Each of these values is read only when its own bit, the whole-state bit or the full
            // bit is set; otherwise it stays null and its view block is skipped.
            ruleText = (dirtyFlags & 0x241L) != 0L && TaskState != null ? TaskState.getRuleText() : null;
            streakTitle = (dirtyFlags & 0x281L) != 0L && TaskState != null ? TaskState.getStreakTitle() : null;
            rewardHint = (dirtyFlags & 0x205L) != 0L && TaskState != null ? TaskState.getRewardHint() : null;
            // notEnabled starts false, so a null state ends up with notEnabled true after the
            // negation. When the mask misses, the value stays false but is never used.
            if ((dirtyFlags & 0x211L) != 0L) {
                if (TaskState != null) {
                    notEnabled = TaskState.getEnabled();
                }
                notEnabled = !notEnabled;
            }
            // buttonText feeds two views, mboundView11 and coinsText, both under the same 0x301
            // mask.
            if ((dirtyFlags & 0x301L) != 0L && TaskState != null) {
                buttonText = TaskState.getButtonText();
            } else {
                buttonText = null;
            }
        } else {
            // These defaults never reach a view, because each view block below uses a mask that
            // lies inside 0x3fd, and none of those can match here.
            buttonText = null;
            subtitle = null;
            signing = false;
            notSigning = false;
            subtitleReplace = null;
            ruleText = null;
            streakTitle = null;
            rewardHint = null;
            notEnabled = false;
        }
        // Example: with signing true, avatarImage and coinsText receive false while rewardLayout
        // receives true, so the two groups always get opposite values.
        if ((dirtyFlags & 0x221L) != 0L) {
            BindingAdapters.setGone(this.avatarImage, notSigning);
            BindingAdapters.setGone(this.rewardLayout, signing);
            BindingAdapters.setGone(this.coinsText, notSigning);
        }
        // rewardLayout and coinsText get click listeners here and are also driven by signing;
        // coinsText also gets its text from buttonText.
        if (userAccountDirty != 0L) {
            BindingAdapters.setOnClickWithInterval(this.signInLayout, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.rewardLayout, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.bottomRelative, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.levelText, userAccountOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.coinsText, userAccountOnClick, null);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, buttonText);
            TextViewBindingAdapter.setText(this.coinsText, buttonText);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, subtitleReplace);
            TextViewBindingAdapter.setText(this.statusText, subtitle);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, streakTitle);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            TextViewBindingAdapter.setText(this.pointsText, rewardHint);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, ruleText);
        }
        // Installed only on a full rebind; the listener objects are fields, so later full rebinds
        // pass the same instances again.
        if ((0x200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, this.mFlagTextListener);
            TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, this.mFlagTextListener2);
        }
        // statusText receives notEnabled, which is true when the state is null or reports not
        // enabled.
        if ((dirtyFlags & 0x211L) != 0L) {
            BindingAdapters.setGone(this.statusText, notEnabled);
        }
    }

    /**
     * Copies valueText's current text into the state's rule text. If no state is set, the edit is
     * dropped.
     */
    public InverseBindingListener mFlagTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ruleText = TextViewBindingAdapter.getTextString(TaskCenterHeadBinding2.this.valueText);
            SignInState TaskState = taskState;
            if (TaskState != null) {
                TaskState.setRuleText(ruleText);
            }
        }
    };
    /**
     * Writes statusText's raw text back as the subtitle; the 'x'-replaced copy in mboundView12 is
     * never written back.
     */
    public InverseBindingListener mFlagTextListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitle = TextViewBindingAdapter.getTextString(TaskCenterHeadBinding2.this.statusText);
            SignInState TaskState = taskState;
            if (TaskState != null) {
                TaskState.setSubtitle(subtitle);
            }
        }
    };
    // Listener Stub Implementations
    public static class SignClickListener implements android.view.View.OnClickListener {
        /**
         * The handler that onClick forwards to; it is replaced on each binding pass that has a
         * non-null handler.
         */
        public ClickHandler value;

        /**
         * Returns null for a null handler, so the caller installs no listener instead of one that
         * would dereference null.
         */
        public SignClickListener updateListener(ClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because updateListener
            // returns null in place of this otherwise.
            this.value.onClick(arg0);
        }
    }

    
    /**
     * 37 is the slot count, 0 through 36, matching the highest index in sViewsWithIds.
     */
    public TaskCenterHeadBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
}
