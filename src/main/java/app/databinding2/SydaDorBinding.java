/*
 * Abstract binding for the fragment_app_share_details layout. It carries a bindable
 * AppDetailsTailVM and thirty-two view references, including a nested CloudArchivingBinding for an
 * included layout, five RelativeLayouts, a tag RecyclerView and a FlowLayout. The constructor
 * takes the views by position and assigns each one to a final field, while the concrete subclass
 * implements setShareInfo. The static inflateView and bindView methods create instances for that
 * one layout id and use the default data binding component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.FlowLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class SydaDorBinding extends ViewDataBinding {

    /**
     * Null until a value is set; getShareInfo returns the field as it is.
     */
    @Bindable
    public AppDetailsTailVM shareInfo;

    /**
     * Many parameters share a type, with sixteen TextViews, five RelativeLayouts, four
     * LinearLayouts and two ImageButtons, so a misordered call still compiles. The fields are
     * mapped by position only: textView is titleText, textView2 is appName, textView3 to textView7
     * are sizeText through downloadText, textView8 is shareTitle, textView9 to textView13 are
     * shareNameText through weixinText, and textView14 to textView16 are moreText, copyText and
     * cancelText.
     */
    public SydaDorBinding(Object obj, View view, int i, TextView textView, ImageButton imageButton, CloudArchivingBinding cloudArchivingBinding, HorizontalScrollView horizontalScrollView, ImageView imageView, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView8, RecyclerView recyclerView, FlowLayout flowLayout, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, ImageButton imageButton2, TextView textView14, TextView textView15, TextView textView16) {
        // The int i goes to ViewDataBinding as the number of observable local fields.
        super(obj, view, i);
        this.titleText=textView;
        this.backButton=imageButton;
        // toolbar is the binding of an included layout rather than a View, so its inner views are
        // reached through it.
        this.toolbar=cloudArchivingBinding;
        this.tagScroll=horizontalScrollView;
        this.appIcon=imageView;
        this.appName=textView2;
        // The four LinearLayouts in argument order become infoLayout, sizeLayout, ratingLayout and
        // categoryLayout.
        this.infoLayout=linearLayout;
        this.sizeLayout=linearLayout2;
        this.ratingLayout=linearLayout3;
        this.categoryLayout=linearLayout4;
        this.sizeText=textView3;
        this.ratingText=textView4;
        this.categoryText=textView5;
        this.versionText=textView6;
        this.downloadText=textView7;
        // The five RelativeLayouts in argument order become shareLayout, copyLayout, qqLayout,
        // weixinLayout and moreLayout.
        this.shareLayout=relativeLayout;
        this.copyLayout=relativeLayout2;
        this.qqLayout=relativeLayout3;
        this.weixinLayout=relativeLayout4;
        this.moreLayout=relativeLayout5;
        this.shareTitle=textView8;
        this.tagRecycler=recyclerView;
        this.tagFlow=flowLayout;
        this.shareNameText=textView9;
        this.shareDescText=textView10;
        this.shareUrlText=textView11;
        this.qqText=textView12;
        this.weixinText=textView13;
        // The second ImageButton is moreButton; the first one became backButton above.
        this.moreButton=imageButton2;
        this.moreText=textView14;
        this.copyText=textView15;
        this.cancelText=textView16;
    }

    @Nullable
    public AppDetailsTailVM getShareInfo() {
        return shareInfo;
    }

    public abstract void setShareInfo(@Nullable AppDetailsTailVM shareInfo);
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CloudArchivingBinding toolbar;
    @NonNull
    public final HorizontalScrollView tagScroll;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final RelativeLayout copyLayout;
    @NonNull
    public final RelativeLayout qqLayout;
    @NonNull
    public final RelativeLayout weixinLayout;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final TextView shareTitle;
    @NonNull
    public final RecyclerView tagRecycler;
    @NonNull
    public final FlowLayout tagFlow;
    @NonNull
    public final TextView shareNameText;
    @NonNull
    public final TextView shareDescText;
    @NonNull
    public final TextView shareUrlText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView weixinText;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public static SydaDorBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload with the default component, so the
        // inflated view has no parent and is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SydaDorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Adds only the default component; root and attachToRoot pass through unchanged.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SydaDorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root only supplies layout parameters; with true, the inflated
      // view is added to root.
      return (SydaDorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SydaDorBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Equivalent to the four-argument form with root null and attachToRoot false.
      return (SydaDorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, null, false, component);
    }
    public static SydaDorBinding bindView(@NonNull View view) {
      // Binds a view already inflated from fragment_app_share_details instead of inflating a new
      // one.
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SydaDorBinding bindView(@NonNull View view,
      @Nullable Object component) {
      // The component may be null; the layout id passed to ViewDataBinding.bind is fixed.
      return (SydaDorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_share_details);
    }}
