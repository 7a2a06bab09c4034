/*
 * A typed holder for the views of the activity_app_details layout and one nullable AppDetailVM
 * variable. The static inflateView and bindView methods pass either the default binding component
 * or a given one to the ViewDataBinding helpers, and cast the result to this type. Callers first
 * get a binding by inflating or binding a view, then call setViewModel so that bound expressions
 * can read the view model through mViewModel. The constructor fills the public final view fields
 * once, and they stay fixed for the life of the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.AppDetailVM;

/**
 * The class is abstract, so every instance is a subclass that supplies setViewModel and the
 * rebinding logic. The fields whose type ends in Binding are nested bindings for included layouts,
 * not views, and their inner views are reached through them.
 */
public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ViewPager vpPager;
    @NonNull
    public final AppDetailsHeaderView detailsHeader;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final CardView cvCard;
    /**
     * A nested binding for an included layout. Its own views are reached as includeTop.someField,
     * not directly on this class.
     */
    @NonNull
    public final DetailModificationCharacteristicsBinding includeTop;
    @NonNull
    public final BmCoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BmVideoView videoView;
    @NonNull
    public final IncludeAppDetailInternalDescriptionBinding includeTab;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final LinearLayout llThird;
    @NonNull
    public final LinearLayout llFourth;
    @NonNull
    public final LinearLayout llFifth;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final AppDetailDownloadBinding includeBottom;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final IncludeAppDetailBottomBinding includeButtons;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final IncludeDetailWelfareTaskBinding includeSummary;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvA;
    @NonNull
    public final TextView tvB;
    @NonNull
    public final TextView tvC;
    @NonNull
    public final TextView tvD;
    @NonNull
    public final TextView tvE;
    @NonNull
    public final TextView tvF;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RelativeLayout relativeContent;
    @NonNull
    public final RelativeLayout relativeProgress;
    @NonNull
    public final TextView secondPlayHint;
    @NonNull
    public final TextView tvLocalInstall;
    @NonNull
    public final TextView tvLocalInstallTips;
    @Bindable
    public AppDetailVM mViewModel;

    public ActivityAppDetailsBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,
                                        LinearLayout llRoot,
                                        BamenActionBar actionBar,
                                        ViewPager vpPager,
                                        AppDetailsHeaderView detailsHeader,
                                        MagicIndicator magicIndicator,
                                        CardView cvCard,
                                        DetailModificationCharacteristicsBinding includeTop,
                                        BmCoordinatorLayout coordinatorLayout,
                                        AppBarLayout appBarLayout,
                                        BmVideoView videoView,
                                        IncludeAppDetailInternalDescriptionBinding includeTab,
                                        ImageView ivIcon,
                                        LinearLayout llFirst,
                                        LinearLayout llSecond,
                                        LinearLayout llThird,
                                        LinearLayout llFourth,
                                        LinearLayout llFifth,
                                        TextView tvName,
                                        AppDetailDownloadBinding includeBottom,
                                        RelativeLayout rlTop,
                                        IncludeAppDetailBottomBinding includeButtons,
                                        RelativeLayout rlBottom,
                                        IncludeDetailWelfareTaskBinding includeSummary,
                                        CollapsingToolbarLayout collapsingToolbar,
                                        TextView tvTitle,
                                        TextView tvSubtitle, TextView tvA, TextView tvB, TextView tvC, TextView tvD, TextView tvE, TextView tvF, View viewDivider,
                                        RelativeLayout relativeContent, RelativeLayout relativeProgress,
                                        TextView secondPlayHint, TextView tvLocalInstall, TextView tvLocalInstallTips) {
        // The base class keeps _root, and getRoot() later returns it. That is the view a caller
        // hands to setContentView or adds to a parent.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.actionBar = actionBar;
        this.vpPager = vpPager;
        this.detailsHeader = detailsHeader;
        this.magicIndicator = magicIndicator;
        this.cvCard = cvCard;
        this.includeTop = includeTop;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.videoView = videoView;
        this.includeTab = includeTab;
        this.ivIcon = ivIcon;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.llFifth = llFifth;
        this.tvName = tvName;
        this.includeBottom = includeBottom;
        this.rlTop = rlTop;
        this.includeButtons = includeButtons;
        this.rlBottom = rlBottom;
        this.includeSummary = includeSummary;
        this.collapsingToolbar = collapsingToolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvE = tvE;
        this.tvF = tvF;
        this.viewDivider = viewDivider;
        this.relativeContent = relativeContent;
        this.relativeProgress = relativeProgress;
        this.secondPlayHint = secondPlayHint;
        this.tvLocalInstall = tvLocalInstall;
        this.tvLocalInstallTips = tvLocalInstallTips;
    }

    /**
     * Subclasses implement this. Their stored value is what getViewModel returns through
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable AppDetailVM viewModel);

    @Nullable
    public AppDetailVM getViewModel() {
        // This returns null if setViewModel has never been called or was called with null.
        return mViewModel;
    }

    @NonNull
    public static ActivityAppDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view already inflated from activity_app_details, for example by
     * setContentView. The view must be that layout's root.
     */
    public static ActivityAppDetailsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppDetailsBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the binding produced for activity_app_details is an instance of
        // this class. Otherwise a ClassCastException is thrown here.
        return (ActivityAppDetailsBinding) bind(bindingComponent, view, R.layout.activity_app_details);
    }

    @Deprecated
    @NonNull
    public static ActivityAppDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                        boolean attachToRoot, @Nullable Object bindingComponent) {
        // All public inflate paths end here. The layout id is fixed to activity_app_details, so a
        // caller cannot inflate a different layout into this type.
        return (ActivityAppDetailsBinding) inflateInternal(inflater, R.layout.activity_app_details, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAppDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null parent and attachToRoot false, so
        // the returned root is detached.
        return (ActivityAppDetailsBinding) inflateInternal(inflater, R.layout.activity_app_details, null, false, bindingComponent);
    }
}
