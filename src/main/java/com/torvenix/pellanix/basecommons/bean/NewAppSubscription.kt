/*
 * Holds a subscription's state, user count and end time, all serializable.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 新游预约。 */
class NewAppSubscription : Serializable {
    var state: Int = 0
    var subscriptionUsers: Int = 0
    var subscriptionEndTime: String? = null
}
