/*
 * Serializable pair of a corner mark's picture link and its numeric type.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 角标。 */
class AppCornerMarkEntity : Serializable {
    var cornerMarkUrl: String? = null
    /** 角标类型；1、6、8、17 类的角标在图标上不显示。 */
    var cornerMarkType: Int = 0
}
