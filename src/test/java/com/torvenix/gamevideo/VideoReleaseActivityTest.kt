/*
 * Drives the game-video release flow under Robolectric against a local back end. The back end
 * answers request paths with JSON files under a copied data directory; it starts once for the
 * class and stops after it. Tests reach the release screen either directly or the way users do:
 * from the forum user page, through the to-be-published list. Each hop is followed with
 * StartSupport.open, which returns the activity that the previous one started. The device's videos
 * come from the Videos content provider, and uploads are checked through the service intents the
 * screen starts and the rows written to the greenDAO video-upload table. Taps go through tap(),
 * which waits out each button's one-second throttle.
 */
package com.torvenix.gamevideo

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.download3.SystemUserCache
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.forum.user.ui.activity.ForumUserActivity
import com.torvenix.forum.user.ui.activity.ToBePublishedActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.gamevideo.bean.GVSearchBus
import com.torvenix.gamevideo.mvp.service.UploadVideoService
import com.torvenix.gamevideo.mvp.view.activity.GVGameSearchActivity
import com.torvenix.gamevideo.mvp.view.activity.VideoPlayOnlyActivity
import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity
import com.torvenix.gamevideo.mvp.view.activity.VideolistActivity
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import download.cache.AppCache
import com.torvenix.pellanix.R
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.open
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * Releasing a game video: a refused video sent back to audit from the to-be-published list (the
 * checks before sending, then the sending); a new video picked from the device's videos and uploaded
 * with its cover to the object storage (the stand-in); one sent while it uploads, marked failed when the
 * service refuses its publish; the video picker's empty and refused pages; and the
 * game search behind 关联游戏 (the linked game comes back to the form; emoji refused; nothing found).
 */
@RunWith(RobolectricTestRunner::class)
class VideoReleaseActivityTest {

    companion object {
        /**
         * Copied when the companion initializes and shared by every test. An answer written by one
         * test stays for the next unless that test overwrites it.
         */
        private val dir: File = StartSupport.copyOfStartData("video-release")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Writes the body to the path plus ".json" under the data directory, creating folders. For
     * example, "video/publish" becomes dir/video/publish.json, and also "videos/v/5/<name>" for
     * storage paths.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /** The device's videos, as MediaStore lists them: title, path, MIME type, size, length and id; each has a thumbnail. */
    class Videos : ContentProvider() {
        override fun onCreate() = true
        // Answers two kinds of query. A URI containing "thumbnails" gets one thumbnail row whose
        // video id is the first selection argument, so every video finds a cover. Any other URI
        // gets the same three videos. The first (5,000 ms) and the second (200 × 1024 × 1024
        // bytes) are built for the picker to refuse; only the third (20,000 ms, 2,000 bytes)
        // passes.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (uri.toString().contains("thumbnails")) {
                return MatrixCursor(arrayOf(MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID))
                    .apply { addRow(arrayOf(file("thumb.jpg").path, args!![0])) }
            }
            return MatrixCursor(arrayOf("title", "_data", "mime_type", "_size", "duration", "_id")).apply {
                addRow(arrayOf("短片", file("short.mp4").path, "video/mp4", 1000L, 5000, 1))
                addRow(arrayOf("大片", file("big.mp4").path, "video/mp4", 200L * 1024 * 1024, 60000, 2))
                addRow(arrayOf("通关", file("run.mp4").path, "video/mp4", 2000L, 20000, 3))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        // Creates or overwrites a file in the app's files directory holding its own name as text,
        // so every path in the cursors points at an existing, non-empty file.
        private fun file(name: String) = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(name) }
    }

    /**
     * Builds VideoReleaseActivity through create, start and resume. The default bare intent opens
     * the screen for a new video, with no refused video to edit.
     */
    private fun release(intent: Intent = Intent(RuntimeEnvironment.getApplication(), VideoReleaseActivity::class.java)) =
        Robolectric.buildActivity(VideoReleaseActivity::class.java, intent).setup().get()

