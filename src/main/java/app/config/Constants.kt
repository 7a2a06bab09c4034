package app.config

/**
 * 我的小号查询小号列表时的类型参数（1：上号可用的小号）。
 */
object Constants {
    const val queryType = 1

    /** 分享应用时，安装包的 lib 目录多于这个数才上报目录名。 */
    const val LIB_FOLDER_MIN_COUNT = 0
}
