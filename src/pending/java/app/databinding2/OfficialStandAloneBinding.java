package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the action bar, list and refresh views of activity_official_stand_alone. The
 * fields are final and set only by the constructor.
 */
public abstract class OfficialStandAloneBinding extends ViewDataBinding {
    @f.p0_2
    public final BamenActionBar actionBar;

    @f.p0_2
    public final RecyclerView recyclerView;

    @f.p0_2
    public final SmartRefreshLayout refreshLayout;

    public OfficialStandAloneBinding(Object obj, View view, int i,
                                     BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    /**
     * Binds an existing view through the default component.
     */
    public static OfficialStandAloneBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfficialStandAloneBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast to this class holds only for a root inflated from
        // activity_official_stand_alone. A view from another layout yields a different binding
        // type.
        return (OfficialStandAloneBinding) ViewDataBinding.bind(obj, view, R.layout.activity_official_stand_alone);
    }

    @f.p0_2
    public static OfficialStandAloneBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates without a parent. The returned root is detached until the caller adds it.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static OfficialStandAloneBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static OfficialStandAloneBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (OfficialStandAloneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_stand_alone, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static OfficialStandAloneBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // The null parent means layout params declared on the XML root are not resolved here.
        return (OfficialStandAloneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_stand_alone, null, false, obj);
    }
}
