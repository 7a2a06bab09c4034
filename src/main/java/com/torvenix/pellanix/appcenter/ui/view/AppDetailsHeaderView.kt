/*
 * Fills an app details header from separate setter calls: icon and corner marks, name, an info
 * line, discount, rating, heat, keyword tags, rebate buttons, share status and a mod badge. Each
 * constructor creates an AppActionHandler and inflates the data-bound layout into this view, and
 * the setters then write through the binding. The info line builds up in infoBuilder:
 * setNameAndAge starts it with the age, appendVersionInfo adds version and size, and setAppSize
 * adds the package size and displays it, so that order is required. The flag field lets
 * setAppDiscount and setApplyRebate hide the rating of a later setAppComment, and nameSuffix picks
 * the row setKeywordTags fills.
 */
package com.torvenix.pellanix.appcenter.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.download3.SystemUserCache
import app.config2.AppConfig
import app.databinding2.AppDetailsHeaderBinding
import app.util.ImageLoader
import app.util.TrackingEvent
import app.util.setThrottledClick
import app.util.setTemperatureStyle
import app.viewmodel.AppActionHandler

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.torvenix.pellanix.appcenter.data.event.RebateEvent
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TargetStatisticsEntity
import com.torvenix.pellanix.download.bean.ObjectUtils

import org.greenrobot.eventbus.EventBus

import widget.CategoryTagView

// The header's views under the names this class uses, over the fields of view_app_details_header's binding.
private val AppDetailsHeaderBinding.appTag get() = cardImage
private val AppDetailsHeaderBinding.btnApplyRebate get() = iconView
private val AppDetailsHeaderBinding.btnAutoRebate get() = badgeImage
private val AppDetailsHeaderBinding.ivManage get() = rowOne
private val AppDetailsHeaderBinding.firstLabelContainer get() = rowTwo
private val AppDetailsHeaderBinding.tagsContainer get() = rowThree
private val AppDetailsHeaderBinding.txtInfo get() = titleText
private val AppDetailsHeaderBinding.llFirstLabel get() = tagsFlow
private val AppDetailsHeaderBinding.llTags get() = infoFlow
private val AppDetailsHeaderBinding.tvDiscount get() = ratingText
private val AppDetailsHeaderBinding.appKeyword get() = sizeText
private val AppDetailsHeaderBinding.tvAppMark get() = versionText
private val AppDetailsHeaderBinding.txtName get() = subtitleText
private val AppDetailsHeaderBinding.tvModTag get() = downloadText
private val AppDetailsHeaderBinding.tvDegreeHeat get() = categoryText
private val AppDetailsHeaderBinding.tvFlag get() = updateText
private val AppDetailsHeaderBinding.txtInterflow get() = dateText
private val AppDetailsHeaderBinding.txtAppStatus get() = languageText
private val AppDetailsHeaderBinding.txtAvageName get() = ageText

class AppDetailsHeaderView: RelativeLayout {
    /**
     * Null only until inflateBinding runs, which each constructor does; the setters still guard
     * against null.
     */
    var binding: AppDetailsHeaderBinding? = null
    /**
     * Set by setNameAndAge. When it is empty, setKeywordTags puts tags in the tagsContainer row,
     * otherwise in the firstLabelContainer row, so it must be set before tags are added.
     */
    var nameSuffix: String? = null
    /**
     * Set to true by setAppDiscount and by the two rebate types of setApplyRebate, and never reset
     * in this class; while true, setAppComment hides the rating.
     */
    var flag = false
    /**
     * Null until setNameAndAge creates a fresh builder, so appends before that are skipped. Each
     * setNameAndAge call discards the earlier info text.
     */
    private var infoBuilder: StringBuilder? = null
    /**
     * Bound as the layout's model variable in inflateBinding.
     */
    var vm: AppActionHandler? = null

    constructor(context: Context?) : super(context) {
        vm = AppActionHandler()
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        vm = AppActionHandler()
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        vm = AppActionHandler()
        inflateBinding()
    }

    fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout, and
        // the binding is kept for every later setter.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_app_details_header, this, true)
        binding?.model = vm
    }

    /**
     * Acts only when packageName equals one fixed package and modInto is true. It then shows the
     * mod tag on an orange rounded background with radius 2, reveals tvFlag and hides both rebate
     * buttons, so a later setApplyRebate can show one of them again.
     */
    fun setModInfo(packageName: String?, modInto: Boolean) {
        if (binding != null && !TextUtils.isEmpty(packageName) && TextUtils.equals("com.pkfun.boxcloud", packageName)) {
            if (modInto) {
                binding!!.tvModTag.background = ImageLoader.createRoundedDrawableWithRadius(
                    context, ContextCompat.getColor(context, R.color.color_FF9800), 2
                )
                binding!!.tvModTag.visibility = View.VISIBLE
                binding!!.tvFlag.visibility = View.VISIBLE
                binding!!.btnAutoRebate.visibility = View.GONE
                binding!!.btnApplyRebate.visibility = View.GONE
            }
        }
    }

    /**
     * 设置图标和角标
     */
    fun setIconAndCornerMarks(iconUrl: String?, appCornerMark: List<AppCornerMarkEntity?>?) {
        // An empty URL keeps the current icon, but the corner marks are always reapplied with null
        // entries dropped; a null list is passed on as null.
        if (!TextUtils.isEmpty(iconUrl)) {
            binding?.appTag?.setIconCenterCrop(iconUrl)
        }
        binding?.appTag?.setTagImage(appCornerMark?.filterNotNull())
    }

    /**
     * Null until the binding exists; otherwise the icon image inside the appTag view.
     */
    val iconImageView: ImageView?
        /** 获取图标控件 */
        get() = if (binding != null) binding!!.appTag.getIconImageView() else null

    /**
     * Must be the first call for the info line: it replaces infoBuilder and then appends the age
     * through setAgeAppropriate. The appName goes to txtAvageName, which is hidden when the name
     * is empty.
     */
    fun setNameAndAge(appName: String?, ageAppropriate: Int) {
        nameSuffix = appName
        infoBuilder = StringBuilder()
        if (TextUtils.isEmpty(appName)) {
            binding?.txtAvageName?.visibility = View.GONE
        } else {
            binding?.txtAvageName?.visibility = View.VISIBLE
            binding?.txtAvageName?.text = appName
        }
        setAgeAppropriate(ageAppropriate)
    }


    /**
     * 设置版本、包大小
     */
    @SuppressLint("SetTextI18n")
    fun appendVersionInfo(SizeStr: String?, isPayFor: Int, version: String, categoryId: Int) {
        if ((categoryId == 2 || categoryId == 8) && version.isNotEmpty()) {
            if (infoBuilder != null) infoBuilder!!.append("v$version")
            if (infoBuilder != null) infoBuilder!!.append("　")
        }
        if (isPayFor > 0 && !TextUtils.isEmpty(SizeStr)) {
            if (infoBuilder != null) infoBuilder!!.append(SizeStr)
            if (infoBuilder != null) infoBuilder!!.append("　")
        }
    }

    /**
     * 组装包大小
     */
    fun setAppSize(apkSize: String?) {
        // Empty sizes and "0B" are skipped, but the text is still shown. Trace:
        // setNameAndAge(name, 12), appendVersionInfo("50MB", 1, "1.2", 2) and setAppSize("60MB")
        // yield the age, v1.2, 50MB and 60MB, each of the first three followed by a full-width
        // space.
        if (apkSize != null && apkSize.isNotEmpty() && !TextUtils.equals("0B", apkSize)) {
            if (infoBuilder != null) infoBuilder!!.append(apkSize)
        }
        // Renders infoBuilder through a string template; if setNameAndAge has not run, the builder
        // is null and the template produces the text null.
        binding?.txtInfo?.text = "$infoBuilder"
        binding?.txtInfo?.requestFocus()
    }

    /**
     * 设置应用名称
     */
    fun setAppName(appName: String?) {
        // Null or empty names leave the previous text in place.
        if (appName != null && appName.isNotEmpty()) {
            binding?.txtName?.text = appName
            binding?.txtName?.requestFocus()
        }
    }

    /**
     * 设置应用折扣
     */
    @SuppressLint("SetTextI18n")
    fun setAppDiscount(discount: String?) {
        // A null discount changes nothing. Any other value, for example 8.5, shows "8.5折", reveals
        // tvFlag and sets flag so that a later setAppComment hides the rating.
        if (discount != null && binding != null) {
            flag = true
            binding!!.tvDiscount.text = "${discount}折"
            binding!!.tvDiscount.visibility = View.VISIBLE
            binding!!.tvFlag.visibility = View.VISIBLE
        }
    }

    /**
     * 设置应用评论
     */
    fun setAppComment(targetStatisticsEntity: TargetStatisticsEntity?) {
        // The click listener below is installed even when the score is hidden. It posts a sticky
        // PostCommentEvent, which EventBus keeps for subscribers that register later.
        if (binding != null) {
            // The score shows only when statistics exist, flag is still false and there are at
            // least five comments: 4 comments hide it, while 5 show averageScore and tvFlag.
            if (targetStatisticsEntity != null && !flag) {
                if (targetStatisticsEntity.commentCount < 5) {
                    binding!!.tvAppMark.visibility = View.GONE
                } else {
                    binding!!.tvAppMark.text = targetStatisticsEntity.averageScore
                    binding!!.tvAppMark.visibility = View.VISIBLE
                    binding!!.tvFlag.visibility = View.VISIBLE
                }
            } else {
                binding!!.tvAppMark.visibility = View.GONE
            }
            // 点击评分时通知发表评论
            binding!!.tvAppMark.setThrottledClick(onClick = {
                EventBus.getDefault().postSticky(PostCommentEvent())
            })
        }
    }

    /**
     * A positive heat, for example 37, is styled by setTemperatureStyle and shown as 37℃; zero or
     * a negative value hides the view.
     */
    @SuppressLint("SetTextI18n")
    fun setDegreeHeat(heat: Int) {
        if (binding != null) {
            if (heat > 0) {
                binding!!.tvDegreeHeat.setTemperatureStyle(heat)
                binding!!.tvDegreeHeat.text = "$heat℃"
                binding!!.tvDegreeHeat.visibility = View.VISIBLE
            } else {
                binding!!.tvDegreeHeat.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds both tag rows from scratch. Both flows are made visible and emptied, then an
     * optional top-ranking tag and one label per keyword are added to the row chosen by
     * nameSuffix.
     */
    fun setKeywordTags(keyWordList: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?, categoryId: Int) {
        if (binding != null) {
            binding!!.llTags.visibility = View.VISIBLE
            binding!!.llFirstLabel.visibility = View.VISIBLE
            binding!!.llTags.removeAllViews()
            binding!!.llFirstLabel.removeAllViews()
            // The top tag reads as its tagName, then No., then its order. A click opens
            // CommonGameCategoryActivity with the ids passed as strings, plus the no_route_gamelib
            // flag.
            if (ObjectUtils.isNotEmpty(tagAppTop)) {
                val tagView = CategoryTagView(context)
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.resources.getDimensionPixelOffset(R.dimen.dp16)
                )
                layoutParams.leftMargin = 0
                layoutParams.bottomMargin = 0
                layoutParams.topMargin = 0
                // Margins are raw pixel values, unlike the height, which comes from a dimension
                // resource.
                layoutParams.rightMargin = 16
                tagView.layoutParams = layoutParams
                tagView.setCategoryName(categoryId)
                tagView.setTagName(tagAppTop?.tagName + "No." + tagAppTop?.order)
                tagView.setThrottledClick(onClick = {
                    val intent = Intent(context, CommonGameCategoryActivity::class.java)
                    intent.putExtra("customCategoryId", "" + tagAppTop?.customCategoryId)
                    intent.putExtra("featurePropertyId", "" + AppConfig.FEATURE_PROPERTY_ID)
                    intent.putExtra("tagId", "" + tagAppTop?.tagId)
                    intent.putExtra("no_route_gamelib", true)
                    context.startActivity(intent)
                })
                // An empty nameSuffix puts tags into llTags and shows only tagsContainer;
                // otherwise they go into llFirstLabel and only firstLabelContainer is shown. With
                // no tag and no keywords, neither container's visibility changes.
                if (TextUtils.isEmpty(nameSuffix)) {
                    binding!!.llTags.addView(tagView)
                    binding?.tagsContainer?.visibility = View.VISIBLE
                    binding?.firstLabelContainer?.visibility = View.GONE
                } else {
                    binding!!.llFirstLabel.addView(tagView)
                    binding?.tagsContainer?.visibility = View.GONE
                    binding?.firstLabelContainer?.visibility = View.VISIBLE
                }
            }
            if (keyWordList != null && keyWordList.isNotEmpty()) {
                val size = keyWordList.size
                for (i in 0 until size) {
                    val txt = TextView(context)
                    val layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        context.resources.getDimensionPixelOffset(R.dimen.dp16)
                    )
                    layoutParams.leftMargin = 0
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = 0
                    layoutParams.rightMargin = 16
                    txt.layoutParams = layoutParams
                    txt.gravity = Gravity.CENTER_VERTICAL
                    txt.setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30))
                    txt.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.dp3), 0,
                        resources.getDimensionPixelOffset(R.dimen.dp3), 0
                    )
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

                    // 设置背景颜色
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.dp2).toFloat()
                    drawable.setColor(Color.parseColor("#FFF1F1"))
                    txt.background = drawable

                    txt.text = keyWordList[i].word
                    // Ids run from 1 to the keyword count, so three keywords get ids 1, 2 and 3.
                    // They restart at 1 on each call, because the rows are cleared first.
                    txt.id = i + 1
                    if (TextUtils.isEmpty(nameSuffix)) {
                        binding!!.llTags.addView(txt)
                        binding?.tagsContainer?.visibility = View.VISIBLE
                        binding?.firstLabelContainer?.visibility = View.GONE
                    } else {
                        binding!!.llFirstLabel.addView(txt)
                        binding?.tagsContainer?.visibility = View.GONE
                        binding?.firstLabelContainer?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setAgeAppropriate(age: Int) {
        if (age > 0) {
            if (infoBuilder != null) infoBuilder!!.append("$age" + "周岁+")
            if (infoBuilder != null) infoBuilder!!.append("　")
        }
    }

    /**
     * keywordLabel is used when it is not empty; otherwise updateKeywordLabel is shown. The view
     * is hidden only when both are empty.
     */
    fun setKeywordLabel(keywordLabel: String?, updateKeywordLabel: String?) {
        if (TextUtils.isEmpty(keywordLabel)) {
            if (!TextUtils.isEmpty(updateKeywordLabel)) {
                binding?.appKeyword?.text = updateKeywordLabel
                binding?.appKeyword?.visibility = View.VISIBLE
            } else {
                binding?.appKeyword?.visibility = View.GONE
            }
        } else {
            binding?.appKeyword?.text = keywordLabel
            binding?.appKeyword?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置返利显示样式
     */
    fun setApplyRebate(rebateType: Int) {
        // Does nothing before the binding exists.
        val headerBinding = binding ?: return
        // APPLY_REBATE_TYPE (0) and AUTO_REBATE_TYPE (1) each show their own button, reveal tvFlag
        // and set flag. HIDE_TYPE and any other value hide both buttons and leave flag as it was.
        when (rebateType) {
            AUTO_REBATE_TYPE -> {
                flag = true
                headerBinding.btnApplyRebate.visibility = View.GONE
                headerBinding.btnAutoRebate.visibility = View.VISIBLE
                headerBinding.tvFlag.visibility = View.VISIBLE
                // Both buttons post the same non-sticky RebateEvent and record a tracking event
                // with the name currently in txtName, which is read at click time.
                headerBinding.btnAutoRebate.setOnClickListener {
                    TrackingEvent.trackEventWithValue(context, "应用详情_自动返利", headerBinding.txtName.text.toString())
                    EventBus.getDefault().post(RebateEvent())
                }
            }

            APPLY_REBATE_TYPE -> {
                flag = true
                headerBinding.btnAutoRebate.visibility = View.GONE
                headerBinding.btnApplyRebate.visibility = View.VISIBLE
                headerBinding.tvFlag.visibility = View.VISIBLE
                headerBinding.btnApplyRebate.setOnClickListener {
                    EventBus.getDefault().post(RebateEvent())
                    TrackingEvent.trackEventWithValue(context, "应用详情_申请返利", headerBinding.txtName.text.toString())
                }
            }

            else -> {
                headerBinding.btnAutoRebate.visibility = View.GONE
                headerBinding.btnApplyRebate.visibility = View.GONE
            }
        }
    }

    /**
     * 隐藏折扣
     */
    fun hideDiscountView() {
        // Only the discount text is hidden; flag and tvFlag keep what setAppDiscount set.
        binding?.tvDiscount?.visibility = View.GONE
    }


    /**
     * 互通标识
     */
    fun setInterflowIdentification(text: String?) {
        // Null or empty text hides the interflow label.
        if (TextUtils.isEmpty(text)) binding?.txtInterflow?.visibility = View.GONE
        else {
            binding?.txtInterflow?.text = text
            binding?.txtInterflow?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置分享应用的状态
     */
    fun setShareStatus(appStatus: Int, appStatusTxt: String?, appOperatingStatus: Int, developerId: Long, isMyShare: Boolean) {
        // Statuses 1, 3 and 4 show appStatusTxt only for the user's own share. For status 2,
        // appOperatingStatus 2 hides the status and shows the manage entry for the developer, and
        // 3 shows a fixed text. Any other combination changes no view, so earlier visibility
        // stays.
        when (appStatus) {
            1, 3, 4 -> if (isMyShare) {
                binding?.txtAppStatus?.text = appStatusTxt
                binding?.txtAppStatus?.visibility = View.VISIBLE
            }

            2 -> when (appOperatingStatus) {
                2 -> {
                    binding?.txtAppStatus?.visibility = View.GONE
                    // 本人的应用显示管理入口
                    val user = SystemUserCache.getUserInfo()
                    // Without a cached user, the manage entry is never shown.
                    if (user != null && user.userId == developerId) {
                        binding?.ivManage?.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    binding?.txtAppStatus?.text = "已下架"
                    binding?.txtAppStatus?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Values accepted by setApplyRebate.
     */
    companion object {
        const val APPLY_REBATE_TYPE = 0
        const val AUTO_REBATE_TYPE = 1
        const val HIDE_TYPE = 2
    }
}
