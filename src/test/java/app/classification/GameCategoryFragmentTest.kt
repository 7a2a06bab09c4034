package app.classification

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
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
 * A category page's list with the arguments its host builds for a tag of a game's detail header:
 * the games the back end's stand-in returns for the rule-based list.
 */
@RunWith(RobolectricTestRunner::class)
class GameCategoryFragmentTest {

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
    fun showsTheCategoryGamesFromTheBackEnd() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GameCategoryFragment.newInstance(Bundle().apply {
            putString("title", "游戏分类")
            putInt("customCategoryId", 5)
            putInt("featurePropertyId", AppConfig.FEATURE_PROPERTY_ID)
            putInt("tagId", 9)
        })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = fragment.adapter as AppInfoAdapter
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.data.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertEquals(listOf("仙侠世界", "三国志"), adapter.data.map { it.app?.masterName })
        assertEquals(5, fragment.viewModel.params["customCategoryId"])
        assertEquals(9, fragment.viewModel.params["gameTagId"])
    }
}
