/*
 * Holds typed references to the views of the fragment_app_details_tail layout, plus an
 * AppDetailsTailVM view model, on top of ViewDataBinding from the Android data binding library.
 * Instances come from the static inflate overloads, which build that layout and return its
 * binding, or from bind, which wraps a view already inflated from it. The forms without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one
 * explicitly. The model is set through the abstract setViewModel, while getViewModel only reads
 * the stored field, so a concrete subclass is needed to put a model in place.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.viewmodel.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.basecommons.view.MyTextView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;

/**
 * Declared abstract because setViewModel has no body here, so only a concrete subclass can be
 * instantiated. Every view field is final, which means the set of view handles is fixed once the
 * constructor has run and cannot be swapped afterwards.
 */
public abstract class AppDetailsTailBinding extends ViewDataBinding {
  /**
   * The public fields from here down are direct handles to the layout's views. Each is numbered
   * per type in the same order as the constructor's parameters, so a number says where the view
   * sits in that list, not what it shows on screen.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView7;

  /**
   * Typed as plain View, as are view2 to view8, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * linearLayout1 to linearLayout16 follow in an unbroken run, matching a run of sixteen
   * LinearLayout parameters in the constructor; adding or removing one shifts every later
   * position.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * relativeLayout1 to relativeLayout10 form one run, and relativeLayout11 to relativeLayout13
   * come after textView13 to textView15, so the RelativeLayout numbering is not contiguous in the
   * parameter list.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  /**
   * Two MaxHeightRecyclerView handles sit next to each other with the same type, so their relative
   * order in the constructor call alone decides which field gets which view.
   */
  @NonNull
  public final MaxHeightRecyclerView maxHeightRecyclerView1;

  @NonNull
  public final MaxHeightRecyclerView maxHeightRecyclerView2;

  @NonNull
  public final NestedScrollView nestedScrollView1;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final FlowLineLayout flowLineLayout1;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final MyTextView myTextView1;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final TextView textView58;

  @Bindable
  public AppDetailsTailVM viewModel;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * argument for each view field in declaration order. Most parameters share the type TextView, so
   * swapping two of them still compiles but wires the wrong views. A new view field must therefore
   * be added at the same position in the field list, the parameter list and the assignments.
   */
  public AppDetailsTailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      ImageButton imageButton1, TextView textView5, ConstraintLayout constraintLayout1,
      TextView textView6, HorizontalScrollView horizontalScrollView1,
      HorizontalScrollView horizontalScrollView2, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, TextView textView7, View view1, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10,
      LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, TextView textView13,
      TextView textView14, TextView textView15, RelativeLayout relativeLayout11,
      RelativeLayout relativeLayout12, RelativeLayout relativeLayout13,
      MaxHeightRecyclerView maxHeightRecyclerView1, MaxHeightRecyclerView maxHeightRecyclerView2,
      NestedScrollView nestedScrollView1, TextView textView16, TextView textView17,
      TextView textView18, FlowLineLayout flowLineLayout1, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26, TextView textView27,
      TextView textView28, TextView textView29, TextView textView30, TextView textView31,
      TextView textView32, TextView textView33, TextView textView34, TextView textView35,
      TextView textView36, TextView textView37, TextView textView38, TextView textView39,
      TextView textView40, MyTextView myTextView1, TextView textView41, TextView textView42,
      TextView textView43, TextView textView44, TextView textView45, TextView textView46,
      TextView textView47, TextView textView48, TextView textView49, TextView textView50,
      View view2, TextView textView51, TextView textView52, TextView textView53,
      TextView textView54, TextView textView55, TextView textView56, TextView textView57,
      View view3, View view4, View view5, View view6, View view7, View view8,
      TextView textView58) {
    // Java requires this call first. ViewDataBinding keeps the component and the root, and uses
    // _localFieldCount to size the array of observers it keeps for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores the matching argument unchanged. Every field is assigned exactly once, so
    // the order of these lines has no effect on the result.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageButton1 = imageButton1;
    this.textView5 = textView5;
    this.constraintLayout1 = constraintLayout1;
    this.textView6 = textView6;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView7 = textView7;
    this.view1 = view1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.maxHeightRecyclerView1 = maxHeightRecyclerView1;
    this.maxHeightRecyclerView2 = maxHeightRecyclerView2;
    this.nestedScrollView1 = nestedScrollView1;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.flowLineLayout1 = flowLineLayout1;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.myTextView1 = myTextView1;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.view2 = view2;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.textView58 = textView58;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views refresh.
   * The annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable AppDetailsTailVM viewModel);

  /**
   * Reads the field directly, with no rebinding or null check. It returns null until a model has
   * been stored in viewModel.
   */
  @Nullable
  public AppDetailsTailVM getViewModel() {
    return viewModel;
  }

  /**
   * The shortest form passes the default component to the two-argument overload. That overload
   * inflates with no parent and attachToRoot false, so the root comes back detached. The layout_
   * attributes on the layout's root element are then ignored by LayoutInflater until the view is
   * added to a parent.
   */
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is known. root supplies the LayoutParams for the inflated root,
   * and with attachToRoot true the view is also added to root. It then delegates to the
   * four-argument form with the default component.
   */
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches inflateInternal with R.layout.fragment_app_details_tail, through
   * this overload or the one below. The generic type argument fixes the result to this class, and
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_app_details_tail, using the default
   * component instead of building a new hierarchy.
   */
  public static AppDetailsTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailsTailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts the generic result to this
    // class.
    return (AppDetailsTailBinding)bind(component, view, R.layout.fragment_app_details_tail);
  }
}
