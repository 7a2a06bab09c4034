/*
 * Records a user footprint. recordFootprint copies the basic public parameters into a new map and
 * adds the location and an inner device code. It then collects the repository flow inside
 * viewModelScope, sending errors to showError and discarding whatever is emitted.
 */
package app.forum.vm

import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.forum.FootprintRepo
import app.util.PublicParams
import app.util.SystemUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FootprintVm : BaseViewModel2() {
    private val mRepository: FootprintRepo = FootprintRepo()


    /**
     * 说明: 打点用户足迹
     */
    fun recordFootprint(location: Int) {
        val params: MutableMap<String?, Any?> = HashMap(PublicParams.buildBasicParams(BaseApplication.baseApplication))
        params.put("location", location)
        params.put(
            "innerDeviceCod",
            SystemUtil.getInnerDeviceCode(BaseApplication.baseApplication)
        )
        viewModelScope.launch {
            mRepository.fetchFootprint(params)
                .catch { showError(it) }
                .collect(NoOpCollector)
        }
    }
}
