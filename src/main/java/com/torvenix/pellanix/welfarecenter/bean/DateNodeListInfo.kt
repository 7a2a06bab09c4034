package com.torvenix.pellanix.welfarecenter.bean

/**
 * One day of the sign-in week: its date and the beans it gives. While a reward activity runs and
 * the sign task is doubled, [point] is the activity's multiple of the server's amount.
 */
class DateNodeListInfo {
    var date: String? = null
    var point: Int = 0
        get() = if (activityOn && doubleState == 1) (field * multiplier).toInt() else field

    @Transient
    private var activityOn = false
    @Transient
    private var doubleState = 0
    @Transient
    private var multiplier = 1.0

    fun setSpringSkinOpen(activityOn: Boolean, doubleState: Int, multiplier: Double) {
        this.activityOn = activityOn
        this.doubleState = doubleState
        this.multiplier = multiplier
    }
}
