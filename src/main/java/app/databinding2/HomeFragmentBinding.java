/*
 * Fills the view fields declared by FragmentBmHomeTabBinding for one tab layout; it holds no
 * variables and pushes no values into views. The public constructor gathers 15 views plus the root
 * into a 16-slot array with mapBindings. The array constructor passes slots 1 to 15 to the
 * superclass in slot order, then tags the root and invalidates. The dirty flag moves from 0x1
 * after invalidateAll to 0 once executeBindings runs, and hasPendingBindings reports true only in
 * between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_bm_home_tab for FragmentBmHomeTabBinding: the views it names, in the order of the base constructor.
 */
public class HomeFragmentBinding extends FragmentBmHomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot, and the superclass argument order below must match it; for
        // instance, slot 9 becomes the MagicIndicator and slot 15 the ViewPager.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.lottie_loading, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.ll_tabs, 8);
        sViewsWithIds.put(R.id.magic_indicator, 9);
        sViewsWithIds.put(R.id.rl_header, 10);
        sViewsWithIds.put(R.id.rl_content, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.tv_left, 13);
        sViewsWithIds.put(R.id.tv_right, 14);
        sViewsWithIds.put(R.id.vp_container, 15);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the top slot, 15, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (CustomLottieView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (MagicIndicator) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ViewPager) bindings[15]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root, and its plain tag is cleared. setRootTag then records this
        // binding on the root, so a lookup from the root view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable is declared, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
