package cache

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheManager
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Keeps a gift or coupon list's first page on disk under its key, for the next visit.
 */
class CouponCache : ViewModel() {

    fun saveCache(context: Context, key: String, list: MutableList<AppInfoEntity>?) {
        CacheManager.getInstance(context).put(key, ArrayList(list ?: emptyList()))
    }

    @Suppress("UNCHECKED_CAST")
    fun getCache(context: Context, key: String): MutableList<AppInfoEntity>? =
        CacheManager.getInstance(context).get(key) as? MutableList<AppInfoEntity>

    /** At start (the splash screen): the zero-yuan lists' kept first pages back into [AppInfoCache]. */
    fun initialize(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            val pages = withContext(Dispatchers.IO) {
                listOf("countingCoupons", "collectCoupons", "dalviVel").map { getCache(appContext, it) }
            }
            AppInfoCache.cachedApps = pages[0]
            AppInfoCache.appList = pages[1]
            AppInfoCache.cachedAppInfos = pages[2]
        }
    }
}
