/*
 * Holds the banner, close image, confirm and cancel texts, and divider of the
 * dialog_tiktok_follow_guide layout. Its static bind and inflate methods resolve that layout
 * through ViewDataBinding and cast the result. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component
 * object.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;
import com.youth.banner.Banner;

public abstract class TiktokFollowGuideBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final View divider;

    /**
     * The first text argument becomes confirmText and the second becomes cancelText; both are
     * AppCompatTextView, so swapping them at a call site would compile yet attach handlers to the
     * wrong view.
     */
    public TiktokFollowGuideBinding(Object obj, View view, int i, Banner banner, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(obj, view, i);
        this.bannerView = banner;
        this.closeImage = appCompatImageView;
        this.confirmText = appCompatTextView;
        this.cancelText = appCompatTextView2;
        this.divider = view2;
    }

    public static TiktokFollowGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TiktokFollowGuideBinding bind(@NonNull View view, @Nullable Object obj) {
        // Expects a view already inflated from dialog_tiktok_follow_guide whose binding is this
        // class; otherwise the cast throws.
        return (TiktokFollowGuideBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_tiktok_follow_guide);
    }

    @NonNull
    public static TiktokFollowGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TiktokFollowGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (TiktokFollowGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_tiktok_follow_guide, null, false, obj);
    }

    @NonNull
    public static TiktokFollowGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TiktokFollowGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When attachToParent is true the root is added to viewGroup; when it is false, viewGroup
        // only supplies layout parameters.
        return (TiktokFollowGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_tiktok_follow_guide, viewGroup, z, obj);
    }
}
