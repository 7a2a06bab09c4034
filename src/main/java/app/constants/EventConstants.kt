/*
 * Holds mutable JVM-static state with no locking. KEY_USERNAME and KEY_PASSWORD are compile-time
 * copies of AppFlags constants.
 */
package app.constants

import flags.AppFlags

/**
 * 登录后的权限和检查状态；登录成功时重置
 */
object EventConstants {
    const val KEY_USERNAME = AppFlags.KEY_USERNAME
    const val KEY_PASSWORD = AppFlags.KEY_PASSWORD

    /** 登录权限键值，由登录页收到权限后写入 */
    @JvmStatic
    var userPermissionMap: Map<String, String>? = null

    /**
     * The four check flags all start false.
     */
    @JvmStatic
    var permissionCheckedFirst = false
    @JvmStatic
    var permissionCheckedSecond = false
    @JvmStatic
    var permissionCheckedThird = false
    @JvmStatic
    var permissionCheckedFourth = false
}
