/*
 * Drives the rebate screens from the main screen's mine tab, using a stub server that the
 * companion starts once for the class. Each test writes the server's JSON answers through `reply`
 * before opening a screen. `rebatePage`, `tapRow` and `find` then walk the view tree to reach rows
 * by their text. Covered are the list of activities to apply for, the application records, the
 * ignored activities, the gift codes of an issued record, and the submission form with its
 * validation messages and calendar.
 */
package com.torvenix.pellanix.mvp.ui.activity.rebate

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RebateApplyAdapter
import app.adapter.RebateApplyRecordAdapter
import app.download3.SystemUserCache
import app.rebate.RebateApplyFragment
import app.util.lastClickTime
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.torvenix.pellanix.R
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.IgnoredActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import rebate.RebateRecordFragment
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import stubserver.StubServer
import java.io.File

/**
 * The rebate screens as the program reaches them: the mine tab's "充值返利" opens the rebate page,
 * whose two tabs list what the stand-in server answers (the activities to apply for, the
 * application records); the list's footer opens the ignored activities, an empty list offers the
 * example form, and a rejected record opens the form again, which refuses what is missing with
 * its own message and sends the rest.
 */
@RunWith(RobolectricTestRunner::class)
class RebateActivityTest {

    companion object {
        /**
         * All tests share this copied data directory, so a later `reply` overwrites an earlier
         * test's answer for the same path.
         */
        private val data: File = StartSupport.copyOfStartData("rebate-data")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(data)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()

        /**
         * Holds one game with one batch-applicable activity. An ignored count of 2 becomes the
         * footer's "(2)" and a remind total of 3 becomes the first tab's badge.
         */
        const val APPS = """{"status":1,"data":{"apps":[{"app":{"id":7,"name":"星海传说"},
            "activities":[{"type":1,"batchApply":true,"gameActivityId":11,"activityName":"首充返利","activityTypeStr":"充值返利"}],"batchApplyChildUserId":3}],
            "ignoreActivityNum":2,"remindTotal":3}}"""
        /**
         * Holds one record in application state 5, the rejected state, so its row offers applying
         * again.
         */
        const val RECORDS = """{"status":1,"data":[{"id":21,"masterName":"星海传说","type":1,"applicationState":5,
            "activityName":"首充返利","applicationTime":"2026-12-01","failReason":"角色名有误"}]}"""
    }

