/*
 * Wraps the single RecyclerView of the fragment_message_sys_sublist layout in an abstract
 * ViewDataBinding, with static factories that either inflate the layout through inflateInternal or
 * bind an existing tree through ViewDataBinding.bind, using DataBindingUtil's default component
 * when none is passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMessageSysSublistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * One view plus the three base arguments; super runs first, and localFieldCount sizes the base
     * class's table of observed local fields.
     */
    public FragmentMessageSysSublistBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Ends in inflateInternal with a null parent and attachToRoot false, so the returned root has
     * no parent and the layout parameters on its XML root element are ignored.
     */
    @NonNull
    public static FragmentMessageSysSublistBinding inflateFrom(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageSysSublistBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMessageSysSublistBinding)inflateInternal(inflater, R.layout.fragment_message_sys_sublist, null, false, bindingComponent);
    }
    /**
     * With a non-null root the inflater builds layout parameters from it; only attachToRoot true
     * adds the view to root.
     */
    @NonNull
    public static FragmentMessageSysSublistBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMessageSysSublistBinding inflateWithGroupAndComponent(@NonNull LayoutInflater
                                                                                                      inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
                                                                                        bindingComponent) {
        return (FragmentMessageSysSublistBinding)inflateInternal(inflater, R.layout.fragment_message_sys_sublist, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds views that already exist, such as a root inflated elsewhere from this layout, using
     * the default component.
     */
    public static FragmentMessageSysSublistBinding bindFromView(@NonNull View view) {
        return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout's id to this type.
     */
    @Deprecated
    public static FragmentMessageSysSublistBinding bindFromViewWithComponent(@NonNull View view,
                                                                                                   @Nullable Object
                                                                                         bindingComponent) {
        return
                (FragmentMessageSysSublistBinding)FragmentMessageSysSublistBinding.bind(bindingComponent, view, R.layout.fragment_message_sys_sublist);
    }
}
