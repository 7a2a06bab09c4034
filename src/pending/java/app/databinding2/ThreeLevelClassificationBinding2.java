package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.p0_2;
import app.annotations.r0_2;

import com.torvenix.pellanix.appcenter.R;

/**
 * 三级分类
 */
public abstract class ThreeLevelClassificationBinding2 extends ViewDataBinding {

    /**
     * Parameter order is fixed by the concrete subclass; the two LinearLayouts share a type, so
     * swapping them is not caught by the compiler.
     */
    public ThreeLevelClassificationBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        // The root ConstraintLayout is exposed as a field as well as through getRoot.
        this.rootLayout=constraintLayout;
        this.contentFrame=frameLayout;
        this.leftLayout=linearLayout;
        this.rightLayout=linearLayout2;
        // Single list; its adapter and layout manager are set by the caller.
        this.classList=recyclerView;
        this.titleText=textView;
    }

    @p0_2
    public final ConstraintLayout rootLayout;
    @p0_2
    public final FrameLayout contentFrame;
    @p0_2
    public final LinearLayout leftLayout;
    @p0_2
    public final LinearLayout rightLayout;
    @p0_2
    public final RecyclerView classList;
    @p0_2
    public final TextView titleText;
    @p0_2
    public static ThreeLevelClassificationBinding2 inflateView(@p0_2 LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    public static ThreeLevelClassificationBinding2 inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    @Deprecated
    public static ThreeLevelClassificationBinding2 inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object component) {
      // Root may be null; attachToRoot only matters when a root is given.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three_level_classification, root, attachToRoot, component);
    }
    @p0_2
    @Deprecated
    public static ThreeLevelClassificationBinding2 inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 Object component) {
      // Always detached, so the caller must add the returned root to a parent.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three_level_classification, null, false, component);
    }
    public static ThreeLevelClassificationBinding2 bindView(@p0_2 View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThreeLevelClassificationBinding2 bindView(@p0_2 View view,
      @r0_2 Object component) {
      // The view must be inflated from fragment_three_level_classification.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_three_level_classification);
    }}
