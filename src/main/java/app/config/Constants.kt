package app.config

/**
 * 我的小号查询小号列表时的类型参数（1：上号可用的小号）。
 */
object Constants {
    const val queryType = 1
}
