/*
 * Binds the fragment_game_rank layout, keeping its XRadioGroup, a RadioButton and a ViewPager as
 * final fields filled once by a subclass constructor. The static factories choose a binding
 * component, falling back to DataBindingUtil's default, then let ViewDataBinding inflate or attach
 * the layout and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class FragmentGameRankBinding extends ViewDataBinding {

    @NonNull
    public final XRadioGroup radioGroup;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Reachable only through a subclass; localFieldCount passes unchanged to ViewDataBinding
     * before the three views are stored.
     */
    public FragmentGameRankBinding(Object bindingComponent, View root, int localFieldCount
            , XRadioGroup radioGroup
            , RadioButton radioButton
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // A null container means the root gets no layout parameters from a parent, and
        // attachToParent has no effect.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException when the layout's binding is not a subclass of this type.
        return (FragmentGameRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_rank, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to passing a null container and attachToParent false to the four-argument
        // form.
        return (FragmentGameRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_rank, null, false, bindingComponent);
    }

    public static FragmentGameRankBinding bind(@NonNull View view) {
        // The view must already be the root of fragment_game_rank; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentGameRankBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_game_rank);
    }
}
