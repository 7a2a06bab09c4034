/*
 * Holds the display state for a goods detail screen that is read through data binding.
 * bindGoodsDetails turns a GoodsDetailsBean into formatted strings, Spanned texts and visibility
 * flags, then calls notifyChange so bound views read every property again. The click handlers read
 * the stored goodsDetails, so they do nothing until a non-null bean has been bound. Downloads go
 * through buildAppInfo and DownloadHelper when the bean has a package name and a download URL;
 * otherwise the handler opens the bean's H5 URL in a web activity. Taps on "more" and "detail"
 * reach observers through MutableLiveData events, and some actions also post EventBus events.
 */
package app.goodsdetail

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.download.DownloadHelper
import app.download.AppInstallChecker
import app.holder.ObjectBox
import app.util.ActivityStarter
import app.util.AmountFormatter
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.dialog4.DialogHelper
import app.base.BaseApplication
import app.download3.ApkIndex
import accounttransaction.treasure.TextFormatter
import org.greenrobot.eventbus.EventBus
import app.bean.PatternImage
import app.models.NamedItem
import download.ui.DownloadButtonView
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.downframework.data.entity.AppInfo

class GoodsDetailViewModel : BaseObservable() {

    /**
     * Resource strings are resolved against the application context, so formatting here does not
     * depend on which activity hosts the view.
     */
    val context: Application = BaseApplication.baseApplication
    var goodsDetails: GoodsDetailsBean? = null
    var downloadText = ObservableField<Spanned>()

    /**
     * normalState and markDownState are ObservableBooleans, so bound views update as soon as
     * either is set. updateMarkDownState keeps them as opposites.
     */
    var normalState = ObservableBoolean(true)
    var markDownState = ObservableBoolean(false)
    var tradeTitle: String? = null
    var detailDesc: String? = null
    var timeText: Spanned? = null
    var originalPrice: String? = null
    var priceText: String? = null
    var priceDrop: String? = null
    var childInfo: Spanned? = null
    var serverText: Spanned? = null
    var screenshots: ArrayList<PatternImage>? = null
    var rechargeSummary: Spanned? = null
    var playTimeText: String? = null
    var totalRechargeText: String? = null
    var createdDaysText: String? = null
    var rechargeText: String? = null
    var summary: String? = null
    var relatedTitle: String = ""
    var clinched: Boolean = false
    /**
     * bindGoodsDetails only ever sets this to GONE and never back to VISIBLE, so once a row is
     * hidden it stays hidden for the life of this instance.
     */
    var descVisibility: Int = View.VISIBLE
    var priceVisibility: Int = View.VISIBLE

    var serverVisibility: Int = View.VISIBLE
    var summaryVisibility: Int = View.VISIBLE
    var infoVisibility: Int = View.GONE
    var tabIndex:Int =0

    val introText = ObservableField<Spanned>()
    val moreEvent = MutableLiveData<Unit>()
    val detailEvent = MutableLiveData<Unit>()

    /**
     * Counts below 10000 are shown as they are, and larger ones are cut down by integer division.
     * For example, 25300 becomes "2 万". An empty size adds nothing, while "12MB" adds " | 12MB".
     * Because downloadText is an ObservableField, this method refreshes the view without needing
     * notifyChange.
     */
    fun updateDownloadText(count: Int, size: String) {
        val countText = if (count < 10000) count.toString() + ""
        else (count / 10000).toString() + " 万"
        val sizeText = if (TextUtils.isEmpty(size)) "" else " | $size"
        downloadText.set(
            TextFormatter.toSpanned(
                context.getString(
                    R.string.details_doawload_count,
                    countText,
                    sizeText
                )
            )
        )
    }

