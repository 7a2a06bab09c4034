/*
 * Tests the app's Retrofit layer against a JDK HttpServer on loopback, created and started once in
 * the companion object. Every exchange is recorded with its path, raw query, lower-cased headers
 * and body, and is answered with whatever JSON reply currently holds. setUp writes the server's
 * address and an access id and secret into system properties and clears the record, so last()
 * returns a request of the current test. Tests set reply, call an API through
 * ApiDomainRetrofit.instance and recompute the expected signatures from the recorded values with
 * HashUtils and SignUtils. The last test switches AppConfig between environments and reads the
 * rebuilt addresses.
 */
package com.torvenix.pellanix.basecommons.network

import app.api.WechatGameApi
import app.api2.ReportService
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.PrefsStore
import app.util.SignUtils
import app.util2.HashUtils
import com.sun.net.httpserver.HttpServer
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import flags.AppFlags
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder

/** 请求头与签名、返回外层的成功与登录失效分支、环境切换。后端为本机回环上的简易服务。 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * One recorded exchange; query is null when the request had none.
     */
    class Recorded(val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    companion object {
        /**
         * Volatile because the server thread reads it while tests write it on the test thread.
         */
        @Volatile var reply = "{}"
        /**
         * Shared by the server thread and the tests; every access is inside
         * synchronized(requests).
         */
        val requests = mutableListOf<Recorded>()
        /**
         * Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system.
         */
        val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                synchronized(requests) {
                    requests.add(Recorded(ex.requestURI.path, ex.requestURI.rawQuery, headers, ex.requestBody.readBytes().toString(Charsets.UTF_8)))
                }
                val bytes = reply.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                // The exact length is sent, so the client reads a fixed-length body.
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            // Started during companion initialisation and never stopped, so one server serves
            // every test in the class.
            start()
        }
    }

    /**
     * Counted by onLogin while the instance is registered with EventBus.
     */
    private var loginEvents = 0

    @Subscribe
    fun onLogin(event: OneKeyLoginEvent) {
        loginEvents++
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // 安装的应用带版本名（请求头 Version 取自它）
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.9.0"
        // The domain is overwritten on every setUp, pointing at this class's server.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${server.address.port}/")
        System.setProperty("settings.ACCESS_ID", "id-1")
        System.setProperty("settings.ACCESS_SECRET", "secret-1")
        synchronized(requests) { requests.clear() }
    }

    /**
     * Throws if no request was recorded since setUp.
     */
    private fun last(): Recorded = synchronized(requests) { requests.last() }

    @Test
    fun getCarriesSignedHeadersAndQuerySign() = runBlocking {
        // The token is expected back in the authorization header.
        AppConfig.authToken = "tok-9"
        reply = """{"status":1,"msg":"ok","data":{"appId":"7","name":"游戏"}}"""
        val api = ApiDomainRetrofit.instance.getApiService(WechatGameApi::class.java)
        val entity = api.getGameByAppId(mapOf("appId" to 7, "kw" to "a b"))!!.data()
        assertEquals("游戏", entity.name)

        val r = last()
        assertEquals("/api/app-new/v1/wechat-game/get-by-app-id", r.path)
        // The timestamp is read back from the request, so the expected signature below does not
        // depend on the clock.
        val ts = r.headers.getValue("access-timestamp")
        assertEquals("id-1", r.headers["accessid"])
        assertEquals("tok-9", r.headers["authorization"])
        assertEquals(HashUtils.hash(HashUtils.hash("bamen" + "id-1" + ":" + r.path + ":" + ts) + "secret-1"), r.headers["access-sign"])
        // Values are URL-decoded, so "a b" compares equal however the client encoded the space.
        val query = r.query!!.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        // The integer 7 is signed as the string "7".
        assertEquals(SignUtils.sign(mapOf("appId" to "7", "kw" to "a b"), "secret-1", "UTF-8"), query["sign"])
        // Cleared so later tests send no authorization token.
        AppConfig.authToken = null
    }

    @Test
    fun postFormGetsSignAsLastField() = runBlocking {
        reply = """{"status":1,"msg":"ok","data":"done"}"""
        val api = ApiDomainRetrofit.instance.getApiService(ReportService::class.java)
        assertEquals("done", api.reportFootprint(mapOf("appId" to "7")).data())
        val sign = SignUtils.sign(mapOf("appId" to "7"), "secret-1", "UTF-8")
        // The whole form body is compared: the given fields first, then sign as the last field.
        assertEquals("appId=7&sign=$sign", last().body)
    }

    @Test
    fun tokenFailureThrowsPostsLoginAndMarksToken() = runBlocking {
        EventBus.getDefault().register(this@NetworkLayerTest)
        reply = """{"status":40100,"msg":"登录失效"}"""
        // The call itself returns; the 40100 status only surfaces when data() is read.
        val response = ApiDomainRetrofit.instance.getApiService(ReportService::class.java).reportFootprint(mapOf("a" to "1"))
        try {
            response.data()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(40100, e.statusCode)
            assertEquals("登录失效", e.errorMsg)
        }
        // Unregistered before the count is checked, so exactly one event was delivered during the
        // call.
        EventBus.getDefault().unregister(this@NetworkLayerTest)
        assertEquals(1, loginEvents)
        assertTrue(PrefsStore.getCommonBoolean(SystemUserCache.TOKEN_IS_FAIL))
    }

    @Test
    fun applyEnvironmentRebuildsAddressesFromTheSwitchedStore() {
        // Each environment reads its own prefixed property.
        System.setProperty("settings.TEST.BAMEN_H5_DOMAIN", "http://127.0.0.1:1/test/")
        System.setProperty("settings.PRODUCT.BAMEN_H5_DOMAIN", "http://127.0.0.1:1/prod/")
        // Under environment 2 the customer-service address is built on the TEST host, and
        // chooseByEnvironment returns its first argument.
        AppConfig.applyEnvironment(2)
        assertEquals(2, AppFlags.environment)
        assertEquals("http://127.0.0.1:1/test/bamen-h5/help/kefu/kefu.html", AppConfig.customerServiceUrl)
        assertEquals("first", AppConfig.chooseByEnvironment("first", "second"))
        // Switching to 1 rebuilds h5Host from the PRODUCT property and makes chooseByEnvironment
        // return its second argument.
        AppConfig.applyEnvironment(1)
        assertEquals("http://127.0.0.1:1/prod/", AppConfig.h5Host)
        assertEquals("second", AppConfig.chooseByEnvironment("first", "second"))
    }
}
