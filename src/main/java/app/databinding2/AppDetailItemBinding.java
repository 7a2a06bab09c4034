/*
 * Binds a 20-view detail-header layout to an AppActionHandler. The superclass receives the views
 * that mapBindings finds, and this class wires titleText, ratingText and downloadText to three
 * click listeners. Each listener calls onClick with its source id, and onClick forwards the click
 * to the handler held in mModel when one is set. Bit 0x2 means the whole layout needs binding and
 * 0x1 means the handler changed. executeBindings clears both bits but acts only on 0x2, so setting
 * a handler never reattaches the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import app.listener.ViewClickListener;
import app.util.BindingAdapters;
import app.viewmodel.AppActionHandler;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;
import com.torvenix.pellanix.basecommons.weight.MarqueeTextView;

public class AppDetailItemBinding extends AppDetailsHeaderBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 3 are not listed; they are
     * the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_app_icon, 4);
        viewIds.put(R.id.tv_app_name, 5);
        viewIds.put(R.id.tv_app_label, 6);
        viewIds.put(R.id.tv_interworking_identification, 7);
        viewIds.put(R.id.tv_degree_heat, 8);
        viewIds.put(R.id.relative_tag_one, 9);
        viewIds.put(R.id.tv_app_details_key_work, 10);
        viewIds.put(R.id.tv_update_or_starting, 11);
        viewIds.put(R.id.relative_tag_two, 12);
        viewIds.put(R.id.tv_app_details_key_work_two, 13);
        viewIds.put(R.id.tv_share_status, 14);
        viewIds.put(R.id.tv_game_update, 15);
        viewIds.put(R.id.relative_identifying, 16);
        viewIds.put(R.id.iv_apply_rebate, 17);
        viewIds.put(R.id.iv_auto_rebate, 18);
        viewIds.put(R.id.tv_app_mark, 19);
    }

    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public AppDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, slots 0 to 19, which matches the highest slot,
        // 19, in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    public AppDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // handle. The casts follow the superclass parameter order, not the slot order: for
        // example, slot 1 goes to the seventh view parameter.
        super(bindingComponent, root, 0
                , (BmRoundCardImageView) bindings[4]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (MarqueeTextView) bindings[1]
                , (FlowLineLayout) bindings[10]
                , (FlowLineLayout) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (MarqueeTextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        this.downloadText.setTag(null);
        // Clearing the tags first means the framework's lookup does not see the view tags;
        // setRootTag then stores this binding on the root view.
        setRootTag(root);
        // The number given to each listener is the sourceId that onClick switches on: 1 is the
        // applicable-age link, 2 the discount-game link and 3 the cloud-phone link.
        clickListener2 = new ViewClickListener(this, 2);
        clickListener3 = new ViewClickListener(this, 3);
        clickListener1 = new ViewClickListener(this, 1);
        // This must run after the listeners are created, because the rebind it schedules passes
        // them to setOnClickWithInterval.
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the handler id is consumed; any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (BindingVariables.handler == variableId) {
            setModel((AppActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit; this changes nothing, because
                // executeBindings acts on 0x2 alone.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable AppActionHandler model) {
        // Setting the handler only marks dirty bit 0x1; the click listeners read this.mModel at
        // click time, so they need no rebind.
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn the handler changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the same lock setModel uses, so a bit set during this pass
            // lands in the next one instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the first pass attaches the listeners; after a
        // later setModel alone they are 0x1, and nothing is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            // Title gets listener 1, rating gets 2 and download gets 3; the interval helper is
            // given no third value.
            BindingAdapters.setOnClickWithInterval(this.titleText, this.clickListener1, null);
            BindingAdapters.setOnClickWithInterval(this.ratingText, this.clickListener2, null);
            BindingAdapters.setOnClickWithInterval(this.downloadText, this.clickListener3, null);
        }
    }

    // Dispatches clicks from the listeners created in the constructor, by source id
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // An id other than 1 to 3 does nothing, and a null handler turns every click into a no-op.
        switch(sourceId) {
            case 1: {
                AppActionHandler model = this.mModel;
                if (model != null) {
                    model.onApplicableAgeClick(callbackArg0);
                }
                break;
            }
            case 2: {
                AppActionHandler model = this.mModel;
                if (model != null) {
                    model.onDiscountGameClick(callbackArg0);
                }
                break;
            }
            case 3: {
                AppActionHandler model = this.mModel;
                if (model != null) {
                    model.onCloudPhoneClick(callbackArg0);
                }
                break;
            }
        }
    }
}
