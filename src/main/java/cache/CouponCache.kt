package cache

import android.content.Context
import androidx.lifecycle.ViewModel
import app.cache.CacheManager
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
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
}
