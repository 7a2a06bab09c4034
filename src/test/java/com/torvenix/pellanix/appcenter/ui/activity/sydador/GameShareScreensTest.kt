/*
 * Drives game sharing through the app's screens against a stub back end. The data comes from
 * StartSupport.copyOfStartData, with share API answers written over it. Each test resets the local
 * share table and logs in as user 42, and it reaches the share tab either by the page.user.game
 * link or by tapping from the main screen. From that tab it opens the drafts box, the share form,
 * the update page, its app picker or the edit page. Results are checked through view texts,
 * toasts, the requests StartSupport records and the uploaded apk bytes under data/apks. Tests that
 * replace a served file restore it in a finally block.
 */
package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.classification.MyShareFragment
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.ui.adapter.SectionsPagerAdapter
import app.util.PageJumpUtil
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.File

/**
 * Game sharing as 我的游戏's share tab reaches it (the page.user.game link): the drafts box (草稿箱),
 * the share form an uploaded draft opens, and the update page of a shared game with its app picker.
 */
@RunWith(RobolectricTestRunner::class)
class GameShareScreensTest {

    companion object {
        /**
         * data is set once in startBackEnd, and every answer and uploaded apk lives under it.
         */
        private lateinit var data: File

        /**
         * answer writes path.json with the status 1 envelope that the app expects, wrapping the
         * given data JSON.
         */
        fun answer(path: String, json: String) =
            File(data, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"status":1,"msg":"","data":$json}""")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // The start data is copied first, so that the answers below overwrite only the share
            // APIs.
            data = StartSupport.copyOfStartData("game-share")
            // A single shared game, id 9, package com.yun.duan, at versionCode 5 and 80M; the
            // update tests build on these values.
            answer("api/app-new/v1/share/listMyShareApp", """[{"app":{"id":9,"name":"云端物语","state":2},
                "biuApp":{"appId":9,"state":2,"stateStr":"已通过"},"appDetail":{"features":"特色","introduction":"介绍"},
                "androidPackage":{"packageName":"com.yun.duan","version":"1.0","versionCode":5,"sizeStr":"80M"}}]""")
            answer("api/app-new/v1/share/shareApp", """{"appId":9}""")
            // shareableApp answers with an empty string as its data.
            answer("api/app-new/v1/share/shareableApp", "\"\"")
            answer("api/app-new/v1/share/upgradeApp", """{"appId":9}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // Logging in as user 42 matters, because draft rows carry this same userId.
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserId(42)
        BamenDBManager.getInstance().daoSession.appShareInfoDao.deleteAll() // the database outlives a test
    }

    /**
     * Inserts a draft owned by user 42 with the given status and returns it. Its 5 × 1024 × 1024
     * bytes are shown as 5M. Status 3 rows show 上传完成, and status 2 rows show 继续上传.
     */
    private fun draft(status: Int) = AppShareInfo().apply {
        name = "星海传说"; packageName = "com.xing.hai"; userId = 42; this.status = status; size = 5L * 1024 * 1024
        features = "星海传说的修改特色十足"; introduction = "一款在星海中冒险的游戏"; identification = "xh"
        uploadTime = "2026-12-14 10:00"; uploadTimeLong = 1L; apkObjectKey = "share-app/xh.apk"
    }.also { BamenDBManager.getInstance().daoSession.appShareInfoDao.insert(it) }

    /** 我的游戏's share tab, as its link opens it, or [fromStart]: 我的 → 我的游戏 → 分享. */
    private fun shareTab(fromStart: Boolean = false): Pair<MyGameActivity, MyShareFragment> {
        // From the start, the path taps through the mine tab and its menu row; otherwise it
        // follows the link and sets the pager directly.
        val myGame = if (fromStart) {
            val main = StartSupport.mainScreen()
            StartSupport.tapRow(StartSupport.mineMenu(StartSupport.mineTab(main)), "我的游戏")
            StartSupport.open(main, MyGameActivity::class.java).also { StartSupport.tapText(it.window.decorView, "分享") }
        } else {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            PageJumpUtil.jump(host, "bm://page.user.game", Bundle())
            StartSupport.open(host, MyGameActivity::class.java).also { it.binding!!.viewPager.currentItem = 3 }
        }
        // Page index 3 of the pager is the share tab on both paths, and its fragment is taken from
        // the pager adapter.
        return myGame to (myGame.binding!!.viewPager.adapter as SectionsPagerAdapter).getItem(3) as MyShareFragment
    }

    private fun drafts(): DraftsActivity {
        val (myGame, share) = shareTab()
        // lastClickTime is set to 0 before the click, so no earlier click's time is left in it;
        // the other tests reset it the same way before their clicks.
        app.util.lastClickTime = 0L
        share.binding!!.textView1.performClick()
        return StartSupport.open(myGame, DraftsActivity::class.java)
    }

