/*
 * Holds both as raw strings; decoding the value is left to whoever reads it.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 单个配置项：键与（URL 编码的）值。
 */
class CommonSingleConfig {
    var key: String? = null
    var value: String? = null
}
