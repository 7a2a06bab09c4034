/*
 * Backs the home page list: each HomeMultipleTypeModel row is mapped by its type string to a
 * numeric view type, and the BaseProviderMultiAdapter base hands that row to the registered
 * provider whose item view type equals that number. All providers are registered once, during
 * construction. Two position stores are created here and the same instances are passed into
 * several providers, so providers and this adapter work on shared maps. The refresh methods look
 * up one app's row in positionByAppId through AppInfoDiffHelper and AppInfoButtonLookup, then
 * redraw that row with a payload or redraw the whole list.
 */
package homepage.adapter

import android.util.SparseIntArray
import appcenter.adapter.AppInfoButtonLookup
import appcenter.adapter.AppInfoDiffHelper
import app.homepage.provider.AdvGameAboveImgProvider
import app.homepage.provider.AdvSelectionProvider
import app.homepage.provider.AdvGameAboveImgH5Provider
import app.homepage.provider.AmwayWallHoriProvider
import app.homepage.provider.AppInfoProvider
import app.homepage.provider.BannerAdvProvider
import app.homepage.provider.BannerImgProvider
import app.homepage.provider.BannerNewGameImgProvider
import app.homepage.provider.BannerOnlineGameImgProvider
import app.homepage.provider.BannerImgGameProvider as BannerTitleProvider
import app.homepage.provider.CategoryHoriCardVideoProvider
import app.homepage.provider.CategoryHoriDownloadProvider
import app.homepage.provider.CategoryHoriH5KeywordProvider
import app.homepage.provider.CategoryHoriH5Provider
import app.homepage.provider.CategoryHoriHotSearchSlideProvider
import app.homepage.provider.CategoryHoriKeywordProvider
import app.homepage.provider.CategoryHoriPageFourColumnProvider
import app.homepage.provider.CategoryHoriPageThreeColumnProvider
import app.homepage.provider.CategoryHoriProvider as CategoryHoriPlayProvider
import app.homepage.provider.CategoryHoriRockerProvider
import app.homepage.provider.CategoryHoriSlideProvider
import app.homepage.provider.CategoryTitleChangeProvider
import app.homepage.provider.CategoryTitleNewGameProvider
import app.homepage.provider.CategoryVerticalOneVideoProvider
import app.homepage.provider.CategoryVerticalProvider
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.ChoiceProvider
import app.homepage.provider.ColumnTemplateProvider
import app.homepage.provider.CategoryVerticalH5Provider as DividerProvider
import app.homepage.provider.EmptyProvider
import app.homepage.provider.GameVideoAdapter
import app.homepage.provider.H5AppInfoProvider
import app.homepage.provider.H5ExperienceProvider
import app.homepage.provider.HeadLinesProvider
import app.homepage.provider.HorizontalMenuNewGameProvider
import app.homepage.provider.HorizontalMenuProvider
import app.homepage.provider.HoriMenuProvider
import app.homepage.provider.HotClassificationProvider
import app.homepage.provider.MenuAdvProvider
import app.homepage.provider.MenuDoubleHoriProvider
import app.homepage.provider.MenuHoriImgProvider
import app.homepage.provider.PlayerArchiveProvider
import app.homepage.provider.PopularCategoriesProvider
import app.homepage.provider.RecommendAdvProvider
import app.homepage.provider.SelectionGameBelowImgProvider
import app.homepage.provider.ShareProvider
import app.homepage.provider.SpecialTopicMultipleGameProvider as SpecialTopicMenuProvider
import app.homepage.provider.SpecialTopicMultipleImgProvider
import app.homepage.provider.SpecialTopicSingleBannerProvider
import app.homepage.provider.SpecialTopicSingleProvider
import app.homepage.provider.SpecialTopicMultipleImgGameProvider as SpecialTopicTitleProvider
import app.homepage.provider.EmptyItemProvider as SplitLineProvider
import app.homepage.provider.TabCategoryProvider
import app.homepage.provider.TitleBgEnlargeProvider
import app.homepage.provider.TitleSimpleProvider
import app.homepage.provider.TopSellingProvider
import app.homepage.provider.CategoryHoriInImgProvider as BaseHomeItemProvider
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * actionStatus is read once, when the providers are built; its Int value is copied into each
 * provider's constructor, so assigning a new value to this field later does not reach providers
 * already registered.
 */
