/*
 * On a failed fetch, prints the cause, turns the stored switch off and empties the task state.
 */
package usercenter.vm

import app.util.PrefsStore

internal suspend fun antiAddictionSwitchError(cause: Throwable) {
    cause.printStackTrace()
    PrefsStore.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
    PrefsStore.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
}
