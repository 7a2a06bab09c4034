/*
 * Both images are nullable strings, and yHeight is an Int starting at 0.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 滑块验证码：背景图、滑块图和滑块的纵向位置
 */
class SliderVerifyEntity {
    var backgroundImage: String? = null
    var smallImage: String? = null
    var yHeight: Int = 0
}
