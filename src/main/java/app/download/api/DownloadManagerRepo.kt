/*
 * Builds AppCircleService once per repository from the shared ApiDomainRetrofit instance. It
 * exposes the extension lookup through flowWrapper and fires report requests.
 */
package app.download.api

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.base.BaseHttpFlowRepo

class DownloadManagerRepo : BaseHttpFlowRepo() {

    private val retrofit = ApiDomainRetrofit.getInstance()
    private val apiService = retrofit.getApiService(AppCircleService::class.java)

    /**
     * The suspend call runs inside flowWrapper from BaseHttpFlowRepo rather than being returned
     * directly.
     */
    suspend fun getExtByIds(params : Map<String, String>) = flowWrapper {
        apiService.fetchExtByIds(params)
    }

    /** Asks the given url, whole; its answer is not read. */
    suspend fun reportUrl(url: String) = apiService.reportUrl(url).close()
}