    private fun tap(view: View) {
        Thread.sleep(1100) // each button takes one tap a second
        view.performClick()
        // waitFor is called with a condition that is already true, so the click's follow-up work
        // gets one waitFor pass before the caller reads the screen.
        waitFor { true }
    }

    @Test
    fun theAgreementLinkOpensTheVideoAgreementByRoute() {
        val screen = release()
        screen.agreementText.performClick()
        val web = open(screen, BmWebViewActivity::class.java)
        // The link must open the web screen with the H5 domain property followed by the video
        // agreement path, and with the video agreement title.
        assertEquals(System.getProperty("settings.BAMEN_H5_DOMAIN") + "bamen-h5/xieyi/video", web.intent.getStringExtra("url"))
        assertEquals("视频协议", web.intent.getStringExtra("title"))
    }

    @Test
    fun aRefusedVideoIsSentBackToAuditFromTheToBePublishedList() {
        // Sets the cached user to 5, the same id passed below as byUserId.
        SystemUserCache.setUserId(5)
        answer("forum/user_info", """{"state":"1","msg":"","data":{"user_id":"5","user_nick":"甲","follow_state":0}}""")
        // One waiting video with audit_state "3" and a refusal explanation. Its app_id 77,
        // app_name and target_id 42 are the values the audit submission must carry back.
        answer("video/to_be_published", """{"state":"1","msg":"","data":[{"forum_id":"3","forum_name":"攻略","app_id":77,
            "app_name":"极速狂飙","target_id":"42","title":"首杀","audit_state":"3","audit_explain":"画面不清",
            "video_data":{"img_url":"","video_url":"v.mp4"}}]}""")
        answer("video/audit_submit", """{"state":"1","msg":"","data":null}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ForumUserActivity::class.java).putExtra("byUserId", "5")
        val page = Robolectric.buildActivity(ForumUserActivity::class.java, intent).setup().get()
        assertTrue(waitFor { page.userData != null })
        page.flPublish.performClick()
        val waiting = open(page, ToBePublishedActivity::class.java)
        assertTrue(waitFor { waiting.adapter.data.size == 1 })
        // Calls the list's item-click handler for row 0 directly, instead of clicking a row view.
        waiting.onItemClick(waiting.adapter, waiting.recyclerView, 0)
        val screen = open(waiting, VideoReleaseActivity::class.java)

        // The refused video's game, not its board, is the linked game.
        assertEquals("极速狂飙", screen.gameNameText.text.toString())
        assertEquals("首杀", screen.descriptionEdit.text.toString())
        assertEquals("画面不清", screen.uploadReasonText.text.toString())
        // The refused video's video is already uploaded, so the play button shows. The draft
        // button and delete icon stay hidden, because this screen can only send the video back.
        assertEquals(View.VISIBLE, screen.playImage.visibility)
        assertEquals(View.GONE, screen.saveDraftButton.visibility)
        assertEquals(View.GONE, screen.deleteImage.visibility)

        // The video plays from its address.
        tap(screen.playImage)
        // The player is started with the video_url from the waiting video's video_data.
        assertEquals("v.mp4", shadowOf(screen).nextStartedActivity.getStringExtra("intent_play_url"))

        // Off Wi-Fi each send asks first; going on runs the checks: the agreement, then the
        // title's length, and then sends the video back to audit.
        val send = {
            tap(screen.releaseButton)
            (ShadowDialog.getLatestDialog() as WifiCheckDialog).rightButton.performClick()
            waitFor { true }
        }
        // The first send runs with the agreement unchecked, so it must stop at the agreement
        // toast.
        send()
        assertEquals("抱歉，您还未阅读并同意游戏短视频上传协议哦~", ShadowToast.getTextOfLatestToast())
        screen.agreementCheckBox.isChecked = true
        send()
        // The kept title "首杀" has 2 characters, below the 5 to 40 range the toast names, so the
        // second send stops at the length check.
        assertEquals("抱歉，标题描述字数不能少于5个字或者大于40个字，无法发布~", ShadowToast.getTextOfLatestToast())
        // Six characters, within the 5 to 40 range, so the third send passes every check.
        screen.descriptionEdit.setText("首杀通关录像")
        // Collects the requests made while the block runs, and the send must end by finishing the
        // screen.
        val sent = StartSupport.requestsDuring { send(); assertTrue(waitFor { screen.isFinishing }) }
        val submit = sent.lines().single { "video/audit_submit" in it }
        // Each field must appear as a whole key=value pair: after "{" or a space and before "," or
        // "}". This way "app_id=77" cannot match inside "app_id=770".
        assertTrue(submit, listOf("app_id=77", "app_name=极速狂飙", "video_id=42").all { Regex("[{ ]$it[,}]") in submit })
        assertEquals("发布成功，等待审核！可在“个人中心-我的社区”查看~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewVideoIsPickedFromTheDeviceAndUploaded() {
        SystemUserCache.setUserId(5)
        // The storage endpoint is the API domain without its trailing slash. Bucket and path are
        // joined after it, which is where answer() below puts the uploaded files.
        val storage = System.getProperty("settings.API_DOMAIN")!!.trimEnd('/')
        answer("video/upload_info", """{"state":"1","msg":"","data":{"videoBucket":"videos","videoUploadPath":"v/5",
            "imagesBucket":"images","imagesUploadPath":"i/5","endpoint":"$storage","accessKeyId":"k","accessKeySecret":"s","securityToken":"t"}}""")
        // Registers Videos under the "media" authority used by MediaStore URIs, so the picker's
        // video and thumbnail queries reach it.
        Robolectric.setupContentProvider(Videos::class.java, "media")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // With storage mounted and both storage permissions granted, the picker can list the
        // videos without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = release()
        // With no video picked yet, the delete icon is hidden.
        assertEquals(View.GONE, screen.deleteImage.visibility)

        // The empty cover opens the device's videos: too short and too large ones are refused.
        tap(screen.progressImage)
        val picker = open(screen, VideolistActivity::class.java)
        assertTrue(waitFor { picker.adapter != null })
        assertEquals(3, picker.adapter.data.size)
        val pick = { index: Int -> picker.adapter.getOnItemClickListener()!!.onItemClick(picker.adapter, picker.recyclerView, index) }
        // Row 0 lasts 5 s, under the 10 s minimum; row 1 is 200 MiB, over the 100M limit. Each
        // pick must be refused with its toast.
        pick(0)
        assertEquals("暂不支持少于10s视频", ShadowToast.getTextOfLatestToast())
        pick(1)
        assertEquals("暂不支持大于100M的视频上传", ShadowToast.getTextOfLatestToast())

        // A fitting one is copied with its cover and handed to the release screen, which asks
        // off Wi-Fi before uploading.
        pick(2)
        assertTrue(waitFor { picker.isFinishing })
        // The accepted video is copied, and the copy's path must exist.
        assertTrue(File(screen.videoBean.compressPath).exists())
        // The 20,000 ms from the third row arrives as 20, a duration in seconds.
        assertEquals(20L, screen.videoBean.duration)
        assertEquals("点击继续", screen.statusText.text.toString())
        val video = File(screen.videoBean.compressPath).name
        // Places answers at bucket/path/name for both the copied video and its cover, the
        // locations the upload is addressed to.
        answer("videos/v/5/$video", "{}")
        answer("images/i/5/${File(screen.videoBean.imagePath).name}", "{}")
        (ShadowDialog.getLatestDialog() as WifiCheckDialog).rightButton.performClick()
        assertEquals("点击暂停", screen.statusText.text.toString())

        // The upload service puts the video and its cover in the object storage: the video can be played.
        val upload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The screen only starts UploadVideoService; Robolectric records started services without
        // running them. The test therefore builds the service from that intent and delivers the
        // command itself.
        assertEquals(UploadVideoService::class.java.name, upload.component!!.className)
        Robolectric.buildService(UploadVideoService::class.java, upload).create().startCommand(0, 1)
        val rows = BamenDBManager.getInstance().daoSession.videoUploadBeanDao
        // Waits for the single upload row to reach status 4 before the play button and the
        // addresses are checked.
        assertTrue(waitFor { rows.loadAll().singleOrNull()?.uploadStatus == 4 })
        waitFor { true }
        assertEquals(View.VISIBLE, screen.playImage.visibility)
        // The video address ends with the bucket, path and file name answered above, and the cover
        // address contains the image path.
        assertTrue(screen.videoBean.videoHttp.endsWith("videos/v/5/$video"))
        assertTrue(screen.videoBean.imageHttp.contains("i/5/"))

        // Kept as a draft: the user's draft box gets it and the screen closes.
        tap(screen.saveDraftButton)
        assertEquals("已保存至个人主页本地草稿箱", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val draft = rows.loadAll().single()
        // The draft row keeps user 5, the draft flag and the 20-second duration.
        assertEquals(listOf(5L, true, 20L), listOf(draft.userId, draft.isDraft, draft.duration))
    }

    @Test
    fun aVideoSentWhileItUploadsIsMarkedFailedWhenThePublishIsRefused() {
        SystemUserCache.setUserId(5)
        val storage = System.getProperty("settings.API_DOMAIN")!!.trimEnd('/')
        answer("video/upload_info", """{"state":"1","msg":"","data":{"videoBucket":"videos","videoUploadPath":"v/5",
            "imagesBucket":"images","imagesUploadPath":"i/5","endpoint":"$storage","accessKeyId":"k","accessKeySecret":"s","securityToken":"t"}}""")
        // The publish answer has state "0" and a message, so the publish is refused.
        answer("video/publish", """{"state":"0","msg":"标题含有违规内容","data":null}""")
        Robolectric.setupContentProvider(Videos::class.java, "media")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = release()
        tap(screen.progressImage)
        val picker = open(screen, VideolistActivity::class.java)
        assertTrue(waitFor { picker.adapter != null })
        // Row 2 is the third video, the only one the picker accepts.
        picker.adapter.getOnItemClickListener()!!.onItemClick(picker.adapter, picker.recyclerView, 2)
        assertTrue(waitFor { picker.isFinishing })
        answer("videos/v/5/${File(screen.videoBean.compressPath).name}", "{}")
        answer("images/i/5/${File(screen.videoBean.imagePath).name}", "{}")
        (ShadowDialog.getLatestDialog() as WifiCheckDialog).rightButton.performClick()

        // Sent with its game, title and agreement while it still uploads: the service publishes it once done.
        EventBus.getDefault().post(GVSearchBus("王者荣耀", "1"))
        screen.agreementCheckBox.isChecked = true
        screen.descriptionEdit.setText("首杀通关录像")
        tap(screen.releaseButton)
        (ShadowDialog.getLatestDialog() as WifiCheckDialog).rightButton.performClick()
        // Two services were started in order: first the upload, when the first Wi-Fi dialog was
        // accepted, then the publish, from the send. The publish intent carries flag 3.
        val upload = app.nextStartedService
        val publish = app.nextStartedService
        assertEquals(3, publish.getIntExtra("flag", 0))

        // The service refuses the publish: the upload is marked failed, not done.
        val rows = BamenDBManager.getInstance().daoSession.videoUploadBeanDao
        val sent = StartSupport.requestsDuring {
            // One service instance receives the upload command as start id 1, then the publish
            // intent as start id 2.
            Robolectric.buildService(UploadVideoService::class.java, upload).create().startCommand(0, 1)
                .withIntent(publish).startCommand(0, 2)
            // Waits for this video's row, matched by its copied path, to reach status 3 instead of
            // the finished status seen in the upload test.
            assertTrue(waitFor { rows.loadAll().any { it.compressPath == screen.videoBean.compressPath && it.uploadStatus == 3 } })
        }
        // The publish request must actually have reached the back end.
        assertTrue(sent, sent.lines().any { "video/publish" in it })
    }

    @Test
    fun thePickerShowsItsFailurePagesWithNoVideosOrNoStorageAccess() {
        val screen = release()
        tap(screen.progressImage)
        val picker = open(screen, VideolistActivity::class.java)
        // Delivers a denied result for request code 112 straight to the picker, as the system
        // would after a refusal.
        picker.onRequestPermissionsResult(112, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { true }
        val message = picker.window.decorView.findViewById<TextView>(R.id.id_tv_defaultPage_message)
        assertEquals("请求权限失败,请重新选择权限", message.text.toString())

        // With access but no videos on the device, the list stays hidden behind the failure page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // No Videos provider is registered in this test, so after access is granted the picker
        // finds no videos.
        picker.onRequestPermissionsResult(112, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Both the list and the permission message must be hidden, and no adapter may have been
        // built.
        assertTrue(waitFor { picker.recyclerView.visibility == View.GONE && !message.isShown })
        assertEquals(null, picker.adapter)
    }

    /** The game search that 关联游戏 opens, once the game list (the device's downloads and the service's games) is shown. */
    private fun gameSearch(): Pair<VideoReleaseActivity, GVGameSearchActivity> {
        answer("video/game_list", """{"state":"1","msg":"","data":[{"gameId":"1","appName":"王者荣耀"},
            {"gameId":"9","appName":"保卫萝卜"},{"gameId":"2","appName":"原神"}]}""")
        val screen = release()
        tap(screen.gameNameText)
        val search = open(screen, GVGameSearchActivity::class.java)
        assertTrue(waitFor { search.appAdapter.data.isNotEmpty() })
        return screen to search
    }

    /**
     * Collects the text of shown TextViews, depth first. A hidden view or group contributes
     * nothing, so only visible text counts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sets the keyword and taps search. tap() waits out the button's throttle, so consecutive
     * searches in one test are not dropped.
     */
    private fun searchFor(search: GVGameSearchActivity, keyword: String) {
        search.searchEdit.setText(keyword)
        tap(search.searchButton)
        waitFor { true }
    }

    @Test
    fun aGameIsLinkedFromTheGameSearch() {
        // A game downloaded on the device comes first, and the service's copy of it is dropped.
        AppCache.putAppInfo(AppInfo().apply { appid = 9; appname = "保卫萝卜" })
        try {
            val (screen, search) = gameSearch()
            // The downloaded game comes first, then the service's games in their order without its
            // own copy of game 9. Each game also carries an index letter, checked in the same
            // order.
            assertEquals(listOf("保卫萝卜", "王者荣耀", "原神"), search.appList.map { it.appName })
            assertEquals(listOf("B", "W", "Y"), search.appList.map { it.letters })

            answer("video/game_search", """{"state":"1","msg":"","data":[{"id":1,"name":"王者荣耀","jump_rule":""}]}""")
            searchFor(search, "王 者")
            // The typed keyword "王 者" is kept without its space.
            assertEquals("王者", search.keyword)
            // One result is answered, and the result list must show while the hot-search adapter
            // holds that one entry.
            assertTrue(waitFor { search.hotSearchAdapter.data.size == 1 && search.resultRecyclerView.isShown })
            waitFor { search.resultRecyclerView.findViewHolderForAdapterPosition(0) != null }
            // Clicking the result's name finishes the search and sends the game's name back to the
            // release screen.
            search.resultRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<View>(R.id.gv_id_tv_item_hotSearch_name).performClick()
            waitFor { true }
            assertTrue(search.isFinishing)
            assertEquals("王者荣耀", screen.gameNameText.text.toString())
        } finally {
            AppCache.getAppInfoCache()?.remove(9L)
        }
    }

    @Test
    fun theGameSearchRefusesEmojiAndShowsItsEmptyPage() {
        val (_, search) = gameSearch()
        // The keyword is a single emoji written as its UTF-16 surrogate pair, and the search must
        // refuse it with a toast.
        searchFor(search, "\uD83D\uDE00")
        assertEquals("暂不支持表情搜索", ShadowToast.getTextOfLatestToast())

        answer("video/game_search", """{"state":"1","msg":"","data":[]}""")
        searchFor(search, "无此游戏")
        // An empty result list must show the empty-page message among the visible texts.
        assertTrue(waitFor { "未搜索到相关游戏数据" in texts(search.window.decorView) })
    }
}
