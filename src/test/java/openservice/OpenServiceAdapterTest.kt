/*
 * Binds one OpenServiceAdapter row at a time and checks the bound views by their ids. entity
 * builds an AppInfoEntity around a fixed app (id 7, name "剑侠"), and a receiver lambda sets the
 * server, package, count, keywords or status that a test needs. bind gives that single item its
 * own adapter inside a fresh RecyclerView, creates a holder for view type 0 and binds position 0
 * directly, with no layout pass. The text and shown helpers read a view's text and its visibility.
 */
package openservice

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.KaifusEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The open-service list's rows: server, size, download count and the reminder button's state. */
@RunWith(RobolectricTestRunner::class)
class OpenServiceAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The default empty block leaves kaifu, androidPackage, appCount and appKeywords unset, which
     * the hidden-fields test depends on.
     */
    private fun entity(block: AppInfoEntity.() -> Unit = {}) = AppInfoEntity().apply {
        app = AppEntity().apply { id = 7; name = "剑侠"; masterName = "剑侠"; nameSuffix = "" }
        block()
    }

    private fun bind(item: AppInfoEntity): BaseViewHolder {
        // Each call gets a new adapter holding only this item, so rows from different calls share
        // no adapter. The list is given its layout manager and adapter before the holder is
        // created.
        val adapter = OpenServiceAdapter(mutableListOf(item), "开服表")
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()
    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private fun BaseViewHolder.shown(id: Int) = getView<View>(id).visibility == View.VISIBLE

    @Test
    fun rowShowsNameServerAndSize() {
        val holder = bind(entity {
            kaifu = KaifusEntity().apply { area = "双线1服"; openTime = "10:00" }
            androidPackage = AppPackageEntity().apply { sizeStr = "512M" }
        })
        assertEquals("剑侠", holder.text(R.id.tv_item_app_name))
        assertEquals("双线1服", holder.text(R.id.tv_service_num))
        assertEquals("10:00", holder.text(R.id.tv_service_date))
        assertEquals("512M", holder.text(R.id.tv_item_app_size))
        // The entity sets no label, so the label view stays hidden.
        assertFalse(holder.shown(R.id.tv_item_app_label))
    }

    @Test
    fun withoutServerOrPackageTheirFieldsAreHidden() {
        val holder = bind(entity())
        assertFalse(holder.shown(R.id.tv_service_num))
        assertFalse(holder.shown(R.id.tv_service_date))
        assertFalse(holder.shown(R.id.tv_item_app_size))
    }

    @Test
    fun reminderButtonFollowsTheStatus() {
        // Each status maps to its own button text: 1 gives "已开服", 3 gives "取消提醒" and 2 gives
        // "添加提醒". Every assertion binds a fresh row.
        assertEquals("已开服", bind(entity { openServiceStatus = 1 }).text(R.id.tv_reminder))
        assertEquals("取消提醒", bind(entity { openServiceStatus = 3 }).text(R.id.tv_reminder))
        assertEquals("添加提醒", bind(entity { openServiceStatus = 2 }).text(R.id.tv_reminder))
    }

    @Test
    fun bindingAskedTheReminderStateOnlyOnce() {
        val item = entity { openServiceStatus = 2 }
        bind(item)
        // Binding a row with status 2 sets hasGetReminder on the item, so the same item is not
        // asked about again.
        assertTrue(item.hasGetReminder)
        // an opened server is not asked again
        val opened = entity { openServiceStatus = 1 }
        bind(opened)
        // A row with status 1 is bound without the flag being set.
        assertFalse(opened.hasGetReminder)
    }

    @Test
    fun downloadCountsFromTenThousandAreShownInWan() {
        val many = bind(entity { appCount = AppCountEntity().apply { downloadNum = 123456 } })
        // From 10000 downloads the count is shown in units of 万 with one decimal: 123456 / 10000 =
        // 12.3456, shown as "12.3万下载". The count 321 is below 10000 and is shown as a plain number
        // with "次下载".
        assertEquals("12.3万下载", many.text(R.id.tv_item_app_tags_or_downloads))
        val few = bind(entity { appCount = AppCountEntity().apply { downloadNum = 321 } })
        assertEquals("321次下载", few.text(R.id.tv_item_app_tags_or_downloads))
    }

    @Test
    fun keywordsHideTheDownloadCount() {
        val holder = bind(entity {
            appKeywords = mutableListOf(AppKeywordsEntity().apply { word = "仙侠" })
            appCount = AppCountEntity().apply { downloadNum = 5000 }
        })
        // Keywords take precedence over the count: with one keyword and 5000 downloads, the shared
        // view is hidden and its text is emptied.
        assertFalse(holder.shown(R.id.tv_item_app_tags_or_downloads))
        assertEquals("", holder.text(R.id.tv_item_app_tags_or_downloads))
    }
}
