package com.torvenix.downframework.data.entity

import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.ToolAppCircleEntity
import java.io.Serializable

/**
 * The extra information of a downloaded game (api/app-new/v1/app/getExtByIds): its community
 * circle and its vouchers, shown on the download manager's rows.
 */
class AppCircleInfoEntity : Serializable {
    var taurusGameId: Long = 0
    var toolAppCircle: ToolAppCircleEntity? = null
    var discountAndAmountInfo: DiscountAndAmountInfo = DiscountAndAmountInfo()
}
