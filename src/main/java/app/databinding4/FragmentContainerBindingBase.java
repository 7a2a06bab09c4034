/*
 * Holds the action bar and frame container of the message sub-list layout and builds its binding,
 * either by inflating R.layout.activity_message_sub_list or by binding a view already inflated
 * from it. Overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which make the call and cast the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentContainerBindingBase extends ViewDataBinding  {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final FrameLayout container;

    /**
     * After localFieldCount the views must come as action bar, then container; a subclass maps its
     * bindings array into this order.
     */
    public FragmentContainerBindingBase(Object bindingComponent, View root, int localFieldCount
            , BamenActionBar actionBar
            , FrameLayout container

    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.container = container;

    }
    public static @NonNull FragmentContainerBindingBase inflateMessageSubList (@NonNull LayoutInflater inflater) {
        // Goes through the two-argument deprecated overload, which inflates with no parent and
        // does not attach.
        return inflateMessageSubList(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentContainerBindingBase inflateMessageSubList (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateMessageSubList(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull
    FragmentContainerBindingBase inflateMessageSubList(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the cast needs the mapper
        // to resolve this layout to a subclass of this type, or it throws ClassCastException.
        return (FragmentContainerBindingBase) inflateInternal(inflater, R.layout.activity_message_sub_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static @NonNull
    FragmentContainerBindingBase inflateMessageSubList(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContainerBindingBase) inflateInternal(inflater, R.layout.activity_message_sub_list, null, false, bindingComponent);
    }
    public static FragmentContainerBindingBase bindMessageSubList(@NonNull View view) {
        // Forwards with the default component to the overload that binds the view.
        return bindMessageSubList(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContainerBindingBase bindMessageSubList(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an activity_message_sub_list layout for the mapper to match it.
        return (FragmentContainerBindingBase) bind(bindingComponent, view, R.layout.activity_message_sub_list);
    }

}
