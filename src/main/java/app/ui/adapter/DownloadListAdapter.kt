/*
 * Binds a sectioned download list: header rows get a label and an optional one-key control, and
 * item rows show an AppInfo's icon, title, progress bar, status and size text, action button and
 * circle/voucher badges. A full bind goes through convert, and a payload refresh rebinds only the
 * progress bar, status text and button. Both paths use setProgressDisplay and bindStatusText.
 * formatSpeed writes the current byte count back into the AppInfo so that its next call can
 * measure the change.
 */
package app.ui.adapter

import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.RelativeLayout
import download.cache.DownloadItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import app.download.DownloadStatusUtils
import app.download.FileUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter

/**
 * The init block registers itemType as the normal row layout, and data.size counts every row in
 * the list, headers included.
 */
class DownloadListAdapter(layoutResId: Int, itemType: Int, data: MutableList<DownloadItem>?) : BaseSectionQuickAdapter<DownloadItem, BaseViewHolder>(layoutResId, itemType,data) {
    init {
        setNormalLayout(itemType)
    }

    /**
     * Rows without an AppInfo are left untouched. The title uses masterName when it is non-empty
     * and appname otherwise, and sign "1" or "3" each adds its own prefix label.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadItem) {
        if (item.appInfo != null) {
            val appInfo: AppInfo = item!!.appInfo
            val itemIcon: BmRoundCardImageView? = helper.getViewOrNull<View>(R.id.item_download_list_icon) as BmRoundCardImageView?
            if (itemIcon != null) {
                itemIcon!!.setIconImage(appInfo.icon)
            }
            if (itemIcon != null) {
                itemIcon!!.setTagImageString(appInfo.gameCornerMarkers?.split(",")?.toMutableList())
            }
            if (TextUtils.equals("1", appInfo.sign)) {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    helper!!.setText(R.id.item_download_list_title, "(变速版)" + appInfo.appname)
                } else {
                    helper!!.setText(R.id.item_download_list_title, "(变速版)" + appInfo.masterName)
                }
            } else if (TextUtils.equals("3", appInfo.sign)) {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    helper!!.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.appname)
                } else {
                    helper!!.setText(R.id.item_download_list_title, "(脚本版)" + appInfo.masterName)
                }
            } else {
                if (TextUtils.isEmpty(appInfo.masterName)) {
                    helper!!.setText(R.id.item_download_list_title, appInfo.appname)
                } else {
                    helper!!.setText(R.id.item_download_list_title, appInfo.masterName)
                }
            }
            val progressBar: DownloadBar? = helper!!.getViewOrNull<View>(R.id.item_download_list_progressbar) as DownloadBar?
            if (appInfo.appstatus == 2) {
                setProgressDisplay(progressBar, 100)
            } else {
                setProgressDisplay(progressBar, appInfo.progress)
            }
            bindStatusText(progressBar, appInfo)
            val bmProgressButton: BmProgressButton? = helper.getViewOrNull<View>(R.id.item_download_list_action) as BmProgressButton?
            if (bmProgressButton != null) {
                bmProgressButton!!.setText(appInfo)
            }
            // view_height is shown only on the last row, and only when the list holds more than
            // five rows; for example, with six rows the sixth shows it, and with five rows no row
            // does.
            if (getItemPosition(item) == data.size - 1 && data.size > 5) {
                helper.setGone(R.id.view_height, false)
            } else {
                helper.setGone(R.id.view_height, true)
            }
            // The container is hidden on every bind because row views are reused. It is made
            // visible again only if the circle or voucher entry below is shown, so it stays hidden
            // when appCircleInfo is null.
            val circleRl: RelativeLayout? = helper.getViewOrNull<View>(R.id.item_download_circle_voucher)  as RelativeLayout?
            if (circleRl != null) {
                circleRl!!.setVisibility(View.GONE)
            }
            // The circle entry needs a toolAppCircle with a non-empty jumpUrl, and the voucher
            // entry needs a faceAmountSum above zero.
            if (item.appCircleInfo != null) {
                if (ObjectUtils.isNotEmpty(item.appCircleInfo!!.toolAppCircle)
                    && !TextUtils.isEmpty(item.appCircleInfo!!.toolAppCircle!!.jumpUrl)) {
                    helper!!.setVisible(R.id.item_download_circle, true)
                    if (circleRl != null) {
                        circleRl!!.setVisibility(View.VISIBLE)
                    }
                } else {
                    helper!!.setGone(R.id.item_download_circle, true)
                }
                if (ObjectUtils.isNotEmpty(item.appCircleInfo!!.discountAndAmountInfo)
                    && item.appCircleInfo!!.discountAndAmountInfo.faceAmountSum > 0) {
                    helper!!.setVisible(R.id.item_download_voucher, true)
                    if (circleRl != null) {
                        circleRl!!.setVisibility(View.VISIBLE);
                    }
                } else {
                    helper!!.setGone(R.id.item_download_voucher, true)
                }
            }
        }
    }

    /**
     * Only the first payload is read, and only when it is a DownloadItem with an AppInfo. Its
     * progress is used as is, without the appstatus 2 override of the full bind.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadItem, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val holder: Any = payloads.get(0)
        val progressBar: DownloadBar? = helper!!.getViewOrNull<View>(R.id.item_download_list_progressbar) as DownloadBar?
        if (holder is DownloadItem) {
            val it: AppInfo? = holder!!.appInfo
            if (null != it) {
                setProgressDisplay(progressBar, it!!.progress)
                bindStatusText(progressBar, it)
                val bmProgressButton: BmProgressButton? = helper.getViewOrNull<View>(R.id.item_download_list_action) as BmProgressButton?
                if (bmProgressButton != null) {
                    bmProgressButton!!.setText(it)
                }
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: DownloadItem) {
        helper!!.setText(R.id.down_app_item_header_text, item!!.header)
        // The one-key control is visible only on the header whose text equals the literal compared
        // here.
        if (TextUtils.equals("进行中", item!!.header)) {
            helper.setVisible(R.id.down_app_item_header_one_key, true)
        } else {
            helper.setVisible(R.id.down_app_item_header_one_key, false)
        }
    }

    /**
     * 更新进度条
     */
    fun setProgressDisplay(progressBar: DownloadBar?, progress: Int) {
        // Progress 100 hides the bar, and any other value shows it unchanged.
        if (progressBar == null) return
        if (progress == 100) {
            progressBar.setmProgressBarVisibility(false)
        } else {
            progressBar.setmProgressBarVisibility(true)
            progressBar.setProgressBar(progress)
        }
    }

