/*
 * Gives typed access to the views of R.layout.fragment_transaction and carries a
 * BmTransactionViewModel variable for the layout's expressions. The static inflate and bind
 * methods all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and they use DataBindingUtil.getDefaultComponent() when no component is given. The view
 * model is read through getViewModel but written through the abstract setViewModel, which a
 * concrete subclass implements. The field starts null.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import accounttransaction.viewmodel.BmTransactionViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTransactionBinding extends ViewDataBinding {
    @Bindable
    public BmTransactionViewModel viewModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final LinearLayout firstLinear;
    @NonNull
    public final LinearLayout secondLinear;
    @NonNull
    public final LinearLayout thirdLinear;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final NoHorizontalViewPager viewPager;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FrameLayout lastFrame;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    /**
     * Each located view arrives from a concrete subclass and is kept in the matching final field.
     * The order matters because several parameters share a type (TextView, ImageView,
     * LinearLayout, FrameLayout), so a swapped argument compiles but leaves a field pointing at
     * the wrong view.
     */
    public FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView backImage, TextView titleText, CircleImageView avatarImage, CoordinatorLayout coordinatorLayout, ImageView firstImage, ImageView secondImage, FrameLayout firstFrame, LinearLayout firstLinear, LinearLayout secondLinear, LinearLayout thirdLinear, TextView firstText, TextView secondText, RecyclerView recyclerView, FrameLayout containerFrame, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout, View divider, NoHorizontalViewPager viewPager, MagicIndicator magicIndicator, TextView thirdText, FrameLayout lastFrame, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, ImageView thirdImage, TextView eighthText, TextView ninthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.coordinatorLayout = coordinatorLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstFrame = firstFrame;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.thirdLinear = thirdLinear;
        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;
        this.containerFrame = containerFrame;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.divider = divider;
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
        this.thirdText = thirdText;
        this.lastFrame = lastFrame;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdImage = thirdImage;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters are not resolved and the
        // caller attaches the returned root view.
        return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
    }
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
        @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated layout is added to root.
        // With attachToRoot false, root only supplies layout parameters for the new view.
        return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
    }
    public static FragmentTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated fragment_transaction root instead of inflating; the
        // returned binding is cast to this type.
        return (FragmentTransactionBinding)bind(component, view, R.layout.fragment_transaction);
    }
    @Nullable
    public BmTransactionViewModel getViewModel() {
        // Returns the field as it stands: null until something assigns it.
        return viewModel;
    }
    /**
     * The concrete binding implements this; getViewModel reads back only what that implementation
     * stores in viewModel.
     */
    public abstract void setViewModel(@Nullable BmTransactionViewModel viewModel);
}
