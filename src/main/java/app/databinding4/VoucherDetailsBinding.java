/*
 * Carries the twenty-six views of the activity_voucher_details layout as final fields and exposes
 * no variables or setters. Its static bind and inflate methods resolve that layout through
 * ViewDataBinding and cast the result to this type. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component object, and those
 * overloads do the lookup and cast.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class VoucherDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView couponLimitText;
    @NonNull
    public final TextView couponNameText;
    @NonNull
    public final TextView couponSourceText;
    @NonNull
    public final TextView couponTypeText;
    @NonNull
    public final TextView couponValueText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView explainText;
    @NonNull
    public final LinearLayout explainLayout;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final LinearLayout introLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView validTimeText;
    @NonNull
    public final TextView usageText;
    @NonNull
    public final LinearLayout useLayout;
    @NonNull
    public final TextView useRangeText;
    @NonNull
    public final LinearLayout ruleLayout;
    @NonNull
    public final LinearLayout sourceLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final LinearLayout typeLayout;

    /**
     * Arguments are positional. After the action bar come three texts (title, amount, status) and
     * seven layouts (time, source, type, explain, intro, use, rule). Next are ten texts (valid
     * time, coupon name, value, type, limit, source, use range, usage, explain, intro), then the
     * bottom layout, content frame, bottom text, footer frame and footer text.
     */
    public VoucherDetailsBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, LinearLayout linearLayout8, FrameLayout frameLayout, TextView textView14, FrameLayout frameLayout2, TextView textView15) {
        // The int is the local observable field count passed to ViewDataBinding.
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.titleText = textView;
        this.amountText = textView2;
        this.statusText = textView3;
        // Many arguments share a type, so a reordered call still compiles; these assignments show
        // which argument feeds which field.
        this.timeLayout = linearLayout;
        this.sourceLayout = linearLayout2;
        this.typeLayout = linearLayout3;
        this.explainLayout = linearLayout4;
        this.introLayout = linearLayout5;
        this.useLayout = linearLayout6;
        this.ruleLayout = linearLayout7;
        this.validTimeText = textView4;
        this.couponNameText = textView5;
        this.couponValueText = textView6;
        this.couponTypeText = textView7;
        this.couponLimitText = textView8;
        this.couponSourceText = textView9;
        this.useRangeText = textView10;
        this.usageText = textView11;
        this.explainText = textView12;
        this.introText = textView13;
        this.bottomLayout = linearLayout8;
        this.contentFrame = frameLayout;
        this.bottomText = textView14;
        this.footerFrame = frameLayout2;
        this.footerText = textView15;
    }

    public static VoucherDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VoucherDetailsBinding bind(@NonNull View view, @Nullable Object obj) {
        // Works on an existing view inflated from activity_voucher_details; the cast throws if the
        // layout resolves to another binding class.
        return (VoucherDetailsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_voucher_details);
    }

    @NonNull
    public static VoucherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoucherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false returns a detached root, built without any
        // parent's layout parameters.
        return (VoucherDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_voucher_details, null, false, obj);
    }

    @NonNull
    public static VoucherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoucherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With a parent, the parent's layout parameters are applied to the root, and the root is
        // added to the parent only when attachToParent is true.
        return (VoucherDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_voucher_details, viewGroup, z, obj);
    }
}
