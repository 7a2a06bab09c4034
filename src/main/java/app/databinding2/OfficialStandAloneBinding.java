/*
 * Gives typed access to the action bar, RecyclerView and SmartRefreshLayout of the
 * activity_official_stand_alone layout. Callers use bind on an inflated view or one of the inflate
 * methods. The short forms supply DataBindingUtil's default component and forward to deprecated
 * overloads, which call ViewDataBinding with the fixed layout id and cast the result.
 */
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

public abstract class OfficialStandAloneBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj, view and i are the binding component, root view and observed local field count passed
     * to ViewDataBinding; the views are stored afterwards in the order received.
     */
    public OfficialStandAloneBinding(Object obj, View view, int i,
                                     BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    public static OfficialStandAloneBinding bind(@androidx.annotation.NonNull View view) {
        // Expects the root of an inflated activity_official_stand_alone layout; the default
        // component is null unless one was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfficialStandAloneBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (OfficialStandAloneBinding) ViewDataBinding.bind(obj, view, R.layout.activity_official_stand_alone);
    }

    @androidx.annotation.NonNull
    public static OfficialStandAloneBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes from XML are not applied.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OfficialStandAloneBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent and only acts when viewGroup is non-null; true adds the root there,
        // so it must not be added a second time.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OfficialStandAloneBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (OfficialStandAloneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_stand_alone, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OfficialStandAloneBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (OfficialStandAloneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_stand_alone, null, false, obj);
    }
}
