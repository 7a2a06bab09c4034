/*
 * Receives each anti-addiction value from a flow and saves it locally. A non-null value updates
 * the cached bean and writes the switch, copy text, task state and count to PrefsStore. A null
 * value turns the switch off, empties the task state and clears the cached bean.
 */
package usercenter.vm

import android.text.TextUtils
import app.util.AntiAddictionManager
import app.util.PrefsStore
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将服务器返回的防沉迷开关信息保存到本地
 */
class AntiAddictionSwitchCollector(private val scope: CoroutineScope) : FlowCollector<AntiAddictionBean?> {

    override suspend fun emit(value: AntiAddictionBean?) {
        val instance = AntiAddictionManager
        if (value != null) {
            // When nothing is cached, the assignment is skipped and null is passed to
            // saveCachedAntiAddictionBean.
            val antiAddictionBean = instance.getCachedAntiAddictionBean()
            antiAddictionBean?.gameDownloadSwitch = value.modStartSwitch
            instance.saveCachedAntiAddictionBean(antiAddictionBean)

            if (TextUtils.isEmpty(value.downloadLocationSwitch)) {
                PrefsStore.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            } else {
                // Only the exact lowercase string "on" enables the switch, so any other text, such
                // as "ON", stores false.
                val switch = value.downloadLocationSwitch == "on"
                PrefsStore.putCommonBoolean("stand_alone_game_anti_addiction_switch", switch)
            }

            if (TextUtils.isEmpty(value.content)) {
                PrefsStore.putCommonString("anti_addiction_copywriting", "")
            } else {
                PrefsStore.putCommonString("anti_addiction_copywriting", value.content)
            }
            PrefsStore.putCommonString("stand_alone_game_anti_addiction_switch_task_state", value.taskState.toString())
            PrefsStore.putCommonString("stand_alone_game_anti_addiction_switch_bmd_count", value.bmdCount.toString())
        } else {
            // The null branch resets only the switch and the task state, so the copy text and the
            // count keep their last stored values.
            PrefsStore.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            PrefsStore.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
            instance.saveCachedAntiAddictionBean(null)
        }
    }
}
