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

import app.annotations.p0_2;
import app.annotations.r0_2;
import app.viewmodel.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.FlowLayout;

/**
 * Binding for the fragment_app_share_details layout; every view field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class SydaDorBinding extends ViewDataBinding {

    /**
     * Bindable, so a concrete setShareInfo can notify observers and the layout's expressions
     * re-read it on the next rebind.
     */
    @Bindable
    public AppDetailsTailVM shareInfo;

    /**
     * Argument order must match the order in which the concrete subclass passes the mapped views;
     * swapping two same-typed arguments compiles but wires the wrong view.
     */
    public SydaDorBinding(Object obj, View view, int i, TextView textView, ImageButton imageButton, CloudArchivingBinding cloudArchivingBinding, HorizontalScrollView horizontalScrollView, ImageView imageView, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView8, RecyclerView recyclerView, FlowLayout flowLayout, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, ImageButton imageButton2, TextView textView14, TextView textView15, TextView textView16) {
        // The int passed through is the local field count the base class uses to size its observer
        // slots.
        super(obj, view, i);
        this.titleText=textView;
        this.backButton=imageButton;
        // This is the binding of an included layout, not a plain view, so its own views are
        // reached through it.
        this.toolbar=cloudArchivingBinding;
        this.tagScroll=horizontalScrollView;
        this.appIcon=imageView;
        this.appName=textView2;
        this.infoLayout=linearLayout;
        this.sizeLayout=linearLayout2;
        this.ratingLayout=linearLayout3;
        this.categoryLayout=linearLayout4;
        this.sizeText=textView3;
        this.ratingText=textView4;
        this.categoryText=textView5;
        this.versionText=textView6;
        this.downloadText=textView7;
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
        this.moreButton=imageButton2;
        this.moreText=textView14;
        this.copyText=textView15;
        this.cancelText=textView16;
    }

    /**
     * May be null until setShareInfo has been called.
     */
    @r0_2
    public AppDetailsTailVM getShareInfo() {
        return shareInfo;
    }

    /**
     * Implemented by the concrete binding, which stores the value and schedules a rebind.
     */
    public abstract void setShareInfo(@r0_2 AppDetailsTailVM shareInfo);
    @p0_2
    public final TextView titleText;
    @p0_2
    public final ImageButton backButton;
    @p0_2
    public final CloudArchivingBinding toolbar;
    @p0_2
    public final HorizontalScrollView tagScroll;
    @p0_2
    public final ImageView appIcon;
    @p0_2
    public final TextView appName;
    @p0_2
    public final LinearLayout infoLayout;
    @p0_2
    public final LinearLayout sizeLayout;
    @p0_2
    public final LinearLayout ratingLayout;
    @p0_2
    public final LinearLayout categoryLayout;
    @p0_2
    public final TextView sizeText;
    @p0_2
    public final TextView ratingText;
    @p0_2
    public final TextView categoryText;
    @p0_2
    public final TextView versionText;
    @p0_2
    public final TextView downloadText;
    @p0_2
    public final RelativeLayout shareLayout;
    @p0_2
    public final RelativeLayout copyLayout;
    @p0_2
    public final RelativeLayout qqLayout;
    @p0_2
    public final RelativeLayout weixinLayout;
    @p0_2
    public final RelativeLayout moreLayout;
    @p0_2
    public final TextView shareTitle;
    @p0_2
    public final RecyclerView tagRecycler;
    @p0_2
    public final FlowLayout tagFlow;
    @p0_2
    public final TextView shareNameText;
    @p0_2
    public final TextView shareDescText;
    @p0_2
    public final TextView shareUrlText;
    @p0_2
    public final TextView qqText;
    @p0_2
    public final TextView weixinText;
    @p0_2
    public final ImageButton moreButton;
    @p0_2
    public final TextView moreText;
    @p0_2
    public final TextView copyText;
    @p0_2
    public final TextView cancelText;
    @p0_2
    public static SydaDorBinding inflateView(@p0_2 LayoutInflater inflater) {
        // Uses the app-wide default component, so any binding adapters supplied through a
        // component apply here too.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    public static SydaDorBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    @Deprecated
    public static SydaDorBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object component) {
      // Root may be null; with attachToRoot false the view is inflated unattached and the caller
      // adds it.
      return (SydaDorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, root, attachToRoot, component);
    }
    @p0_2
    @Deprecated
    public static SydaDorBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 Object component) {
      // Always inflates detached with no parent, so layout params from a parent are not applied.
      return (SydaDorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, null, false, component);
    }
    public static SydaDorBinding bindView(@p0_2 View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SydaDorBinding bindView(@p0_2 View view,
      @r0_2 Object component) {
      // The view must already be inflated from fragment_app_share_details, otherwise the base
      // class cannot map it to this binding.
      return (SydaDorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_share_details);
    }}
