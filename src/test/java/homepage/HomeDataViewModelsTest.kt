/*
 * Checks the home view models and the home row mapping against a stub server started once for the
 * class, whose replies are JSON files written under a temp root just before each request. Each
 * test writes the page it needs, calls a load method, and reads the resulting LiveData through
 * await, which pumps the main looper until a value has been set at least once. A path with no file
 * written produces the failure case, and the tests expect the view models to set null for it.
 */
package homepage

import android.os.Looper
import androidx.lifecycle.LiveData
import app.activitycenter.HomeAmwayWallViewModel
import app.activitycenter.HomeHotClassifyViewModel
import app.base.BaseApplication
import app.config2.AppConfig
import app.openservice.OpenServiceListVM
import app.openservice.OpenServiceTodayVM
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import homepage.adapter.HomeMultiTypeAdapter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The home part's view models against the back end's stand-in: what each hands its screen for a
 * page that loads, and null (the screens' error signal) for one that fails.
 * The graphics mode gives this class a sandbox of its own, so the API domain set here is the one
 * its Retrofit is built with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDataViewModelsTest {

    companion object {
        // Retrofit is built once, with the port of the first request, so one stand-in serves the class.
        private val root: File = java.nio.file.Files.createTempDirectory("home-data").toFile()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick a free port; the domain property is set before any view
            // model runs, so their client is built against it.
            val port = StubServer.start(0, root)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            // The temp root is removed once the server has stopped, so its reply files do not
            // outlast the class.
            root.deleteRecursively()
        }
    }

    /**
     * Writes the reply for path as path.json under root; for example, page code home is served
     * from api/layout/pages/home.json.
     */
    private fun reply(path: String, json: String) =
        File(root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /** Waits until the live data has been set (null counts: it is the failure signal). */
    private fun <T> LiveData<T>.await(): T? {
        var set = false
        // The observer flips set on any delivery, so a null result also ends the wait.
        val observer = androidx.lifecycle.Observer<T> { set = true }
        observeForever(observer)
        // Up to 800 rounds of idling and 25 ms sleeps, about 20 seconds of sleep, before failing
        // with an error.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            // The observer is removed on both exits, so a later await on the same LiveData starts
            // fresh.
            if (set) return value.also { removeObserver(observer) }
            Thread.sleep(25)
        }
        removeObserver(observer)
        error("no value came")
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun homePageHandsOverItsTemplates() {
        reply("api/layout/pages/home", """{"status":1,"data":{"templates":[
            {"dataId":11,"data":[{"name":"横版"},{"name":"竖版"}]},{"dataId":12,"data":[]}]}}""")
        val page = HomeRecommendViewModel().getHomeData("home", mapOf("pageNum" to "1")).await()
        // Templates come back in reply order, and template 12 is kept even though its data list is
        // empty.
        assertEquals(listOf(11, 12), page?.templates?.map { it.dataId })
        assertEquals(listOf("横版", "竖版"), page?.templates?.first()?.data?.map { it.name })
    }

    @Test
    fun homePageTemplatesBecomeRows() {
        reply("api/layout/pages/rows", """{"status":1,"data":{"templates":[
            {"code":"title","orderStyle":13,"data":[{"leftTitle":"热门推荐"}]},{"code":"unknownRow","data":[]}]}}""")
        val page = HomeRecommendViewModel().getHomeData("rows", emptyMap()).await()
        val context = RuntimeEnvironment.getApplication()
        val rows = HomeMultipleTypeModel.transformTemplatesDatas(context, page?.templates)
        // A known code with orderStyle 13 becomes type title13; the unknown code falls back to
        // defaultEmpty rather than being dropped.
        assertEquals(listOf("title13", "defaultEmpty"), rows.map { it.type })

        val adapter = HomeMultiTypeAdapter(0, rows.toMutableList<HomeMultipleTypeModel?>())
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        // The title13 row maps to view type 513 and the defaultEmpty row to TYPE_UNKNOWN.
        assertEquals(listOf(513, HomeMultiTypeAdapter.TYPE_UNKNOWN), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // The holder is created and bound by hand for position 0, so the title text can be read
        // without a layout pass.
        val holder = adapter.createViewHolder(list, 513)
        adapter.bindViewHolder(holder, 0)
        assertEquals("热门推荐", holder.getView<TextView>(R.id.tv_title_with_jump_type_name).text.toString())
    }

    @Test
    fun homePageThatFailsGivesNull() {
        // No file is written for missing, so the request fails and the view model sets null.
        assertNull(HomeRecommendViewModel().getHomeData("missing", emptyMap()).await())
    }

    @Test
    fun hotClassifyShowsTheFirstTemplatesEntries() {
        reply("api/layout/pages/hot", """{"status":1,"data":{"templates":[
            {"data":[{"name":"角色扮演","jumpUrl":"bm://classify?id=1"},{"name":"策略"}]},{"data":[{"name":"不显示"}]}]}}""")
        val vm = HomeHotClassifyViewModel()
        vm.loadHotClassify("hot", emptyMap())
        val entries = vm.hotClassifyData.await()
        // Only the first template's entries are kept; the second template's entry does not reach
        // the result.
        assertEquals(listOf("角色扮演", "策略"), entries?.map { it.name })
    }

    @Test
    fun hotClassifyWithoutTemplatesOrOnFailureGivesNull() {
        reply("api/layout/pages/blank", """{"status":1,"data":{"templates":[]}}""")
        val blank = HomeHotClassifyViewModel()
        blank.loadHotClassify("blank", emptyMap())
        // An empty template list yields null, the same signal as a failed request.
        assertNull(blank.hotClassifyData.await())

        val failing = HomeHotClassifyViewModel()
        failing.loadHotClassify("missing", emptyMap())
        assertNull(failing.hotClassifyData.await())
    }

    @Test
    fun amwayWallShowsTheFirstTemplatesPosts() {
        reply("api/layout/pages/wall", """{"status":1,"data":{"templates":[
            {"data":[{"posts":{"title":"三天通关心得","appName":"剑侠","jumpUrl":"bm://post?id=3"}}]}]}}""")
        val vm = HomeAmwayWallViewModel()
        vm.loadAmwayWall("wall", emptyMap())
        val posts = vm.amwayWallData.await()
        assertEquals(listOf("三天通关心得"), posts?.map { it.posts?.title })

        val failing = HomeAmwayWallViewModel()
        failing.loadAmwayWall("missing", emptyMap())
        assertNull(failing.amwayWallData.await())
    }

    @Test
    fun openServiceDateTabsAndTodaysList() {
        reply("api/app-surround/v1/kaifu/date-tab", """{"status":1,"data":[{"date":"12-14"},{"date":"12-15"}]}""")
        reply("api/app-surround/v1/kaifu/list/today", """{"status":1,"data":{"openServiceVoList":[
            {"app":{"id":7,"name":"剑侠"}}]}}""")
        // Two date tabs in the reply give a list of size 2.
        assertEquals(2, OpenServiceListVM().loadDateTabs(emptyMap()).await()?.size)
        val today = OpenServiceTodayVM().loadTodayList(emptyMap()).await()
        assertEquals(listOf("剑侠"), today?.openServiceVoList?.map { it?.app?.name })
    }

    @Test
    fun openServiceListThatFailsGivesNull() {
        // No reply file is written for the list endpoint, so the request fails and null is set.
        assertNull(OpenServiceListVM().loadOpenServiceList(mapOf("pageNum" to "1")).await())
    }
}

