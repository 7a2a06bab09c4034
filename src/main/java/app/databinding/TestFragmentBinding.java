/*
 * Binding type for the test_fragment layout, which exposes no view fields, only what
 * ViewDataBinding itself provides, such as getRoot(). The inflate methods create the layout and
 * its binding together. The bind methods create a binding for a tree that already exists. Those
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * ones that take it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TestFragmentBinding extends ViewDataBinding {

    /**
     * Takes no views, since this binding holds none.
     */
    public TestFragmentBinding(Object _bindingComponent,
            View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TestFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestFragmentBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestFragmentBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TestFragmentBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back unattached, so the caller must add getRoot() to a parent.
        return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, null, false, component);
    }

    public static TestFragmentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestFragmentBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (TestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.test_fragment);
    }
}
