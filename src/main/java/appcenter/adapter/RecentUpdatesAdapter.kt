/*
 * Lists version records, each with a download button, and keeps those buttons in step with
 * download events. A full bind builds an AppInfo from the record's Android package through
 * DownloadHelper. A partial bind receives an AppInfo as its payload and updates only the button.
 * refreshAppInfo finds the rows whose package app id matches and notifies them with that payload.
 */
package appcenter.adapter

import android.widget.ImageView
import app.download.DownloadHelper
import app.listener.ButtonClickListener
import app.util.ImageLoader
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo

/**
 * 最新更新：每条版本记录一行（图标、名称、发布时间、状态、更新内容）和它的下载按钮；下载事件
 * 只刷新对应行的按钮。
 */
class RecentUpdatesAdapter(list: MutableList<AppCurrencyVersionRecordsEntity>?) :
    BaseQuickAdapter<AppCurrencyVersionRecordsEntity, BaseViewHolder>(R.layout.item_recent_updates, list) {

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity) {
        ImageLoader.displayImage(context, item.icon, holder.getView<ImageView>(R.id.iv_recent_updates_icon))
        holder.setText(R.id.tv_recent_updates_name, item.name)
            .setText(R.id.tv_recent_updates_time, item.publishTime)
            .setText(R.id.tv_recent_updates_content, item.updateContent)
            .setText(R.id.tv_recent_updates_state, item.stateStr)
            .setGone(R.id.tv_recent_updates_state, item.stateStr.isNullOrEmpty())
        val button = holder.getView<BmDetailProgressNewButton>(R.id.bpb_recent_updates_down)
        val pkg = item.androidPackage
        // A record without an Android package shows no download button and wires no click.
        if (pkg == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        val download = DownloadInfo()
        download.appId = pkg.appId.toLong()
        download.appName = item.name
        download.icon = item.icon
        download.startMode = item.startMode
        download.listInfo = pkg
        val info = DownloadHelper.toAppInfo(download)
        button.updateProgress(info.progress)
        button.updateStatus(info)
        button.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // The AppInfo is built again from the same DownloadInfo at click time, instead of
                // reusing the one from bind time.
                DownloadHelper.startDownload(context, DownloadHelper.toAppInfo(download), button, item.jumpUrl)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: AppCurrencyVersionRecordsEntity, payloads: List<Any>) {
        // Only a first payload that is an AppInfo changes the row; any other payload leaves it as
        // it is.
        val info = payloads.firstOrNull() as? AppInfo ?: return
        val button = holder.getView<BmDetailProgressNewButton>(R.id.bpb_recent_updates_down)
        button.updateProgress(info.progress)
        button.updateStatus(info)
    }

    /** 下载状态变化：刷新这个应用那一行的按钮。 */
    fun refreshAppStatus(info: AppInfo?) = refreshAppInfo(info)

    /** 下载进度：刷新这个应用那一行的按钮。 */
    fun refreshAppInfo(info: AppInfo?) {
        if (info == null) return
        data.forEachIndexed { index, record ->
            if (record.androidPackage?.appId?.toLong() == info.appid) {
                // The adapter position adds the header count to the data index. Each matching
                // record is notified, so two records of one app both refresh.
                notifyItemChanged(index + headerLayoutCount, info)
            }
        }
    }
}
