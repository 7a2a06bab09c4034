/*
 * Binds the mine-page header to a MineHeadViewModel. The view model's nick object supplies text,
 * the avatar and visibility values, and each header click is routed back to a view model handler.
 * setViewModel, or a change reported on nick, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and touches only the views whose
 * mask overlaps them. Clicks go from a ClickListener holding a source id to onItemClick, which
 * switches on that id.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;
import app.util.BindingAdapters;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import usercenter.vm.MineHeaderViews;
import usercenter.vm.MineHeadViewModel;

public class FragmentMyHeadInfoBinding extends MyHeadInfoFragmentBinding implements ClickListener.OnItemClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take 19 to 30 because indices 0 to 18 belong to views the layout tags itself, so
        // mapBindings is asked for 31 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container_head_bg, 19);
        sViewsWithIds.put(R.id.iv_head_icon_blur_bg, 20);
        sViewsWithIds.put(R.id.tv_message_center_unReadCount, 21);
        sViewsWithIds.put(R.id.iv_message_center_red_point, 22);
        sViewsWithIds.put(R.id.cv_head_icon_audit, 23);
        sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 24);
        sViewsWithIds.put(R.id.tv_user_nick_audit, 25);
        sViewsWithIds.put(R.id.tv_content, 26);
        sViewsWithIds.put(R.id.tv_vip_flag, 27);
        sViewsWithIds.put(R.id.tv_bmb_text, 28);
        sViewsWithIds.put(R.id.iv_bmb_redpoint, 29);
        sViewsWithIds.put(R.id.tv_card_text, 30);
    }

    /**
     * Bit meanings, read from the setters below: 0x1 dirtyNick, 0x2 view model replaced, 0x4
     * dirtyBmb, 0x8 dirtyAvatar, 0x10 dirtyVip, 0x20 dirtyAudit, 0x40 dirtyLevel, 0x80
     * dirtyMessage, 0x100 dirtySetting, 0x200 invalidateAll; the constructor replaces the -1 start
     * with 0x200.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ImageButton closeButton;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener8;
    @Nullable
    public final View.OnClickListener mClickListener9;
    @Nullable
    public final View.OnClickListener mClickListener10;
    @Nullable
    public final View.OnClickListener mClickListener11;
    @Nullable
    public final View.OnClickListener mClickListener1;

    public FragmentMyHeadInfoBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public FragmentMyHeadInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count; its single slot, id 0, holds viewModel.nick
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the layout's binding tags on the views that carry them, once mapBindings has read
        // them.
        this.ivFrame.setTag(null);
        this.ivBadge.setTag(null);
        this.ivBorder.setTag(null);
        this.ivLevel.setTag(null);
        this.ivCrown.setTag(null);
        this.ivBg.setTag(null);
        this.ivAvatar.setTag(null);
        this.rlHead.setTag(null);
        this.rlName.setTag(null);
        this.rlHomeInfo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[7];
        this.closeButton.setTag(null);
        this.tvName.setTag(null);
        this.tvSignature.setTag(null);
        this.ivArrow.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFans.setTag(null);
        this.tvLike.setTag(null);
        this.tvLevel.setTag(null);
        // Attaches this binding to root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // The int given to each listener is the sourceId that onItemClick
        // switches on, so the two must stay in step.
        mClickListener8 = new listener.ClickListener(this, 8);
        mClickListener9 = new listener.ClickListener(this, 9);
        mClickListener3 = new listener.ClickListener(this, 3);
        mClickListener4 = new listener.ClickListener(this, 4);
        mClickListener6 = new listener.ClickListener(this, 6);
        mClickListener10 = new listener.ClickListener(this, 10);
        mClickListener2 = new listener.ClickListener(this, 2);
        mClickListener1 = new listener.ClickListener(this, 1);
        mClickListener7 = new listener.ClickListener(this, 7);
        mClickListener11 = new listener.ClickListener(this, 11);
        mClickListener5 = new listener.ClickListener(this, 5);
        // Runs only after every listener exists, because the 0x200 pass in executeBindings hands
        // the listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every mask in executeBindings contains it, so a full
                // invalidation refreshes every view and reattaches every listener.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of another type throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((usercenter.vm.MineHeadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable usercenter.vm.MineHeadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so a new view model rereads all nick values;
            // listeners need no rebinding because onItemClick reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nick registered in executeBindings; returning true for it lets the
        // base request a rebind.
        switch (localFieldId) {
            case 0 :
                return handleViewModelModelFieldsChanged((usercenter.vm.MineHeaderViews) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit and returns true, and unknown ids return false and
     * cause no rebind; example: BR.dirtyAvatar sets 0x8, which among the view masks only 0x20b
     * contains, so only ivAvatar's drawable is rewritten.
     */
    public final boolean handleViewModelModelFieldsChanged(usercenter.vm.MineHeaderViews ViewModelModel, int fieldId) {
        if (fieldId == BR.dirtyNick) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyBmb) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyAvatar) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyVip) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyAudit) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyLevel) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.dirtyMessage) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.dirtySetting) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineHeadViewModel viewModel = this.mViewModel;
        java.lang.String viewModelNickSign = null;
        java.lang.String viewModelNickName = null;
        Drawable viewModelNickAvatar = null;
        int viewModelBackgroundVisibility = 0;
        int viewModelEditVisibility = 0;
        int viewModelFrameVisibility = 0;
        int viewModelLevelVisibility = 0;

        // 0x3ff covers all ten bits, so any pending change rereads nick and refreshes its
        // registration.
        if ((dirtyFlags & 0x3ffL) != 0) {
            MineHeaderViews viewModelNick = null;
            if (viewModel != null) {
                // read viewModel.nick
                viewModelNick = viewModel.nick;
            }
            // Moves observation to the current nick, so later property changes on it arrive
            // through onFieldChange with local id 0; a null nick leaves nothing observed.
            updateRegistration(0, viewModelNick);

            // Each mask is 0x200 | 0x2 | 0x1 plus one property bit; for 0x283 that bit is 0x80
            // (dirtyMessage), so the signature is reread on full invalidation, a new view model, a
            // dirtyNick change or dirtyMessage.
            if ((dirtyFlags & 0x283L) != 0 && viewModelNick != null) {
                viewModelNickSign = viewModelNick.sign;
            }
            if ((dirtyFlags & 0x303L) != 0) {
                // safeUnbox turns a null Integer, including the case of a null nick, into 0, which
                // is View.VISIBLE, so the view is shown rather than hidden when no value exists.
                viewModelFrameVisibility = ViewDataBinding.safeUnbox(viewModelNick != null ? viewModelNick.frameVisibility : null);
            }
            if ((dirtyFlags & 0x207L) != 0) {
                viewModelBackgroundVisibility = ViewDataBinding.safeUnbox(viewModelNick != null ? viewModelNick.backgroundVisibility : null);
            }
            if ((dirtyFlags & 0x223L) != 0) {
                viewModelLevelVisibility = ViewDataBinding.safeUnbox(viewModelNick != null ? viewModelNick.levelVisibility : null);
            }
            if ((dirtyFlags & 0x20bL) != 0 && viewModelNick != null) {
                // Stays null when nick is null, and setImageDrawable(null) then clears the avatar.
                viewModelNickAvatar = viewModelNick.avatar;
            }
            if ((dirtyFlags & 0x243L) != 0 && viewModelNick != null) {
                viewModelNickName = viewModelNick.nickName;
            }
            if ((dirtyFlags & 0x213L) != 0) {
                viewModelEditVisibility = ViewDataBinding.safeUnbox(viewModelNick != null ? viewModelNick.editVisibility : null);
            }
        }
        // Views are written only after all reads, and a view whose mask misses dirtyFlags keeps
        // its previous state.
        if ((dirtyFlags & 0x303L) != 0) {
            this.ivFrame.setVisibility(viewModelFrameVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on full invalidation, which the constructor triggers;
            // the third argument, null or 0L, is passed to setOnClickWithInterval unchanged.
            BindingAdapters.setOnClickWithInterval(this.ivBadge, mClickListener3, null);
            BindingAdapters.setOnClickWithInterval(this.ivBorder, mClickListener1, null);
            BindingAdapters.setOnClickWithInterval(this.ivEdit, mClickListener2, null);
            BindingAdapters.setOnClickWithInterval(this.rlHead, mClickListener9, null);
            BindingAdapters.setOnClickWithInterval(this.rlName, mClickListener10, null);
            BindingAdapters.setOnClickWithInterval(this.rlHomeInfo, mClickListener11, null);
            BindingAdapters.setOnClickWithInterval(this.closeButton, mClickListener5, null);
            BindingAdapters.setOnClickWithInterval(this.ivArrow, mClickListener6, null);
            BindingAdapters.setOnClickWithInterval(this.tvFollow, mClickListener7, null);
            BindingAdapters.setOnClickWithInterval(this.tvFans, null, 0L);
            BindingAdapters.setOnClickWithInterval(this.tvLike, mClickListener4, null);
            BindingAdapters.setOnClickWithInterval(this.tvLevel, mClickListener8, 0L);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            this.ivLevel.setVisibility(viewModelLevelVisibility);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            this.ivBg.setVisibility(viewModelBackgroundVisibility);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            this.ivAvatar.setImageDrawable(viewModelNickAvatar);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            this.ivAvatar.setVisibility(viewModelEditVisibility);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickName);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, viewModelNickSign);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same instance.
        usercenter.vm.MineHeadViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, every click is dropped.
        if (viewModelJavaLangObjectNull) {
            // Example: a tap on tvLevel fires mClickListener8, so sourceId 8 calls
            // onRealNameClick, and ivBorder carries id 1 and reaches onMessageClick; an id with no
            // case does nothing.
            switch(sourceId) {
                case 8: {
                    viewModel.onRealNameClick(callbackArg_0);
                    break;
                }
                case 9: {
                    viewModel.onVipClick(callbackArg_0);
                    break;
                }
                // Ids 3, 4 and 5 (ivBadge, tvLike, closeButton) all lead to onUserInfoClick.
                case 3: {
                    viewModel.onUserInfoClick(callbackArg_0);
                    break;
                }
                case 4: {
                    viewModel.onUserInfoClick(callbackArg_0);
                    break;
                }
                case 5: {
                    viewModel.onUserInfoClick(callbackArg_0);
                    break;
                }
                case 6: {
                    viewModel.onCopyClick(callbackArg_0);
                    break;
                }
                case 10: {
                    viewModel.onCoinClick(callbackArg_0);
                    break;
                }
                case 2: {
                    viewModel.onSettingClick(callbackArg_0);
                    break;
                }
                case 1: {
                    viewModel.onMessageClick(callbackArg_0);
                    break;
                }
                case 7: {
                    viewModel.onBindTelClick(callbackArg_0);
                    break;
                }
                case 11: {
                    viewModel.onCouponClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
