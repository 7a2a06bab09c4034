/*
 * Turns one TransactionDetailsBean into display-ready fields for a data-bound detail screen, where
 * a status code picks which group of fields is filled and shown. A caller sets details and then
 * calls bindStatus. bindStatus fills the fields of the matching status branch, hands audit styling
 * to showAudit for statuses 2 and 3 and the recommendation line to updateRecommend, fills the
 * fields shared by all statuses, and ends with one notifyChange so bound views reread everything.
 * Fields are never reset, so a later bind keeps whatever an earlier one set and did not overwrite.
 */
package app.goodsdetail

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.base.BaseApplication
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.util.AmountFormatter
import app.util.ImageLoader
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.pellanix.accounttransaction.R

class TransactionDetailsViewModel : BaseObservable() {
    /**
     * Read at construction, so BaseApplication.baseApplication must already be set before this
     * view model is created. showAudit and updateRecommend resolve resources through this field,
     * while bindStatus uses its own Context parameter.
     */
    val context: Application = BaseApplication.baseApplication

    /**
     * The source for every bound field, and it must be assigned before bindStatus. It is read only
     * through safe calls, so a null bean leaves each field at its fallback, such as an empty
     * string or 0.
     */
    var details: TransactionDetailsBean? = null

    //上架状态
    var submitVisibility = View.GONE
    var statusLabel = ""
    var createTime = ""
    var timeText = ""
    @JvmField var orderNo = ""
    var amountText = ""

    //审核状态
    var auditVisibility = View.GONE
    var auditText = ""
    /**
     * Resolved once when the object is built; only showAudit changes it afterwards.
     */
    var statusColor = ContextCompat.getColor(context, R.color.main_color)
    var statusBackground: Drawable? = null
    var statusIcon: Drawable? = null
    var statusText: Spanned? = null
    var titleColor = ContextCompat.getColor(context, R.color.color_323232)
    /**
     * Set to true only by showAudit for auditStatus 3, and never set back to false.
     */
    var audited = false

    //审核状态
    //回收时渲染
    var recycleVisibility = View.GONE
    var shelvesVisibility = View.GONE
    @JvmField var createdAt = ""
    @JvmField var orderNumber = ""
    @JvmField var serviceChargeText = ""
    @JvmField var realAmountText = ""
    var contentVisibility = View.GONE
    var recommendVisibility = View.GONE
    var recommendText: Spanned? = null
    var iconSize = 0
    /**
     * Starts visible; only showAudit with auditStatus 2 hides it.
     */
    var badgeVisibility = View.VISIBLE

    //拒绝状态
    var reasonVisibility = View.GONE
    @JvmField var reasonText = ""

    //拒绝状态
    //客户端信息
    var downloadCountText = ""
    var createdText: String? = null
    var rechargeText: String? = null
    var recycleText: String? = null
    var childInfo: Spanned? = null
    var serverInfo: Spanned? = null
    var priceText = ""
    /**
     * Unlike the plain fields, this ObservableField notifies its own observers on set, apart from
     * notifyChange.
     */
    var bargainLabel = ObservableField<String>()
    var tradeTitle = ""
    var tradeTitleVisibility = View.GONE
    var descVisibility = View.GONE
    var productDesc = ""

    //客户端信息
    //回收信息
    var recoveryVisibility = View.GONE
    var recoveryAmountText: Spanned? = null
    var priceReductionVisibility = View.GONE
    var priceReductionText = ""

    //回收信息
    var downloadText = ""
    var auditNoteVisibility = View.GONE
    var closeVisibility = View.GONE
    var cancelVisibility = View.VISIBLE
    /**
     * Starts visible and is only ever switched to GONE, when gameServiceInfo is null or empty.
     */
    var serviceInfoVisibility = View.VISIBLE

