/*
 * Shows the detail tail of one app: screenshots, tags, introduction, content, latest version
 * record and recommended apps, plus click handlers that open related screens. newInstance stores a
 * GameInfoEntity and the isShareApp flag as arguments. onViewCreated reads them, then calls
 * bindAppInfo, bindPeripheralInfo and bindActions in that order. isShareApp must be set before
 * bindAppInfo, because it decides whether the first upgrade record or the plain app data is shown.
 * bindAppInfo stores appInfo and bindPeripheralInfo stores tagBeans; the click handlers read both
 * later. Screenshot views are built only after Glide has loaded the first screenshot and reported
 * its orientation.
 */
package app.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.list.BaseBindingFragment
import app.base.DataBindingConfig
import com.pellanix.greendaolib.bean.AppShareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameLabelActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.pellanix.appcenter.ui.activity.sydador.RewardRecordActivity
import com.torvenix.pellanix.appcenter.ui.activity.sydador.ShareRewardDialog
import com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.InterestAppListEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding2.SydaDorBinding
import app.dialog4.DialogHelper
import dialog.TipDialog
import screen.ScreenUtils
import utils.Analytics
import utils.DensityUtils
import app.util.ImageLoader
import app.util.ImageViewerLoader
import app.util.NetworkUtils
import utils.PublicParamsUtils
import utils.RecommendFragment
import app.util.setThrottledClick
import utils.withArgs
import app.binding.BindingVariables
import app.viewmodel.AppDetailsTailVM
import java.io.Serializable

/**
 * Fragment over SydaDorBinding whose bind methods fill sections of fragment_app_share_details and
 * hide the ones that have no data.
 */
class SydaDorFragment : BaseBindingFragment<SydaDorBinding>() {

    /**
     * Fragment-scoped view model; getBindingConfig passes it to the layout, and reportAppInfo
     * sends the update request through it.
     */
    val viewModel by viewModels<AppDetailsTailVM>()
    private val collapsedState = 1          // 收起
    private val expandedState = 2           // 展开
    /**
     * Starts collapsed; the viewAllBrief click switches it between the two values and changes
     * tvIntroduction.maxLines to match.
     */
    private var currentState = collapsedState

    private var appInfo: AppInfoEntity? = null
    /**
     * Tags from the peripheral info. bindPeripheralInfo sets this, and the tag-list and share
     * clicks read it.
     */
    private var tagBeans: List<GameTagsInfo.TagListBean>? = null

    /**
     * Screenshot URLs gathered on each share-edit click and handed to AppShareInfo.localImgPaths.
     */
    private val localImagePaths: MutableList<String> = ArrayList()

    /**
     * Screenshot ids sent with the share-edit intent. An id is added even when its URL is null, so
     * this list can be longer than localImagePaths.
     */
    private val screenshotIds: ArrayList<String> = ArrayList()
    /**
     * Read from the arguments; true switches screenshots, introduction, version text and the
     * version-history click to the first biuAppUpgradeRecords entry when that list is not empty.
     */
    private var isShareApp = false

    /** 计算内容区域可用宽度（传给布局判定行数） */
    private fun calcContentWidth(): Int {
        // With no attached activity, 360 is returned as a fallback width.
        val act = activity ?: return 360
        val metrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(metrics)
        // Screen width minus 30dp of horizontal inset. For example, on a 1080 px wide display
        // where 30dp converts to 90 px, the result is 990 px.
        return metrics.widthPixels - ScreenUtils.dp2px(act, 30f)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_app_share_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to a non-null GameInfoEntity expects newInstance to have stored the entity
        // under "gameInfo".
        val info = arguments?.getSerializable("gameInfo") as GameInfoEntity
        // Missing arguments or a missing key fall back to false.
        isShareApp = arguments?.getBoolean("isShareApp") ?: false
        // bindAppInfo runs before bindPeripheralInfo, so tags from appInfo fill flowTag first and
        // showTagBeans then skips its own tags.
        bindAppInfo(info.appInfo)
        bindPeripheralInfo(info.peripheralInfo)
        // Handlers read appInfo and tagBeans when clicked, not when registered, so they see
        // whatever the bind calls stored last.
        bindActions()
    }

