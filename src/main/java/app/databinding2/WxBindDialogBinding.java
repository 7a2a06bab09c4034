/*
 * Binds an eight-slot dialog layout of two check boxes, their row layouts, a third row and two
 * text buttons. The seven mapped views go to the superclass, and this class keeps the
 * LinearLayoutCompat root from slot 0. There are no variables: one dirty bit records rebind
 * requests, and executeBindings clears it without setting anything on the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.CenterCheckBox;

public class WxBindDialogBinding extends AppointmentReminderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 7 are matched by view id; slot 0, the root, is found by tag.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.weixin_bing, 1);
        viewIds.put(R.id.weixinCb, 2);
        viewIds.put(R.id.ll_wifi_download, 3);
        viewIds.put(R.id.wifiCb, 4);
        viewIds.put(R.id.noBindWeiXin, 5);
        viewIds.put(R.id.cancelTv, 6);
        viewIds.put(R.id.confirmTv, 7);
    }

    @NonNull
    public final LinearLayoutCompat bindLayout;
    public long dirtyFlags = -1L;

    public WxBindDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the highest mapped slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public WxBindDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: the two text views from slots 6 and 7
        // come first, then the three layouts from slots 3, 5 and 1, then the check boxes from
        // slots 2 and 4.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (LinearLayoutCompat) bindings[3]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[1]
                , (CenterCheckBox) bindings[2]
                , (CenterCheckBox) bindings[4]
        );
        this.bindLayout = (LinearLayoutCompat) bindings[0];
        // Cleared before setRootTag stores this binding on the root.
        this.bindLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use; hasPendingBindings reads it under the same lock.
                dirtyFlags = 0x1L;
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
    public void executeBindings() {
        // No view takes data, so the pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
