package app.network

/**
 * 接口状态码
 */
object StatusCodes {
    /** 登录需要先过滑块验证 */
    const val versionCode = 2006
}
