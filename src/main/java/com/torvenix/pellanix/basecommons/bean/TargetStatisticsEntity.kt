/*
 * Keeps the average score as text, beside an int comment count.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 评分统计。 */
class TargetStatisticsEntity : Serializable {
    var averageScore: String? = null
    var commentCount = 0
}
