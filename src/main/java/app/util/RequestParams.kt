/*
 * Every method hands back the request parameter maps that PublicParams builds, under the many
 * names that callers use. The methods returning MutableMap<String, Any> pass through platform to
 * PublicParams.getPublicParams. The String-map methods pass through strings to
 * PublicParams.buildPlatformParams. paramsWithUser and the builder's buildTokenParams copy
 * PublicParams.buildCurrentUserParams instead. The nested RequestParamsBuilder repeats the same
 * routes, so a change to platform or strings reaches both objects at once.
 */
package app.util

import android.content.Context

/**
 * Request parameters under the names the callers use; each builds the maps of [PublicParams]:
 * the platform fields, the signed user fields for the user and login names, and string maps for
 * the names that say so.
 */
object RequestParams {

    /**
     * Whatever getPublicParams returns for this context, null context included, is returned as it
     * is, with no copy; only buildBasic copies it.
     */
    private fun platform(context: Context?): MutableMap<String, Any> = PublicParams.getPublicParams(context)

    /**
     * The String-typed aliases on both objects end here, so their maps come from
     * buildPlatformParams rather than getPublicParams.
     */
    private fun strings(context: Context?): MutableMap<String, String> = PublicParams.buildPlatformParams(context)

    @JvmStatic fun getPublicParams(context: Context?) = platform(context)
    @JvmStatic fun commonParams(context: Context?) = platform(context)
    @JvmStatic fun loginParams(context: Context?) = platform(context)
    @JvmStatic fun userParams(context: Context?) = platform(context)
    @JvmStatic fun publicParams(context: Context?) = platform(context)
    @JvmStatic fun getObjectParams(context: Context? = null) = platform(context)
    @JvmStatic fun buildParams(context: Context?) = platform(context)
    @JvmStatic fun build(context: Context?) = platform(context)
    @JvmStatic fun buildObjectParams(context: Context?) = platform(context)
    @JvmStatic fun getConfigParams(context: Context?) = platform(context)
    @JvmStatic fun buildUnreadParams(context: Context?) = platform(context)
    /**
     * The HashMap copy is typed Any?, so callers may put null values, and their puts don't reach
     * the map that platform returned.
     */
    @JvmStatic fun buildBasic(context: Context?): MutableMap<String, Any?> = HashMap(platform(context))
    @JvmStatic fun paramsWithUser(context: Context?): MutableMap<String, Any> = HashMap(PublicParams.buildCurrentUserParams(context))

    @JvmStatic fun getStringParams(context: Context?) = strings(context)
    @JvmStatic fun getCommonParams(context: Context?) = strings(context)
    @JvmStatic fun publicStringParams(context: Context?) = strings(context)
    @JvmStatic fun buildStringParams(context: Context?) = strings(context)

    /**
     * Java callers reach the nested object through getBuilder(), which returns that same object.
     */
    @JvmStatic
    val builder: RequestParamsBuilder
        get() = RequestParamsBuilder

    object RequestParamsBuilder {
        @JvmStatic fun buildParams(context: Context? = null) = platform(context)
        @JvmStatic fun commonParams(context: Context?) = platform(context)
        @JvmStatic fun build(context: Context?) = platform(context)
        @JvmStatic fun getCommonParams(context: Context?) = platform(context)
        @JvmStatic fun createParams(context: Context?) = platform(context)
        @JvmStatic fun getPublicParams(context: Context?) = platform(context)
        @JvmStatic fun stringParams(context: Context?) = strings(context)
        /**
         * Same route as paramsWithUser: a HashMap copy of the current-user parameters.
         */
        @JvmStatic fun buildTokenParams(context: Context?): MutableMap<String, Any> = HashMap(PublicParams.buildCurrentUserParams(context))
    }
}
