/*
 * Binds a home-page row of shared player archives: a title header above a fixed set of archive
 * item views inside archive_layout. When the model has no entries, convert hides the list.
 * Otherwise bindTitle sets up the header, and each child of archive_layout is paired by index with
 * an entry and filled by bindArchiveItem. How many items can appear is capped by the children the
 * layout declares, not by the data. Clicks on the header and on each item log a tracking event and
 * then open a page through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmPlayerArchiveItem
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 用户存档
 */
class PlayerArchiveProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int
        get() = 1900

    override val layoutId: Int
        get () = R.layout.item_player_archive

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // A null model or a null or empty homeAppInfoDatas hides archive_layout entirely instead
        // of binding anything.
        if (null != data && null != data.homeAppInfoDatas && data.homeAppInfoDatas!!.size > 0) {
            helper.setGone(R.id.archive_layout, false)
            bindTitle(helper, data)
            data?.let {
                val archiveLayout = helper.getViewOrNull<LinearLayout>(R.id.archive_layout)
                val size = if(data.homeAppInfoDatas != null) data.homeAppInfoDatas!!.size else 0
                // Every child of archive_layout must be a BmPlayerArchiveItem or the cast below
                // throws. With three children and two entries, children 0 and 1 are shown and
                // bound, and child 2 is set GONE. With four entries, the fourth has no view.
                val count = if (archiveLayout != null) archiveLayout.childCount else 0
                for (index in 0 until count) {
                    val bmCloudArchiveItem = archiveLayout?.getChildAt(index) as BmPlayerArchiveItem
                    if (index < size) {
                        bmCloudArchiveItem.visibility = View.VISIBLE
                        data.homeAppInfoDatas?.let {
                            val bmHomeAppInfoEntity = data.homeAppInfoDatas?.get(index)
                            bmHomeAppInfoEntity?.let {
                                bindArchiveItem(bmCloudArchiveItem, it, data.statisticsType)
                            }
                        }
                    } else {
                        bmCloudArchiveItem.visibility = View.GONE
                    }
                }
            }
        } else {
            helper.setGone(R.id.archive_layout, true)
        }


    }

    /**
     * The header appears only when the title has at least one data entry, and only that first
     * entry supplies the text and the click target.
     */
    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val llHomeTemplateTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (data.title != null && data.title?.data != null && data.title!!.data!!.size > 0) {
            llHomeTemplateTitleContainer?.visibility = View.VISIBLE
            val homeTemplateItemTitleLeftTitle = if (data.title != null) data.title!!.data?.get(0)?.leftTitle else ""
            // A null or empty left title sets an empty text, so a recycled header does not keep an
            // older title.
            if (!TextUtils.isEmpty(homeTemplateItemTitleLeftTitle)) {
                helper.setText(R.id.tv_home_template_title, homeTemplateItemTitleLeftTitle)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            // On click, jumpUrl is read again from the first title entry and stays null when that
            // entry is null. The tracking event, named by EventNameBuilder with the "_更多" suffix,
            // is sent only for a non-null left title. The jump is made with no bundle either way.
            llHomeTemplateTitleContainer?.setOnClickListener {
                var jumpUrl: String? = null
                data.title?.let {
                    val datas = data.title?.data
                    if (it != null && datas != null && datas.size > 0 && datas[0] != null)
                        jumpUrl = datas[0]!!.jumpUrl
                }
                if (homeTemplateItemTitleLeftTitle != null) {
                    TrackingEvent.trackEventWithValue(
                        context,
                        "${EventNameBuilder.build(data, StringBuilder(), "_更多")}",
                        homeTemplateItemTitleLeftTitle
                    )
                }
                PageJumpUtil.jump(context, jumpUrl, null)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the space the header takes, so the archive list below
            // does not move up.
            llHomeTemplateTitleContainer?.visibility = View.INVISIBLE
        }
    }

    /**
     * 绑定 云存档子项
     * @param bmPlayerArchiveItem 云存档子项
     * @param data BmHomeAppInfoEntity R.id.archive_layout 下，单个item数据
     */
    private fun bindArchiveItem(
        bmPlayerArchiveItem: BmPlayerArchiveItem,
        data: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        data?.let {
            // The name, icon and click action are cleared, then set only when both appInfo and its
            // app are present; the archive fields below are bound separately.
            bmPlayerArchiveItem.setGameIcon(null)
            bmPlayerArchiveItem.setGameName(null)
            bmPlayerArchiveItem.setOnClickListener(null)
            if (ObjectUtils.isNotEmpty(data.appInfo)) {
                //appInfo不为空
                if (ObjectUtils.isNotEmpty(
                        data.appInfo?.app
                    )
                ) {
                    //appInfo--》app 不为null
                    bmPlayerArchiveItem.setGameIcon(data.appInfo?.app?.icon)
                    bmPlayerArchiveItem.setGameName(data.appInfo?.app?.name)
                    // The bundle always carries the app id, 0 when missing, and the app name. When
                    // archiveShareVo is set, its share id goes in under two keys, and packageName
                    // is added only when androidPackage is non-empty. The page opened is the
                    // entry's own jumpUrl, not the app's.
                    bmPlayerArchiveItem.setOnClickListener {
                        data.appInfo?.app?.name?.let { name ->
                            EventLogger.trackEvent(statisticsType, "_进入存档详情", TrackingEvent, context, name)
                        }
                        val bundle = Bundle()
                        bundle.putInt("tag_app_id", data.appInfo?.app?.id ?: 0)
                        bundle.putString("tag_app_name", data.appInfo?.app?.name)
                        if (null != data.archiveShareVo) {
                            bundle.putString(
                                "tag_highlight_archive_id",
                                data.archiveShareVo?.shareId.toString()
                            )
                            bundle.putString(
                                "shareArchiveId",
                                data.archiveShareVo?.shareId.toString()
                            )
                        }
                        if (ObjectUtils.isNotEmpty(data.appInfo?.androidPackage)) {
                            bundle.putString(
                                "packageName",
                                data.appInfo?.androidPackage?.packageName
                            )
                        }
                        PageJumpUtil.jump(context, data.jumpUrl, bundle)
                    }
                }
            }

            // Archive title, heat, text, author, date, avatar and screenshot come only from
            // archiveShareVo and are set only when it is non-empty. They do not depend on appInfo,
            // so an entry without an app still shows its archive details.
            if (ObjectUtils.isNotEmpty(data.archiveShareVo)) {
                bmPlayerArchiveItem.setCloudArchiveName(data.archiveShareVo?.title)
                data.archiveShareVo?.let { bmPlayerArchiveItem.setDegreeOfHeat(it.archiveHeat) }
                bmPlayerArchiveItem.setArchiveInstructions(data.archiveShareVo?.description)
                bmPlayerArchiveItem.setUserName(data.archiveShareVo?.nickname)
                bmPlayerArchiveItem.setFileTime(data.archiveShareVo?.shareDate)
                bmPlayerArchiveItem.setUserIcon(data.archiveShareVo?.avatar)
                bmPlayerArchiveItem.setArchiveScreenshot(data.archiveShareVo?.archiveShareScreenshotsUrl)
            }
        }
    }
}