    fun bindGoodsDetails(details: GoodsDetailsBean?) {
        this.goodsDetails = details
        tradeTitle = details?.tradeTitle
        if (!TextUtils.isEmpty(details?.productDesc)) {
            detailDesc = details?.productDesc
        } else {
            descVisibility = View.GONE
        }
        // The deal counts as closed only when clinchTime is non-empty. A null bean gives false,
        // because TextUtils.isEmpty treats null as empty.
        clinched =
            !TextUtils.isEmpty(details?.clinchTime)

        val count = details?.downloadCount ?: 0
        val size = details?.sizeName ?: ""
        updateDownloadText(count, size)
        totalRechargeText = AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge)
        // 交易还是在售
        if (clinched) {
            // 显示“成交”
            timeText =
                TextFormatter.toSpanned(
                    context.getString(
                        R.string.common_detail,
                        context.getString(R.string.chengjiao) + "  :  ",
                        details?.clinchTime
                    )
                )
            // A closed deal shows the traded amount, not the listing price.
            priceText =
                context.getString(
                    R.string.price_big,
                    AmountFormatter.centsToYuanTwoDecimals(details?.amount)
                )
            // The value set here and in the else branch is replaced by the updateMarkDownState
            // call at the end of this method.
            markDownState.set(clinched)
        } else {
            // 显示“上架”
            timeText =
                TextFormatter.toSpanned(
                    context.getString(
                        R.string.common_detail,
                        context.getString(R.string.shangjia) + "  :  ",
                        details?.shelvesTime
                    )
                )
            // If goodsPriceStr is present, it is kept as originalPrice and priceText becomes the
            // bare formatted price. Otherwise the price is wrapped in the price_big format.
            priceText =
                if (!details?.goodsPriceStr.isNullOrEmpty()) {
                    originalPrice = details?.goodsPriceStr
                    AmountFormatter.centsToYuanTwoDecimals(details?.price)
                } else {
                    context.getString(
                        R.string.price_big,
                        AmountFormatter.centsToYuanTwoDecimals(details?.price)
                    )
                }
            // Without a priceDifference, priceDrop is null.
            priceDrop =
                if (!details?.priceDifference.isNullOrEmpty())
                    context.getString(
                        R.string.str_goods_drop_price,
                        details?.priceDifference
                    ) else null
            // While the goods are on sale, this is true only when bargainStatus equals 0.
            markDownState.set(details != null && details.bargainStatus == 0)
        }
        // If the bean has no childName, the fixed text "小号*" is shown instead.
        childInfo = TextFormatter.toSpanned(
            context.getString(
                R.string.common_detail,
                context.getString(R.string.xiaohao) + "  :  ",
                details?.childName ?: "小号*"
            )
        )
        // Only an explicitly empty server info hides the row
        if (details?.gameServiceInfo?.isEmpty() == true) {
            serverVisibility = View.GONE
        } else {
            serverText = TextFormatter.toSpanned(
                context.getString(
                    R.string.common_detail,
                    context.getString(R.string.qufu) + "  :  ",
                    details?.gameServiceInfo
                )
            )
        }
        // The format receives the creation days and the recharge amount converted from cents by
        // AmountFormatter.
        rechargeSummary = TextFormatter.toSpanned(
            context.getString(
                R.string.details_color_main_color,
                details?.childUserCreateDays
                    ?.toString(),
                AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge)
            )
        )
        createdDaysText = "已创建" + details?.childUserCreateDays + "天"
        // Once discountAfterFlag == 1 is true, details cannot be null, so the compiler allows
        // details.totalRecharge without a safe call. In that case the "(折后金额)" suffix is added.
        rechargeText = if (details?.discountAfterFlag == 1)
            "累计充值" + AmountFormatter.centsToYuanTwoDecimals(details.totalRecharge) + "元(折后金额)" else
            "累计充值" + AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge) + "元"

        // If playTime is empty, the text is an empty string rather than a sentence with no number.
        playTimeText = if (!TextUtils.isEmpty(details?.playTime)) {
            "游戏时长" + details?.playTime + "小时"
        } else {
            ""
        }
        if (!TextUtils.isEmpty(details?.productDesc)) {
            summary = details?.productDesc
        } else {
            summaryVisibility = View.GONE
        }
        relatedTitle = details?.gameName + " 的相关商品"


        infoVisibility = if (!TextUtils.isEmpty(details?.gameInfo)) View.VISIBLE else View.GONE
        // A missing screenshot list is passed in as an empty list, so getPatterns never receives
        // null.
        screenshots = GoodsDetailsBean.getPatterns(details?.goodsScreenshotsList ?: ArrayList())

        // This step decides the final markdown state: it is true only when markDown equals 1, and
        // normalState becomes the opposite.
        updateMarkDownState(details != null && details.markDown == 1)

        // The plain var properties are not observable, so without this call bound views would keep
        // showing the old values.
        notifyChange()
    }

    /**
     * The note text comes from the "copyWrite" string cached in ApkIndex. If its buyNote is empty,
     * the accumulated_recharge_introduction resource is shown instead.
     */
    fun showBuyNoteDialog(view: View) {
        val copyWriteBean = CopyWriteBean.setDefaultData(
            ApkIndex.getInstance(view.context)
                .getAsString("copyWrite")
        )
        val copyWrite = copyWriteBean.buyNote ?: ""
        DialogHelper.createHintDialog(
            view.context,
            view.context.getString(R.string.str_tips),
            if (TextUtils.isEmpty(copyWrite)) view.context.getString(R.string.accumulated_recharge_introduction) else copyWrite,
            view.context.getString(R.string.str_i_know),
            null
        ).show()
    }

    /**
     * This does nothing until goodsDetails is set. When more is true, it only finishes the host,
     * and only if the view's context is itself an Activity. When more is false, it records a
     * tracking event and opens the app detail screen by class name, passing appId as a string.
     */
    fun onDetailAction(view: View, more: Boolean) {
        if (goodsDetails != null) {
            if (more) {
                if (view.getContext() is Activity) {
                    val activity: Activity? =
                        (if (view.getContext() is Activity) view.getContext() else null) as Activity?
                    if (activity != null) {
                        activity.finish()
                    }
                }
            } else {
                TrackingEvent.trackEventWithValue(
                    view.context,
                    "商品详情",
                    "进游戏详情"
                )
                val bundle = Bundle()
                bundle.putString("appId", (goodsDetails?.appId).toString())
                ActivityStarter.startActivity(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    view.getContext()
                )
            }
        }
    }

    fun onDetailClick(view: View) {
        // LiveData.setValue must be called on the main thread. Observers receive this Unit as the
        // latest value.
        detailEvent.setValue(Unit)
    }

    fun onDownloadClick(view: View) {
        // Views that are not a BmProgressButton are ignored.
        if (view !is BmProgressButton) return
        if (goodsDetails != null) {
            val context = view.getContext()
            TrackingEvent.trackEventWithValue(
                context,
                "商品详情",
                "下载"
            )
            val info: AppInfo? = buildAppInfo()
            if (info != null) {
                // If the status is 2 but the package is not installed, the user gets a toast and
                // the status is reset to 0. A sticky ObjectBox is then posted so that later
                // subscribers also see the reset, and the method returns without starting a
                // download.
                if (info.appstatus == 2) {
                    if (!AppInstallChecker.isInstalled(context, info.apppackagename)) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().postSticky(ObjectBox(info))
                        return
                    }
                }
                DownloadHelper.startDownload(context, info, view as DownloadButtonView, null)
            } else if (!ObjectUtils.Companion.isEmpty(goodsDetails)) {
                if (!ObjectUtils.Companion.isEmpty(goodsDetails?.appPackageH5)) {
                    // downloadUrl is preferred and playSwitchDownloadUrl is the fallback. If both
                    // are empty, nothing is opened.
                    var url: String? = goodsDetails?.appPackageH5?.downloadUrl
                    if (TextUtils.isEmpty(url)) {
                        url =
                            goodsDetails?.appPackageH5?.playSwitchDownloadUrl
                        if (TextUtils.isEmpty(url)) {
                            return
                        }
                    }
                    val bundle = Bundle()
                    // This makes the same URL choice as above, then passes the URL through
                    // PageJumpUtil.appendPlatformParams before it goes to the web activity.
                    bundle.putString(
                        "url",
                        PageJumpUtil.appendPlatformParams(
                            this.context,
                            (if (TextUtils.isEmpty(goodsDetails?.appPackageH5?.downloadUrl)) goodsDetails?.appPackageH5?.playSwitchDownloadUrl else goodsDetails?.appPackageH5
                                ?.downloadUrl) ?: ""
                        )
                    )
                    ActivityStarter.startActivity(
                        bundle,
                        "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                        context
                    )
                    // Posts the appId as a Long, using 0 when appId is null.
                    EventBus.getDefault()
                        .post((goodsDetails?.appId ?: 0).toLong())
                }
            }
        }
    }

    fun onMoreClick(view: View) {
        moreEvent.setValue(Unit)
    }

    /**
     * When more is false, this records a tracking event and posts a NamedItem with the game's id
     * and name, using an empty name if none is set. In both cases it then finishes the host
     * Activity, if the view's context is one.
     */
    fun onGoodsClick(view: View, more: Boolean) {
        val data = goodsDetails ?: return
        if (!more) {
            TrackingEvent.trackEventWithValue(
                view.context,
                "商品详情",
                "更多商品"
            )
            EventBus.getDefault()
                .post(NamedItem(data.gameId, data.gameName ?: ""))
        }
        if (view.context is Activity) {
            val activity: Activity? =
                (if (view.context is Activity) view.context else null) as? Activity
            activity?.finish()
        }
    }

    /**
     * Returns null unless goodsDetails has both a packageName and a downloadUrl. In that case it
     * copies the bean's fields into a DownloadInfo and lets DownloadHelper convert it.
     */
    fun buildAppInfo(): AppInfo? {
        var appInfo: AppInfo? = null
        goodsDetails?.let { data ->
            if (!TextUtils.isEmpty(data.packageName)
                && !TextUtils.isEmpty(data.downloadUrl)
            ) {
                val downloadInfo = DownloadInfo()
                downloadInfo.downloadUrl = data.downloadUrl
                downloadInfo.appName = data.gameName
                // Corner-mark URLs are joined with commas, and null URLs become empty entries. For
                // example, [a, null, b] gives "a,,b".
                downloadInfo.gameCornerMarkers = data.appCornerMarks?.joinToString(",") { it.cornerMarkUrl ?: "" }
                downloadInfo.icon = data.icon
                downloadInfo.appId = data.appId.toLong()
                downloadInfo.packageName = data.packageName
                downloadInfo.versionCode = data.versionCode.toInt()
                downloadInfo.sign = "0"
                appInfo = DownloadHelper.toAppInfo(downloadInfo)
            }
        }
        return appInfo
    }

    /**
     * Setting both flags together keeps exactly one of the normal and markdown layouts active.
     */
    fun updateMarkDownState(markDown: Boolean) {
        normalState.set(!markDown)
        markDownState.set(markDown)
    }
}
