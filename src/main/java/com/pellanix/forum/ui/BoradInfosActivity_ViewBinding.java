/*
 * Binds BoradInfosActivity's view fields by looking up each id in a source view and casting it to
 * the field's type, and wires the offline and load-failure panels to the activity's two retry
 * methods. The one-argument constructor uses the window's decor view as the source. unbind nulls
 * every field it bound and removes both click listeners. It may run only once: the first call
 * clears target, so a second call throws IllegalStateException.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

public class BoradInfosActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public BoradInfosActivity target;
    /**
     * Kept as plain Views so that unbind can remove their click listeners after the typed fields
     * are nulled.
     */
    public View offlineView;
    public View loadloseView;

    @UiThread
    public BoradInfosActivity_ViewBinding(BoradInfosActivity target) {
        // The decor view contains the layout only after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoradInfosActivity_ViewBinding(final BoradInfosActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mSv_Icon = Utils.findRequiredViewAsType(source, R.id.sv_boradinfos_icon, "field 'mSv_Icon'", ForumRoundCardImageView.class);
        target.mTv_Name = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_name, "field 'mTv_Name'", TextView.class);
        target.mTv_Post = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_post, "field 'mTv_Post'", TextView.class);
        target.mTv_PostNumb = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_postnumb, "field 'mTv_PostNumb'", TextView.class);
        target.mTv_Introduction = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_introduction, "field 'mTv_Introduction'", TextView.class);
        target.mRl_info = Utils.findRequiredViewAsType(source, R.id.rl_boradinfo, "field 'mRl_info'", RelativeLayout.class);
        target.mInfos = Utils.findRequiredViewAsType(source, R.id.ll_boradinfos_infos, "field 'mInfos'", LinearLayout.class);
        target.mSf_Refresh = Utils.findRequiredViewAsType(source, R.id.sf_borad_refresh, "field 'mSf_Refresh'", SwipeRefreshLayout.class);
        // The panel is looked up once, used both for the LinearLayout field and as the target of
        // the click listener, which calls the retry method.
        offlineView = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
        target.offline = Utils.castView(offlineView, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
        // finished being handled.
        offlineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryforOnffile();
            }
        });
        loadloseView = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
        target.loadlose = Utils.castView(loadloseView, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        loadloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryforLoadLose();
            }
        });
        target.mNv_content = Utils.findRequiredViewAsType(source, R.id.nv_boradinfos, "field 'mNv_content'", NestedScrollView.class);
        target.mFl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFl_content'", FrameLayout.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_boradinfos_progressbar, "field 'mProgressbar'", CommonProgressBar.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.id_bab_activity_actionBar, "field 'actionBar'", BamenActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoradInfosActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSv_Icon = null;
        target.mTv_Name = null;
        target.mTv_Post = null;
        target.mTv_PostNumb = null;
        target.mTv_Introduction = null;
        target.mRl_info = null;
        target.mInfos = null;
        target.mSf_Refresh = null;
        target.offline = null;
        target.loadlose = null;
        target.mNv_content = null;
        target.mFl_content = null;
        target.mProgressbar = null;
        target.actionBar = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // their click handlers.
        offlineView.setOnClickListener(null);
        offlineView = null;
        loadloseView.setOnClickListener(null);
        loadloseView = null;
    }
}
