/*
 * Binds a header with two clickable containers, each holding a red-point image and a number text,
 * to a single click handler variable. setVariable or setData stores the handler and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. When either bit is set, executeBindings wraps the handler
 * in one cached listener and installs it on both containers through the interval click adapter. A
 * null handler gives a null listener for both containers.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import app.vip.ClickHandler;

import com.torvenix.pellanix.usercenter.R;

public class HeadRedPointBinding extends ReplyAndLikeHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 6 come from view ids; slots 1 and 2 are absent, so mapBindings finds those two
     * containers by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_reply_head_red_point, 3);
        viewIds.put(R.id.tv_reply_head_red_point_num, 4);
        viewIds.put(R.id.iv_like_head_red_point, 5);
        viewIds.put(R.id.tv_like_head_red_point_num, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;


    public HeadRedPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two containers at 1 and 2, and the four red-point views
        // at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public HeadRedPointBinding(DataBindingComponent bindingComponent, View root, Object[] roots) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) roots[5]
                , (android.widget.ImageView) roots[3]
                , (android.widget.RelativeLayout) roots[2]
                , (android.widget.RelativeLayout) roots[1]
                , (android.widget.TextView) roots[6]
                , (android.widget.TextView) roots[4]
        );
        this.rootLayout = (android.widget.LinearLayout) roots[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that let mapBindings locate the two containers.
        this.likeContainer.setTag(null);
        this.replyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.clickHandler == variableId) {
            setData((ClickHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ClickHandler Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; observers of clickHandler are then notified
            // and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and it falls inside the same 0x3 mask as the
                // handler bit, so both paths rewire the containers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that lands during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ClickHandler handler = this.data;
        HeadRedPointBinding.PresenterClickListener androidViewViewOnClickCallback = null;



        // Example: after setData(h) the flags are 0x1, 0x1 & 0x3 is nonzero and h is non-null, so
        // the listener is created once, then reused and pointed at h.
        if ((dirtyFlags & 0x3L) != 0) {
        if    (handler   !=  null) {
        // read handler.onClick(android.view.View)
        androidViewViewOnClickCallback = (((mHandlerClickListener == null) ? (mHandlerClickListener = new HeadRedPointBinding.PresenterClickListener()) : mHandlerClickListener).setValue(handler));
        }
        }
        // This runs for the same mask even when the handler is null, in which case the callback is
        // still null and both containers receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setOnClickWithInterval(this.likeContainer, androidViewViewOnClickCallback, null);
                BindingAdapters.setOnClickWithInterval(this.replyContainer, androidViewViewOnClickCallback, null);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        public ClickHandler presenter;
        /**
         * Returning null for a null value means a listener with no presenter is never installed,
         * since onClick calls presenter without a check.
         */
        public PresenterClickListener setValue(ClickHandler value) { presenter = value; return value == null ? null : this; }

        @Override
        public void onClick(android.view.View arg0) {
            presenter.onClick(arg0); 
        }
    }
    // cached click listener, reused across bindings
    public HeadRedPointBinding.PresenterClickListener mHandlerClickListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