    /**
     * 更新apk状态
     */
    fun bindStatusText(progressBar: DownloadBar?, info: AppInfo) {
        // Status and size are cleared first, so a reused row never keeps an old value. The size
        // strings carry font-colour markup and are passed to setSize.
        if (progressBar == null) {
            return
        }
        progressBar!!.setAppLabel(info.nameSuffix)
        var size = ""
        progressBar!!.setStatus("")
        progressBar!!.setSize("")
        val progress: Int = info.progress
        val appstatus: Int = info.appstatus
        val state: Int = info.state
        //下载进度为100时，state为8且appstatus为0表示安装包已被删除
        if (progress == 100) {
            // A finished download with a valid file gets the completion text. A finished one whose
            // file fails isValidApk is rewritten to state 8 and appstatus 0, so later binds take
            // the deleted-package branch.
            if (DownloadStatusUtils.isDownloadComplete(state, appstatus)) {
                if (FileUtils.isValidApk(info.apksavedpath)) {
                    size = "<font color='#323232'>" + "已下载完成,期待您的安装!" + "</font>"
                } else {
                    info.appstatus = 0
                    info.state = 8
                    size = ("<font color='#E63946'>"
                            + "安装包已删除，请重新下载!" + "</font>")
                }
            } else {
                // When the download is not finished and not marked deleted, appstatus 2 or state 5
                // shows the version and total size, and the size is dropped when it is empty or
                // "0M". State 3 or 4 shows downloaded over total with a failure status, and other
                // states leave the size empty.
                if (!(state == 8 && appstatus == 0)) {
                    if (appstatus == 2 || state == 5) {
                        val Ssize = FileUtils.formatSize(info.gameSize)
                        val versionOrp2p: String = if (TextUtils.isEmpty(info.version) || "null" == info.version) "" else info.version ?: ""
                        size = ("<font color='#323232'>"
                                + versionOrp2p + " " + "</font>" + "<font color='#9E9E9E'>"
                                + (if (TextUtils.isEmpty(Ssize) || TextUtils.equals("0M", Ssize)) "" else Ssize)
                                + "</font>")
                    } else if (state == 3 || state == 4) {
                        size = "<font color='#323232'>" + FileUtils.formatSize(info.fakeDownload.toDouble()) + "/" + "</font>" + "<font color='#9E9E9E'>" + FileUtils.formatSize(info.gameSize) + "</font>"
                        progressBar!!.setStatus("下载失败")
                    }
                } else {
                    size = ("<font color='#E63946'>"
                            + "安装包已删除，请重新下载!" + "</font>")
                }
            }
            progressBar!!.setSize(size)
        } else {
            // Below 100, appstatus 2 shows the version with the downloaded amount, or with the
            // still-empty size when that amount is empty or "0M". Other statuses show downloaded
            // over total, with the speed as status in state 2 and a paused label otherwise.
            if (appstatus == 2) {
                val versionOrp2p: String = if (TextUtils.isEmpty(info.version) || "null" == info.version) "" else info.version ?: ""
                val fakeDownload = FileUtils.formatSize(info.fakeDownload.toDouble())
                size = ("<font color='#323232'>" + versionOrp2p + " </font><font color='#9E9E9E'>"
                        + (if (TextUtils.isEmpty(fakeDownload) || TextUtils.equals("0M", fakeDownload)) size else fakeDownload)
                        + "</font>")
                progressBar!!.setSize(size)
            } else {
                progressBar!!.setSize("<font color='#323232'>" + FileUtils.formatSize(info.fakeDownload.toDouble()) + "/" + "</font><font color='#9E9E9E'>" + FileUtils.formatSize(info.gameSize) + "</font>")
                if (state == 2) {
                    progressBar!!.setStatus(formatSpeed(info))
                } else {
                    progressBar!!.setStatus("已暂停")
                }
            }
        }
    }

    /**
     * 计算下载速度
     */
    fun formatSpeed(info: AppInfo): String {
        //当前下载进度已转换为byte
        var size: Long = info.fakeDownload
        // The speed is the change in fakeDownload since the previous call, since lastDownloadSize
        // is overwritten each time. No timing is done here; for example, 3,145,728 followed by
        // 4,194,304 bytes gives 1,048,576.
        var speed: Long = size - info.lastDownloadSize
        info.lastDownloadSize = size
        // The delta is capped at 104,857,600 bytes, and a negative delta, as when fakeDownload
        // falls below the stored value, is shown as zero.
        if (speed > 1024 * 1024 * 100) {
            speed = (1024 * 1024 * 100).toLong()
        }
        if (speed < 0) {
            speed = 0
        }
        return Formatter.formatFileSize(context, speed).toString() + "/s"
    }
}