    /**
     * Writes the answer for `path` as `path.json`, creating any parent directories first.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /** From the launcher to the main screen's mine tab, then its "充值返利" row. */
    private fun rebatePage(): RebateActivity {
        // Login state and user name are set before the main screen is built.
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.recharge_back))
        return open(main, RebateActivity::class.java)
    }

    /**
     * Measures 1080 px wide and up to 20000 px tall, then lays out, so the list binds as many rows
     * as fit.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /** Taps the view around [text] that takes taps; throttled taps count from a fresh start. */
    private fun tapRow(list: RecyclerView, text: String) {
        laidOut(list)
        lastClickTime = 0L
        // Rows that do not contain the text fall to `continue` through the elvis operator.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            var view: View? = find(row, text) ?: continue
            // Climbs from the matched text view to the nearest ancestor with a click listener,
            // stopping at the row itself.
            while (view !== row && !view!!.hasOnClickListeners()) view = view.parent as View
            view!!.performClick(); return
        }
        // Throws `IllegalStateException` when no bound row shows the text.
        error("no row shows $text")
    }

    /**
     * Searches depth-first and matches by prefix, so "查看已忽略的活动" would also find the footer that
     * reads "查看已忽略的活动(2)".
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString().startsWith(text) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * `single()` throws unless exactly one apply-list fragment is attached.
     */
    private fun applyList(page: RebateActivity): RecyclerView =
        page.supportFragmentManager.fragments.filterIsInstance<RebateApplyFragment>().single().binding!!.recyclerView

    @Test
    fun mineTabOpensTheRebatePageWithItsActivitiesAndRecords() {
        reply("api/app-surround/v2/game-activity/group-application", APPS)
        reply("api/app-surround/v1/game-activity/application-record", RECORDS)
        val page = rebatePage()
        val apps = applyList(page).adapter as RebateApplyAdapter
        assertTrue(waitFor { apps.data.isNotEmpty() })
        assertEquals("星海传说", apps.data.single().app!!.name)
        // the row shows the game's name and its activity's name and type
        val row0 = laidOut(applyList(page)).getChildAt(0)
        listOf("星海传说", "首充返利", "充值返利").forEach { assertNotNull(it, find(row0, it)) }
        // the remind count shows on the first tab, and the "ignore reminders" image with it
        assertEquals("3", page.badgeCounts[0])
        assertEquals(View.VISIBLE, page.binding!!.backImage.visibility)

        // Switching to the second page creates the records fragment and starts its load.
        page.binding!!.viewPager.currentItem = 1
        val records = page.supportFragmentManager.fragments.filterIsInstance<RebateRecordFragment>().single()
        assertTrue(waitFor { records.adapter?.data?.isNotEmpty() == true })
        val row = records.adapter!!.data.single()
        assertEquals(RebateApplyRecordAdapter.STATE_REJECTED, row.applicationState)
        // a rejected record is sent again on the form, opened for that application
        tapRow(records.recyclerView!!, page.getString(R.string.re_apply))
        val form = open(page, RebateApplySubmitActivity::class.java)
        // The id 21 comes from the rejected record in `RECORDS`.
        assertEquals(21, form.intent.getIntExtra("rebateApplicationId", -1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anIssuedRecordsGiftCodesAreListedRefreshedAndCopied() {
        // State 3 with an existing gift code is what gives the row its gift-code button.
        reply("api/app-surround/v1/game-activity/application-record", """{"status":1,"data":[{"id":22,"masterName":"星海传说",
            "type":1,"applicationState":3,"existCdkStatus":1,"activityName":"首充返利","applicationTime":"2026-12-01"}]}""")
        reply("api/platform/v1/rebate-props/list-gift-bag", """{"status":1,"data":{"total":2,"rebatePropsInfo":[
            {"actTitle":"首充返利","cardNo":"FL-1001","orderTime":"2026-12-02"},{"actTitle":"首充返利","cardNo":"FL-1002","orderTime":"2026-12-02"}]}}""")
        val page = rebatePage()
        page.binding!!.viewPager.currentItem = 1
        val records = page.supportFragmentManager.fragments.filterIsInstance<RebateRecordFragment>().single()
        assertTrue(waitFor { records.adapter?.data?.isNotEmpty() == true })
        tapRow(records.recyclerView!!, page.getString(R.string.view_gift_package_code))
        val codes = open(page, RebateGiftCodeActivity::class.java)
        val list = codes.binding!!.recyclerView
        // Waits until both codes are bound as rows, not merely received.
        assertTrue(waitFor { list.childCount == 2 && find(list.getChildAt(1), "礼包码：FL-1002") != null })
        // a finger drags the list down from its top, and the first page is asked again
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1] + 50f
        // Returns the text of the requests the stub server logged while the block ran, so the
        // refresh's query can be checked.
        val sent = StartSupport.requestsDuring {
            StartSupport.drag(codes, top, top + 50f, top + 300f, top + 650f)
            waitFor { codes.binding!!.refreshLayout.state == RefreshState.None }
        }
        // The word boundaries keep `pageNum=10` or `pageNum=12` from matching as the first page.
        assertTrue(sent, Regex("GET /api/platform/v1/rebate-props/list-gift-bag query=\\{.*\\bpageNum=1\\b").containsMatchIn(sent))
        // a touch on the first row's copy puts its code on the clipboard
        StartSupport.touch(codes, list.getChildAt(0).findViewById(R.id.tv_copy))
        val clipboard = codes.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FL-1001", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun theListsFooterOpensTheIgnoredActivities() {
        reply("api/app-surround/v2/game-activity/group-application", APPS)
        val page = rebatePage()
        val list = applyList(page)
        assertTrue(waitFor { (list.adapter as RebateApplyAdapter).data.isNotEmpty() })
        // The footer's count 2 comes from `ignoreActivityNum` in `APPS`.
        tapRow(list, "查看已忽略的活动(2)")
        val ignored = open(page, IgnoredActivity::class.java)
        assertTrue(waitFor { (ignored.binding!!.recyclerView.adapter as RebateApplyAdapter).data.isNotEmpty() })
    }

    @Test
    fun anEmptyListOffersTheExampleFormWhichAsksForTheGame() {
        // With no apps and no remind total, the list shows the example entry and the page hides
        // the back image.
        reply("api/app-surround/v2/game-activity/group-application", """{"status":1,"data":{"apps":[],"ignoreActivityNum":0}}""")
        val page = rebatePage()
        val list = applyList(page)
        assertTrue(waitFor { find(laidOut(list), page.getString(R.string.see_use_case)) != null })
        assertEquals(View.GONE, page.binding!!.backImage.visibility)
        tapRow(list, page.getString(R.string.see_use_case))
        val form = open(page, RebateApplySubmitActivity::class.java)
        // The example form comes prefilled with a game name but no selected game, which is why
        // submitting it is refused.
        assertEquals("天刀GM版", form.rebateViewModel().form.gameName)
        lastClickTime = 0L
        form.binding!!.submitButton.performClick()
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFormForARejectedApplicationAsksForTheRoleIdThenSendsIt() {
        // `needRoleId` 1 makes a role id compulsory. The rebate amount 1805 is shown divided by
        // 100, as 18.05.
        reply("api/platform/v1/rebate-application/get", """{"status":1,"data":{"app":{"id":7,"name":"星海传说"},
            "childUserInfo":{"childUserId":3,"nickname":"小号1"},"appDetail":{"needRoleId":1},
            "rebateApplication":{"rebateDate":"2026-12-01","rebateAmount":1805,"gameRoleName":"剑客","gameServiceName":"1区"}}}""")
        reply("api/platform/v1/rebate-application/reapply", """{"status":1,"data":"ok"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), RebateApplySubmitActivity::class.java)
            .putExtra("rebateApplicationId", 21)
        val form = Robolectric.buildActivity(RebateApplySubmitActivity::class.java, intent).setup().get()
        assertTrue(waitFor { form.rebateViewModel().loading.value == false })
        waitFor { true }
        val binding = form.binding!!
        assertEquals("星海传说", binding.labelText3.text.toString())
        assertEquals("18.05", binding.labelText4.text.toString())
        // The saved role name is loaded into the field bound as `phoneInput`.
        assertEquals("剑客", binding.phoneInput.text.toString())
        lastClickTime = 0L
        binding.submitButton.performClick()
        // The first submit is refused because the role id field is still empty.
        assertEquals("请填写角色ID", ShadowToast.getTextOfLatestToast())
        // The role id goes into the field bound as `nameInput`. The next submit then sends the
        // reapply request, and the form finishes with `RESULT_OK`.
        binding.nameInput.setText("2412")
        lastClickTime = 0L
        binding.submitButton.performClick()
        assertTrue(waitFor { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    /** Opens the form's calendar from its date row, taps [day] and confirms. */
    private fun pickDay(form: RebateApplySubmitActivity, day: LocalDate) {
        lastClickTime = 0L
        form.binding!!.labelText6.performClick()
        waitFor { true }
        // The calendar is a dialog fragment tagged `rebate_calendar` whose dialog is an
        // `AlertDialog`.
        val dialog = (form.supportFragmentManager.findFragmentByTag("rebate_calendar") as DialogFragment).dialog as AlertDialog
        // Matches the day's number exactly, so day 1 does not match 12 or 21 as a prefix match
        // would.
        fun cell(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == day.dayOfMonth.toString() }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cell(view.getChildAt(it)) }
            else -> null
        }
        cell(dialog.findViewById(R.id.calendarView))!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
    }

    @Test
    fun theCalendarFillsTheChosenDaysRebateAndRefusesADayWithoutOne() {
        val today = LocalDate.now()
        // Takes the first two of days 1 to 4 that are not today. For today as the 2nd, the list is
        // 1, 3, 4, so `other` is the 1st and `none` the 3rd.
        val (other, none) = (1..4).filter { it != today.dayOfMonth }.map { today.withDayOfMonth(it) }
        // Only today and `other` get rebates, of 600 and 1200 hundredths. `none` has no entry.
        reply("api/platform/v1/rebate-application/application-info", """{"status":1,"data":{"rebateDays":30,
            "appDetail":{"needRoleId":0},"rebateInfos":[{"childUserInfo":{"childUserId":3,"nickname":"小号1"},
            "rebateApplications":[{"rebateDate":"$today","rebateAmount":600,"gameRoleName":"剑客"},
            {"rebateDate":"$other","rebateAmount":1200}]}]}}""")
        val form = Robolectric.buildActivity(RebateApplySubmitActivity::class.java).setup().get()
        form.rebateViewModel().loadGameInfo(7)
        assertTrue(waitFor { form.rebateViewModel().loading.value == false })
        // Today's rebate of 600 is filled in first, shown as 6.00.
        assertEquals("6.00", form.rebateViewModel().form.amount)
        pickDay(form, other)
        assertEquals("12.00", form.rebateViewModel().form.amount)
        // The date row shows year, month and day without zero padding, so month 5 day 3 reads
        // Y-5-3.
        assertEquals("${other.year}-${other.monthValue}-${other.dayOfMonth}", form.binding!!.labelText6.text.toString())
        pickDay(form, none)
        // A day with no rebate entry is refused with a toast, and the chosen day stays as it was.
        assertEquals("当前日期无返利信息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTurnWhileTheCalendarShowsKeepsItsEarliestMonthAndItsRebateDays() {
        val today = LocalDate.now()
        // Picks the 1st, or the 2nd when today is the 1st, so the rebate day differs from today
        // but stays in this month.
        val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        reply("api/platform/v1/rebate-application/application-info", """{"status":1,"data":{"rebateDays":60,
            "appDetail":{"needRoleId":0},"rebateInfos":[{"childUserInfo":{"childUserId":3,"nickname":"小号1"},
            "rebateApplications":[{"rebateDate":"$other","rebateAmount":1200}]}]}}""")
        // Keeps the controller so that `recreate()` can rebuild the activity as a configuration
        // change would.
        val screen = Robolectric.buildActivity(RebateApplySubmitActivity::class.java).setup()
        screen.get().rebateViewModel().loadGameInfo(7)
        assertTrue(waitFor { screen.get().rebateViewModel().loading.value == false })
        lastClickTime = 0L
        screen.get().binding!!.labelText6.performClick()
        waitFor { true }
        // The calendar fragment is restored by its tag in the rebuilt activity. This is how the
        // test reaches the shown calendar after the turn.
        val turned = screen.recreate().get()
        waitFor { true }
        val calendar = ((turned.supportFragmentManager.findFragmentByTag("rebate_calendar") as DialogFragment).dialog as AlertDialog)
            .findViewById<View>(R.id.calendarView)
        // Matches the whole text exactly, starting from the calendar view unless another view is
        // given.
        fun shown(text: String, view: View = calendar): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(text, view.getChildAt(it)) }
            else -> null
        }
        // the day with a rebate still shows in red, and the arrow back still reaches the month before
        val day = shown(other.dayOfMonth.toString())!!
        // A single foreground color span is how the calendar marks a day that has a rebate.
        assertEquals(1, (day.text as Spanned).getSpans(0, day.text.length, ForegroundColorSpan::class.java).size)
        // The "<" arrow moves back one month; `rebateDays` of 60 allows going back that far.
        shown("<")!!.performClick()
        // The calendar's header reads the year, then 年, the month, then 月, with no padding on the
        // month.
        val before = today.minusMonths(1)
        assertNotNull(shown("${before.year}年${before.monthValue}月"))
    }
}
