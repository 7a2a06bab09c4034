/*
 * Builds the common request parameter maps. Each holds fixed platform, product, terminal and
 * channel fields, and some also carry device details or time, token, userId and a sign from
 * SignUtils. The signed builders set the time in seconds and the user fields first, compute the
 * sign from the map as it stands then, and only afterwards add the fixed fields. The companion's
 * time field is shared and overwritten by each signed build. Every public accessor builds a new
 * map per call, so callers can add entries without affecting one another.
 */
package app.util

import android.content.Context
import app.base.BaseApplication
import app.download3.SystemUserCache
import app.util2.ConnectionUtils
import app.util2.DeviceIdUtils

class PublicParams {
    companion object {
        /**
         * Holds the seconds value from the most recent signed build. Both signed builders write
         * it, and the last write wins.
         */
        private var time: Long = 0

        fun buildSignedParams(context: Context?, userCache: SystemUserCache, vararg params: String): MutableMap<String, String> {
            val paramMap: MutableMap<String, String> = HashMap()
            // Parse and add parameters
            for (param in params) {
                // Splitting at the first "=" keeps later ones in the value: "a=b=c" gives key a
                // and value "b=c". An entry without "=" is skipped, and a repeated key keeps its
                // last value.
                val keyValue = param.split("=", limit = 2).toTypedArray()
                if (keyValue.size > 1) {
                    paramMap[keyValue[0]] = keyValue[1]
                }
            }

            // Add time, token, sign, platformId, and productId
            time = System.currentTimeMillis() / 1000
            // Seconds, not milliseconds: 12345 ms becomes "12".
            paramMap["time"] = time.toString()
            // A missing token is sent as empty text, and it still enters the sign input.
            paramMap["token"] = userCache.token ?: ""
            paramMap["userId"] = userCache.userId.toString()
            // The sign is computed before platformId, productId, terminal and statisticsNo are
            // added, so those four entries are not in the map SignUtils receives.
            val sign = SignUtils.getSrcSign(paramMap)
            paramMap["sign"] = sign
            paramMap["platformId"] = "1"
            paramMap["productId"] = "42"
            paramMap["terminal"] = "android"
            // A null channel becomes empty text.
            paramMap["statisticsNo"] = AppInfo2.getChannel(context) ?: ""

            return paramMap
        }

        fun buildCurrentUserParams(context: Context?): Map<String, String> {
            val build: LinkedHashMap<String, String> = LinkedHashMap()
            // Add time, token, sign, platformId, and productId
            time = System.currentTimeMillis() / 1000
            build["time"] = time.toString()
            build["token"] = SystemUserCache.loadCache()?.token ?: ""
            // The cache is loaded separately for each field. With no cache, the token is empty and
            // userId becomes the text "null", since toString on a null value gives that.
            build["userId"] = SystemUserCache.loadCache()?.userId.toString()
            // A LinkedHashMap is used, so SignUtils receives the entries in insertion order: time,
            // token, userId.
            val sign = SignUtils.getSrcSign(build)
            build["sign"] = sign
            build["platformId"] = "1"
            build["productId"] = "42"
            build["terminal"] = "android"
            build["statisticsNo"] = AppInfo2.getChannel(context) ?: ""
            return build
        }

        fun buildDeviceParams(cxt: Context?): Map<String, String> {
            val build: HashMap<String, String> = HashMap()
            build["platformId"] = "1" //当前平台ID
            build["productId"] = "42" //当前产品ID
            build["terminal"] = "android"
            build["statisticsNo"] = AppInfo2.getChannel(cxt) ?: "" //渠道
            build["deviceCode"] = DeviceIdUtils.getAndroidId(cxt)
            // 设备类型
            ConnectionUtils.get().let { build["deviceType"] = if (it.isPhone(cxt, null)) "0" else "1" }
            build["macAddress"] = SystemUtil.getMacAddress(cxt)
            build["imei"] = SystemUtil.getImei(cxt)
            build["oaid"] = SystemUtil.getOaid()
            build["vaid"] = SystemUtil.getVaid()
            build["aaid"] = SystemUtil.getAaid()
            // If reading the boot id throws, both bootId and drmIdWide are left out, while the
            // remaining fields are still added.
            runCatching {
                build["bootId"] = EnvironmentToJson.getBootId()
                build["drmIdWide"] = ""
            }
            build["userAgent"] = SystemUtil.getUserAgent()
            // With a null context, innerDeviceCod and versionNo are sent as empty text.
            build["innerDeviceCod"] = cxt?.let { SystemUtil.getDeviceId(it) } ?: ""
            build["deviceModel"] = SystemUtil.getModel() // 设备型号
            build["systemVersion"] = SystemUtil.getOsVersion() // 系统版本
            build["versionNo"] = cxt?.let { AppInfo2.getVersionCode(cxt).toString() } ?: ""
            return build
        }


        /**
         * The values are typed Any?, so callers can add non-string or null values. The context
         * defaults to the application instance.
         */
        fun buildBasicParams(cxt: Context? = BaseApplication.baseApplication): MutableMap<String, Any?> {
            val build: MutableMap<String, Any?> = HashMap()
            build["platformId"] = "1" //当前平台ID
            build["productId"] = "42" //当前产品ID
            build["terminal"] = "android"
            build["statisticsNo"] = AppInfo2.getChannel(cxt) ?: "" //渠道

            return build
        }

        fun buildPlatformParams(cxt: Context?): MutableMap<String, String> {
            val build: MutableMap<String, String> = HashMap()
            build["platformId"] = "1"
            build["productId"] = "42"
            build["terminal"] = "android"
            build["statisticsNo"] = AppInfo2.getChannel(cxt) ?: ""
            return build
        }

        fun buildLegacyParams(cxt: Context?): HashMap<String, String> {
            val cacheHashMap = HashMap<String, String>()

            // Uses snake_case keys (platform_id, statistics_no), unlike the other builders, and
            // carries no productId or terminal.
            cacheHashMap["imei"] = SystemUtil.getImei(cxt)
            cacheHashMap["token"] = SystemUserCache.loadCache()?.token ?: ""
            cacheHashMap["platform_id"] = "1" //当前平台ID
            cacheHashMap["statistics_no"] = AppInfo2.getChannel(cxt) ?: ""
            return cacheHashMap
        }

        /*
         * The names callers use. Those named for strings give the platform fields as a
         * MutableMap<String, String>; the signed ones add time, token, userId and sign; the rest
         * give the platform fields as a MutableMap<String, Any> to which callers add their own.
         */
        private fun platform(context: Context?): MutableMap<String, Any> = HashMap(buildPlatformParams(context))

        /**
         * Copying into a HashMap drops the insertion order that buildCurrentUserParams kept.
         */
        private fun signed(context: Context?): MutableMap<String, String> = HashMap(buildCurrentUserParams(context))

        /**
         * Each of these accessors returns a fresh MutableMap<String, Any> holding the four
         * platform fields.
         */
        @JvmStatic fun getPublicParams(context: Context? = BaseApplication.baseApplication) = platform(context)
        @JvmStatic fun getParams(context: Context?) = platform(context)
        @JvmStatic fun buildParams(context: Context?) = platform(context)
        @JvmStatic fun commonParams(context: Context?) = platform(context)
        @JvmStatic fun build(context: Context?) = platform(context)
        @JvmStatic fun getCommonParams(context: Context?) = platform(context)
        @JvmStatic fun getMap(context: Context?) = platform(context)
        @JvmStatic fun getRepository(context: Context?) = platform(context)
        @JvmStatic fun instance(context: Context?) = platform(context)
        @JvmStatic fun getBaseParams(context: Context?) = platform(context)
        @JvmStatic fun createParams(context: Context?) = platform(context)
        @JvmStatic fun publicParams(context: Context?) = platform(context)
        @JvmStatic fun getObjectParams(context: Context?) = platform(context)
        @JvmStatic fun getMergeParams(context: Context?) = platform(context)
        @JvmStatic fun addPublicParams(context: Context?) = platform(context)
        @JvmStatic fun buildParamsWithCode(context: Context?) = platform(context)
        @JvmStatic fun userParams(context: Context?) = platform(context)
        @JvmStatic fun buildDefaultParams(context: Context? = BaseApplication.baseApplication) = platform(context)
        @JvmStatic fun getTimestamp(context: Context? = BaseApplication.baseApplication) = platform(context)
        @JvmStatic fun c(context: Context?) = platform(context)
        @JvmStatic fun d(context: Context?) = platform(context)
        /**
         * Device fields copied into a map of Any values so callers can add non-string entries.
         */
        @JvmStatic fun getDeviceInfo(context: Context?): MutableMap<String, Any> = HashMap(buildDeviceParams(context))
        /**
         * The signed fields widened to Any values. The time, token, userId and sign are produced
         * by a new build on each call.
         */
        @JvmStatic fun getSignedParams(context: Context?): MutableMap<String, Any> = HashMap(signed(context))

        /**
         * These return buildPlatformParams' own new map directly, typed as MutableMap<String,
         * String>.
         */
        @JvmStatic fun getStringParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun buildStringParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun getPublicStringParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun getStringPublicParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun stringParams(context: Context? = BaseApplication.baseApplication) = buildPlatformParams(context)
        @JvmStatic fun baseParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun getPageParams(context: Context?) = buildPlatformParams(context)
        @JvmStatic fun getListParams(context: Context?) = buildPlatformParams(context)
        /**
         * Signed fields as strings. A new build on each call also updates the shared time.
         */
        @JvmStatic fun getSignedStringParams(context: Context?) = signed(context)
    }
}
