package app.common

import app.config2.AppConfig

/**
 * 公共常量。
 */
object CommonConstants {
    /** 整数的默认值（数量、id 等未给出时）。 */
    const val DEFAULT_INT: Int = 0

    /** 草稿箱的编辑模式：开。 */
    const val EDIT_MODE_ON: Int = 1

    /** 空列表的条数。 */
    const val EMPTY_SIZE: Int = 0

    /** 个性装扮：自己的头衔列表发出的头衔变动（其称号列表要保存）。 */
    const val TITLE_FLAG: Int = 1

    /** 客服页地址，随当前环境的 H5 域名（AppConfig.applyEnvironment 之后才有值）。 */
    @JvmStatic
    val CUSTOMER_SERVICE: String
        get() = AppConfig.customerServiceUrl ?: ""
}