    /** 上传应用信息 */
    private fun reportAppInfo() {
        val commonMap = PublicParamsUtils.getPublicParams(activity)
        // On a null name or id, Kotlin's toString on null gives the text "null", so the key is
        // always present.
        commonMap["appName"] = appInfo?.app?.name.toString()
        commonMap["appId"] = appInfo?.app?.id.toString()
        // The version and version code are sent as an empty string when missing or empty.
        commonMap["currentVersion"] =
            if (!TextUtils.isEmpty(appInfo?.androidPackage?.version)) appInfo?.androidPackage?.version.toString() else ""
        commonMap["currentVersionCode"] =
            if (!TextUtils.isEmpty(appInfo?.androidPackage?.versionCode)) appInfo?.androidPackage?.versionCode.toString() else ""
        // Called only from the renewal tip dialog in bindAppInfo.
        viewModel.askUpdate(commonMap)
    }

    /** 应用点击区域 */
    private fun bindActions() {
        binding?.also { b ->
            // 版本记录
            b.viewAllEdition.setThrottledClick(1000L) {
                // For a shared app with upgrade records, the share records are passed under
                // "shareVersionRecords"; otherwise appVersionRecords goes under "versionRecords".
                // Either way startMode and jumpUrl go along.
                if (!ObjectUtils.isEmpty(appInfo?.biuAppUpgradeRecords) && isShareApp) {
                    startActivity(
                        Intent(context, RecentUpdatesActivity::class.java)
                            .putExtra("shareVersionRecords", appInfo?.biuAppUpgradeRecords as Serializable)
                            .putExtra("startMode", appInfo?.app?.startMode)
                            .putExtra("jumpUrl", appInfo?.jumpUrl)
                    )
                } else {
                    startActivity(
                        Intent(context, RecentUpdatesActivity::class.java)
                            .putExtra("versionRecords", appInfo?.appVersionRecords as Serializable)
                            .putExtra("startMode", appInfo?.app?.startMode)
                            .putExtra("jumpUrl", appInfo?.jumpUrl)
                    )
                }
            }

            // 查看全部标签
            b.ivMoreTag.setThrottledClick(1000L) {
                Intent(context, GameLabelActivity::class.java).apply {
                    putExtra("title", appInfo?.app?.name)
                    // appInfo.tags wins when it has at least one entry; the early return skips the
                    // tagBeans conversion below.
                    if (appInfo?.tags != null && (appInfo?.tags?.size ?: AppConfig.ZERO) > AppConfig.ZERO) {
                        putExtra("tagList", appInfo?.tags as Serializable)
                        startActivity(this)
                        return@setThrottledClick
                    }
                    // Fallback: each TagListBean is copied into a TagsEntity (tagId to id, tagName
                    // to name). If there are no beans, the screen starts with only a title.
                    val beans = tagBeans
                    if (beans != null && beans.size > AppConfig.ZERO) {
                        val entities = arrayListOf<TagsEntity>()
                        for (t in beans) {
                            val te = TagsEntity()
                            te.id = t.tagId
                            te.name = t.tagName
                            entities.add(te)
                        }
                        putExtra("tagList", entities)
                    }
                    startActivity(this)
                }
            }

            // 展开或收起简介
            b.viewAllBrief.setThrottledClick(1000L) {
                // Collapsing restores the three-line limit that updateBriefToggle set; expanding
                // lifts it to Integer.MAX_VALUE. requestLayout makes the new limit take effect.
                if (currentState == expandedState) {
                    b.tvIntroduction.maxLines = AppConfig.THREE
                    b.tvIntroduction.requestLayout()
                    currentState = collapsedState
                    b.viewAllBrief.text = getString(R.string.view_all)
                } else if (currentState == collapsedState) {
                    b.tvIntroduction.maxLines = Integer.MAX_VALUE
                    b.tvIntroduction.requestLayout()
                    currentState = expandedState
                    b.viewAllBrief.text = getString(R.string.put_it_away)
                }
            }

            // 我要赠送
            b.tvTopicReward.setThrottledClick(2000L) {
                // Request code 3007 matches the check in onActivityResult, which opens the reward
                // dialog only when this screen returns RESULT_OK.
                startActivityForResult(
                    Intent(activity, RealAuthenticationNewDialog::class.java).apply {
                        putExtra("moduleCode", "reward_real_name_type")
                    },
                    3007
                )
            }

            // 举报
            b.appDetailReport.setThrottledClick(1000L) {
                val app = appInfo?.app
                val androidPackage = appInfo?.androidPackage
                val appCount = appInfo?.appCount
                val userDetail = appInfo?.userDetail
                // The report screen opens only when app, package and uploader details are all
                // present; appCount may be null, and then the download count defaults to ZERO.
                if (app != null && androidPackage != null && userDetail != null) {
                    context?.let { ctx ->
                        app.name?.let { Analytics.onEvent(ctx, "应用详情_举报", it) }
                    }
                    startActivity(
                        Intent(activity, AppReportActivity::class.java).apply {
                            putExtra("gameIcon", app.icon)
                            putExtra("gameName", app.name)
                            putExtra("gameDownloads", appCount?.downloadNum ?: AppConfig.ZERO)
                            putExtra("gameSize", androidPackage.sizeStr)
                            putExtra("userIcon", userDetail.avatar)
                            putExtra("nikeName", userDetail.nickname)
                            // app.id is widened to Long for the report target.
                            putExtra("targetId", app.id.toLong())
                            putExtra("userId", SystemUserCache.getSystemUserCache()?.userId)
                            putExtra("targetUserId", userDetail.userId)
                        }
                    )
                }
            }

            // 赠送记录
            b.tvRewardMore.setThrottledClick(1000L) {
                startActivity(
                    Intent(activity, RewardRecordActivity::class.java).apply {
                        // The id is null when appInfo or app is missing.
                        putExtra("targetId", appInfo?.app?.id?.toLong())
                    }
                )
            }

            // 跳转应用分享页面
            b.txtEdit.setThrottledClick(1000L) {
                // Both lists are cleared first, so repeated clicks do not pile up duplicate
                // screenshots.
                localImagePaths.clear()
                screenshotIds.clear()
                val shots = appInfo?.appScreenshots
                if (shots != null && shots.size > AppConfig.ZERO) {
                    for (i in shots.indices) {
                        shots[i].url?.let { localImagePaths.add(it) }
                        // The id is recorded as text for every screenshot, even one with a null
                        // URL.
                        screenshotIds.add(shots[i].id.toString())
                    }
                }
                val shareInfo = AppShareInfo().apply {
                    introduction = appInfo?.appDetail?.introduction
                    features = appInfo?.appDetail?.features
                    identification = appInfo?.biuApp?.identification
                    uploadImgIcon = appInfo?.app?.icon
                    name = appInfo?.app?.name
                    size = appInfo?.androidPackage?.size ?: AppConfig.ZERO.toLong()
                    packageName = appInfo?.androidPackage?.packageName
                    localImgPaths = localImagePaths
                    appId = appInfo?.app?.id ?: AppConfig.ZERO
                }
                val beans = tagBeans
                if (beans != null && beans.size > AppConfig.ZERO) {
                    val tagIds = arrayListOf<String>()
                    // Each tag bean is stored as its Gson JSON string, one string per tag.
                    for (t in beans) tagIds.add(Gson().toJson(t))
                    if (tagIds.size > 0) shareInfo.addedTagList = tagIds
                }
                Intent(activity, SharingApplicationActivity::class.java).apply {
                    putExtra("status", "shareDetail")
                    // The screenshot ids travel as a separate string list next to the serialized
                    // AppShareInfo.
                    putStringArrayListExtra("idList", screenshotIds)
                    putExtras(Bundle().also { it.putSerializable("shareInfo", shareInfo) })
                }.also { startActivity(it) }
            }
        }
    }

