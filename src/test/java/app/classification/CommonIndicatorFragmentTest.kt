package app.classification

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Files

/**
 * A nested tab page of the indicator screens (its host, AppCommonIndicatorActivity, is not in the
 * build yet, so a plain screen hosts it): a list per tab, and the size filter's choice handed to
 * the tab shown.
 */
@RunWith(RobolectricTestRunner::class)
class CommonIndicatorFragmentTest {

    @Test
    fun theFirstTabListsAndTheSizeChoiceFiltersIt() {
        // The lists ask the back end's stand-in, which has no answers here.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, Files.createTempDirectory("indicator").toFile())}/")
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = CommonIndicatorFragment.create(Bundle().apply {
            putString("tab_name", "MOD")
            putParcelableArrayList("jump_tab_commoninsicator",
                arrayListOf(BmIndicatorChildEntity(dataId = 7, name = "最新"), BmIndicatorChildEntity(dataId = 8, name = "最热")))
        })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val first = page.childFragmentManager.fragments.filterIsInstance<SizeFilterFragment>().single()
        assertEquals(7, first.requireArguments().getInt("manage_dataid"))
        assertEquals("MOD_最新", first.requireArguments().getString("tab_name"))
        val sizeButton = page.requireView().findViewById<TextView>(R.id.tv_apk_size)
        sizeButton.performClick()
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView as LinearLayout
        rows.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("20M-50M", sizeButton.text.toString())
        assertEquals(20L * 1024 * 1024, first.viewModel.sizeStart)
        assertEquals(50L * 1024 * 1024, first.viewModel.sizeEnd)
        StubServer.stop()
    }
}