    /**
     * Collects the texts of all TextViews depth-first; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures and lays out the list at 1080×1920 so its visible rows get view holders.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the first row; on an empty list the !! throws.
     */
    private fun row(list: RecyclerView): View = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView

    /** The update page of the shared game, from its row's 更新游戏 button. */
    private fun updatePage(fromStart: Boolean = false): UpdateShareAppActivity {
        val (myGame, share) = shareTab(fromStart)
        val list = share.binding!!.recyclerView1
        // The share list answer holds one game, so the wait ends once that single row is present.
        assertTrue(StartSupport.waitFor { (list.adapter?.itemCount ?: 0) == 1 })
        row(list).findViewById<View>(R.id.myShare_game_update).performClick()
        return StartSupport.open(myGame, UpdateShareAppActivity::class.java)
    }

    /** The shared game's newer version installed, with an apk of the test's own of [size] bytes, over one part (256 KB). */
    private fun installedUpdate(size: Int): File =
        File.createTempFile("yun-duan", ".apk").apply { writeBytes(kotlin.random.Random(6).nextBytes(size)) }.also { apk ->
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = "com.yun.duan"; versionName = "1.1"; versionCode = 6
                applicationInfo = ApplicationInfo().apply { packageName = "com.yun.duan"; nonLocalizedLabel = "云端物语"; sourceDir = apk.path }
            })
        }

    /** From the start, the update page with the installed update picked in its app list: its apk's upload starts. */
    private fun pickedUpdate(): UpdateShareAppActivity {
        val update = updatePage(fromStart = true)
        // Touching the version description opens the app picker, and picking a row closes the
        // picker and starts the apk upload.
        StartSupport.touch(update, update.binding!!.textDescription)
        val picker = StartSupport.open(update, AppListActivity::class.java)
        StartSupport.tapRow(picker.binding!!.recyclerView, "云端物语")
        assertTrue(StartSupport.waitFor { picker.isFinishing })
        return update
    }

    @Test
    fun anUploadedDraftIsSharedFromTheDraftsBox() {
        // Status 3 makes the row an uploaded draft, which offers 发布.
        draft(3)
        val box = drafts()
        val row = row(box.binding!!.recyclerView)
        assertTrue(listOf("星海传说", "5M", "上传完成", "发布").all { it in texts(row) })
        row.findViewById<View>(R.id.tv_share_button).performClick()
        val form = StartSupport.open(box, SharingApplicationActivity::class.java)
        assertEquals("星海传说", form.binding!!.hintText.text.toString())
        val release = form.binding!!.actionBar.rightTitle!!
        // The first release without the agreement box checked only shows the toast.
        release.performClick()
        assertEquals("请勾选并同意分享协议", ShadowToast.getTextOfLatestToast())
        form.binding!!.checkBox.isChecked = true
        release.performClick()
        // The stand-in takes the share: the form closes, and the drafts box drops the draft and says it is under review.
        assertTrue(StartSupport.waitFor { form.isFinishing })
        // After a successful share the draft row is removed, which leaves the list empty.
        assertEquals(0, box.binding!!.recyclerView.adapter!!.itemCount)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(box.getString(R.string.share_examine)))
    }

    @Test
    fun anUploadedDraftWithoutItsTextsOffersToEditThem() {
        // With features cleared in the database, the row offers 编辑 instead of 发布.
        draft(3).also { it.features = null; BamenDBManager.getInstance().daoSession.appShareInfoDao.update(it) }
        val row = row(drafts().binding!!.recyclerView)
        assertTrue(listOf("上传完成", "编辑").all { it in texts(row) })
    }

    @Test
    fun anEmptyDraftsBoxShowsItsPlaceholderAndDeletingNothingIsRefused() {
        val empty = drafts()
        assertTrue(texts(laidOut(empty.binding!!.recyclerView)).contains("暂无草稿"))
        // With no drafts, the delete button in the action bar is not shown.
        assertNotEquals(View.VISIBLE, empty.binding!!.actionBar.rightBtn!!.visibility)
        empty.finish()

        draft(2)
        val box = drafts()
        assertTrue("继续上传" in texts(row(box.binding!!.recyclerView)))
        // The action bar's right button switches the box into selection mode, which shows
        // mainLayout.
        box.binding!!.actionBar.rightBtn!!.performClick()
        assertEquals(View.VISIBLE, box.binding!!.mainLayout.visibility)
        app.util.lastClickTime = 0L
        // With nothing selected, the delete button only shows the not_selected toast.
        box.binding!!.firstButton.performClick()
        assertEquals(box.getString(R.string.not_selected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUpdatePageRefusesAnEmptyTextAndAnotherGamesPackage() {
        val update = updatePage()
        val b = update.binding!!
        // The subtitle and title come from the served androidPackage, version 1.0 and size 80M.
        assertEquals("当前版本：1.0", b.textSubtitle.text.toString())
        assertEquals("游戏大小：80M", b.textTitle.text.toString())
        val release = b.actionBar.rightTitle!!
        app.util.lastClickTime = 0L
        release.performClick()
        assertEquals("请输入更新内容", ShadowToast.getTextOfLatestToast())
        // 修了闪退 has 4 characters, under the 10-character minimum.
        b.editText.setText("修了闪退")
        app.util.lastClickTime = 0L
        release.performClick()
        assertEquals("更新内容不能少于10字", ShadowToast.getTextOfLatestToast())

        // The package picker lists the installed games; the one picked here is another game's.
        shadowOf(update.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.other.game"; versionName = "2.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.other.game"; name = "别的游戏"; nonLocalizedLabel = "别的游戏" }
        })
        app.util.lastClickTime = 0L
        b.textDescription.performClick()
        val picker = StartSupport.open(update, AppListActivity::class.java)
        val apps = picker.binding!!.recyclerView
        val index = (0 until apps.adapter!!.itemCount).first { (apps.adapter as appcenter.adapter.AppListAdapter2).getItem(it).name == "别的游戏" }
        // An AT_MOST height of 20000 lets every installed app get a row, so the one found by name
        // can be clicked.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        apps.layout(0, 0, 1080, apps.measuredHeight)
        apps.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertTrue(StartSupport.waitFor { picker.isFinishing })
        // The picked package com.other.game is not the shared com.yun.duan, so the page refuses
        // it.
        assertEquals("包名不一致，请重新上传~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePickerShowsTheSizeOfAnApkOverTwoGigabytes() {
        val apk = File.createTempFile("da-xing", ".apk").apply { deleteOnExit() }
        // 3L shl 30 is 3221225472 bytes, past the largest Int; setLength makes the file that size
        // without writing any bytes.
        java.io.RandomAccessFile(apk, "rw").use { it.setLength(3L shl 30) }
        val update = updatePage()
        shadowOf(update.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.da.xing"; versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.da.xing"; nonLocalizedLabel = "大型游戏"; sourceDir = apk.path }
        })
        app.util.lastClickTime = 0L
        update.binding!!.textDescription.performClick()
        val apps = StartSupport.open(update, AppListActivity::class.java).binding!!.recyclerView
        // 3 × 1024 M gives 3072.0M, which can only appear if the size is read without Int
        // overflow.
        assertTrue(StartSupport.waitFor {
            apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            apps.layout(0, 0, 1080, apps.measuredHeight)
            "3072.0M" in texts(apps)
        })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anUpdatesApkIsUploadedInPartsAndTheUpdateIsSent() {
        // 600 × 1024 = 614400 bytes, which is three parts of 256 KB, 256 KB and 88 KB.
        val apk = installedUpdate(600 * 1024)
        val update = pickedUpdate()
        val b = update.binding!!
        // The apk goes up in parts; the page reads 上传成功 once the stand-in has joined them.
        assertTrue(StartSupport.waitFor { b.textVersion.text.toString() == update.getString(R.string.update_app_uploadsuccess) })
        b.editText.setText("修了闪退的问题和卡顿")
        StartSupport.touch(update, b.checkBox)
        val sent = StartSupport.requestsDuring {
            StartSupport.touch(update, b.actionBar.rightTitle!!)
            assertTrue(StartSupport.waitFor { update.isFinishing })
        }
        // The upgrade request carries the object key as downloadUrl, captured here up to the next
        // comma or brace.
        val key = Regex("POST /api/app-new/v1/share/upgradeApp .*downloadUrl=([^,}]+)").find(sent)!!.groupValues[1]
        // The bytes stored under that key match the apk only if every part arrived and the parts
        // were joined in order.
        assertArrayEquals(apk.readBytes(), File(data, "apks/$key").readBytes())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anUpdatesStoppedUploadIsResumedFromTheDrafts() {
        // 3 × 1024 × 1024 bytes is twelve 256 KB parts, shown in the draft row as 3M.
        val apk = installedUpdate(3 * 1024 * 1024)
        // The object storage is out of reach while the update page uploads, so the upload stops.
        val endpoint = System.getProperty("settings.OSS_ENDPOINT")
        // The ServerSocket only picks a free port and closes it at once, so nothing listens at
        // that endpoint.
        System.setProperty("settings.OSS_ENDPOINT", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        try {
            val update = pickedUpdate()
            // The SDK tries again five times, waiting longer each time, before it gives up.
            assertTrue((1..3).any { StartSupport.waitFor { update.binding!!.textVersion.text.toString() == update.getString(R.string.uploadcontinue) } })
        } finally {
            // The endpoint is put back before the draft is resumed, so the resumed upload can
            // reach storage.
            System.setProperty("settings.OSS_ENDPOINT", endpoint)
        }
        // A new start: the share tab tells of the draft, whose row shows the apk's size and time; 继续上传 uploads it.
        val (myGame, share) = shareTab(fromStart = true)
        assertEquals("您有1篇草稿", share.binding!!.textView1.text.toString())
        StartSupport.tapText(share.binding!!.root, "您有1篇草稿")
        val box = StartSupport.open(myGame, DraftsActivity::class.java)
        val list = box.binding!!.recyclerView
        assertTrue(StartSupport.waitFor { list.childCount == 1 })
        assertTrue(texts(list).containsAll(listOf("3M", "继续上传")))
        // The upload time is shown in MM-dd HH:mm form.
        assertTrue(texts(list).any { Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(it) })
        StartSupport.tapText(list, "继续上传")
        assertTrue(StartSupport.waitFor { "上传完成" in texts(list) })
        // The object key is read from the stored draft row, since the resumed upload sends no
        // upgrade request here.
        val key = BamenDBManager.getInstance().daoSession.appShareInfoDao.loadAll().single { it.packageName == "com.yun.duan" }.apkObjectKey
        assertArrayEquals(apk.readBytes(), File(data, "apks/$key").readBytes())
    }

    @Test
    fun theGamesTextsAreEditedFromTheUpdatePage() {
        // The served list is kept so the finally below can restore it for the other tests.
        val served = File(data, "api/app-new/v1/share/listMyShareApp.json").readText()
        // A shared update in state 4 offers 重新编辑, which opens the update page in edit mode: it offers no apk picker.
        answer("api/app-new/v1/share/listMyShareApp", """[{"app":{"id":9,"name":"云端物语","state":2},
            "biuApp":{"appId":9,"state":4,"stateStr":"已下架","identification":"yd"},
            "biuAppUpgradeRecords":[{"appId":9,"name":"云端物语","version":"1.1","versionCode":"6","packageName":"com.yun.duan",
                "features":"特色","introduction":"介绍","updateContent":"修了闪退的问题和卡顿","sizeStr":"81M"}]}]""")
        // The file is restored even when opening the page fails, because its only use is the first
        // list load.
        val update = try { updatePage() } finally { File(data, "api/app-new/v1/share/listMyShareApp.json").writeText(served) }
        assertFalse(update.binding!!.textDescription.isShown)
        app.util.lastClickTime = 0L
        // In edit mode the textCount view opens the text editor.
        update.binding!!.textCount.performClick()
        val edit = StartSupport.open(update, EditSharingInfoActivity::class.java)
        assertEquals("特色", edit.binding!!.editText3.text.toString())
        assertEquals("介绍", edit.binding!!.editText2.text.toString())
        edit.binding!!.editText3.setText("新的修改特色")
        edit.binding!!.actionBar.rightTitle!!.performClick()
        assertTrue(edit.isFinishing)
        assertEquals("新的修改特色", shadowOf(edit).resultIntent.getStringExtra("features"))
        // The editor's result is handed back by hand, because Robolectric does not deliver it
        // between the two activities by itself.
        shadowOf(update).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("已修改", update.binding!!.textCount.text.toString())
    }

    @Test
    fun aFullFirstPageOfSharesAsksForPageTwoNext() {
        val served = File(data, "api/app-new/v1/share/listMyShareApp.json").readText()
        // Ten shares fill a whole first page, so the list offers to load more.
        answer("api/app-new/v1/share/listMyShareApp", (1..10).joinToString(",", "[", "]") { """{"app":{"id":$it,"name":"游戏$it","state":2}}""" })
        val sent = try {
            StartSupport.requestsDuring {
                val adapter = shareTab().second.adapter!!
                assertTrue(StartSupport.waitFor { adapter.data.size >= 10 })
                // The same file answers page two, which brings the list to 20 rows.
                adapter.loadMoreModule.loadMoreToLoading()
                assertTrue(StartSupport.waitFor { adapter.data.size >= 20 })
            }
        } finally { File(data, "api/app-new/v1/share/listMyShareApp.json").writeText(served) }
        val asked = sent.lines().filter { "share/listMyShareApp" in it }
        // The second list request must ask for page 2; all recorded requests are shown if it does
        // not.
        assertTrue(sent, "pageNum=2" in asked[1])
    }
}
