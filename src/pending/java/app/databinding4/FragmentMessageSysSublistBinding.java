package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import app.annotations.p0_2;
import app.annotations.r0_2;

/**
 * Base binding for the system message sub-list fragment; it holds only the list view.
 */
public abstract class FragmentMessageSysSublistBinding extends ViewDataBinding {
    @p0_2
    public final RecyclerView recyclerView;
    public FragmentMessageSysSublistBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // The field is final, so swapping the list means building a new binding.
        this.recyclerView = recyclerView;
    }
    @p0_2
    public static FragmentMessageSysSublistBinding inflateFrom(@p0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static FragmentMessageSysSublistBinding inflateWithComponent(@p0_2 LayoutInflater inflater, @r0_2 Object bindingComponent) {
        // Fragments usually need the parent-aware overload below so container layout parameters
        // apply; this one uses none.
        return (FragmentMessageSysSublistBinding)inflateInternal(inflater, R.layout.fragment_message_sys_sublist, null, false, bindingComponent);
    }
    @p0_2
    public static FragmentMessageSysSublistBinding inflateWithGroup(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup root,
                                                                    boolean attachToRoot) {
        // In fragment onCreateView the attachToRoot argument should be false, because the fragment
        // manager adds the view itself.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @p0_2
    public static FragmentMessageSysSublistBinding inflateWithGroupAndComponent(@p0_2 LayoutInflater
                                                                                                      inflater,
                                                                                @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object
                                                                                        bindingComponent) {
        // Cast is sound only while the layout id maps to this binding's generated subclass.
        return (FragmentMessageSysSublistBinding)inflateInternal(inflater, R.layout.fragment_message_sys_sublist, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageSysSublistBinding bindFromView(@p0_2 View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageSysSublistBinding bindFromViewWithComponent(@p0_2 View view,
                                                                                                   @r0_2 Object
                                                                                         bindingComponent) {
        // Fails if the view did not come from fragment_message_sys_sublist.
        return
                (FragmentMessageSysSublistBinding)FragmentMessageSysSublistBinding.bind(bindingComponent, view, R.layout.fragment_message_sys_sublist);
    }
}
