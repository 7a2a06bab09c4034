/*
 * Looks up the DressUpActivity's views in a source view and assigns them to the activity's fields.
 * It also routes clicks on the back button to onClickBack through a debouncing listener. unbind()
 * reverses this by nulling every field and detaching the listener. The binding is meant to be
 * created once and unbound once, because a second unbind throws.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DressUpActivity_ViewBinding implements Unbinder {

    public DressUpActivity target;

    public View backView;

    @UiThread
    public DressUpActivity_ViewBinding(DressUpActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set, or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DressUpActivity_ViewBinding(final DressUpActivity target, View source) {
        this.target = target;

        target.mViewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic_dress_up, "field 'mViewMagic'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_dress_up, "field 'mViewPager'", ViewPager.class);
        // The back view is kept in a field as well as on the target, so that unbind can still
        // reach it to remove its click listener.
        backView = Utils.findRequiredView(source, R.id.iv_dress_up_back, "field 'mIvDressUpBack' and method 'onClickBack'");
        target.mIvDressUpBack = Utils.castView(backView,
                R.id.iv_dress_up_back, "field 'mIvDressUpBack'", ImageButton.class);
        // The debouncing listener drops extra clicks that arrive while an earlier one is still
        // pending, so a fast double tap calls onClickBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.mIvPersonalPhoto = Utils.findRequiredViewAsType(source, R.id.iv_personal_photo, "field 'mIvPersonalPhoto'", CircleImageView.class);
        target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
        target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
        target.mLayoutDressUpContent = Utils.findRequiredViewAsType(source, R.id.layout_dress_up_content, "field 'mLayoutDressUpContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DressUpActivity target = this.target;
        // Nulling target right after this check makes any later unbind call fail here, instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewMagic = null;
        target.mViewPager = null;
        target.mIvDressUpBack = null;
        target.mIvPersonalPhoto = null;
        target.mIv_touxian =null;
        target.mIvHeaFrame = null;
        target.mLayoutDressUpContent = null;

        // Detaching the listener drops the view's reference to the anonymous class, which holds
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
