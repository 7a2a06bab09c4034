/*
 * Binds the fragment_application_record layout and keeps its RecyclerView and SmartRefreshLayout
 * as final fields. bind and inflate supply DataBindingUtil's default component and forward to
 * deprecated overloads, which pass the fixed layout id to ViewDataBinding and cast what it
 * returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentApplicationRecordBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj, view and i reach ViewDataBinding unchanged as binding component, root view and observed
     * local field count; the two views are then stored in parameter order.
     */
    public FragmentApplicationRecordBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    public static FragmentApplicationRecordBinding bind(@androidx.annotation.NonNull View view) {
        // Expects a view inflated from fragment_application_record, since the layout id used for
        // the lookup is fixed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplicationRecordBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FragmentApplicationRecordBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_application_record);
    }

    @androidx.annotation.NonNull
    public static FragmentApplicationRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root's layout_ attributes from XML are not turned into
        // LayoutParams.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentApplicationRecordBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z means attachToParent; true adds the root to a non-null viewGroup, so a fragment's
        // onCreateView should pass false and let the fragment attach it.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentApplicationRecordBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (FragmentApplicationRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_application_record, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentApplicationRecordBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (FragmentApplicationRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_application_record, null, false, obj);
    }
}
