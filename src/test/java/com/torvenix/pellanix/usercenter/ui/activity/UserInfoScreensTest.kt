/*
 * Robolectric tests of the user-centre screens: the profile opened by its link, user-name and
 * password editing inside UpdateUserInfoActivity, the avatar dialog, the real-name page, the
 * account page with its login records, and tel registration. The companion's data is a copy of
 * StartSupport's start data. setUp starts the back end on it once per process and refills
 * SystemUserCache with the same logged-in user before each test. Tests add or replace answers with
 * reply, and tests whose answers others must not see delete them in finally. Screens are reached
 * either by building an activity from the intent a tap started or through StartSupport's
 * main-screen helpers.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.usercenter.dialog.AvatarSelectDialog
import app.util.PageJumpUtil
import app.util.lastClickTime
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.CustomPhotosActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import usercenter.vm.RegisterBytelVM
import userinfo.FourthUserInfoFragment
import userinfo.ThirdUserInfoFragment
import java.io.File

/**
 * The user's own pages: the profile opened by its link shows the stored user, its user-name row
 * opens the editing screen on the user-name page, which refuses a name outside the rule and saves
 * a good one through the user centre; the password page keeps its rule and shows the user centre's
 * refusal; the account page lists the login records.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoScreensTest {

    companion object {
        // the app's API clients are built once per process with the domains they first read: one stand-in, on the start's data, serves them all
        val data: File by lazy { StartSupport.copyOfStartData("userinfo-screens") }
    }

    /**
     * Writes or overwrites the answer for one path as <path>.json under data.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * The wait allows up to 800 rounds of looper draining and 25 ms sleeps, about twenty seconds,
     * and ends silently on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Collects the text of every TextView under the view, depth-first in child order; views of
     * other kinds add nothing. Asserting on these strings checks what is shown without naming view
     * ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The property test keeps the back end to one start per process.
        if (System.getProperty("settings.API_DOMAIN") == null) StartSupport.startBackEnd(data)
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setToken("t0")
        SystemUserCache.setUserName("olduser")
        SystemUserCache.setTel("13800138000")
        // This is the stored user the profile test expects: olduser as the name, sex 1 shown as 男,
        // and the tel shown with its middle four digits masked.
        SystemUserCache.setSex("1")
        lastClickTime = 0L // throttled taps count from a fresh start: each test's clock starts anew
    }

    /** The profile, opened by its link. */
    private fun profile(): UserInfoActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.user.info", null)
        // The link is resolved by PageJumpUtil on a plain host, and the profile is built from the
        // intent it started.
        return Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun profileLinkOpensThePageAndItsUserNameRowRenamesTheUser() {
        val profile = profile()
        val page = profile.binding!!
        assertTrue(texts(page.root).containsAll(listOf("olduser", "男", "138****8000")))

        page.realNameItem.performClick()
        val edit = shadowOf(profile).nextStartedActivity
        assertEquals(UpdateUserInfoActivity::class.java.name, edit.component?.className)
        // Flag 4 selects the user-name page, FourthUserInfoFragment; the password test passes 3
        // for ThirdUserInfoFragment.
        assertEquals(4, edit.getIntExtra("fragment_flag", 0))

        val editor = Robolectric.buildActivity(UpdateUserInfoActivity::class.java, edit).setup().get()
        // Idling lets the fragment transaction commit before findFragmentById looks the fragment
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val names = editor.supportFragmentManager.findFragmentById(R.id.id_fl_activity_updateUserInfo_fragmentContainer)
            as FourthUserInfoFragment
        val save = editor.getBamenActionBar()!!.rightTitle!!

        // Outside the rule (6-16 letters or digits): the rule is shown and nothing is sent.
        names.binding!!.usernameInput.setText("ab")
        // "ab" has two characters, fewer than the rule allows, so the tip shows the rule and the
        // editor stays open.
        save.performClick()
        assertEquals(editor.getString(R.string.username_rule), names.binding!!.tipText.text.toString())
        assertFalse(editor.isFinishing)

        // The answer is written only after the refused tap, so a success can come only from this
        // second save.
        reply("v1/api/user/username/modifyUsername", """{"status":1,"data":"ok"}""")
        names.binding!!.usernameInput.setText("newname01")
        save.performClick()
        idleUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("newname01", shadowOf(editor).resultIntent.getStringExtra("updateName"))
        // A good save finishes with RESULT_OK, passes the name back as updateName, and updates the
        // cached user.
        assertEquals("newname01", SystemUserCache.loadCache()?.userName)
    }

    @Test
    fun theAvatarDialogsRulesAndUploadRowsAnswerATouch() {
        // With limitState 1, uploading is refused and limitContent comes back as the toast text.
        reply("api/user/v2/detail/check-modify-limit", """{"status":1,"data":{"limitState":1,"limitContent":"30天内只能修改一次"}}""")
        // From the start: the mine tab's header avatar opens the profile.
        val main = StartSupport.mainScreen()
        // ivBadge is the avatar on the mine tab's header.
        StartSupport.touch(main, StartSupport.mineHeader(StartSupport.mineTab(main)).ivBadge)
        val profile = StartSupport.open(main, UserInfoActivity::class.java)
        StartSupport.tapText(profile.binding!!.root, profile.getString(R.string.row_head_icon))
        val dialog = (ShadowDialog.getLatestDialog() as AvatarSelectDialog).binding.root
        shadowOf(Looper.getMainLooper()).idle()
        StartSupport.touch(dialog.rootView, StartSupport.find(dialog, "头像规范")!!)
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", shadowOf(profile).nextStartedActivity?.component?.className)
        // Uploading asks first whether the avatar may be changed: here it may not, and the answer says why.
        StartSupport.touch(dialog.rootView, StartSupport.find(dialog, "上传自定义头像")!!)
        idleUntil { ShadowToast.getTextOfLatestToast() == "30天内只能修改一次" }
        assertEquals("30天内只能修改一次", ShadowToast.getTextOfLatestToast())

        // Allowed, it opens the pictures; the one handed back is cropped into a file shared with the crop app.
        reply("api/user/v2/detail/check-modify-limit", """{"status":1,"data":{"limitState":0}}""")
        // the device has a crop app
        val cropApp = ComponentName("com.example.crop", "com.example.crop.CropActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(cropApp)
            addIntentFilterForActivity(cropApp, IntentFilter("com.android.camera.action.CROP").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        StartSupport.touch(dialog.rootView, StartSupport.find(dialog, "上传自定义头像")!!)
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }
        val pick = shadowOf(profile).nextStartedActivity
        assertEquals(CustomPhotosActivity::class.java.name, pick.component?.className)
        // The picker's result carries one Photo with a content Uri. The profile answers by
        // starting the crop with that Uri as its data and a content Uri as EXTRA_OUTPUT.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
            Intent().putExtra(CustomPhotosActivity.RESULT_PHOTO, Photo(Uri.parse("content://media/external/images/media/7"))))
        val crop = shadowOf(profile).nextStartedActivity
        assertEquals("content://media/external/images/media/7", crop.data.toString())
        // Only the scheme of the output Uri is checked; its path is not.
        assertEquals("content", crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.scheme)
    }

    @Test
    fun aVerifiedUserSentToTheRealNamePageSeesItCertified() {
        SystemUserCache.setCommonRealNameStatus(1)
        // The modify-limit answer carries a status other than 1 and a message, which the test
        // expects to bring up the real-name prompt.
        reply("api/user/v2/detail/check-modify-limit", """{"status":20903050,"msg":"请先实名认证"}""")
        reply("api/user/v3/user-authentication/get-encryption-real-name", """{"status":1,"data":{"realName":"张三","idCardNumber":"110101199001011234"}}""")
        try {
            val profile = profile()
            StartSupport.tapText(profile.binding!!.root, profile.getString(R.string.row_head_icon))
            val dialog = (ShadowDialog.getLatestDialog() as AvatarSelectDialog).binding.root
            shadowOf(Looper.getMainLooper()).idle()
            StartSupport.touch(dialog.rootView, StartSupport.find(dialog, "上传自定义头像")!!)
            // the user centre asks for the real name first: its prompt's 实名认证 opens the real-name page
            var confirm: View? = null
            // waitFor polls the latest dialog's decor view for the real-name button and keeps it
            // in confirm once it is found.
            assertTrue(StartSupport.waitFor {
                confirm = ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartSupport.find(it, profile.getString(R.string.real_name_authentication)) }
                confirm != null
            })
            StartSupport.touch(confirm!!.rootView, confirm!!)
            val page = StartSupport.open(profile, RealNameAntiAddictionActivity::class.java)
            // A filled submit text shows that the real-name answer has been applied, and only then
            // is the tip checked.
            assertTrue(StartSupport.waitFor { page.binding?.submitText?.text?.isNotEmpty() == true })
            assertEquals(page.getString(R.string.certified), page.binding!!.tipText.text.toString())
        } finally {
            // Both steps undo this test's setup, so other tests see no real-name answer and an
            // uncertified cached user.
            File(data, "api/user/v3/user-authentication/get-encryption-real-name.json").delete()
            SystemUserCache.setCommonRealNameStatus(0)
        }
    }

    @Test
    fun passwordPageKeepsItsRuleAndShowsTheRefusal() {
        // The editor is opened straight on the password page with flag 3, without going through
        // the profile.
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity::class.java)
            .putExtra("fragment_flag", 3)
        val editor = Robolectric.buildActivity(UpdateUserInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = (editor.supportFragmentManager.findFragmentById(R.id.id_fl_activity_updateUserInfo_fragmentContainer)
            as ThirdUserInfoFragment).binding!!

        page.passwordInput.setText("oldpass1")
        page.confirmInput.setText("123")
        page.submitButton.performClick()
        // "123" breaks the password rule, so the rule is shown in errorText.
        assertEquals(editor.getString(R.string.password_rule), page.errorText.text.toString())

        // A status of 0 with a msg is the refusal the page must show.
        reply("api/user/v2/password/modify-password-by-old-password", """{"status":0,"msg":"原密码错误"}""")
        page.confirmInput.setText("newpass12")
        Thread.sleep(1100) // the submit button drops a second tap within a second
        page.submitButton.performClick()
        idleUntil { page.hintText.text.isNotEmpty() }
        // The refusal's msg lands in hintText, and the editor stays open.
        assertEquals("原密码错误", page.hintText.text.toString())
        assertFalse(editor.isFinishing)
    }

    @Test
    fun accountPageOpensTheLoginRecords() {
        reply("api/user/v1/login/records",
            """{"status":1,"data":[{"type":1,"deviceModel":"Pixel 8","loginTime":"2026-12-14 08:00","ipAddress":"10.0.0.1"}]}""")
        // The account page is built without an intent. It shows the cached user name from setUp.
        val account = Robolectric.buildActivity(AccountAndSafeActivity::class.java).setup().get()
        assertTrue(texts(account.binding!!.root).contains("olduser"))
        // headRelative opens LoginHistoryActivity.
        account.binding!!.headRelative.performClick()
        val records = Robolectric.buildActivity(LoginHistoryActivity::class.java, shadowOf(account).nextStartedActivity)
            .setup().get()
        idleUntil { (records.binding!!.loginHistoryList.adapter?.itemCount ?: 0) > 0 }
        records.binding!!.loginHistoryList.measure(0, 0)
        // Layout makes the list bind its row views, so texts can find the deviceModel of the
        // single record.
        records.binding!!.loginHistoryList.layout(0, 0, 1080, 1920)
        assertTrue(texts(records.binding!!.loginHistoryList).contains("Pixel 8"))
    }

    @Test
    fun accountPageClosesItsLoadingWhenTurningTheVerificationOnFails() {
        // The stand-in holds no answer for the switch, so turning it on fails.
        val account = Robolectric.buildActivity(AccountAndSafeActivity::class.java).setup().get()
        // No file answers the switch request, so the toggle's request fails.
        account.binding!!.pushToggle.performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // The loading dialog shown for the toggle must close after the failure.
        assertTrue(StartSupport.waitFor { !loading.isShowing })
    }

    @Test
    fun telRegistrationKeepsTheUserNameLinkWhenTheChannelConfigHasNoValue() {
        // This config answer names the key but has no value.
        reply("api/public/v1/config/key", """{"status":1,"data":{"key":"auto_register_channel_blacklist"}}""")
        try {
            val register = Robolectric.buildActivity(RegisterByTelActivity::class.java).setup().get()
            val switch = register.getActivityViewModel(RegisterBytelVM::class.java)!!.usernameSwitch
            idleUntil { switch.value != null }
            // With no value, usernameSwitch becomes true, which keeps the user-name link.
            assertEquals(true, switch.value)
        } finally {
            // The key answer is deleted so that other tests in the process find none.
            File(data, "api/public/v1/config/key.json").delete()
        }
    }
}
