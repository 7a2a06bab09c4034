/*
 * Gives typed access to the views of the activity_game_rank layout: four images, a container, a
 * radio group with a radio button, and a view pager. A subclass constructor hands each view over
 * once, and none is reassigned. The static inflate and bind overloads funnel into ViewDataBinding,
 * which builds or adopts the view tree and returns the concrete binding, cast here to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class ActivityGameRankBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final XRadioGroup radioGroup;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The four ImageView arguments share a type, so their order is the only thing matching each
     * one to its field. localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityGameRankBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , ImageView imageFourth
            , LinearLayout containerLayout
            , XRadioGroup radioGroup
            , RadioButton radioButton
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.containerLayout = containerLayout;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component from DataBindingUtil and forwards, so the root is inflated
        // without a parent and left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for this layout id is not a
        // subclass of this type.
        return (ActivityGameRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_rank, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the caller must add the returned root to a view hierarchy itself.
        return (ActivityGameRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_rank, null, false, bindingComponent);
    }

    public static ActivityGameRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Adopts a view that already exists instead of inflating one; it should be a root inflated
        // from activity_game_rank.
        return (ActivityGameRankBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_game_rank);
    }
}