class HomeMultiTypeAdapter(
    @JvmField var actionStatus: Int,
    data: MutableList<HomeMultipleTypeModel?>?
) : BaseProviderMultiAdapter<HomeMultipleTypeModel?>(data), LoadMoreModule {
    /**
     * View type numbers are a group base plus the number in the type string, e.g. "menu37" maps to
     * 200 + 37 = 237 and "adv18" to 700 + 18 = 718; types outside these groups use their own
     * numbers such as 1500 or 2000.
     */
    companion object {
        /**
         * Banner类型
         */
        const val TYPE_BANNER_GROUP = 100
        const val TYPE_MENU_GROUP = 200
        const val TYPE_CATEGORY_GROUP = 300
        const val TYPE_TAB_CATEGORY = 400
        const val TYPE_TITLE_GROUP = 500
        const val TYPE_SPECIAL_TOPIC_GROUP = 600
        const val TYPE_ADV_GROUP = 700
        const val TYPE_SHARE = 800
        const val TYPE_TOP_SELLING_GROUP = 900
        const val TYPE_CHOSEN = 1000         // 精选
        const val TYPE_APP_INFO = 1100
        /**
         * Returned for a null row, a null type, "defaultEmpty" and any unrecognized type string,
         * so all of these are drawn by whichever provider is registered for 1200.
         */
        const val TYPE_UNKNOWN = 1200
    }

    /**
     * Maps an app id to an Int position; this instance is handed to many providers and read by
     * refreshItemByInfo and refreshAppState, and a ConcurrentHashMap allows it to be written and
     * read from different threads.
     */
    @JvmField
    val positionByAppId = ConcurrentHashMap<Long, Int>()
    /**
     * Shared only with CategoryHoriRockerProvider and CategoryTitleChangeProvider and exposed
     * through getSparsePositions; this class itself never writes to it.
     */
    @JvmField
    val sparsePositions = SparseIntArray()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the two maps
     * above must stay declared before this block or addItemProviders would pass null into the
     * providers.
     */
    init {
        addItemProviders()
    }

    /**
     * Registration order does not decide which provider draws a row; the base adapter keys each
     * provider by the item view type that provider declares, and getItemType below supplies the
     * matching number.
     */
    private fun addItemProviders() {
        addItemProvider(EmptyProvider())
        addItemProvider(AdvGameAboveImgProvider())                   // 广告-游戏-上图下文
        addItemProvider(SelectionGameBelowImgProvider())             // 广告-游戏-上文下图
        addItemProvider(RecommendAdvProvider())                      // 广告-推荐-

        addItemProvider(AdvGameAboveImgH5Provider())                 // 广告-游戏-上图下文

        addItemProvider(BaseHomeItemProvider())

        addItemProvider(AmwayWallHoriProvider())        // 推荐-横向列表

        addItemProvider(AdvSelectionProvider())                      // 广告-游戏精选

        addItemProvider(BannerImgProvider())              // Banner 图片
        addItemProvider(BannerTitleProvider())            // Banner 标题
        addItemProvider(BannerAdvProvider())              // Banner 广告
        addItemProvider(BannerNewGameImgProvider())
        addItemProvider(BannerOnlineGameImgProvider())

        // Providers built with positionByAppId share the map with the refresh methods below, which
        // locate an app's row through it.
        addItemProvider(CategoryHoriDownloadProvider(positionByAppId))        // 横向滑动_下载类

        addItemProvider(SplitLineProvider())
        addItemProvider(CategoryHoriKeywordProvider())

        // Receives actionStatus as it is at construction time.
        addItemProvider(CategoryHoriPlayProvider(actionStatus))

        // Both this provider and CategoryTitleChangeProvider get the same sparsePositions
        // instance, so entries one stores are visible to the other and to getSparsePositions.
        addItemProvider(CategoryHoriRockerProvider(actionStatus, sparsePositions))
        addItemProvider(CategoryTitleChangeProvider(actionStatus, sparsePositions))
        addItemProvider(CategoryVerticalProvider(positionByAppId))         // 横向滑动_竖图横滑
        addItemProvider(CategoryHoriH5KeywordProvider())         // H5 横向滑动 关键字 文案
        addItemProvider(CategoryHoriH5Provider())         // H5 横向滑动 图文
        addItemProvider(DividerProvider())           //  横向滑动_分割线
        addItemProvider(CategoryTitleNewGameProvider())          // 标题关键字_滑动新游
        addItemProvider(CategoryVerticalVideoProvider())         // 竖图横滑-滑动视频
        addItemProvider(CategoryVerticalOneVideoProvider(positionByAppId))          // 竖图横滑-横向排列
        addItemProvider(ColumnTemplateProvider())              // 栏目模版
        addItemProvider(CategoryHoriPageFourColumnProvider(positionByAppId))              // 横向滑动 四分栏
        addItemProvider(CategoryHoriPageThreeColumnProvider(positionByAppId))              // 横向滑动 三分栏
        addItemProvider(CategoryHoriCardVideoProvider(positionByAppId))        // 横向滑动-卡片-视频

        addItemProvider(ChoiceProvider())              // 精选

        addItemProvider(MenuAdvProvider())

        addItemProvider(MenuHoriImgProvider(actionStatus))
        addItemProvider(HoriMenuProvider())
        addItemProvider(HotClassificationProvider())           // 热门分类
        addItemProvider(PopularCategoriesProvider())           // 热门分类
        addItemProvider(HorizontalMenuNewGameProvider())
        addItemProvider(HorizontalMenuProvider())

        addItemProvider(ShareProvider())                            // 分享

        addItemProvider(SpecialTopicMenuProvider())           // 专题_菜单
        addItemProvider(SpecialTopicTitleProvider())
        addItemProvider(SpecialTopicMultipleImgProvider())    // 专题  图片集合
        addItemProvider(SpecialTopicSingleBannerProvider())
        addItemProvider(SpecialTopicSingleProvider())          // 单张图片
        addItemProvider(TabCategoryProvider(positionByAppId)) // tab 分类

        addItemProvider(TitleBgEnlargeProvider())
        addItemProvider(TitleSimpleProvider())
        addItemProvider(TopSellingProvider())

        addItemProvider(CategoryHoriSlideProvider(positionByAppId))
        addItemProvider(CategoryHoriHotSearchSlideProvider(positionByAppId))

        addItemProvider(AppInfoProvider(positionByAppId))
        addItemProvider(H5ExperienceProvider())
        addItemProvider(MenuDoubleHoriProvider())
        addItemProvider(H5AppInfoProvider())
        addItemProvider(HeadLinesProvider())
        addItemProvider(PlayerArchiveProvider())          // 玩家存档

        // 游戏视频
        addItemProvider(GameVideoAdapter())
    }

    /**
     * Widened to public so callers outside the adapter can fetch the provider for a view type; the
     * base lookup yields null when none is registered for that number.
     */
    public override fun getItemProvider(viewType: Int): BaseItemProvider<HomeMultipleTypeModel?>? {
        return super.getItemProvider(viewType)
    }

    /**
     * Rows are matched on their type string only; "category59" and "category60" both map to 359,
     * so one provider draws both.
     */
    override fun getItemType(data: List<HomeMultipleTypeModel?>, position: Int): Int {
        val homepageModel = data[position]
        // A null row or null type returns TYPE_UNKNOWN before the when, so the when only sees
        // non-null type strings.
        if (homepageModel?.type == null) return TYPE_UNKNOWN
        return when (homepageModel.type) {
            "banner10" -> 110
            "banner11" -> 111
            "banner31" -> 131
            "banner34" -> 134
            "banner61" -> 161
            "amwayWall" -> 2000
            "chosen" -> TYPE_CHOSEN
            "title13" -> 513
            "advSelection" -> 1500
            "menu32" -> 232
            "menu37" -> 237
            "menu38" -> 238
            "menu41" -> 241
            "menu62" -> 262
            "specialTopic14" -> 614
            "specialTopic15" -> 615
            "specialTopic16" -> 616
            "specialTopic17" -> 617
            "specialTopic25" -> 625
            "title1" -> 501
            "tabCategory" -> TYPE_TAB_CATEGORY
            "appInfo" -> TYPE_APP_INFO
            "defaultEmpty" -> TYPE_UNKNOWN
            "newGameList" -> 2100
            "h5AppInfo" -> 1700
            "headlines" -> 1800
            "adv18" -> 718
            "adv19" -> 719
            "adv20" -> 720
            "adv21" -> 721
            "adv26" -> 726
            "menu1" -> 201
            "menu2" -> 202
            "menu7" -> 207
            "menu8" -> 208
            "h5ExperienceCategory" -> 1600
            "share" -> TYPE_SHARE
            "topSelling58" -> 958
            "topSelling64" -> 964
            "categoryImage" -> 1300
            "categoryTitle" -> 1400
            "topSelling" -> TYPE_TOP_SELLING_GROUP
            "category12" -> 312
            "category23" -> 323
            "category24" -> 324
            "category27" -> 327
            "category39" -> 339
            "category40" -> 340
            "category59", "category60" -> 359
            "category63" -> 363
            "category65" -> 365
            "category66" -> 366
            "category3" -> 303
            "category4" -> 304
            "category5" -> 305
            "category6" -> 306
            "category9" -> 309
            "playerArchive" -> 1900
            "categoryTitle29" -> 1429
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 获取稀疏数组
     * @return SparseIntArray
     */
    fun getSparsePositions(): SparseIntArray {
        // Returns the instance shared with the providers, not a copy, so changes made through it
        // are seen by them.
        return sparsePositions
    }

    /**
     * 刷新指定位置 Item 的状态，通过 Payload 传递数据
     * @param position Int
     * @param data List<AppInfoEntity>?
     */
    fun refreshItemPayload(position: Int, data: List<AppInfoEntity>?) {
        // A negative position is skipped with no refresh; otherwise the list is sent as the
        // payload, letting the bound provider update the row from it instead of a full rebind.
        if (position >= 0) {
            // 通过 Payload 数据更新特定 Item 状态
            notifyItemChanged(position, data)
        }
    }

    /**
     * 刷新指定 AppInfo 的状态
     * @param info AppInfo?
     */
    fun refreshItemByInfo(info: AppInfo?) {
        // Nothing happens for a null info or when AppInfoDiffHelper reports its app id as absent
        // from positionByAppId.
        if (info != null && AppInfoDiffHelper.containsAppId(info, positionByAppId)) {
            // When findPosition yields null, position 0 is used, so the first row receives the
            // refresh.
            val position = AppInfoButtonLookup.findPosition(info, positionByAppId) ?: 0
            // The AppInfo itself is the payload that reaches the provider bound at that position.
            notifyItemChanged(position, info)  // 通过 Payload 传递 AppInfo
        }
    }

    /**
     * 根据 AppInfo 的状态刷新对应的 Item，确保刷新相关的 Item
     * @param appInfo AppInfo
     */
    fun refreshAppState(appInfo: AppInfo) {
        // 确保 appInfo 对应的 appId 存在于 positionByAppId 中，并且有对应的位置
        if (AppInfoDiffHelper.containsAppId(appInfo, positionByAppId)) {
            // Same fallback as refreshItemByInfo: a null lookup result refreshes row 0.
            val position = AppInfoButtonLookup.findPosition(appInfo, positionByAppId) ?: 0
            // 如果状态是 -1 或 appstatus 是 2，说明需要执行全部刷新
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                // With state -1 or appstatus 2 the whole list is redrawn and the position found
                // above goes unused, e.g. state 0 with appstatus 2 still takes this branch.
                notifyDataSetChanged()  // 刷新所有 Item
            } else {
                // 刷新指定位置的 Item，并传递 appInfo 数据
                notifyItemChanged(position, appInfo)
            }
        }
    }

}
