package cache

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download3.ApkIndex
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the first page of each zero-yuan list on disk, and at start puts the kept pages back into
 * [AppInfoCache], so those lists show them at once.
 */
class CouponCache : ViewModel() {

    /** Reads the kept pages from disk into [AppInfoCache]. */
    fun initialize(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            val pages = withContext(Dispatchers.IO) {
                val index = ApkIndex.get(appContext)
                KEYS.map { readList(index, it) }
            }
            AppInfoCache.cachedApps = pages[0]
            AppInfoCache.appList = pages[1]
            AppInfoCache.cachedAppInfos = pages[2]
        }
    }

    /** Keeps [list] on disk under [key]; null removes it. */
    fun cacheData(context: Context, key: String, list: MutableList<AppInfoEntity>?) {
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            ApkIndex.get(appContext).put(key, list?.let { ArrayList(it) })
        }
    }

    fun saveCache(context: Context, key: String, list: MutableList<AppInfoEntity>?) = cacheData(context, key, list)

    private fun readList(index: ApkIndex, key: String): MutableList<AppInfoEntity>? {
        val list = index.getAsObject(key) as? List<*> ?: return null
        return list.filterIsInstance<AppInfoEntity>().toMutableList()
    }

    companion object {
        private val KEYS = listOf("countingCoupons", "collectCoupons", "dalviVel")
    }
}
