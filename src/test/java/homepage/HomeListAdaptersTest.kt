/*
 * Binds one entity into the amway wall adapter or the hot-classify adapter on a plain RecyclerView
 * and reads the views of the resulting holder. bind creates a holder of view type 0 and binds
 * position 0, so each test hands its adapter a one-item list.
 */
package homepage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.AmwayWallAdapter
import appcenter.adapter.HotClassifyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomePostsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rows of the amway wall and the hot-classify grid. */
@RunWith(RobolectricTestRunner::class)
class HomeListAdaptersTest {

    /**
     * Robolectric's application context is used to inflate the row layouts.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The type bound accepts any quick adapter over BmHomeAppInfoEntity, so one helper serves both
     * adapters.
     */
    private fun <A : BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder>> bind(adapter: A): BaseViewHolder {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        // The holder is created and bound directly, with no layout pass; the list only acts as the
        // parent it is inflated against.
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()

    @Test
    fun wallCellShowsThePost() {
        val entry = BmHomeAppInfoEntity().apply {
            posts = BmHomePostsEntity().apply {
                title = "三天通关心得"; appName = "剑侠"; nickName = "阿飞"; createTimeStr = "3天前"
            }
        }
        val holder = bind(AmwayWallAdapter(mutableListOf(entry)))
        assertEquals("三天通关心得", holder.text(R.id.item_title))
        assertEquals("剑侠", holder.text(R.id.item_game_name))
        assertEquals("阿飞", holder.text(R.id.item_author_name))
        assertEquals("3天前", holder.text(R.id.item_creation_time))
    }

    @Test
    fun wallCellWithoutAPostStaysBlank() {
        // An entity without posts binds empty texts rather than failing.
        val holder = bind(AmwayWallAdapter(mutableListOf(BmHomeAppInfoEntity())))
        assertEquals("", holder.text(R.id.item_title))
        assertEquals("", holder.text(R.id.item_author_name))
    }

    @Test
    fun hotClassifyCellIsTheIcon() {
        val holder = bind(HotClassifyAdapter(mutableListOf(BmHomeAppInfoEntity().apply { name = "策略" })))
        // Only the presence of the image view is checked for the grid cell.
        assertNotNull(holder.getView<View>(R.id.iv_image))
    }
}
