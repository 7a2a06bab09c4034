package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The game detail page, opened with the intent MainEventBusActivity builds for a game (its appId
 * in the extras), its data from the back end's stand-in (src/test/resources/detail-data).
 */
@RunWith(RobolectricTestRunner::class)
class BmAppDetailActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("detail").toFile()
            File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun opensForTheGameWithItsDetailsAndCommentTabs() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BmAppDetailActivity::class.java)
            .putExtras(Bundle().apply { putString("appId", "7") })
        val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
        idleUntil { activity.appEntity != null }

        assertEquals("7", activity.appId)
        assertEquals("星海传说", activity.appEntity?.name)
        // the details tab first; the comment tab is always added
        assertEquals(activity.getString(R.string.details), activity.tabTitles2[0])
        assertTrue(activity.tabTitles2.contains(activity.getString(R.string.comment)))
    }
}
