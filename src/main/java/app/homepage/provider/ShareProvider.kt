/*
 * Binds the share section of the home page: a title row plus a LinearLayout of BmHomeShareItem
 * children, each showing one shared app with its download figures and sharer. convert first makes
 * the parent, the title row and the list visible. bindShareList then either hides the list when
 * there is no data, or binds the title and one child per entry. bindShareItem fills a single
 * child, and the companion click handlers send tracking events and open the target page through
 * PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import accounttransaction.viewmodel.BundleBuilder
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeShareItem
import java.text.DecimalFormat
import java.text.NumberFormat

class ShareProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 800

    override val layoutId: Int
        get() = R.layout.bm_itemh_new_homepage

    override fun convert(aHelper: BaseViewHolder, aItem: HomeMultipleTypeModel?) {
        // In BaseViewHolder.setGone, false means visible, so these calls undo any hiding left on a
        // recycled holder by an earlier bind.
        aHelper.setGone(R.id.share_parent_layout, false)
        aHelper.setGone(R.id.ll_home_template_title_container, false)
        aHelper.setGone(R.id.share_layout, false)
        bindShareList(aHelper, aItem)
    }

    private fun bindShareList(aHelper: BaseViewHolder, aItem: HomeMultipleTypeModel?) {
        // A null model, a null list or an empty list hides share_layout and skips bindTitle, so
        // the title row stays visible as convert left it.
        if (aItem == null || aItem.homeAppInfoDatas == null || aItem.homeAppInfoDatas?.size!! <= 0) {
            aHelper.setGone(R.id.share_layout, true)
            return
        }
        aHelper.setGone(R.id.share_layout, false)
        bindTitle(aHelper, aItem)
        val iShareContainer = aHelper.getViewOrNull<LinearLayout>(R.id.share_layout)
        val iShareInfoCount = aItem.homeAppInfoDatas?.size ?: 0
        val iItemCount = iShareContainer?.childCount ?: 0
        for(i in 0 until iItemCount) {
            // Each child is cast to BmHomeShareItem. With 4 children and 2 entries, children 0 and
            // 1 are bound and children 2 and 3 are hidden.
            val iShareItemView = iShareContainer?.getChildAt(i) as BmHomeShareItem
            if (i < iShareInfoCount) {
                iShareItemView.visibility = View.VISIBLE
                val iShareData = aItem.homeAppInfoDatas?.get(i)
                // A null entry leaves its child visible, showing whatever it held before.
                if (iShareData != null) {
                    // statisticsType is passed through to the click handler, which uses it when
                    // logging the event.
                    bindShareItem(iShareItemView, iShareData, aItem.statisticsType)
                }
            } else {
                iShareItemView.visibility = View.GONE
            }
        }
    }


    private fun bindTitle(aHelper: BaseViewHolder, aItem: HomeMultipleTypeModel) {
        val iTitleDatas = aItem.title ?.data
        val iTitleContainer = aHelper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (iTitleDatas != null && iTitleDatas.isNotEmpty()) {
            iTitleContainer?.visibility = View.VISIBLE
            val title = iTitleDatas[0]?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                aHelper.setText(R.id.tv_home_template_title, title)
            } else {
                aHelper.setText(R.id.tv_home_template_title, "")
            }
            iTitleContainer?.setOnClickListener { view -> ShareProvider.onTitleClick(aItem, title, this, view) }
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            iTitleContainer?.visibility = View.INVISIBLE
        }
    }
    fun bindShareItem(shareItem: BmHomeShareItem, shareInfo: BmHomeAppInfoEntity, statisticsType: String?) {
        // With no app, the icon, name and click listener are cleared, so a recycled child keeps
        // nothing from its last entry.
        shareInfo.app ?.let {
            shareItem.setShareIcon(it.icon)
            shareItem.setShareName(it.name)
            shareItem.setOnClickListener { view -> ShareProvider.onShareItemClick(shareInfo, this, statisticsType, view) }
        } ?: run {
            shareItem.setShareIcon("")
            shareItem.setShareName("")
            shareItem.setOnClickListener(null)
        }
        // tips first holds the package size text and is later reused for the user name.
        var tips: String? = ""
        val appCount = shareInfo.appCount
        // A null appCount or a count of 0 shows only the package size with an empty download text,
        // and sets nothing when androidPackage is null.
        if (appCount != null && appCount.downloadNum != 0) {
            // 10000 downloads and more are shown in units of 万
            if(appCount.downloadNum >= 10000){
                val format: NumberFormat = DecimalFormat("0.0")
                if(shareInfo.androidPackage != null){
                    tips = shareInfo.androidPackage?.sizeStr
                }
                // For example, 12345 downloads becomes 1.2345, which is formatted as "1.2万下载". A
                // count of 9999 stays below the threshold and shows "9999次下载".
                shareItem.setDownloadInfo(tips, format.format(appCount.downloadNum * 1.0/ 10000) + "万下载")
            }else{
                if(shareInfo.androidPackage != null){
                    tips = shareInfo.androidPackage?.sizeStr
                }
                shareItem.setDownloadInfo(tips, appCount.downloadNum.toString() + "次下载")
            }
        }else{
            if(shareInfo.androidPackage != null){
                shareItem.setDownloadInfo(shareInfo.androidPackage?.sizeStr, "")
            }
        }
        shareInfo.userDetail?.let {
            shareItem.setUserIcon(it.avatar)
            // The nickname is preferred, and a null or empty nickname falls back to username.
            tips = if (TextUtils.isEmpty(it.nickname)) {
                it.username
            } else {
                it.nickname
            }
            shareItem.setUserName(tips)
        }
        shareInfo.appDetail ?.let {
            shareItem.setShareFeatures(it.features)
        }
    }


    companion object {

        @JvmStatic
        private fun onTitleClick(model: HomeMultipleTypeModel, title: String?, provider: ShareProvider, view: View) {
            val url = model.title ?.data?.get(0)?.jumpUrl
            val dataId = model.title ?.data?.get(0)?.dataId
            val filter = model.title ?.data?.get(0)?.filter
            if (title != null) {
                TrackingEvent.trackEventWithValue(provider.context, "${EventNameBuilder.build(model, StringBuilder(), "_更多")}", title)
            }
            val bundle = BundleBuilder.of("title", title)
            if (null != dataId) {
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.jump(provider.context, url, bundle)
        }

        @JvmStatic
        private fun onShareItemClick(shareInfo: BmHomeAppInfoEntity, provider: ShareProvider, statisticsType: String?, view: View) {
            shareInfo.app ?.let {
                it.name ?.let { _name ->
                    EventLogger.log(statisticsType, "_进入应用详情", TrackingEvent, provider.context, _name)
                }
            }
            val bundle = Bundle().apply {
                putString("appId", shareInfo.app?.id.toString())
            }
            PageJumpUtil.jump(provider.context, shareInfo.app?.jumpUrl, bundle)
        }
    }
}
