/*
 * Mutable task keyed by taskId, where detail stays null until it is assigned and count and score
 * start at zero.
 */
package app.models

import com.torvenix.accounttransaction.bean.TreasureDetailBean

class TreasureTask(
    var taskId: Int
) {
    var detail: TreasureDetailBean? = null

    var count: Int = 0

    var score: Int = 0

    var description: String = ""

    companion object {
        const val STATUS_IDLE: Int = 1

        const val STATUS_RUNNING: Int = 2

    }
}
