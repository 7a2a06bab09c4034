/*
 * Binds a header layout to a VipCenterVM by observing seven of its LiveData values and pushing
 * them into four text views, a progress bar and three images. A nine-bit dirty word tracks what
 * changed: bits 0x1 to 0x40 stand for the seven LiveData slots, 0x80 for a new view model and
 * 0x100 for a full invalidate. setViewModel and the onFieldChange callbacks set bits and request a
 * rebind. executeBindings later reads and clears the word, re-registers each LiveData it re-reads,
 * and updates only the views whose bits are set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.VipCenterVM;

public class UserHeadBinding2 extends LayoutVipCenterHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two views without expressions are found by id, at slots 9 and 10; slots 1 to 8
        // hold the views the layout tags for expressions, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_head_icon, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately narrows it to 0x100,
     * which still triggers every update block.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public UserHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public UserHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves local observable slots 0 to 6, which updateLiveDataRegistration fills and
        // onFieldChange receives; the views at slots 9 and 10 are passed on but are never touched
        // by executeBindings.
        super(bindingComponent, root, 7
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
        );
        // Clears the tags that mapBindings read from the eight expression views and the root.
        this.thirdImageView.setTag(null);
        this.fourthImageView.setTag(null);
        this.fifthImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.setRootTag(root);
        // Schedules a first pass. With no view model yet, it writes null texts, a max and progress
        // of 0, and level icons built from null and 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping pending bits is harmless because 0x100 is part of
            // every mask tested in executeBindings.
            mDirtyFlags = 0x100L;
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
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException here; ids other than
            // BR.viewModel store nothing and return false.
            setViewModel((VipCenterVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipCenterVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in every per-field mask, so a new model makes executeBindings re-read
            // and re-register all seven LiveData values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot executeBindings registered: 0 upgradeText, 1
        // upgradeExplainText, 2 vipValueText, 3 progressValue, 4 noticeText, 5 neededAmount, 6
        // currentLevel.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onDescChanged((androidx.lifecycle.MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onProgressChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onMaxChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onTotalChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<CharSequence> liveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which lets the base
        // class schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<CharSequence> liveData, int fieldId) {
        // Marks bit 0x2, the bit read by the upgradeExplainText block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDescChanged(androidx.lifecycle.MutableLiveData<CharSequence> liveData, int fieldId) {
        // Marks bit 0x4, the bit read by the vipValueText block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        // Marks bit 0x8, the bit read by the progressValue block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        // Marks bit 0x10, the bit read by the noticeText block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMaxChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        // Marks bit 0x20, the bit read by the neededAmount block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTotalChanged(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        // Marks bit 0x40, the bit read by the currentLevel block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelGet = null;
        Integer progressGet = null;
        CharSequence descGet = null;
        CharSequence subtitleGet = null;
        Integer maxGet = null;
        Integer totalGet = null;
        VipCenterVM viewModel = this.mViewModel;
        CharSequence titleGet = null;

        // 0x1ff covers all nine bits, so this outer check skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1, so upgradeText is re-read after a full invalidate, a
            // new view model or a change to that LiveData; each block below follows the same
            // pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<CharSequence> upgradeText = null;
                    if (viewModel != null) {
                        // read viewModel.upgradeText
                        upgradeText = viewModel.getUpgradeText();
                    }


                    // Registering even a null LiveData replaces whatever slot 0 observed before,
                    // so after the model is swapped or cleared, the old LiveData no longer
                    // triggers onFieldChange.
                    updateLiveDataRegistration(0, upgradeText);


                    // With no model or no value, titleGet stays null and thirdTextView is set to
                    // null.
                    if (upgradeText != null) {
                        // read viewModel.upgradeText.getValue()
                        titleGet = upgradeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<CharSequence> upgradeExplainText = null;
                    if (viewModel != null) {
                        // read viewModel.upgradeExplainText
                        upgradeExplainText = viewModel.getUpgradeExplainText();
                    }


                    updateLiveDataRegistration(1, upgradeExplainText);


                    if (upgradeExplainText != null) {
                        // read viewModel.upgradeExplainText.getValue()
                        subtitleGet = upgradeExplainText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<CharSequence> vipValueText = null;
                    if (viewModel != null) {
                        // read viewModel.vipValueText
                        vipValueText = viewModel.getVipValueText();
                    }


                    updateLiveDataRegistration(2, vipValueText);


                    if (vipValueText != null) {
                        // read viewModel.vipValueText.getValue()
                        descGet = vipValueText.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Integer> progressValue = null;
                    if (viewModel != null) {
                        // read viewModel.progressValue
                        progressValue = viewModel.getProgressValue();
                    }


                    updateLiveDataRegistration(3, progressValue);


                    if (progressValue != null) {
                        // read viewModel.progressValue.getValue()
                        progressGet = progressValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> noticeText = null;
                    if (viewModel != null) {
                        // read viewModel.noticeText
                        noticeText = viewModel.getNoticeText();
                    }


                    updateLiveDataRegistration(4, noticeText);


                    if (noticeText != null) {
                        // read viewModel.noticeText.getValue()
                        labelGet = noticeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Integer> neededAmount = null;
                    if (viewModel != null) {
                        // read viewModel.neededAmount
                        neededAmount = viewModel.getNeededAmount();
                    }


                    updateLiveDataRegistration(5, neededAmount);


                    if (neededAmount != null) {
                        // read viewModel.neededAmount.getValue()
                        maxGet = neededAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<Integer> currentLevel = null;
                    if (viewModel != null) {
                        // read viewModel.currentLevel
                        currentLevel = viewModel.getCurrentLevel();
                    }


                    updateLiveDataRegistration(6, currentLevel);


                    if (currentLevel != null) {
                        // read viewModel.currentLevel.getValue()
                        totalGet = currentLevel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The third and fourth images get the level as the second argument and null as the
            // third; the fifth gets null and the level plus one. A level of 3 passes 4, and a null
            // level unboxes to 0 and passes 1.
            BindingAdapters.setVipLevelIcons(this.thirdImageView, totalGet, null);
            BindingAdapters.setVipLevelIcons(this.fourthImageView, totalGet, null);
            BindingAdapters.setVipLevelIcons(this.fifthImageView, null, ViewDataBinding.safeUnbox(totalGet) + 1);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max:
        // with an old max of 100, a new max of 500 and progress 300, the reverse order would leave
        // progress at 100.
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A null neededAmount unboxes to 0.
            this.progressBar.setMax(ViewDataBinding.safeUnbox(maxGet));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.progressBar.setProgress(ViewDataBinding.safeUnbox(progressGet));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // noticeText goes to firstTextView, vipValueText to secondTextView, upgradeText to
            // thirdTextView and upgradeExplainText to fourthTextView.
            TextViewBindingAdapter.setText(this.firstTextView, labelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, descGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.thirdTextView, titleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.fourthTextView, subtitleGet);
        }
    }

}
