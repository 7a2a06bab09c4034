/*
 * Pushes each emitted user info, null included, into newUserInfoLiveData for observers of the view
 * model.
 */
package usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: MineViewModel) : FlowCollector<BmNewUserInfo?> {
    override suspend fun emit(value: BmNewUserInfo?) {
        viewModel.newUserInfoLiveData.value = value
    }
}
