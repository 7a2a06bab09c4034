/*
 * A screen implementing it gets either an error message or the permission info.
 */
package contract

import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo

/**
 * 接收登录权限的页面
 */
interface UserPermissionView {
    /** 请求失败时的提示 */
    fun onMessageReceived(message: String?)

    fun onPermissionInfo(msgInfo: UserPermissionInfo?)
}
