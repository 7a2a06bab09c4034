/*
 * Callback run after a privilege detail action. It asks for the privileges of the activity's
 * current VIP level again, then redraws the achievement row at the position captured at
 * construction.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LevelRefreshAction extends Lambda implements Function0 {
   public final VipCenterActivity activity;
   public final int position;

   public LevelRefreshAction(VipCenterActivity activity, int position) {
      super(0);
      this.activity = activity;
      this.position = position;
   }

   @Override
   public Object invoke() {
      this.refresh();
      return Unit.INSTANCE;
   }

   public final void refresh() {
      VipCenterVM vm = this.activity.viewModel;
      if (vm != null) {
         // The level is read from the activity at call time, not when this object was built.
         vm.requestVipPrivileges(this.activity.currentVipLevel);
      }

      // The redraw runs even when the view model is null.
      this.activity.achievementAdapter.notifyItemChanged(this.position);
   }
}
