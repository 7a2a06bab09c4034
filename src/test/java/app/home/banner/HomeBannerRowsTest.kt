/*
 * Binds hand-built BmHomeAppInfoEntity values straight into holders of HomeGameBannerAdapter and
 * NewGameBannerAdapter, with no list or pager around them. It checks which views turn visible or
 * gone and what text they take. Each test makes one holder with onCreateHolder and binds it again
 * with other entries, so the checks also catch views left in their state by an earlier bind.
 */
package app.home.banner

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import homepage.adapter.NewGameBannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home banner rows' pages: which app details a page shows for the entry it binds. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerRowsTest {

    /**
     * Serves only as a parent for inflating holders. It is never attached to a window, so the
     * tests read visibility flags rather than isShown.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * withApp = false leaves appInfo unset, which is the case of an entry without app info; name
     * may then be null. Tags and keywords become TagsEntity and AppKeywordsEntity lists in the
     * order given.
     */
    private fun entry(name: String?, tags: List<String>, keywords: List<String> = emptyList(), withApp: Boolean = true) =
        BmHomeAppInfoEntity().apply {
            imgUrl = "http://127.0.0.1/banner.png"
            if (withApp) appInfo = AppInfoEntity().apply {
                // nameSuffix is empty, so the expected name text is the name alone.
                app = AppEntity().apply { this.name = name; masterName = name; nameSuffix = "" }
                this.tags = tags.map { t -> TagsEntity().apply { this.name = t } }
                appKeywords = keywords.map { k -> AppKeywordsEntity().apply { word = k } }.toMutableList()
            }
        }

    @Test
    fun gameBannerShowsTheAppAndItsFirstTwoTags() {
        val adapter = HomeGameBannerAdapter(mutableListOf())
        val holder = adapter.onCreateHolder(parent, 0)

        adapter.onBindView(holder, entry("星际战舰", listOf("策略", "科幻", "塔防")), 0, 1)
        assertEquals(View.VISIBLE, holder.appInfoLayout.visibility)
        assertEquals("星际战舰", holder.nameText.text.toString())
        assertEquals("策略", holder.label1Text.text.toString())
        // The third tag, 塔防, gets no label.
        assertEquals("科幻", holder.label2Text.text.toString())

        // One tag: the second label goes away.
        adapter.onBindView(holder, entry("单机", listOf("休闲")), 0, 1)
        assertEquals(View.GONE, holder.label2Text.visibility)

        // An entry without app info hides the whole info block.
        adapter.onBindView(holder, entry(null, emptyList(), withApp = false), 0, 1)
        assertEquals(View.GONE, holder.appInfoLayout.visibility)
    }

    @Test
    fun gameBannerPageShowsNoTagsOfTheGameItShowedBefore() {
        val adapter = HomeGameBannerAdapter(mutableListOf())
        val holder = adapter.onCreateHolder(parent, 0)
        adapter.onBindView(holder, entry("星际战舰", listOf("策略", "科幻")), 0, 2)
        // The page comes round again with a game that has no tags.
        adapter.onBindView(holder, entry("无标签", emptyList()), 1, 2)
        assertEquals(View.GONE, holder.label1Text.visibility)
        assertEquals(View.GONE, holder.label2Text.visibility)
    }

    @Test
    fun newGameBannerJoinsTwoTagsAndFillsKeywords() {
        val adapter = NewGameBannerAdapter(null)
        val holder = adapter.onCreateHolder(parent, 0)

        adapter.onBindView(holder, entry("新游", listOf("动作", "冒险", "格斗"), listOf("首发")), 0, 1)
        // Only the first two of the three tags appear, joined with " · "; 格斗 is dropped.
        assertEquals("动作 · 冒险", holder.tagsView.text.toString())
        assertEquals(View.GONE, holder.labelView.visibility)
        assertEquals(View.VISIBLE, holder.keywordsLayout.visibility)
        assertEquals("首发", (holder.keywordsLayout.getChildAt(0) as TextView).text.toString())
        // The one keyword fills the first keyword view, and the second view is gone.
        assertEquals(View.GONE, holder.keywordsLayout.getChildAt(1).visibility)

        // No keywords: the keyword row is hidden.
        adapter.onBindView(holder, entry("新游", listOf("动作")), 0, 1)
        assertEquals(View.GONE, holder.keywordsLayout.visibility)
    }
}
