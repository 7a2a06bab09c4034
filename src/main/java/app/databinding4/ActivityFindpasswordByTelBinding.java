/*
 * Binds the find-password-by-phone layout to a click-handling view model. The view model is
 * forwarded to the submit button and tip text through one reusable ClickHandler adapter.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and attaches or detaches the click listener.
 * The constructor calls invalidateAll, so the first binding pass always runs.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;

public class ActivityFindpasswordByTelBinding extends FindPasswordBinding {

    /**
     * No include tags in this layout, so mapBindings gets no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Views reached by id fill array slots 3 to 8; slots 0 to 2 come from views carrying
        // binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.id_bab_activity_findByTel_actionBar, 3);
        viewsWithIds.put(R.id.id_til_activity_findByTel_inputTelContainer, 4);
        viewsWithIds.put(R.id.id_et_activity_findByTel_inputTel, 5);
        viewsWithIds.put(R.id.id_til_activity_findByTel_inputIdentifyingCodeContainer, 6);
        viewsWithIds.put(R.id.id_et_activity_findByTel_inputIdentifyingCode, 7);
        viewsWithIds.put(R.id.id_tv_activity_findByTel_showIdentifyingCodeErr, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created lazily on the first bind with a non-null model and reused on every later pass.
     */
    public ClickHandler clickHandler;
    /**
     * Bit 1 means the view model changed and bit 2 a full invalidate; the constructor's
     * invalidateAll replaces this initial value.
     */
    public long dirtyFlags = -1L;

    public ActivityFindpasswordByTelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, the highest index used in the static map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public ActivityFindpasswordByTelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; 0 is the number of
        // observed fields.
        super(bindingComponent, root, 0,
                (BamenActionBar) bindings[3],
                (Button) bindings[2],
                (TextView) bindings[1],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4],
                (TextView) bindings[8]);
        // Clearing the tags that mapBindings read keeps them out of the views once binding is
        // done.
        this.submitButton.setTag(null);
        this.tipText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable app.vip.ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting the flag under the lock keeps it from being lost when executeBindings clears
            // dirtyFlags at the same time.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelVariable = false;
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (BR.clickHandler == variableId) {
            setViewModel((app.vip.ClickHandler) variable);
            viewModelVariable = true;
        }
        return viewModelVariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bit 1 if it was set, but bit 2 alone still passes the 3 mask
            // in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking the snapshot and clearing it in one locked step means a change made during
            // binding sets fresh bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        app.vip.ClickHandler model = this.mViewModel;
        ClickHandler model_onVipIntroClickAndroidViewViewOnClickListener = null;
        // With dirty 2 after invalidateAll, 2 & 3 = 2, and with dirty 1 after setViewModel, 1 & 3
        // = 1; either way the block runs.
        if ((dirty & 3) != 0) {
            // With a null model the listener variable stays null, and null is passed to both views
            // below.
            if (model != null) {
                model_onVipIntroClickAndroidViewViewOnClickListener = this.clickHandler;
                if (model_onVipIntroClickAndroidViewViewOnClickListener == null) {
                    model_onVipIntroClickAndroidViewViewOnClickListener = new ClickHandler();
                    this.clickHandler = model_onVipIntroClickAndroidViewViewOnClickListener;
                }
                // setListener returns this instance because model is non-null here.
                model_onVipIntroClickAndroidViewViewOnClickListener = model_onVipIntroClickAndroidViewViewOnClickListener.setListener(model);
            }
        }
        if ((dirty & 3) != 0) {
            BindingAdapters.setOnClickWithInterval(this.submitButton, model_onVipIntroClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tipText, model_onVipIntroClickAndroidViewViewOnClickListener, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0, so no field change
        // needs a rebind.
        return false;
    }

    /**
     * Adapts the view model to View.OnClickListener so a single object can serve both clickable
     * views.
     */
    public static class ClickHandler implements View.OnClickListener {
        public app.vip.ClickHandler listener;

        public ClickHandler setListener(app.vip.ClickHandler value) {
            this.listener = value;
            // Returns null for a null value, letting callers pass the result straight on as "no
            // listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Needs listener to be set; executeBindings only hands this instance out after
            // setListener with a non-null model.
            this.listener.onClick(arg0);
        }
    }

}
