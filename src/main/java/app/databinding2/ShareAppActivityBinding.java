/*
 * Binds the app-sharing screen: a RelativeLayout root whose 26 mapped views are handed to the
 * superclass constructor. These include an action bar, text fields, image views, containers, a
 * progress bar, a check box, a flow layout and a photo picker. mapBindings fills a 27-slot array,
 * and the array constructor casts each slot to its widget type, registers the binding on the root
 * and requests a rebind. No variables or observed fields exist, so the dirty flag just moves from
 * 1 to 0 when executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public class ShareAppActivityBinding extends SharingApplicationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.share_hint, 2);
        viewIdMap.put(R.id.share_hint_line, 3);
        viewIdMap.put(R.id.ll_add_apk, 4);
        viewIdMap.put(R.id.linear_app_info, 5);
        viewIdMap.put(R.id.share_app_icon, 6);
        viewIdMap.put(R.id.share_app_name, 7);
        viewIdMap.put(R.id.tv_edit_share_app_name, 8);
        viewIdMap.put(R.id.liner_edit_name, 9);
        viewIdMap.put(R.id.et_app_name, 10);
        viewIdMap.put(R.id.tv_confirm, 11);
        viewIdMap.put(R.id.share_app_size, 12);
        viewIdMap.put(R.id.view_closeUpload, 13);
        viewIdMap.put(R.id.share_progressBar, 14);
        viewIdMap.put(R.id.tv_share_button, 15);
        viewIdMap.put(R.id.share_app_characteristic, 16);
        viewIdMap.put(R.id.share_app_introduction, 17);
        viewIdMap.put(R.id.tv_select_tag, 18);
        viewIdMap.put(R.id.flow_layout, 19);
        viewIdMap.put(R.id.cb_agreement, 20);
        viewIdMap.put(R.id.share_agreement, 21);
        viewIdMap.put(R.id.share_photoPicker, 22);
        viewIdMap.put(R.id.tv_upload_game_icon, 23);
        viewIdMap.put(R.id.iv_game_icon, 24);
        viewIdMap.put(R.id.icon_delete, 25);
        // Ids take slots 1 to 26 in listing order, and slot 0 is the root, so 27 is passed to
        // mapBindings. Adding an id here means raising that count and extending the argument list
        // below.
        viewIdMap.put(R.id.linear_loading, 26);
    }

    public ShareAppActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }

    public ShareAppActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For instance, slot
        // 25 is passed as a plain View before slot 24, and slots 16 and 17 are cast to EditText
        // between the other views. Each cast must match the widget at that id in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (CheckBox) bindings[20], (EditText) bindings[10], (FlowLineNewLinLayout) bindings[19],
                (View) bindings[25], (ImageView) bindings[24], (LinearLayout) bindings[5], (LinearLayout) bindings[26], (LinearLayout) bindings[9],
                (LinearLayout) bindings[4], (TextView) bindings[21], (EditText) bindings[16], (ImageView) bindings[6], (EditText) bindings[17],
                (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[2], (View) bindings[3], (MultiPickResultView) bindings[22],
                (ProgressBar) bindings[14], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[15],
                (TextView) bindings[23], (View) bindings[13]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned and the root is tagged, so the rebind it
        // requests works on a fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
