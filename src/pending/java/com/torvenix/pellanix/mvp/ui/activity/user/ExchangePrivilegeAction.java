/*
 * Wraps a privilege exchange as a no-argument Kotlin function for use as a callback. When invoked,
 * it asks the activity's view model to exchange the captured bean's privilege by its id.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExchangePrivilegeAction extends Lambda implements Function0 {
   public final VipCenterActivity activity;
   public final VipPrivilegeContentBean bean;

   public ExchangePrivilegeAction(VipCenterActivity activity, VipPrivilegeContentBean bean) {
      super(0);
      this.activity = activity;
      this.bean = bean;
   }

   @Override
   public Object invoke() {
      this.exchange();
      return Unit.INSTANCE;
   }

   public final void exchange() {
      VipCenterVM vm = this.activity.viewModel;
      // The view model field is nullable, so the exchange is skipped until it has been set; invoke
      // still returns Unit.
      if (vm != null) {
         vm.exchangePrivilege(this.bean.getId());
      }

   }
}
