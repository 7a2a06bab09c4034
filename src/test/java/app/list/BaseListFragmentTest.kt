/*
 * Tests BaseListFragment through in-test subclasses, with no server involved. Pages is a
 * page-loading view model whose pages have preset sizes and can fail. Rows is an adapter with a
 * load-more module, and ListPage wires the two into a layout from the base library. show hosts a
 * ListPage on a plain activity and idles the main looper so the first page has loaded before any
 * check.
 */
package app.list

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.databinding3.FragmentTipOffMessageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list base that the list screens extend: pages into its adapter, ends paging on a short page, shows the empty and failure states. */
@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {

    /**
     * Page n emits sizes[n-1] items, or 0 past the end, numbered (page-1)*10+index; with [10, 4],
     * page 1 gives 0..9 and page 2 gives 10..13.
     */
    class Pages(private val sizes: MutableList<Int>, private val fail: Boolean = false) : BasePageLoadViewModel<Int>() {
        override suspend fun fetchPage(): Flow<List<Int>?> = flow {
            // With fail set, the flow throws before emitting anything, so sizes never matter.
            if (fail) throw ApiException("服务器错误", 500)
            emit(List(sizes.getOrElse(page - 1) { 0 }) { (page - 1) * 10 + it })
        }
    }

    /**
     * LoadMoreModule is what gives the adapter its loadMoreModule, whose status the tests read.
     */
    class Rows : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(android.R.id.text1, item.toString())
        }
    }

    class ListPage(private val vm: Pages) : BaseListFragment<Int, FragmentTipOffMessageBinding>() {
        override fun getLayoutResId(): Int = R.layout.fragment_tip_off_message
        override fun getRecyclerViewId(): Int = R.id.recycler_reason
        override fun getRefreshLayoutId(): Int = 0
        override fun createAdapter(): BaseQuickAdapter<Int, BaseViewHolder> = Rows()
        override fun getViewModel(): BasePageLoadViewModel<Int> = vm
    }

    /**
     * Runs only the tasks already due on the main looper; the pages come from local flows, so no
     * real waiting is needed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(vm: Pages): ListPage {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ListPage(vm)
        // commitNow attaches the fragment synchronously so its view exists before idle().
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
    }

    @Test
    fun pagesUntilAShortPage() {
        val page = show(Pages(mutableListOf(10, 4)))
        val adapter = page.adapter!!
        assertEquals(10, adapter.data.size)
        // A first page of 10 leaves the load-more status Complete, so paging has not ended.
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        // The next page is appended after the first.
        page.requestNextPage(); idle()
        assertEquals(14, adapter.data.size)
        // The second page's last item is (2-1)*10+3 = 13.
        assertEquals(13, adapter.data.last())

        // A short first page ends paging at once.
        val short = show(Pages(mutableListOf(3))).adapter!!
        assertEquals(3, short.data.size)
        // A first page of only 3 items sets the status to End.
        assertEquals(LoadMoreStatus.End, short.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun emptyAndFailedFirstPage() {
        // With no sizes, page 1 emits an empty list through the getOrElse default.
        val empty = show(Pages(mutableListOf())).adapter!!
        assertEquals(0, empty.data.size)
        // The empty state has the message view but no retry view, which is what tells it apart
        // from the failure state.
        assertNotNull(empty.emptyLayout?.findViewById<TextView>(R.id.id_tv_defaultPage_message))
        assertNull(empty.emptyLayout?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry))

        // A failure shows the failure state with its retry.
        val failed = show(Pages(mutableListOf(10), fail = true))
        val retry = failed.adapter!!.emptyLayout!!.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        assertNotNull(retry)
    }
}
