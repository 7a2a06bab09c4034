/*
 * Holds fee settings as strings, plus a nested SwitchVo of two Int switches that start at 0.
 */
package com.torvenix.accounttransaction.bean

/**
 * 交易初始化参数：最低手续费（分）、手续费比例与功能开关。
 */
class InitParametersBean {
    var chargeMinAmount: String? = null
    var chargeProportion: String? = null
    var switchVo: SwitchVo? = null

    class SwitchVo {
        var accountRecycle: Int = 0
        var insteadOfUpload: Int = 0
    }
}
