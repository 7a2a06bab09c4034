package app.adv

import com.torvenix.pellanix.basecommons.bean.adv.AdvGameEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The game ads' request, on the ad domain (AdvGameDomainRetrofit). The code names no path for it;
 * this is the stand-in server's (adv/…). The answer is AdvGameEntity itself (ret, bidList).
 */
interface GameAdvApi {
    @GET("adv/game_bids")
    suspend fun getGameBids(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): AdvGameEntity
}
