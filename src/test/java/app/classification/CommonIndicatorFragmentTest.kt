package app.classification

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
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
 * A nested tab page of the indicator screens, in its host as the category page opens it (the
 * "listarry" intent of SolreMexFragment, a category whose tab has tabs of its own): a list per tab,
 * and the size filter's choice handed to the tab shown.
 */
@RunWith(RobolectricTestRunner::class)
class CommonIndicatorFragmentTest {

    @Test
    fun theFirstTabListsAndTheSizeChoiceFiltersIt() {
        // The lists ask the back end's stand-in, which has no answers here.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, Files.createTempDirectory("indicator").toFile())}/")
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        val category = BmIndicatorChildEntity(name = "MOD", subTab = listOf(BmIndicatorChildEntity(name = "精选", subTab =
            arrayListOf(BmIndicatorChildEntity(dataId = 7, name = "最新"), BmIndicatorChildEntity(dataId = 8, name = "最热")))))
        val intent = Intent(RuntimeEnvironment.getApplication(), AppCommonIndicatorActivity::class.java)
            .putExtra("title", "MOD").putExtra("code", 0).putExtra("listarry", category)
        val host = Robolectric.buildActivity(AppCommonIndicatorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.filterIsInstance<CommonIndicatorFragment>().single()
        val first = page.childFragmentManager.fragments.filterIsInstance<SizeFilterFragment>().single()
        assertEquals(7, first.requireArguments().getInt("manage_dataid"))
        assertEquals("MOD_精选_最新", first.requireArguments().getString("tab_name"))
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
