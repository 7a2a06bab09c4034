/*
 * Opens the game detail for appId 7 against a stub server that serves a copy of the detail-data
 * resources, and waits until the detail has loaded its app info. The tag page's intent is built
 * from that loaded game's name and tags, and the intent is checked to resolve to a declared
 * activity. The test then checks the page's title and the order of the tags. It also checks that
 * the first tag starts the category page with its id as a String. The second tag starts the
 * indicator page with its id as an Int and the "tagname" page code.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.Serializable
import java.nio.file.Files

/**
 * The game's tag page, opened with the intent the detail's "all tags" button (the pending
 * SydaDorFragment) builds from the game the detail page loads from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GameLabelActivityTest {

    @Test
    fun theGamesTagsShowInOrderAndOpenTheirListsByKind() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        val data = Files.createTempDirectory("detail").toFile()
        File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
        // Each run starts a new server on a free port and overwrites settings.API_DOMAIN, so the
        // detail's requests go to this copy.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        val detail = Robolectric.buildActivity(BmAppDetailActivity::class.java,
            Intent(app, BmAppDetailActivity::class.java).putExtras(Bundle().apply { putString("appId", "7") })).setup().get()
        // Up to 800 rounds of idling the main looper and sleeping 25 ms, which is about 20 s at
        // most. Once appInfoEntity is set, the remaining rounds do nothing.
        repeat(800) { if (detail.appInfoEntity == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val game = detail.appInfoEntity!!

        val intent = Intent(app, GameLabelActivity::class.java)
            .putExtra("title", game.app?.name)
            .putExtra("tagList", game.tags as Serializable)
        // This fails unless the manifest declares GameLabelActivity.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val screen = Robolectric.buildActivity(GameLabelActivity::class.java, intent).setup().get()
        // The title is the game's name followed by 热门标签.
        assertEquals("星海传说热门标签", screen.findViewById<TextView>(R.id.id_tv_view_actionBar_middleTitle).text.toString())
        val flow = screen.binding!!.flowLayout
        val first = flow.getChildAt(0) as TextView
        val second = flow.getChildAt(1) as TextView
        assertEquals(listOf("角色扮演", "放置"), listOf(first.text.toString(), second.text.toString()))

        // a top-level tag opens the category page by its id; a sub-tag opens the indicator page
        first.performClick()
        // nextStartedActivity takes the oldest started intent off the queue, so each tag is
        // clicked and read in turn.
        val category = shadowOf(screen).nextStartedActivity
        assertEquals(CommonGameCategoryActivity::class.java.name, category.component!!.className)
        assertEquals("11", category.getStringExtra("tagId"))
        second.performClick()
        val indicator = shadowOf(screen).nextStartedActivity
        assertEquals(AppCommonIndicatorActivity::class.java.name, indicator.component!!.className)
        assertEquals(12, indicator.getIntExtra("manage_dataid", 0))
        assertEquals("tagname", indicator.getStringExtra("pageCode"))
    }
}
