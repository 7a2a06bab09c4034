package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import java.text.DecimalFormat
import app.util.ImageLoader
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, BaseVideoView.OnStateChangeListener {

    /**
     * The flags below are only ever set to true by bindAppInfo. A later call with less data does
     * not clear them.
     */
    @JvmField
    var hasSubscription = false

    @JvmField
    var installed = false

    @JvmField
    var isTrialEnabled = false

    @JvmField
    var is32Game = false

    @JvmField
    var hasFaceAmount = false

    @JvmField
    var biuAppState = false

    @JvmField
    var hasSaveWorryPlay = false

    @JvmField
    var hasExtraWelfare = false

    @JvmField
    var hasActivity = false

    @JvmField
    var discountInfo: DiscountAndAmountInfo? = null

    @JvmField
    var appName: String? = null

    @JvmField
    var subscriptionUsers = 0

    @JvmField
    var downCount = 0

    @JvmField
    var appDetailUrl: String? = null

    @JvmField
    var pageType: String? = null

    @JvmField
    var lastScrollState = -1


    @SuppressLint("SetTextI18n")
    fun bindAppInfo(appInfo: AppInfoEntity?, taskInfo: List<TaskInfosEntity>?) {
        // When appInfo is null, nothing is shown, hidden or reset.
        appInfo?.run {
            binding?.detailsHeader?.visibility = View.VISIBLE

            app?.run {
                binding?.detailsHeader?.setIconAndCornerMarks(icon, appCornerMarks)
                binding?.detailsHeader?.setAppName(masterName)
                binding?.detailsHeader?.setNameAndAge(nameSuffix, ageRating)
                appName = name

                // The heat value is only set in the play-count branch. Reservation counts never
                // update it.
                if (hasSubscription) {
                    subscriptionUsers.apply {
                        // DecimalFormat("0.0") keeps one decimal in units of 10,000. For example,
                        // 12345 shows as "1.2万人预约" and 15000 as "1.5万人预约". Counts below 10000 show
                        // the plain number, so 9999 shows as "9999人预约".
                        if (subscriptionUsers >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.detailsHeader?.appendVersionInfo(
                                df.format(subscriptionUsers.toDouble() * 1.0 / 10000.0) + "万人预约",
                                subscriptionUsers,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        } else {
                            binding?.detailsHeader?.appendVersionInfo(
                                "$subscriptionUsers" + "人预约",
                                subscriptionUsers,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        }
                    }
                } else {
                    appCount?.apply {
                        // The count must be settled before the formatting below. The check after
                        // this reads button visibility, so the buttons must already be set up when
                        // this method runs.
                        downCount = if ("h5_game_page" == pageType) {
                            h5PlayNum
                        } else {
                            downloadNum
                        }
                        // 只显示试玩按钮时改用试玩次数
                        if (binding?.includeButtons?.btnFavorite?.visibility == View.VISIBLE && binding?.includeButtons?.btnDownload?.visibility == View.GONE) {
                            // This overrides the page-type choice above. Whenever only the
                            // favorite button is visible and download is gone, the trial count is
                            // used even outside the h5 page.
                            downCount = h5PlayNum
                        }

                        if (downCount >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.detailsHeader?.appendVersionInfo(
                                df.format(downCount.toDouble() * 1.0 / 10000.0) + "万人在玩",
                                downCount,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        } else {
                            binding?.detailsHeader?.appendVersionInfo(
                                "$downCount" + "人在玩",
                                downCount,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        }
                        // 游戏热度
                        binding?.detailsHeader?.setDegreeHeat(heatNumber)
                    }
                }
            }

            // 游戏大小
            if ("h5_game_page" != pageType) {
                binding?.detailsHeader?.setAppSize(androidPackage?.sizeStr)
            }

            // Mod信息
            androidPackage?.run {
                binding?.detailsHeader?.setModInfo(packageName, installed)
            }

            binding?.detailsHeader?.setInterflowIdentification(systemAssociationStr)

            // 首发，更新
            binding?.detailsHeader?.setKeywordLabel(firstKeyword, updateKeyword)

            // 活动福利
            appActivity?.run {
                // An empty jumpUrl hides the activity item and its top divider. Nothing else marks
                // the activity as present.
                if (TextUtils.isEmpty(jumpUrl)) {
                    binding?.includeSummary?.dividerTop?.visibility = View.GONE
                    binding?.includeSummary?.taskItemOne?.visibility = View.GONE
                } else {
                    hasActivity = true
                    if (TextUtils.isEmpty(icon)) {
                        binding?.includeSummary?.icon?.visibility = View.GONE
                    } else {
                        ImageLoader.displayImageCenterCrop(
                            this@BmAppDetailActivity,
                            icon,
                            binding?.includeSummary?.icon
                        )
                        binding?.includeSummary?.icon?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.subtitleText?.text = title
                    binding?.includeSummary?.descriptionText?.text = introduction
                    binding?.includeSummary?.taskItemOne?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.includeSummary?.dividerTop?.visibility = View.GONE
                binding?.includeSummary?.taskItemOne?.visibility = View.GONE
            }

            // 折扣和代金券
            var discountFlag = 0
            discountAndAmountInfo?.let {
                discountInfo = it
                if (it.discount > AppConfig.counterI) {
                    binding?.detailsHeader?.setAppDiscount(it.discount.toString())
                    discountFlag = 1
                } else {
                    binding?.detailsHeader?.hideDiscountView()
                }
                if (it.faceAmountSum > AppConfig.counterI) {
                    hasFaceAmount = true
                    // The top divider separates the voucher item from the activity item, so it is
                    // only needed when the activity item is shown.
                    if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.shareContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.hintText?.text = "送" + it.faceAmountSum + "元代金券"

                } else {
                    binding?.includeSummary?.shareContainer?.visibility = View.GONE
                    // Visibility is only ever set to GONE when it is not already VISIBLE. A
                    // container opened by the activity branch above therefore stays visible.
                    if (binding?.includeSummary?.inviteContainer?.visibility != View.VISIBLE) {
                        binding?.includeSummary?.inviteContainer?.visibility = View.GONE
                    }
                }
            } ?: run {
                binding?.detailsHeader?.hideDiscountView()
                binding?.includeSummary?.shareContainer?.visibility = View.GONE
            }

            // 省心畅玩
            saveWorryPlay?.run {
                if (TextUtils.isEmpty(jumpUrl)) {
                    binding?.includeSummary?.taskItemTwo?.visibility = View.GONE
                } else {
                    hasSaveWorryPlay = true
                    // A shown voucher item takes the right divider. Otherwise the item is placed
                    // below the activity item.
                    if (hasFaceAmount) {
                        binding?.includeSummary?.dividerRight?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.statusText?.text = showText
                    binding?.includeSummary?.taskItemTwo?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.includeSummary?.taskItemTwo?.visibility = View.GONE
            }

            bindTaskInfo(taskInfo)

            // appBtExtend
            if (ObjectUtils.isNotEmpty(appBtExtend) && appBtExtend?.run {
                    !TextUtils.isEmpty(welfareKeyword) &&
                        (!TextUtils.isEmpty(welfareDetails) || !TextUtils.isEmpty(vipIntroduction))
                } == true) {
                // This counts the welfare items already shown. It only works because hasActivity,
                // hasFaceAmount and hasSaveWorryPlay are assigned earlier in this method.
                // hasExtraWelfare is never assigned here, so it keeps whatever value it held
                // before.
                var title = 0
                if (hasActivity) {
                    ++title
                }
                if (hasFaceAmount) {
                    ++title
                }
                if (hasSaveWorryPlay) {
                    ++title
                }
                if (hasExtraWelfare) {
                    ++title
                }
                // The extra welfare entry is added only while fewer than three items are shown.
                // With three or more, the entry and dividerBottomLayout stay as they were.
                if (title < 3) {
                    // 选择福利分割线的位置
                    if (hasExtraWelfare) {
                        binding?.includeSummary?.dividerLeft?.visibility = View.VISIBLE
                    } else if (hasSaveWorryPlay) {
                        binding?.includeSummary?.dividerBottom?.visibility = View.VISIBLE
                    } else if (hasFaceAmount) {
                        binding?.includeSummary?.dividerRight?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    // 游戏福利
                    appDetailUrl = appBtExtend?.welfareKeyword
                    binding?.includeSummary?.dividerBottomLayout?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.titleText?.text = appBtExtend?.welfareKeyword
                }
            } else {
                binding?.includeSummary?.dividerBottomLayout?.visibility = View.GONE
            }
            // discountFlag is 1 only when a discount badge was shown. In that case the rebate mark
            // is forced to 2, whatever appDetail says.
            if (discountFlag == 0) {
                // 优惠
                if (appDetail?.existRechargeRebated == 1) {
                    binding?.detailsHeader?.setApplyRebate(0)
                } else if (appDetail?.existAutoRebated == 1) {
                    binding?.detailsHeader?.setApplyRebate(1)
                } else {
                    binding?.detailsHeader?.setApplyRebate(2)
                }
            } else {
                binding?.detailsHeader?.setApplyRebate(2)
            }

            // 游戏标签
            if ((appKeywords?.size ?: 0) > 0 || ObjectUtils.isNotEmpty(tagAppTop)) {
                binding?.detailsHeader?.setKeywordTags(
                    appKeywords,
                    tagAppTop,
                    app?.categoryId ?: 0
                )
            }

            // These appDetail fields are read only when appKeywords is null or empty.
            if (appKeywords.isNullOrEmpty()) {
                appDetail?.run {
                    lastScrollState = supportCloudArchive
                    if (needGoogleFramework == 1) {
                        isTrialEnabled = true
                    }

                    if (frameworkSign == 2) {
                        is32Game = true
                    }
                    Log.i("is32Game", is32Game.toString())
                }
            }
            // If app or its state is null, AppConfig.counterI is passed as the app state instead.
            biuApp?.run {
                binding?.detailsHeader?.setShareStatus(
                    state,
                    stateStr,
                    app?.state ?: AppConfig.counterI,
                    userId,
                    biuAppState
                )
            }
        }
    }

}
