/*
 * Binds the views of a form layout two ways to LiveData fields of an IWantSellViewModel. Each of
 * the fifteen observed LiveData fields reports through onFieldChange, whose handler sets one bit
 * in dirtyFlags. setViewModel and invalidateAll set higher bits, and executeBindings then consumes
 * the flags, reads only the LiveData fields whose masks match and writes their values into views.
 * In the other direction, the InverseBindingListener fields copy text or picked photos from views
 * back into the same LiveData fields, and three cached listener classes forward taps to the view
 * model. With no view model set, each section binds null text, false flags and no click listeners.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accounttransaction.viewmodel.IWantSellViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.BR;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import java.util.List;

/**
 * The superclass holds most of the view fields and mViewModel. This class adds the views the
 * superclass does not take, along with the flag bookkeeping and the listeners.
 */
public class UserInfo2 extends NewIwantSellBinding {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 18 to 26 of the 27-slot
     * array that mapBindings fills. Slots 0 to 17 are found through binding tags in the layout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iwantsellparent, 18);
        viewsWithIds.put(R.id.iv_bg, 19);
        viewsWithIds.put(R.id.poundage_layout, 20);
        viewsWithIds.put(R.id.rv_tv, 21);
        viewsWithIds.put(R.id.rv_tvv, 22);
        viewsWithIds.put(R.id.rv_tvvv, 23);
        viewsWithIds.put(R.id.rv_tvvvv, 24);
        viewsWithIds.put(R.id.xlayout, 25);
        viewsWithIds.put(R.id.actionBar, 26);
    }

    // Bits 0-14 mark the observed LiveData fields, 0x8000 a new view model, 0x10000 a full rebind
    public long dirtyFlags = -1L;
    /**
     * Reads priceInput's text and stores it in descLiveData, the same LiveData that
     * executeBindings writes into priceInput. It reads mViewModel on every call and does nothing
     * while the view model or the LiveData is null.
     */
    public InverseBindingListener priceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(priceInput);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> descLiveData = viewModel.descLiveData;
                if (descLiveData != null) {
                    descLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Copies firstInput's text into priceLiveData, which is the source executeBindings uses for
     * firstInput.
     */
    public InverseBindingListener feeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> priceLiveData = viewModel.priceLiveData;
                if (priceLiveData != null) {
                    priceLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Created lazily in executeBindings and then reused. Its setValue retargets it to the current
     * view model.
     */
    public ConfirmClickListener confirmListener;
    /**
     * Copies secondInput's text into gameServiceInfoLiveData, which executeBindings pushes back
     * into secondInput when bit 13 is set.
     */
    public InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> gameServiceInfoLiveData = viewModel.gameServiceInfoLiveData;
                if (gameServiceInfoLiveData != null) {
                    gameServiceInfoLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Slots 0, 1 and 3 are views the superclass constructor does not receive, so this class keeps
     * them in its own fields.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    /**
     * Cached like confirmListener, and handed to secondLayout only while detailsLoaded holds true.
     */
    public SubmitClickListener submitListener;
    /**
     * Reads the picked photo paths from photoPicker into screenshotsLiveData. executeBindings
     * feeds the same list back into the picker when bit 6 is set.
     */
    public InverseBindingListener imagesChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            List<String> paths = MultiPickResultView.getMultiPickPhotos(photoPicker);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<List<String>> screenshotsLiveData = viewModel.screenshotsLiveData;
                if (screenshotsLiveData != null) {
                    screenshotsLiveData.setValue(paths);
                }
            }
        }
    };
    /**
     * Copies hintText's text into netIncomeLiveData, which executeBindings writes back into
     * hintText.
     */
    public InverseBindingListener descTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(hintText);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> netIncomeLiveData = viewModel.netIncomeLiveData;
                if (netIncomeLiveData != null) {
                    netIncomeLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Cached like confirmListener, and handed to firstLayout only while detailsLoaded holds true.
     */
    public PublishClickListener clickListener;
    /**
     * Copies phoneInput's text into titleLiveData, the value executeBindings sets on phoneInput.
     */
    public InverseBindingListener contactTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> titleLiveData = viewModel.titleLiveData;
                if (titleLiveData != null) {
                    titleLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Copies contactInput's text into gameInfoLiveData, the value executeBindings sets on
     * contactInput.
     */
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(contactInput);
            IWantSellViewModel viewModel = UserInfo2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> gameInfoLiveData = viewModel.gameInfoLiveData;
                if (gameInfoLiveData != null) {
                    gameInfoLiveData.setValue(text);
                }
            }
        }
    };

    /**
     * Builds the 27-slot view array from the inflated root, holding 18 tagged views plus the nine
     * in viewsWithIds, and hands it to the main constructor.
     */
    public UserInfo2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, includedLayouts, viewsWithIds));
    }

    /**
     * Casts each slot to the view type the superclass expects, in its parameter order. It passes
     * 15 as the number of observed LiveData fields, which matches ids 0 to 14 in onFieldChange.
     */
    public UserInfo2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 15, (BamenActionBar) objArr[26], (RadioButton) objArr[15], (RadioButton) objArr[14], (Button) objArr[17], (TextView) objArr[2], (TextView) objArr[4], (EditText) objArr[10], (LastInputEditText) objArr[6], (LastInputEditText) objArr[5], (ImageView) objArr[19], (GradationScrollView) objArr[18], (TextView) objArr[13], (LinearLayout) objArr[12], (MultiPickResultView) objArr[16], (TextView) objArr[8], (LinearLayout) objArr[20], (TextView) objArr[7], (TextView) objArr[21], (TextView) objArr[22], (TextView) objArr[23], (TextView) objArr[24], (EditText) objArr[9], (EditText) objArr[11], (RadioGroup) objArr[25]);
        // Clears the binding tags left by the layout so the views carry no stale tag values.
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceInput.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.tipText.setTag(null);
        this.counterText.setTag(null);
        this.rootFrame = (FrameLayout) objArr[0];
        this.rootFrame.setTag(null);
        this.firstLayout = (LinearLayout) objArr[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) objArr[3];
        this.secondLayout.setTag(null);
        this.photoPicker.setTag(null);
        this.hintText.setTag(null);
        this.descriptionText.setTag(null);
        this.phoneInput.setTag(null);
        this.contactInput.setTag(null);
        // Stores this binding on the root view, so a later bind of the same root returns this
        // instance.
        setRootTag(view);
        // Makes the first pass a full bind, because 0x10000 alone matches every section mask in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Handles local field 10, screenshotsEntrustFlag. Like every on...Changed method here, it
     * marks its bit only for BR._all, the id a LiveData change reports. Returning true makes the
     * framework request a rebind.
     */
    public final boolean onCheckedChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 6, screenshotsLiveData. Bit 0x40 reloads the photos in photoPicker.
     */
    public final boolean onImagesChanged(MutableLiveData<List<String>> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 8, netIncomeLiveData. Bit 0x100 refreshes hintText.
     */
    public final boolean onDescChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 3, poundageTipsLiveData. Bit 0x8 refreshes descriptionText.
     */
    public final boolean onPriceChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 9, titleLiveData. Bit 0x200 refreshes phoneInput.
     */
    public final boolean onContactChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 2, gameInfoLiveData. Bit 0x4 refreshes contactInput.
     */
    public final boolean onPhoneChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 14, poundageConfigFlag. Bit 0x4000 recomputes the visibility of tipText and
     * counterText.
     */
    public final boolean onVisibilityChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It first gathers every needed value from the view
     * model, then writes only to the views whose masks match.
     */
    @Override
    public void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IWantSellViewModel viewModel2 = this.mViewModel;
        String price;
        String gameServiceInfo;
        String desc;
        String childName;
        String gameName;
        boolean entrustFlag;
        boolean notEntrustFlag;
        int pickerVisibility;
        boolean shopDescError;
        boolean nameError;
        int poundageVisibility;
        ConfirmClickListener confirmClickListener2;
        String title;
        List<String> list;
        SubmitClickListener submitClickListener2;
        PublishClickListener publishClickListener2;
        String gameInfo;
        String poundageTips;
        String netIncome;
        boolean detailsLoaded;
        // 0x1ffff covers all fifteen field bits plus the view-model bit and the full-rebind bit.
        // When none of them is set, every mask tested below also fails, so no view is touched.
        if ((0x1ffffL & j) != 0L) {
            // Each section's mask is its own bit OR 0x18000, so it runs when its LiveData changed,
            // the view model was replaced, or everything was invalidated. For example, j = 0x1
            // after a gameName change runs only this section and the titleText write.
            if ((j & 0x18001L) != 0L) {
                LiveData<String> gameNameData;
                if (viewModel2 != null) {
                    gameNameData = viewModel2.gameNameLiveData;
                } else {
                    gameNameData = null;
                }
                // Registering under id 0 routes this LiveData's later changes to onFieldChange
                // case 0. A new view model swaps which object is observed, and passing null drops
                // the observation.
                updateLiveDataRegistration(0, gameNameData);
                if (gameNameData != null) {
                    gameName = gameNameData.getValue();
                } else {
                    gameName = null;
                }
            } else {
                gameName = null;
            }
            if ((j & 0x18002L) != 0L) {
                LiveData<Boolean> loadedData;
                if (viewModel2 != null) {
                    loadedData = viewModel2.detailsLoaded;
                    PublishClickListener publishClickListener;
                    // Created on first use and kept, so later passes only retarget the same object
                    // through setValue.
                    if (this.clickListener == null) {
                        publishClickListener = new PublishClickListener();
                        this.clickListener = publishClickListener;
                    } else {
                        publishClickListener = this.clickListener;
                    }
                    publishClickListener2 = publishClickListener.setValue(viewModel2);
                    SubmitClickListener submitClickListener;
                    if (this.submitListener == null) {
                        submitClickListener = new SubmitClickListener();
                        this.submitListener = submitClickListener;
                    } else {
                        submitClickListener = this.submitListener;
                    }
                    submitClickListener2 = submitClickListener.setValue(viewModel2);
                } else {
                    loadedData = null;
                    publishClickListener2 = null;
                    submitClickListener2 = null;
                }
                updateLiveDataRegistration(1, loadedData);
                // safeUnbox turns a null value or a missing LiveData into false, so both layouts
                // stay unclickable until detailsLoaded holds true.
                detailsLoaded = ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : null);
            } else {
                detailsLoaded = false;
                publishClickListener2 = null;
                submitClickListener2 = null;
            }
            // The confirm listener depends on no LiveData, so only view-model changes and full
            // rebinds touch it.
            if ((j & 0x18000L) != 0L && viewModel2 != null) {
                ConfirmClickListener confirmClickListener;
                if (this.confirmListener == null) {
                    confirmClickListener = new ConfirmClickListener();
                    this.confirmListener = confirmClickListener;
                } else {
                    confirmClickListener = this.confirmListener;
                }
                confirmClickListener2 = confirmClickListener.setValue(viewModel2);
            } else {
                confirmClickListener2 = null;
            }
            if ((j & 0x18004L) != 0L) {
                LiveData<String> gameInfoData;
                if (viewModel2 != null) {
                    gameInfoData = viewModel2.gameInfoLiveData;
                } else {
                    gameInfoData = null;
                }
                updateLiveDataRegistration(2, gameInfoData);
                if (gameInfoData != null) {
                    gameInfo = gameInfoData.getValue();
                } else {
                    gameInfo = null;
                }
            } else {
                gameInfo = null;
            }
            if ((j & 0x18008L) != 0L) {
                LiveData<String> poundageTipsData;
                if (viewModel2 != null) {
                    poundageTipsData = viewModel2.poundageTipsLiveData;
                } else {
                    poundageTipsData = null;
                }
                updateLiveDataRegistration(3, poundageTipsData);
                if (poundageTipsData != null) {
                    poundageTips = poundageTipsData.getValue();
                } else {
                    poundageTips = null;
                }
            } else {
                poundageTips = null;
            }
            if ((j & 0x18010L) != 0L) {
                LiveData<String> priceData;
                if (viewModel2 != null) {
                    priceData = viewModel2.priceLiveData;
                } else {
                    priceData = null;
                }
                updateLiveDataRegistration(4, priceData);
                if (priceData != null) {
                    price = priceData.getValue();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            if ((j & 0x18020L) != 0L) {
                LiveData<String> descData;
                if (viewModel2 != null) {
                    descData = viewModel2.descLiveData;
                } else {
                    descData = null;
                }
                updateLiveDataRegistration(5, descData);
                if (descData != null) {
                    desc = descData.getValue();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            if ((j & 0x18040L) != 0L) {
                LiveData<List<String>> screenshotsData;
                if (viewModel2 != null) {
                    screenshotsData = viewModel2.screenshotsLiveData;
                } else {
                    screenshotsData = null;
                }
                updateLiveDataRegistration(6, screenshotsData);
                if (screenshotsData != null) {
                    list = screenshotsData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((j & 0x18080L) != 0L) {
                LiveData<String> childNameData;
                if (viewModel2 != null) {
                    childNameData = viewModel2.childNameLiveData;
                } else {
                    childNameData = null;
                }
                updateLiveDataRegistration(7, childNameData);
                if (childNameData != null) {
                    childName = childNameData.getValue();
                } else {
                    childName = null;
                }
            } else {
                childName = null;
            }
            if ((j & 0x18100L) != 0L) {
                LiveData<String> netIncomeData;
                if (viewModel2 != null) {
                    netIncomeData = viewModel2.netIncomeLiveData;
                } else {
                    netIncomeData = null;
                }
                updateLiveDataRegistration(8, netIncomeData);
                if (netIncomeData != null) {
                    netIncome = netIncomeData.getValue();
                } else {
                    netIncome = null;
                }
            } else {
                netIncome = null;
            }
            if ((j & 0x18200L) != 0L) {
                LiveData<String> titleData;
                if (viewModel2 != null) {
                    titleData = viewModel2.titleLiveData;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(9, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long entrustDirty = j & 0x18400L;
            if (entrustDirty != 0L) {
                LiveData<Boolean> entrustData;
                if (viewModel2 != null) {
                    entrustData = viewModel2.screenshotsEntrustFlag;
                } else {
                    entrustData = null;
                }
                updateLiveDataRegistration(10, entrustData);
                // Example: true checks radioOne, unchecks radioTwo and sets pickerVisibility to 8
                // (View.GONE). False or null shows the picker and checks radioTwo.
                entrustFlag = ViewDataBinding.safeUnbox(entrustData != null ? entrustData.getValue() : null);
                if (entrustDirty != 0L) {
                    j |= entrustFlag ? 262144L : 131072L;
                }
                if (entrustFlag) {
                    pickerVisibility = 8;
                } else {
                    pickerVisibility = 0;
                }
                notEntrustFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!entrustFlag));
            } else {
                entrustFlag = false;
                pickerVisibility = 0;
                notEntrustFlag = false;
            }
            if ((j & 0x18800L) != 0L) {
                LiveData<Boolean> shopDescErrorData;
                if (viewModel2 != null) {
                    shopDescErrorData = viewModel2.shopDescErrorFlag;
                } else {
                    shopDescErrorData = null;
                }
                updateLiveDataRegistration(11, shopDescErrorData);
                // Only passed to setRequestFocus on priceInput; a missing LiveData or a null value
                // counts as false.
                shopDescError = ViewDataBinding.safeUnbox(shopDescErrorData != null ? shopDescErrorData.getValue() : null);
            } else {
                shopDescError = false;
            }
            // nameErrorFlag drives a focus request on secondInput, in the same way
            // shopDescErrorFlag does for priceInput.
            if ((j & 0x19000L) != 0L) {
                LiveData<Boolean> nameErrorData;
                if (viewModel2 != null) {
                    nameErrorData = viewModel2.nameErrorFlag;
                } else {
                    nameErrorData = null;
                }
                updateLiveDataRegistration(12, nameErrorData);
                nameError = ViewDataBinding.safeUnbox(nameErrorData != null ? nameErrorData.getValue() : null);
            } else {
                nameError = false;
            }
            if ((j & 0x1a000L) != 0L) {
                LiveData<String> gameServiceInfoData;
                if (viewModel2 != null) {
                    gameServiceInfoData = viewModel2.gameServiceInfoLiveData;
                } else {
                    gameServiceInfoData = null;
                }
                updateLiveDataRegistration(13, gameServiceInfoData);
                if (gameServiceInfoData != null) {
                    gameServiceInfo = gameServiceInfoData.getValue();
                } else {
                    gameServiceInfo = null;
                }
            } else {
                gameServiceInfo = null;
            }
            long poundageDirty = j & 0x1c000L;
            if (poundageDirty != 0L) {
                LiveData<Boolean> poundageConfigData;
                if (viewModel2 != null) {
                    poundageConfigData = viewModel2.poundageConfigFlag;
                } else {
                    poundageConfigData = null;
                }
                updateLiveDataRegistration(14, poundageConfigData);
                // True hides tipText and counterText (8, View.GONE). False or a null value leaves
                // them visible (0).
                boolean poundageConfig = ViewDataBinding.safeUnbox(poundageConfigData != null ? poundageConfigData.getValue() : null);
                if (poundageDirty != 0L) {
                    j |= poundageConfig ? 1048576L : 524288L;
                }
                poundageVisibility = poundageConfig ? 8 : 0;
            } else {
                poundageVisibility = 0;
            }
        } else {
            // Defaults only satisfy definite assignment. On this path every view write below is
            // skipped, because every mask it tests lies inside 0x1ffff.
            price = null;
            gameServiceInfo = null;
            desc = null;
            childName = null;
            gameName = null;
            entrustFlag = false;
            notEntrustFlag = false;
            pickerVisibility = 0;
            shopDescError = false;
            nameError = false;
            poundageVisibility = 0;
            confirmClickListener2 = null;
            detailsLoaded = false;
            title = null;
            list = null;
            submitClickListener2 = null;
            publishClickListener2 = null;
            gameInfo = null;
            poundageTips = null;
            netIncome = null;
        }
        // Both radio buttons are driven from one flag and its negation, so exactly one of them is
        // checked after this block.
        if ((j & 0x18400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOne, entrustFlag);
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, notEntrustFlag);
            this.photoPicker.setVisibility(pickerVisibility);
        }
        if ((j & 0x18000L) != 0L) {
            // confirmClickListener2 is null when no view model is set, so the submit button then
            // gets no click handler.
            BindingAdapters.setOnClickWithInterval(this.submitButton, confirmClickListener2, null);
        }
        if ((j & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, gameName);
        }
        if ((j & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, childName);
        }
        if ((0x18800L & j) != 0L) {
            BindingAdapters.setRequestFocus(this.priceInput, shopDescError);
        }
        if ((j & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.priceInput, desc);
        }
        // Watchers and the photo listener are attached only on a full rebind. They read
        // this.mViewModel at call time, so a later setViewModel needs no re-attachment.
        if ((0x10000L & j) != 0L) {
            // Each view is paired with the LiveData it is filled from. For example, priceInput
            // writes to descLiveData, and executeBindings fills priceInput from descLiveData.
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, this.priceTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.feeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.titleTextWatcher);
            MultiPickResultView.setMultiPickPhotosAttrChanged(this.photoPicker, this.imagesChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.hintText, null, null, null, this.descTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.contactTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactInput, null, null, null, this.phoneTextWatcher);
        }
        if ((j & 0x18010L) != 0L) {
            // Example: typing "120" into firstInput makes feeTextWatcher store "120" in
            // priceLiveData. onFeeChanged then sets 0x10, and the next pass runs only the price
            // section and this write.
            TextViewBindingAdapter.setText(this.firstInput, price);
        }
        if ((0x19000L & j) != 0L) {
            BindingAdapters.setRequestFocus(this.secondInput, nameError);
        }
        if ((0x1a000L & j) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, gameServiceInfo);
        }
        if ((0x1c000L & j) != 0L) {
            this.tipText.setVisibility(poundageVisibility);
            this.counterText.setVisibility(poundageVisibility);
        }
        if ((j & 0x18002L) != 0L) {
            // While details are not loaded a null listener is passed, which leaves firstLayout and
            // secondLayout without click handling.
            BindingAdapters.setOnClickWithInterval(this.firstLayout, detailsLoaded ? publishClickListener2 : null, null);
            BindingAdapters.setOnClickWithInterval(this.secondLayout, detailsLoaded ? submitClickListener2 : null, null);
        }
        if ((j & 0x18040L) != 0L) {
            // A null list is passed through unchanged when no view model or screenshot value
            // exists.
            MultiPickResultView.setMultiPickPhotos(this.photoPicker, list);
        }
        if ((j & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, netIncome);
        }
        if ((j & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, poundageTips);
        }
        if ((j & 0x18200L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, title);
        }
        if ((j & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.contactInput, gameInfo);
        }
    }

    /**
     * Reports true while any bit is set, including the 0x10000 set by the constructor, until the
     * first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags rather than ORing into them, since 0x10000 alone already selects every
     * section.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    /**
     * The framework calls this with the local id given to updateLiveDataRegistration, and id n
     * reaches a handler that sets bit 1 << n. For example, id 4 (priceLiveData) reaches
     * onFeeChanged, which sets 0x10. Unknown ids return false and request no rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onTitleChanged((MutableLiveData) obj, i2);
            case 1:
                return onEnabledChanged((MutableLiveData) obj, i2);
            case 2:
                return onPhoneChanged((MutableLiveData) obj, i2);
            case 3:
                return onPriceChanged((MutableLiveData) obj, i2);
            case 4:
                return onFeeChanged((MutableLiveData) obj, i2);
            case 5:
                return onSubtitleChanged((MutableLiveData) obj, i2);
            case 6:
                return onImagesChanged((MutableLiveData) obj, i2);
            case 7:
                return onNameChanged((MutableLiveData) obj, i2);
            case 8:
                return onDescChanged((MutableLiveData) obj, i2);
            case 9:
                return onContactChanged((MutableLiveData) obj, i2);
            case 10:
                return onCheckedChanged((MutableLiveData) obj, i2);
            case 11:
                return onSwitchChanged((MutableLiveData) obj, i2);
            case 12:
                return onFlagChanged((MutableLiveData) obj, i2);
            case 13:
                return onTitleHintChanged((MutableLiveData) obj, i2);
            case 14:
                return onVisibilityChanged((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Assigns the model before setting 0x8000, so the following pass reads the new model in every
     * section and re-registers all fifteen LiveData fields. notifyPropertyChanged then informs
     * observers of the viewModel property.
     */
    @Override
    public void setViewModel(@Nullable IWantSellViewModel iWantSellViewModel) {
        this.mViewModel = iWantSellViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles field 1, detailsLoaded. Bit 0x2 re-evaluates the click listeners on both layouts.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 7, childNameLiveData. Bit 0x80 refreshes subtitleText.
     */
    public final boolean onNameChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and leaves the binding unchanged. A
     * value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel == i) {
            setViewModel((IWantSellViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Handles field 0, gameNameLiveData. Bit 0x1 refreshes titleText.
     */
    public final boolean onTitleChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 11, shopDescErrorFlag. Bit 0x800 repeats the focus request on priceInput.
     */
    public final boolean onSwitchChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 5, descLiveData. Bit 0x20 refreshes priceInput.
     */
    public final boolean onSubtitleChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 4, priceLiveData. Bit 0x10 refreshes firstInput.
     */
    public final boolean onFeeChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 13, gameServiceInfoLiveData. Bit 0x2000 refreshes secondInput.
     */
    public final boolean onTitleHintChanged(MutableLiveData<String> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 12, nameErrorFlag. Bit 0x1000 repeats the focus request on secondInput.
     */
    public final boolean onFlagChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Attached to submitButton; forwards each click to onSubmitClick of the stored view model.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public IWantSellViewModel value;

        /**
         * Returns null for a null model, so the view receives no listener and onClick never runs
         * with a null value. The same rule holds for the other two listener classes.
         */
        public ConfirmClickListener setValue(IWantSellViewModel iWantSellViewModel) {
            this.value = iWantSellViewModel;
            if (iWantSellViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSubmitClick(view);
        }
    }

    /**
     * Attached to secondLayout; forwards each click to onSelectTrumpetClick of the stored view
     * model.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public IWantSellViewModel value;

        public SubmitClickListener setValue(IWantSellViewModel iWantSellViewModel) {
            this.value = iWantSellViewModel;
            if (iWantSellViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSelectTrumpetClick(view);
        }
    }

    /**
     * Attached to firstLayout; forwards each click to onAddGameClick of the stored view model.
     */
    public static class PublishClickListener implements View.OnClickListener {
        public IWantSellViewModel value;

        public PublishClickListener setValue(IWantSellViewModel iWantSellViewModel) {
            this.value = iWantSellViewModel;
            if (iWantSellViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onAddGameClick(view);
        }
    }
}