    // 根据交易状态渲染页面数据
    @SuppressLint("StringFormatMatches")
    fun bindStatus(
        context: Context,
        status: String
    ) {
        // These summary strings are built for any status string. A status that matches no branch
        // below still gets them and the shared fields after the when. Inside this method the
        // context parameter shadows the context field.
        createdText = "已创建" + details?.childUserCreateDays + "天"

        // A discountAfterFlag equal to 1 adds the discount suffix; any other value, including
        // null, gives the plain text.
        rechargeText = if (details?.discountAfterFlag == 1) {
            "累计充值" + AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge) + "元(折后金额)"
        } else {
            "累计充值" + AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge) + "元"
        }

        recycleText = "回收金额" + details?.standardRecycleAmount + "平台币"

        Log.w("setBtnStateBg", "status: $status")

        // Each branch sets only its own fields, so nothing set by an earlier call with another
        // status is cleared.
        when (status) {
            //上架中
            "1" -> {
                submitVisibility = View.VISIBLE
                statusLabel = context.getString(R.string.upper_shelf)
                createTime = details?.createTime ?: ""
                timeText = details?.shelvesTime ?: ""
                orderNo = details?.orderNo ?: ""
                // Unlike the other branches, amount falls back to 0L before it is formatted.
                amountText = AmountFormatter.centsToYuanTwoDecimals(details?.amount ?: 0L)
                auditText = context.getString(R.string.information_audited)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.main_color),
                    8
                )
                statusText = TextFormatter.fromHtml(
                    context.getString(
                        R.string.details_color_main_color,
                        (details?.childUserCreateDays ?: 0).toString(),
                        AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge ?: 0L)
                    )
                )
                // updateRecommend does not notify; the notifyChange at the end of this method
                // publishes its output.
                updateRecommend(details?.recommendCount ?: 0)
            }

            // 提交
            "2" -> {
                // 回收回显
                recoveryVisibility = View.VISIBLE
                recycleVisibility = View.VISIBLE
                closeVisibility = View.VISIBLE
                recoveryAmountText = TextFormatter.fromHtml(
                    String.format(
                        context.getString(R.string.recovery_amount),
                        AmountFormatter.centsToYuanTwoDecimals(details?.standardRecycleAmount)
                    )
                )

                statusLabel = context.getString(R.string.at_submit)
                timeText = details?.createTime ?: ""

                // Set before showAudit below. showAudit for auditStatus 2 leaves statusText and
                // statusIcon untouched, so this text survives the call.
                statusText = TextFormatter.fromHtml(
                    String.format(
                        context.getString(R.string.details_color_main_color),
                        details?.childUserCreateDays,
                        AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge)
                    )
                )

                // Passing 2 gives the approved styling: green color and border, badge hidden,
                // audit note shown.
                showAudit(2, context.getString(R.string.information_audited))
                updateRecommend(details?.recommendCount ?: 0)
                // 展示期望降价数量
                val priceReductionUserNum = details?.priceReductionUserNum ?: 0
                // A zero or null count hides the row; for example, 3 shows the
                // expect_price_reduction_num string filled with 3.
                if (priceReductionUserNum > 0) {
                    priceReductionVisibility = View.VISIBLE
                    priceReductionText =
                        context.getString(R.string.expect_price_reduction_num, details?.priceReductionUserNum)
                } else {
                    priceReductionVisibility = View.GONE
                }
            }

            //审核处理
            "3" -> {
                statusLabel = context.getString(R.string.at_submit)
                timeText = details?.createTime ?: ""

                // Here the audit UI is driven by the bean's auditStatus. With null details the
                // section is made visible but showAudit is never called, so its color, icon and
                // text keep their earlier values.
                auditVisibility = View.VISIBLE
                // 更新审核状态
                details?.let { details ->
                    showAudit(
                        details.auditStatus,
                        details.auditStatusName ?: "",
                        details.auditReason ?: ""
                    )
                }
            }

            //已下架
            "5" -> {
                statusLabel = context.getString(R.string.at_submit)
                timeText = details?.pullOffShelvesTime ?: ""

                reasonVisibility = View.VISIBLE
                // These closed-out states hide the cancel action and show the reason row instead.
                cancelVisibility = View.GONE
                reasonText = context.getString(R.string.reason) + details?.pullOffShelvesReason
            }

            //已关闭
            "6" -> {
                statusLabel = context.getString(R.string.at_close)
                cancelVisibility = View.GONE
                reasonVisibility = View.VISIBLE

                timeText = details?.userCancelCreateTime ?: ""

                reasonText = context.getString(R.string.reason) + details?.userCancelReason
            }

            //已出售 //买方收货中 //交易异常
            "4", "7", "8" -> {
                // 客户端数据渲染
                auditVisibility = View.GONE

                statusLabel = context.getString(R.string.upper_shelf)
                timeText = details?.shelvesTime ?: ""

                auditText = context.getString(R.string.information_audited)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.main_color),
                    8
                )
                shelvesVisibility = View.VISIBLE

                // The listing fields (creation time, order number, charge and real amount) are
                // filled only in this branch.
                createdAt = details?.createTime ?: ""
                orderNumber = details?.orderNo ?: ""
                // A charge of zero or null shows the no_service_charge string. A positive charge
                // produces formatted text in parentheses followed by a colon.
                serviceChargeText = if (details?.serviceCharge ?: 0L > 0L) {
                    "(手续费" + AmountFormatter.centsToYuanTwoDecimals(details?.serviceCharge) + ")："
                } else {
                    context.getString(R.string.no_service_charge)
                }

                realAmountText = AmountFormatter.centsToYuanTwoDecimals(details?.realAmount)

                statusText = TextFormatter.fromHtml(
                    String.format(
                        context.getString(R.string.details_color_main_color),
                        details?.childUserCreateDays,
                        AmountFormatter.centsToYuanTwoDecimals(details?.totalRecharge)
                    )
                )
                contentVisibility = View.VISIBLE
                updateRecommend(details?.recommendCount ?: 0)

                // This is the same dimension showAudit uses, so the icon chosen below renders at
                // the size of the audit icons.
                iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)

                // The icon depends on the exact status. Statuses 4 and 8 map to fixed drawables,
                // and 7 shows the arbitration drawable only when arbitrateState equals
                // AppConfig.IN_ARBITRATION.
                statusIcon = when (status) {
                    "4" -> {
                        ContextCompat.getDrawable(context, R.drawable.sold_bg)
                    }
                    "7" -> {
                        if (details?.arbitrateState == AppConfig.IN_ARBITRATION)
                            ContextCompat.getDrawable(context, R.drawable.ic_in_arbitration)
                        else ContextCompat.getDrawable(context, R.drawable.goods_received_bg)
                    }
                    "8" -> {
                        ContextCompat.getDrawable(context, R.drawable.transaction_fail)
                    }
                    else -> {
                        null
                    }
                }
            }
        }

        // This section is shared and runs for every status after the branch.
        val downloadCount = details?.downloadCount ?: 0

        // Counts of 10000 and up are shown in units of ten thousand by integer division, so 25000
        // shows 2 and 19999 shows 1; 9999 is shown as is. A non-empty sizeName is appended after "
        // | ".
        downloadCountText = if (downloadCount >= 10000) {
            val formattedCount = downloadCount / 10000

            if (!TextUtils.isEmpty(details?.sizeName)) {
                buildString {
                    append(formattedCount)
                    append("万人在玩")
                    append(" | ")
                    append(details?.sizeName ?: "")
                }
            } else {
                "${formattedCount}万人在玩"
            }

        } else {
            if (!TextUtils.isEmpty(details?.sizeName)) {
                buildString {
                    append(downloadCount)
                    append("人在玩")
                    append(" | ")
                    append(details?.sizeName)
                }
            } else {
                "${downloadCount}人在玩"
            }
        }
        // Falls back to a fixed placeholder name when childName is null.
        childInfo = TextFormatter.fromHtml(context.getString(R.string.common_detail, "${context.getString(
            R.string.xiaohao)}  :  ", details?.childName ?: "小号*"))

        // A null details, a null gameServiceInfo or an empty string hides the service row.
        if (details?.gameServiceInfo.isNullOrEmpty()) {
            serviceInfoVisibility = View.GONE
        } else {
            serverInfo = TextFormatter.fromHtml(context.getString(R.string.common_detail, "${context.getString(
                R.string.qufu)}  :  ", details?.gameServiceInfo))
        }

        priceText = AmountFormatter.centsToYuanTwoDecimals(details?.price)
        // Any bargainStatus above 0 picks the close label; 0, a negative value or null picks the
        // open label.
        bargainLabel.set(context.getString(if ((details?.bargainStatus ?: 0) > 0) R.string.close_bargaining else R.string.open_bargaining))

        // These two rows are only switched on, never back off. A later bind with an empty title
        // keeps the earlier visibility and text.
        if (!TextUtils.isEmpty(details?.tradeTitle)) {
            tradeTitleVisibility = View.VISIBLE
            tradeTitle = details?.tradeTitle ?: ""
        }
        if (!TextUtils.isEmpty(details?.productDesc)) {
            descVisibility = View.VISIBLE
            productDesc = details?.productDesc ?: ""
        }
        // One notification covers all plain fields set above, including those set inside showAudit
        // and updateRecommend. Without it, bound views would keep stale values.
        notifyChange()
    }

    /**
     * 更新审核状态
     *
     * @param auditStatus 审核状态 (0-待审核 1-审核中 2-审核通过 3-审核不通过)
     */
    fun showAudit(
        auditStatus: Int,
        status: String = "",
        auditReason: String = ""
    ) {
        // Does not notify by itself, so a caller other than bindStatus must call notifyChange for
        // views to refresh. For every auditStatus it sets the shared text, shows the content area
        // and sets the icon size.
        auditText = status
        contentVisibility = View.VISIBLE
        iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)

        Log.w("setBtnStateBg", "auditStatus: $auditStatus")

        // Values outside 0 to 3 match no branch and leave the color, border, icon and text as they
        // were.
        when (auditStatus) {
            0 -> {
                statusColor = ContextCompat.getColor(context, R.color.color_AB47BC)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_AB47BC),
                    8
                )
                statusIcon = ContextCompat.getDrawable(context, R.drawable.awaiting_audit)
                statusText =
                    TextFormatter.fromHtml(context.getString(R.string.please_wait_for_review))
            }

            1 -> {
                statusColor = ContextCompat.getColor(context, R.color.color_FF9800)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_FF9800),
                    8
                )
                statusIcon = ContextCompat.getDrawable(context, R.drawable.in_review_bg)
                statusText =
                    TextFormatter.fromHtml(context.getString(R.string.reviewing_please_wait))
            }

            // Leaves statusIcon and statusText unchanged, so they keep what the caller or an
            // earlier bind set.
            2 -> {
                statusColor = ContextCompat.getColor(context, R.color.color_22A658)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_22A658),
                    8
                )
                badgeVisibility = View.GONE
                auditNoteVisibility = View.VISIBLE
            }

            // A rejection shows the caller's auditReason as the status text and also recolors the
            // title.
            3 -> {
                audited = true
                statusColor = ContextCompat.getColor(context, R.color.color_E63946)
                statusBackground = ImageLoader.createBorderedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_E63946),
                    8
                )
                statusText = TextFormatter.fromHtml(auditReason)
                titleColor = ContextCompat.getColor(context, R.color.color_E63946)
                statusIcon = ContextCompat.getDrawable(context, R.drawable.re_edit_bg)
            }
        }

    }

    fun updateRecommend(count: Int) {
        // Always makes the recommendation row visible. A count of 0 shows the not-recommended
        // string, and any other value, negatives included, fills the count hint; for example, 5
        // fills it with "5".
        recommendVisibility = View.VISIBLE

        // 设置推荐信息
        recommendText = if (count != 0) {
            TextFormatter.fromHtml(context.getString(R.string.recommend_num_hint,count.toString()))
        } else {
            TextFormatter.fromHtml(context.getString(R.string.goods_not_recommended))
        }
    }
}
