/*
 * Holds the 37 views of the activity_gift_details layout in final fields and a bindable
 * GiftDetailsVM in mGift. The constructor fills the fields from its arguments in declaration
 * order. The static factories inflate that layout or wrap a view already inflated from it. Every
 * factory ends in inflateInternal or bind with the same layout id, using DataBindingUtil's default
 * component when none is passed. getGift reads mGift directly. setGift is abstract, so the
 * subclass decides how the view model is stored and what rebinding it causes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.GiftDetailsVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class GiftDetailsBinding extends ViewDataBinding {
    @Bindable
    public GiftDetailsVM mGift;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Seven containers of the same type. Only the constructor argument order decides which view
     * each field gets.
     */
    @NonNull
    public final LinearLayoutCompat layoutFirst;
    @NonNull
    public final LinearLayoutCompat layoutSecond;
    @NonNull
    public final LinearLayoutCompat layoutThird;
    @NonNull
    public final LinearLayoutCompat layoutFourth;
    @NonNull
    public final LinearLayoutCompat layoutFifth;
    @NonNull
    public final LinearLayoutCompat layoutSixth;
    @NonNull
    public final LinearLayoutCompat layoutSeventh;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    /**
     * Eleven fields of one type. A swap between any two constructor arguments would pass type
     * checking and put text in the wrong view.
     */
    @NonNull
    public final AppCompatTextView detailText1;
    @NonNull
    public final AppCompatTextView detailText2;
    @NonNull
    public final AppCompatTextView detailText3;
    @NonNull
    public final AppCompatTextView detailText4;
    @NonNull
    public final AppCompatTextView detailText5;
    @NonNull
    public final AppCompatTextView detailText6;
    @NonNull
    public final AppCompatTextView detailText7;
    @NonNull
    public final AppCompatTextView detailText8;
    @NonNull
    public final AppCompatTextView detailText9;
    @NonNull
    public final AppCompatTextView detailText10;
    @NonNull
    public final AppCompatTextView detailText11;
    /**
     * Also share the AppCompatTextView type with the detail and title fields, so the same ordering
     * rule applies.
     */
    @NonNull
    public final AppCompatTextView footerText1;
    @NonNull
    public final AppCompatTextView footerText2;
    @NonNull
    public final AppCompatTextView footerText3;
    /**
     * Typed only as View; callers that need a specific view class must cast it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView copyCodeText;
    @NonNull
    public final AppCompatTextView requireTitle;
    @NonNull
    public final AppCompatTextView introductionTitle;
    @NonNull
    public final AppCompatTextView remarkTitle;
    @NonNull
    public final AppCompatTextView validityTitle;
    @NonNull
    public final LinearLayoutCompat remainLayout;
    @NonNull
    public final LinearLayoutCompat trumpetHintLayout;

    /**
     * A subclass must pass all 37 views in exactly this order. Most arguments share
     * AppCompatTextView or LinearLayoutCompat, so type checking catches very few misorderings.
     */
    public GiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , AppCompatTextView titleText
            , AppCompatImageView iconView
            , LinearLayoutCompat layoutFirst
            , LinearLayoutCompat layoutSecond
            , LinearLayoutCompat layoutThird
            , LinearLayoutCompat layoutFourth
            , LinearLayoutCompat layoutFifth
            , LinearLayoutCompat layoutSixth
            , LinearLayoutCompat layoutSeventh
            , NestedScrollView scrollView
            , RecyclerView recyclerView
            , AppCompatTextView priceText
            , AppCompatTextView nameText
            , AppCompatTextView timeText
            , AppCompatTextView detailText1
            , AppCompatTextView detailText2
            , AppCompatTextView detailText3
            , AppCompatTextView detailText4
            , AppCompatTextView detailText5
            , AppCompatTextView detailText6
            , AppCompatTextView detailText7
            , AppCompatTextView detailText8
            , AppCompatTextView detailText9
            , AppCompatTextView detailText10
            , AppCompatTextView detailText11
            , AppCompatTextView footerText1
            , AppCompatTextView footerText2
            , AppCompatTextView footerText3
            , View divider
            , AppCompatTextView copyCodeText
            , AppCompatTextView requireTitle
            , AppCompatTextView introductionTitle
            , AppCompatTextView remarkTitle
            , AppCompatTextView validityTitle
            , LinearLayoutCompat remainLayout
            , LinearLayoutCompat trumpetHintLayout
    ) {
        // The local field count is passed straight to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.iconView = iconView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.divider = divider;
        this.copyCodeText = copyCodeText;
        this.requireTitle = requireTitle;
        this.introductionTitle = introductionTitle;
        this.remarkTitle = remarkTitle;
        this.validityTitle = validityTitle;
        this.remainLayout = remainLayout;
        this.trumpetHintLayout = trumpetHintLayout;
    }

    /**
     * Delegates to inflateLayoutDefault with the default component. The result has no parent and
     * is not attached.
     */
    @NonNull
    public static GiftDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutDefault(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a root and attachToRoot false, the root only supplies layout parameters. With
     * attachToRoot true, the inflated view is added to it.
     */
    @NonNull
    public static GiftDetailsBinding inflateLayoutIn(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftDetailsBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_gift_details, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GiftDetailsBinding inflateLayoutDefault(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_gift_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_gift_details using the default component.
     */
    public static GiftDetailsBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftDetailsBinding bindLayoutWith(@NonNull View view, @Nullable Object bindingComponent) {
        // Throws ClassCastException if bind returns a binding of another type for this layout id.
        return (GiftDetailsBinding) bind(bindingComponent, view, R.layout.activity_gift_details);
    }

    /**
     * GiftDetails :
     *
     * @return 礼包详情
     */
    public @Nullable
    GiftDetailsVM getGift() {
        // Returns the field as it stands: null until something assigns mGift, and the same
        // instance that was stored.
        return mGift;
    }

    /**
     * GiftDetails :
     *
     * @param gift 礼包详情
     */
    public abstract void setGift(@Nullable GiftDetailsVM gift);
}
