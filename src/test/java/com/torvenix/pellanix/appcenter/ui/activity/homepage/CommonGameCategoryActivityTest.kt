package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Intent
import android.os.Looper
import app.base.BaseApplication
import app.classification.GameCategoryFragment
import app.config2.AppConfig
import appcenter.adapter.AppInfoAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The category page opened the way a game's detail header opens it for a tag (category, feature
 * and tag ids, no page code): one category list with the games the back end's stand-in returns.
 */
@RunWith(RobolectricTestRunner::class)
class CommonGameCategoryActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            File(data, "api/app-new/v1/app/list-by-rule.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[{"app":{"id":11,"masterName":"仙侠世界"}},{"app":{"id":12,"masterName":"三国志"}}]}"""
            )
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    @Test
    fun aTagOfTheDetailHeaderShowsItsCategoryGames() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonGameCategoryActivity::class.java)
        intent.putExtra("customCategoryId", "5")
        intent.putExtra("featurePropertyId", "" + AppConfig.FEATURE_PROPERTY_ID)
        intent.putExtra("tagId", "9")
        intent.putExtra("no_route_gamelib", true)
        val activity = Robolectric.buildActivity(CommonGameCategoryActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GameCategoryFragment>().single()
        val adapter = fragment.adapter as AppInfoAdapter
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.data.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertEquals(listOf("仙侠世界", "三国志"), adapter.data.map { it.app?.masterName })
        assertEquals(5, fragment.customCategoryId)
    }
}
