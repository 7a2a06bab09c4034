/*
 * Robolectric tests drive PostCommentActivity and CommentReportActivity against a local back end
 * whose answers are JSON files under the data folder, and serve writes such a file for the next
 * request to that path. setUp points the app's application singletons at this test's application.
 * It starts the back end only while no settings.API_DOMAIN property is set, and it marks the user
 * logged in. The picture tests reach the form from the start's detail page through
 * formWithPictures, which hands a picker result back to the form. Answers arrive off the main
 * thread, so idleUntil and StartSupport.waitFor keep draining the main looper until a condition
 * holds.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import androidx.core.content.FileProvider
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import start.StartSupport.find
import start.StartSupport.requestsDuring
import start.StartSupport.touch
import start.StartSupport.waitFor
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * 发表评论与举报评论：页面数据取自后端替身；空评论不发送；服务端拒绝评论时提示其原因；举报须先选原因。
 */
@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {

    /**
     * data is a getter, so it runs on every access. The first access copies the start data for
     * "comment", lays the detail-data resource folder over it and records the path in the
     * comment.data property. Each later access in the same process returns that same folder.
     */
    companion object {
        // the app's API client is built once per process with the domain it first reads; the start's answers, with the detail's
        private val data: File
            get() = File(System.getProperty("comment.data") ?: StartSupport.copyOfStartData("comment").also {
                // With overwrite = true, each file in detail-data replaces the file of the same
                // relative path in the copy, and the other copied files stay.
                File(CommentScreensTest::class.java.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(it, overwrite = true)
            }.path.also { System.setProperty("comment.data", it) })
    }

    /**
     * For example, "api/comment/v2/comment/app" becomes data/api/comment/v2/comment/app.json,
     * replacing any earlier answer. The folder is shared, so the file stays for the tests that run
     * later.
     */
    private fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    /**
     * This runs up to 200 rounds, and each round drains the main looper, checks done, then sleeps
     * 25 ms. It returns at the first true, but it never fails, so callers assert afterwards. With
     * { false } it runs every round, about 5 s of sleep, which lets pending answers land.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        // Robolectric builds a new application for each test, so both singletons are set again
        // before any screen is built.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The property is read as the sign that a back end already runs in this process. The
        // second and later tests reuse it.
        if (System.getProperty("settings.API_DOMAIN") == null) StartSupport.startBackEnd(data)
        SystemUserCache.setLoginStatus(true)
    }

    /**
     * The header shows name, downCount and sizeStr; the test below expects "320人在玩  88M" from
     * downCount 320 and sizeStr "88M".
     */
    private fun openPostComment(): PostCommentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PostCommentActivity::class.java)
            .putExtra("appId", 7).putExtra("name", "星海传说").putExtra("downCount", 320).putExtra("sizeStr", "88M")
        return Robolectric.buildActivity(PostCommentActivity::class.java, intent).setup().get()
    }

    @Test
    fun postCommentShowsTheGameAndRefusesAnEmptyComment() {
        val activity = openPostComment()
        val binding = activity.binding!!
        assertEquals("星海传说", binding.textView2.text.toString())
        assertEquals("320人在玩  88M", binding.textView3.text.toString())

        // The edit text is still empty here. The full idleUntil { false } wait gives the form time
        // to show its toast before the check.
        binding.button.performClick()
        idleUntil { false }
        assertEquals("请先对游戏进行评论", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCommentTheServerRefusesShowsItsReasonAndStaysOpen() {
        // With status 0, the form is expected to toast msg as it stands and not finish.
        serve("api/comment/v2/comment/app", """{"status":0,"msg":"评论过于频繁，请稍后再试"}""")
        val activity = openPostComment()
        val binding = activity.binding!!
        binding.editText.setText("画面很好，值得一玩")
        binding.ratingBar.setRating(4f)
        // onSubmitClicked is called directly, with text and a rating of 4 already set.
        activity.onSubmitClicked()
        idleUntil { ShadowToast.getTextOfLatestToast() == "评论过于频繁，请稍后再试" }
        assertEquals("评论过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun aDraftNotSavedAtBackIsNotRestored() {
        val first = openPostComment()
        first.binding!!.editText.setText("画面很好")
        // Back on a form with text shows a dialog, and "保存草稿" keeps the text for the next form of
        // the same game.
        first.onBackPressed()
        StartSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "保存草稿")
        val second = openPostComment()
        assertEquals("画面很好", second.binding!!.editText.text.toString())
        second.onBackPressed()
        // Choosing "不保存" after a restored draft must also drop the saved draft, so the third form
        // opens empty.
        StartSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "不保存")
        assertEquals("", openPostComment().binding!!.editText.text.toString())
    }

    @Test
    fun aTopicsDraftIsNotRestoredIntoAnotherTopic() {
        // The form opens for a topic here: type true with specialId and specialName instead of the
        // game extras.
        fun topic(id: Int) = Robolectric.buildActivity(PostCommentActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PostCommentActivity::class.java)
            .putExtra("type", true).putExtra("specialId", id).putExtra("specialName", "专题$id")).setup().get()
        val first = topic(3)
        first.binding!!.editText.setText("这个专题不错")
        first.onBackPressed()
        StartSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "保存草稿")
        // The draft saved for topic 3 must not appear in topic 4, yet it comes back for topic 3
        // below.
        assertEquals("", topic(4).binding!!.editText.text.toString())
        val again = topic(3)
        assertEquals("这个专题不错", again.binding!!.editText.text.toString())
        again.onBackPressed()
        StartSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "不保存")
        idleUntil { false } // the screens' activity requests end
    }

    /** From the start: 星海传说's detail, its 评论 tab and 我要评论 there, whose add tile's picker hands back [chosen] at once; the form, once its grid shows them. */
    private fun formWithPictures(chosen: List<Uri>, shown: Int = chosen.size): PostCommentActivity {
        // FileProvider keeps the folders it read first for the process, and each test here has folders of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Granting this permission lets the form read the shared-storage pictures of the file:
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        SystemUserCache.setToken("token")
        val detail = StartSupport.detailFromTheStartsList()
        touch(detail, find(detail.binding!!.magicIndicator, "评论")!!)
        val write = detail.binding!!.includeButtons.btnShare
        // The button reads "我要评论" only once the 评论 tab is selected, so the wait comes before the
        // touch.
        assertTrue(waitFor { write.isShown && write.text.toString() == "我要评论" })
        touch(detail, write)
        val activity = StartSupport.open(detail, PostCommentActivity::class.java)
        val grid = activity.binding!!.pickResultView.recyclerView
        // One child means only the add tile, before anything is picked.
        assertTrue(waitFor { grid.childCount == 1 })
        touch(activity, grid.getChildAt(0)) // the add tile
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The first URI builds the ClipData with an empty label, and each further one is added as
        // an item. For example, three URIs give three items.
        val clip = ClipData.newRawUri("", chosen[0]).apply { chosen.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The grid then holds shown pictures plus the add tile. With one unreadable URI of three,
        // shown is 2, so the grid has 3 children.
        assertTrue(waitFor { grid.childCount == shown + 1 })
        return activity
    }

    /** Two pictures as a device's picker hands them back: content: addresses, whose bytes the content resolver serves. */
    private fun contentPictures(): Map<Uri, ByteArray> = listOf("12", "13").associate { id ->
        Uri.parse("content://com.android.providers.media.documents/document/image%3A$id") to "picture $id".toByteArray()
    }.onEach { (uri, bytes) -> shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() } }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun twoPicturesPickedForTheFormShowInItsGrid() {
        // from the shared storage, as the device's picker hands them back
        val pictures = listOf("Pictures/a.jpg", "DCIM/Camera/b.jpg").map { File(Environment.getExternalStorageDirectory(), it) }
        val activity = formWithPictures(pictures.map(Uri::fromFile))
        // For file: addresses, the paths the grid reports are expected to equal the files' own
        // paths, in pick order.
        assertEquals(pictures.map { it.path }, activity.binding!!.pickResultView.getPhotos())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun twoPicturesPickedAsContentAddressesShowInTheFormsGrid() {
        val pictures = contentPictures()
        // content: addresses can't be used as paths, so the next check reads each reported path as
        // a file and compares its text with the served bytes.
        val activity = formWithPictures(pictures.keys.toList())
        // each a file of the app's own that holds the picked bytes
        assertEquals(pictures.values.map { String(it) }, activity.binding!!.pickResultView.getPhotos().map { File(it).readText() })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPictureThatCannotBeReadIsToldOfAndTheOthersStay() {
        val pictures = contentPictures()
        val unreadable = Uri.parse("content://com.android.providers.media.documents/document/image%3A14")
        // The stream opens fine but throws IOException on its first read, so only the copy of this
        // picture fails.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(unreadable) {
            object : InputStream() { override fun read(): Int = throw IOException("unreadable") }
        }
        // shown = 2 makes formWithPictures wait for two pictures plus the add tile, not three.
        val activity = formWithPictures(pictures.keys.toList() + unreadable, shown = 2)
        assertTrue(ShadowToast.showedToast("图片读取失败"))
        assertEquals(pictures.values.map { String(it) }, activity.binding!!.pickResultView.getPhotos().map { File(it).readText() })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aCommentWithTwoPicturesPutsTheirBytesInTheStorageAndSendsTheirKeys() {
        // The upload info gives the bucket "pictures" and the upload path; the rest of the answer
        // are the credential fields the upload reads.
        serve("api/public/v1/aliyun/oss/get-upload-info", """{"status":1,"data":{"imagesBucket":"pictures","imagesUploadPath":"app/comment"},
            "StatusCode":200,"AccessKeyId":"k","AccessKeySecret":"s","SecurityToken":"t","Expiration":"2099-01-01T00:00:00Z"}""")
        serve("api/comment/v2/comment/app", """{"status":1,"data":{}}""")
        val pictures = contentPictures()
        val activity = formWithPictures(pictures.keys.toList())
        val binding = activity.binding!!
        binding.editText.setText("画面很好，值得一玩")
        binding.ratingBar.setRating(4f)
        // sent is the text of the requests made inside the block. The regex below pulls the keys
        // out of it as commentFileList[0].url and commentFileList[1].url, each ending at a comma
        // or a brace.
        val sent = requestsDuring {
            touch(activity, binding.button) // 发表
            assertTrue(waitFor { activity.isFinishing })
        }
        // the stand-in keeps each PUT at its path: the bucket, then the key the comment carries
        val keys = (0..1).map { Regex("""commentFileList\[$it]\.url=([^,}]+)""").find(sent)!!.groupValues[1] }
        // The server stores each upload under data/<bucket>/<key>, so reading data/pictures/<key>
        // gives back the bytes of each picked picture, in order.
        assertEquals(pictures.values.map { String(it) }, keys.map { File(data, "pictures/$it").readText() })
    }

    @Test
    fun reportShowsTheCommentAndAsksForAReason() {
        serve("api/comment/v1/accusation/details", """{"status":1,"data":{"nickname":"玩家甲","content":"广告内容","commentFiles":[]}}""")
        serve("api/platform/v1/common/reason/list", """{"status":1,"data":[{"content":"垃圾广告"},{"content":"色情低俗"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentReportActivity::class.java).putExtra("commentId", 21)
        val activity = Robolectric.buildActivity(CommentReportActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        // commentFiles is empty, so the count of 2 in recyclerViewImages matches the two reasons
        // served.
        idleUntil { binding.tvHint.text.toString() == "玩家甲" && binding.recyclerViewImages.adapter?.itemCount == 2 }
        assertEquals("玩家甲", binding.tvHint.text.toString())
        assertEquals(2, binding.recyclerViewImages.adapter!!.itemCount)

        // No reason is selected here, so submit must toast instead of sending.
        binding.actionBar.rightTitle!!.performClick()
        idleUntil { false }
        assertEquals("请选择评论违规内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUserProfileBoxesShowWithTheirWordsInUserModeOnlyAndAHeadIconTickIsSent() {
        serve("api/platform/v1/report/tip-off", """{"status":1,"data":null}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentReportActivity::class.java).putExtra("commentId", 21)
        val activity = Robolectric.buildActivity(CommentReportActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        waitFor { true }
        // Both boxes stay hidden until "用户资料违规" is chosen.
        assertFalse(binding.checkBoxFirst.isShown || binding.checkBoxSecond.isShown)

        touch(activity, find(binding.root, "用户资料违规")!!)
        assertTrue(binding.checkBoxFirst.isShown && binding.checkBoxSecond.isShown)
        // find returns the view that shows the text, so this ties each box to its label.
        assertEquals(binding.checkBoxFirst, find(binding.root, "头像违规"))
        assertEquals(binding.checkBoxSecond, find(binding.root, "昵称违规"))

        val sent = requestsDuring {
            touch(activity, binding.checkBoxFirst)
            touch(activity, binding.actionBar.rightTitle!!) // 提交
            assertTrue(waitFor { activity.isFinishing })
        }
        // The group (, |}) lets targetTypes=2 match only as a whole value, so for example
        // targetTypes=21 fails. sent is passed as the message so a failure shows the requests.
        assertTrue(sent, Regex("tip-off .*targetTypes=2(, |})").containsMatchIn(sent))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTouchOnTheFifthStarGivesFive() {
        val activity = openPostComment()
        val stars = activity.binding!!.ratingBar
        assertTrue(waitFor { stars.isShown && stars.height > 0 })
        // a finger touches the middle of the fifth star drawn, each as wide as the bar's star picture
        val star = stars.progressDrawable.intrinsicWidth
        val at = IntArray(2).also { stars.getLocationInWindow(it) }
        // The middle of star n lies at (n - 0.5) star widths past the left padding, so 4.5 picks
        // the fifth. For example, with stars 60 px wide, x is 270 px past the padding.
        val x = at[0] + stars.paddingLeft + 4.5f * star
        val y = at[1] + stars.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Going through the decor view makes the window's hit testing route the touch to the
            // bar. Down and up at the same point count as one tap.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        }
        assertEquals(5f, stars.rating)
        // A rating of 5 must also set the label text to "好玩推荐".
        assertEquals("好玩推荐", activity.binding!!.textView5.text.toString())
    }
}
