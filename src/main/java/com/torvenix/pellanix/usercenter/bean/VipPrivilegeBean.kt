/*
 * A null list becomes empty and null entries are dropped, so [a, null, b] stores [a, b].
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 一类 VIP 特权（游戏、平台、服务、关怀）及其下的特权项，空项不计
 */
class VipPrivilegeBean(var type: String?, datas: List<VipPrivilegeContentBean?>?) {
    var datas: List<VipPrivilegeContentBean> = datas?.filterNotNull() ?: emptyList()
}
