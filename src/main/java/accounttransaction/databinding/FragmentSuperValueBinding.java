/*
 * Abstract data-binding base for the fragment_super_value layout, whose only exposed view is a
 * RecyclerView. The static inflateView overloads inflate the layout and the bindView overloads
 * wrap an existing tree. All of them reach ViewDataBinding's inflateInternal or bind with the
 * fragment_super_value id, using DataBindingUtil's default component unless one is passed.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class FragmentSuperValueBinding extends ViewDataBinding {

    /**
     * The RecyclerView arrives already located. _localFieldCount reserves observer slots for a
     * concrete subclass.
     */
    public FragmentSuperValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public static FragmentSuperValueBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the component overload.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSuperValueBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Suited to a fragment's onCreateView, where the container is passed with attachToParent
        // false.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSuperValueBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for fragment_super_value is not
        // this type.
        return (FragmentSuperValueBinding)inflateInternal(inflater, R.layout.fragment_super_value, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSuperValueBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null, the returned root is detached and its layout parameters are
        // unresolved.
        return (FragmentSuperValueBinding) inflateInternal(inflater, R.layout.fragment_super_value, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_super_value.
     */
    public static FragmentSuperValueBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSuperValueBinding bindView(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding class to create or look up for this root.
        return (FragmentSuperValueBinding)bind(component, view, R.layout.fragment_super_value);
    }
}