    /** 展示截图 */
    fun showScreenshots(data: List<AppScreenshotsEntity>?) {
        // With no screenshots, four empty entities stand in so the same layout path runs.
        if (data != null && data.size > AppConfig.ZERO) {
            applyScreenshotLayout(data)
        } else {
            val preset = arrayListOf<AppScreenshotsEntity>()
            // These entries have null URLs. applyScreenshotLayout passes data[0].url onward, and
            // with an empty URL the orientation load never starts.
            for (i in 0 until 4) preset.add(AppScreenshotsEntity())
            applyScreenshotLayout(preset)
        }
    }

    private fun applyScreenshotLayout(data: List<AppScreenshotsEntity>) {
        // Returns silently when the fragment is detached, so resources and binding are only
        // touched while attached.
        if (activity != null && isAdded) {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
            lp.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
            binding?.hsvScreenshot?.layoutParams = lp
            // Only the first screenshot decides the orientation for the whole row; data has at
            // least one entry here because showScreenshots never passes an empty list.
            loadScreenshotOrientation(data, data[0].url)
        }
    }

    /** 判断首张截图方向，决定布局类型 */
    private fun loadScreenshotOrientation(e: List<AppScreenshotsEntity>, url: String?) {
        val act = activity
        // Nothing is loaded or built when the URL is null or empty.
        if (act != null && !TextUtils.isEmpty(url)) {
            Glide.with(act).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Wider than tall counts as landscape; a square image falls to the portrait
                    // branch.
                    if (resource.width > resource.height) {
                        buildScreenshotViews(e, true)
                    } else {
                        buildScreenshotViews(e, false)
                    }
                }
            })
        }
    }

    fun buildScreenshotViews(data: List<AppScreenshotsEntity>, sign: Boolean) {
        // Ends quietly when the fragment has no context.
        val context = context ?: return
        // All URLs, nulls included, are collected in order so the viewer's positions match child
        // indices.
        val urls = ArrayList<Any?>()
        for ((index, item) in data.withIndex()) {
            urls.add(item.url)
            val iv = ImageView(context)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            // Landscape tiles are 220x140 dp and portrait tiles are 140x220 dp, both
            // center-cropped.
            if (sign) {
                iv.layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dp2px(context, 220F),
                    DensityUtils.dp2px(context, 140F)
                )
            } else {
                iv.layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dp2px(context, 140F),
                    DensityUtils.dp2px(context, 220F)
                )
            }
            // A null URL shows a plain drawable instead of a rounded image.
            if (item.url != null) {
                ImageLoader.loadRoundImage(activity, item.url, iv, 10)
            } else {
                iv.setImageResource(R.drawable.icon_color_f4f4f4)
            }
            binding?.llScreenshot?.addView(iv)
            // The tag stores this tile's index, and the click listener uses it as the viewer's
            // start position. This assumes llScreenshot had no children before this call.
            binding?.llScreenshot?.getChildAt(index)?.tag = index
            binding?.llScreenshot?.getChildAt(index)?.setOnClickListener {
                DialogHelper.createImageViewer(
                    context,
                    iv,
                    it.tag as Int,
                    urls,
                    { popup, pos ->
                        val child = binding?.llScreenshot?.getChildAt(pos) as ImageView
                        // As the viewer pages, it asks for the child at the new position so the
                        // matching tile becomes its source view.
                        popup.updateSrcView(child)
                    },
                    ImageViewerLoader()
                ).show()
            }
        }
    }

    /** 绑定应用信息 */
    @SuppressLint("SetTextI18n")
    fun bindAppInfo(appInfo: AppInfoEntity?) {
        // Stored first, because the click handlers and the renewal dialog read appInfo later.
        this.appInfo = appInfo
        // With isShareApp and upgrade records, the first record's screenshots are shown instead of
        // the app's own.
        if (!ObjectUtils.isEmpty(appInfo?.biuAppUpgradeRecords) && isShareApp) {
            showScreenshots(appInfo?.biuAppUpgradeRecords?.get(0)?.appScreenshots)
        } else {
            showScreenshots(appInfo?.appScreenshots)
        }
        showTags(appInfo?.tags)

        // 当前用户分享的应用：隐藏举报，按审核状态决定是否可编辑
        if (appInfo?.biuApp != null && appInfo.biuApp?.userId == SystemUserCache.getSystemUserCache()?.userId) {
            // When the viewer uploaded this shared app, the report entry is hidden. Editing is
            // offered only when biuApp.state is 2 or 4, app.state is not THREE and there are no
            // upgrade records.
            binding?.appDetailReport?.visibility = View.GONE
            if ((appInfo.biuApp?.state == 2 || appInfo.biuApp?.state == 4) && appInfo.app?.state != AppConfig.THREE) {
                if (ObjectUtils.isEmpty(appInfo.biuAppUpgradeRecords)) {
                    binding?.txtEdit?.visibility = View.VISIBLE
                } else {
                    binding?.txtEdit?.visibility = View.GONE
                }
            } else {
                binding?.txtEdit?.visibility = View.GONE
            }
        } else {
            // For other viewers, txtEdit visibility is left unchanged.
            binding?.appDetailReport?.visibility = View.VISIBLE
        }

        if (appInfo != null) {
            val appDetail = appInfo.appDetail
            if (appDetail != null) {
                // The introduction comes from the first upgrade record when one exists and
                // isShareApp is set. Otherwise it comes from appDetail.introduction, and the
                // section is hidden if that is empty.
                if (!ObjectUtils.isEmpty(appInfo.biuAppUpgradeRecords) && isShareApp) {
                    binding?.layoutIntroduction?.visibility = View.VISIBLE
                    binding?.tvIntroduction?.text =
                        TextFormatter.formatHtml(appInfo.biuAppUpgradeRecords?.get(0)?.introduction)
                } else if (!TextUtils.isEmpty(appDetail.introduction)) {
                    binding?.layoutIntroduction?.visibility = View.VISIBLE
                    binding?.tvIntroduction?.text = TextFormatter.formatHtml(appDetail.introduction)
                } else {
                    binding?.layoutIntroduction?.visibility = View.GONE
                }
                if (TextUtils.isEmpty(appDetail.content)) {
                    binding?.layoutContent?.visibility = View.GONE
                } else {
                    binding?.layoutContent?.visibility = View.VISIBLE
                    // 去掉内容中的字段标题
                    val content = appDetail.content
                        ?.replace("联网要求：<br>", "")
                        ?.replace("语言：<br>", "")
                        ?.replace("更新版本：<br>", "")
                        ?.replace("作者：<br>", "")
                        ?.replace("更新时间：<br>", "")
                    // The HTML is formatted and flattened to plain text, so any styling spans from
                    // formatHtml are dropped before the new spans are added.
                    val text = TextFormatter.formatHtml(content).toString()
                    val builder = SpannableStringBuilder(text)
                    val context = context
                    if (context != null) {
                        // Spans are added only when the content contains the seek_renewal string;
                        // they cover the three characters starting at its first occurrence.
                        if (text.contains(getString(R.string.seek_renewal))) {
                            val colorSpan = ForegroundColorSpan(Color.parseColor("#F67B29"))
                            val renewalSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    DialogHelper.createTipDialog(
                                        context,
                                        getString(R.string.seek_renewal_trip),
                                        getString(R.string.cancel),
                                        getString(R.string.submit_application),
                                        object : TipDialog.OnDialogClickListener {
                                            override fun onViewClick(dialog: TipDialog?, which: Int) {
                                                if (which == 3) {
                                                    reportAppInfo()
                                                }
                                            }
                                        }
                                    ).show()
                                }
                            }
                            val start = text.indexOf(getString(R.string.seek_renewal))
                            // For the uploader, those three characters become the demand count
                            // plus a fixed suffix, but only if biuApp.state is 2, the app is
                            // STATE_ONLINE and upgradingDemandUsers is above ZERO. Otherwise they
                            // are removed.
                            if (appInfo.biuApp != null &&
                                appInfo.biuApp?.userId == SystemUserCache.getSystemUserCache()?.userId
                            ) {
                                if (appInfo.biuApp?.state == 2 && appInfo.app != null &&
                                    appInfo.app?.state == AppConfig.STATE_ONLINE &&
                                    appInfo.upgradingDemandUsers > AppConfig.ZERO
                                ) {
                                    builder.setSpan(colorSpan, start, start + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                    builder.replace(start, start + 3, "${appInfo.upgradingDemandUsers}人求更新")
                                } else {
                                    builder.replace(start, start + 3, "")
                                }
                            } else {
                                // For other viewers, the text is colored and made clickable. The
                                // click opens a tip dialog, and reportAppInfo runs only when the
                                // dialog reports which == 3.
                                builder.setSpan(renewalSpan, start, start + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                builder.setSpan(colorSpan, start, start + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            }
                        }
                    }
                    binding?.tvContent?.text = builder
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps inside
                    // tvContent.
                    binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // Version text is "版本" plus the version, then the part of the time before the first space,
        // then stateStr for shared records, separated by three spaces. When the time is empty,
        // that part is left out.
        if (!ObjectUtils.isEmpty(appInfo?.biuAppUpgradeRecords) && isShareApp) {
            binding?.layoutVersion?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(appInfo?.biuAppUpgradeRecords?.get(0)?.createTime)) {
                binding?.tvVersion?.text = "版本${appInfo?.biuAppUpgradeRecords?.get(0)?.version}   " +
                    "${appInfo?.biuAppUpgradeRecords?.get(0)?.createTime?.split(" ")?.get(0)}   " +
                    "${appInfo?.biuAppUpgradeRecords?.get(0)?.stateStr}"
            } else {
                binding?.tvVersion?.text = "版本${appInfo?.biuAppUpgradeRecords?.get(0)?.version}   " +
                    "${appInfo?.biuAppUpgradeRecords?.get(0)?.stateStr}"
            }
            if (!TextUtils.isEmpty(appInfo?.biuAppUpgradeRecords?.get(0)?.updateContent)) {
                binding?.tvUpdateContent?.text =
                    TextFormatter.formatHtml(appInfo?.biuAppUpgradeRecords?.get(0)?.updateContent)
            }
        } else if (!ObjectUtils.isEmpty(appInfo?.appVersionRecords)) {
            // For normal apps the first appVersionRecords entry supplies the version and its
            // publishTime date part. The whole section is hidden when neither record list has
            // entries.
            binding?.layoutVersion?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(appInfo?.appVersionRecords?.get(0)?.publishTime)) {
                binding?.tvVersion?.text = "版本${appInfo?.appVersionRecords?.get(0)?.version}   " +
                    "${appInfo?.appVersionRecords?.get(0)?.publishTime?.split(" ")?.get(0)}"
            } else {
                binding?.tvVersion?.text = "版本${appInfo?.appVersionRecords?.get(0)?.version}"
            }
            if (!TextUtils.isEmpty(appInfo?.appVersionRecords?.get(0)?.content)) {
                binding?.tvUpdateContent?.text =
                    TextFormatter.formatHtml(appInfo?.appVersionRecords?.get(0)?.content)
            }
        } else {
            binding?.layoutVersion?.visibility = View.GONE
        }
        // Runs last, after tvIntroduction has its text, because the line count is measured from
        // that text.
        updateBriefToggle()
    }

    /** 展示应用标签 */
    private fun showTags(tagList: List<TagsEntity>?) {
        val context = context ?: return
        // An empty or null list leaves llTag and flowTag unchanged, so showTagBeans can still fill
        // them.
        if (tagList == null || tagList.isEmpty()) return
        binding?.llTag?.visibility = View.VISIBLE
        // Clears old chips before adding, so a repeat call does not duplicate them.
        binding?.flowTag?.removeAllViews()
        for (i in tagList.indices) {
            val tv = createTagView(context, tagList[i].name, tagList[i].id)
            binding?.flowTag?.addView(tv)
        }
    }

    /** 控制应用简介文本的展开/收起样式 */
    private fun updateBriefToggle() {
        val b = binding ?: return
        // Skipped when the hosting activity is no longer usable.
        if (NetworkUtils.isActivityInvalid(activity)) return
        val w = calcContentWidth()
        // The line count is measured at the computed content width rather than at the view's
        // current width.
        val lines = RecommendFragment.getLineCount(b.tvIntroduction, w)
        // Three lines or fewer need no toggle. Longer text is clamped to three lines with an end
        // ellipsis, and the toggle is shown.
        if (lines <= 3) {
            b.viewAllBrief.visibility = View.GONE
        } else {
            b.tvIntroduction.ellipsize = TextUtils.TruncateAt.END
            b.tvIntroduction.maxLines = AppConfig.THREE
            b.viewAllBrief.visibility = View.VISIBLE
        }
    }

    /** 构建标签视图 */
    fun createTagView(context: Context, tagName: String?, tagId: Int): TextView {
        // Inflated without a parent, so the layout params are set by hand below.
        val tagView = LayoutInflater.from(context)
            .inflate(R.layout.app_detail_keyword, null) as TextView
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            DensityUtils.dp2px(context, 27F)
        )
        lp.topMargin = 0
        // The 18 is raw pixels, not dp, unlike the 27dp height.
        lp.rightMargin = 18
        lp.leftMargin = 0
        lp.bottomMargin = 0
        tagView.layoutParams = lp
        // Horizontal padding comes from the dp16 dimension; vertical padding is zero.
        val h = resources.getDimensionPixelOffset(R.dimen.dp16)
        tagView.setPadding(h, 0, h, 0)
        tagView.ellipsize = TextUtils.TruncateAt.END
        tagView.text = if (!TextUtils.isEmpty(tagName)) tagName else ""
        tagView.gravity = Gravity.CENTER
        // Tapping a tag opens the shared list screen with the tag name as title, the tag id as
        // "manage_dataid" and pageCode "tagname".
        tagView.setOnClickListener {
            val intent = Intent(context, AppCommonIndicatorActivity::class.java)
            intent.putExtra("title", tagName)
            intent.putExtra("manage_dataid", tagId)
            intent.putExtra("pageCode", "tagname")
            startActivity(intent)
        }
        return tagView
    }

    /** 绑定外围信息 */
    fun bindPeripheralInfo(informationEntity: PeripheralInformationEntity?) {
        if (informationEntity == null) {
            binding?.layoutReward?.visibility = View.GONE
            binding?.layoutInterestApp?.visibility = View.GONE
        } else {
            // Both branches hide the reward section.
            if (informationEntity.rewardRecordVos != null) {
                binding?.layoutReward?.visibility = View.GONE
            } else {
                binding?.layoutReward?.visibility = View.GONE
            }
            // Kept for the tag-list and share clicks even when showTagBeans draws nothing.
            tagBeans = informationEntity.tagVos
            showTagBeans(informationEntity.tagVos)
            showInterestApps(informationEntity.interestAppList)
        }
    }

    /** 展示应用标签数据 */
    fun showTagBeans(tags: List<GameTagsInfo.TagListBean>?) {
        val context = context ?: return
        // Draws only when flowTag is still empty, so tags already shown from appInfo are kept.
        if (tags != null && tags.isNotEmpty() &&
            (binding?.flowTag?.childCount ?: AppConfig.ZERO) <= AppConfig.ZERO
        ) {
            binding?.llTag?.visibility = View.VISIBLE
            binding?.flowTag?.removeAllViews()
            for (i in tags.indices) {
                val tv = createTagView(context, tags[i].tagName, tags[i].tagId)
                binding?.flowTag?.addView(tv)
            }
        }
    }

    /** 展示猜你喜欢推荐应用 */
    private fun showInterestApps(appEntities: List<InterestAppListEntity>?) {
        // Rebuilds the row from scratch; with no entries or no context, the section is hidden.
        if (appEntities != null && appEntities.size > 0 && context != null) {
            binding?.llInterestApp?.removeAllViews()
            for (i in appEntities.indices) {
                val appView = LayoutInflater.from(context)
                    .inflate(R.layout.item_category_hori_app_info, null) as ConstraintLayout
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                // Every card gets a left margin, and only the last also gets a right margin, so
                // the row has equal edge spacing.
                if (i == appEntities.size - 1) {
                    lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                }
                appView.layoutParams = lp
                val ivRecommendAppIcon = appView.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_app_icon)
                if (!ObjectUtils.isEmpty(appEntities[i].app)) {
                    if (!TextUtils.isEmpty(appEntities[i].app?.icon)) {
                        ivRecommendAppIcon.setIconImage(appEntities[i].app?.icon)
                    } else {
                        ivRecommendAppIcon.setIconImage(R.drawable.default_icon)
                    }
                } else {
                    ivRecommendAppIcon.setIconImage(R.drawable.default_icon)
                }
                ivRecommendAppIcon.setTagImage(appEntities[i].appCornerMarks)
                val tvRecommendAppName = appView.findViewById<TextView>(R.id.tv_category_hori_app_name)
                if (!ObjectUtils.isEmpty(appEntities[i].app) && !TextUtils.isEmpty(appEntities[i].app?.name)) {
                    tvRecommendAppName.text = appEntities[i].app?.name
                }
                binding?.llInterestApp?.addView(appView)
                // The id is captured per card, so each click opens its own app. A null id is sent
                // as the text "null".
                val appId = appEntities[i].app?.id
                appView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("appId", appId.toString())
                    val intent = Intent(context, BmAppDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            binding?.layoutInterestApp?.visibility = View.VISIBLE
        } else {
            binding?.layoutInterestApp?.visibility = View.GONE
        }
    }

    /**
     * Binds the same layout resource with the fragment's view model as its viewModel variable.
     */
    override fun getBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(R.layout.fragment_app_share_details, viewModel)
        config.addBindingParam(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to an OK result for request 3007, started from the tvTopicReward click.
        if (resultCode == Activity.RESULT_OK && requestCode == 3007) {
            startActivity(
                Intent(activity, ShareRewardDialog::class.java).apply {
                    // Without appInfo the reward dialog opens with no recipient extras.
                    if (!ObjectUtils.isEmpty(appInfo)) {
                        putExtra("headUrl", appInfo?.userDetail?.avatar)
                        putExtra("nikeName", appInfo?.userDetail?.nickname)
                        putExtra("targetId", appInfo?.app?.id?.toLong())
                        putExtra("targetUserId", appInfo?.biuApp?.userId)
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance(entity: GameInfoEntity?, isShareApp: Boolean): SydaDorFragment {
            // These keys are the ones read back in onViewCreated. A null entity is stored as-is,
            // and onViewCreated then fails its non-null cast.
            return SydaDorFragment().withArgs {
                putSerializable("gameInfo", entity)
                putBoolean("isShareApp", isShareApp)
            }
        }
    }
}
