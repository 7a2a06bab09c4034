/*
 * Abstract binding for the fragment_three_level_classification layout. It holds a
 * ConstraintLayout, a FrameLayout, two LinearLayouts, a RecyclerView and a TextView as final
 * fields, and has no bindable variables. Instances come from the static inflateView overloads,
 * which inflate the layout, or from bindView, which wraps an existing view. Each shorter overload
 * fills in DataBindingUtil's default component and delegates to the longer one.
 */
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


import com.torvenix.pellanix.appcenter.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 三级分类
 */
public abstract class ThreeLevelClassificationBinding2 extends ViewDataBinding {

    /**
     * linearLayout becomes leftLayout and linearLayout2 becomes rightLayout. Both have the same
     * type, so only argument order keeps them apart.
     */
    public ThreeLevelClassificationBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        // The int i goes to ViewDataBinding as the number of observable local fields; view is the
        // layout's root.
        super(obj, view, i);
        this.rootLayout=constraintLayout;
        this.contentFrame=frameLayout;
        this.leftLayout=linearLayout;
        this.rightLayout=linearLayout2;
        this.classList=recyclerView;
        this.titleText=textView;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RecyclerView classList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public static ThreeLevelClassificationBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload, so the view is inflated with no parent and is not
        // attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThreeLevelClassificationBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Only supplies the default component; root and attachToRoot are passed as given.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThreeLevelClassificationBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated view to root; false uses root only for layout
      // parameters.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three_level_classification, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ThreeLevelClassificationBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Same as the four-argument form with root null and attachToRoot false.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three_level_classification, null, false, component);
    }
    public static ThreeLevelClassificationBinding2 bindView(@NonNull View view) {
      // Wraps an already inflated fragment_three_level_classification view using the default
      // component.
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThreeLevelClassificationBinding2 bindView(@NonNull View view,
      @Nullable Object component) {
      // No inflation happens here; the existing view tree is bound to a new binding of this type.
      return (ThreeLevelClassificationBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_three_level_classification);
    }}
