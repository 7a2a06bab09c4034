/*
 * Serves the welfare screens' invite-friends data over HTTP. It builds one InviteFriendsApi
 * service per repository and passes each suspend API call to flowWrapper from BaseHttpFlowRepo.
 */
package app.welfare.net

import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import settings.SettingsStore

/**
 * 福利 Repository（HTTP）
 */
class WelfareNetRepo : BaseHttpFlowRepo() {

    companion object {
        /**
         * SYNCHRONIZED lazy initialisation means concurrent first reads of instance still create
         * just one repository.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WelfareNetRepo() }
    }

    private val apiService = ApiDomainRetrofit.getInstance()
        .getApiService(InviteFriendsApi::class.java)

    suspend fun incomeStatement(map: Map<String, Any>) =
        flowWrapper { apiService.getIncomeStatement(map) }

    suspend fun inviteFriends(map: Map<String, Any>) =
        flowWrapper { apiService.listFriends(map) }

    suspend fun invitingInfo(map: Map<String, Any>) =
        flowWrapper { apiService.getInviteInfo(map) }

    suspend fun invitingShare(map: Map<String, Any>) =
        flowWrapper { apiService.getInvitingShare(map) }

    // The URL is built once, before the request flow is created
    suspend fun statistics() = (SettingsStore.get("API_DOMAIN") + "v3571/api/userInvitation/count").let { url ->
        flowWrapper {
            apiService.getByUrl(url)
        }
    }
}
