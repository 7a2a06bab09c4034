/*
 * Shows an app's comment list with a header that holds rating statistics, an activity banner, a
 * five-step score row, sort tabs and type-filter tabs. newInstance packs the app data into
 * arguments, and initViews reads it back and fires the comment, banner and permission requests.
 * The activity-scoped view model answers through LiveData that onViewBound observes and applies to
 * the header and rows. A tap on a score step passes through checkScorePermission, whose gate comes
 * from a stored keyword string, and then reaches commentResponse, which lights the steps and
 * submits the score. mPosition carries the tapped row from the click handlers to the illumination
 * observers, and currentScoreState decides what an empty list shows.
 */
package app.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ext.setDrawable
import app.download.DownloadHelper
import app.sandbox.SandboxFacade
import app.download2.DownloadTaskManager
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.DensityUtils
import app.util.KvStore
import app.util.NetworkUtils
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.RealNameUtils
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util.withArgs
import app.ui.adapters.ActivityBannerAdapter
import app.dialog4.DialogHelper
import app.databinding2.AppDetailsCommentFragmentBinding
import app.databinding2.CommentHeadViewBinding
import app.list.BaseListFragment
import app.comment.AppDetailsCommentVM
import appcenter.adapter.CommentListAdapter2
import appcenter.dialog.CommentIlluminateDialog as IlluminateDialog

/**
 * One instance acts as the adapter's item, child-click and child-long-click listener;
 * createAdapter registers it for all three.
 */
class AppDetailsCommentFragment :
    BaseListFragment<CommentListInfo, AppDetailsCommentFragmentBinding>(),
    OnItemChildClickListener, OnItemClickListener,
    OnItemChildLongClickListener {

    /**
     * Hands the base list fragment the activity-scoped instance, so paging and this screen's
     * observers work on the same view model that any other fragment of the host activity gets for
     * this class.
     */
    override fun getViewModel(): AppDetailsCommentVM =
        viewModel

    /**
     * The delegated property gets a generated getter, and the JvmName keeps that getter from
     * clashing on the JVM with the getViewModel() override above.
     */
    @get:JvmName("commentViewModel")
    private val viewModel by activityViewModels<AppDetailsCommentVM>()

    private var mAppEntity : AppEntity? = null
    private var mAppPackageEntity : AppPackageEntity? = null
    /**
     * When true, checkScorePermission skips the login, install, phone and real-name gates and goes
     * straight to commentResponse.
     */
    private var mIsH5: Boolean = false
    /**
     * Read only by the install gate, where a new game gets an information dialog instead of a
     * score submission.
     */
    private var isNewGameDetail : Boolean = false
    private var isUp = false

    /**
     * Last state from accessLiveData; showEmpty shows the score prompt only while it is 0, which
     * is also the value before any emission.
     */
    private var currentScoreState : Int = 0

    /**
     * Assigned only in createHeadView; until then every header access falls through the safe calls
     * and does nothing.
     */
    private var headBinding: CommentHeadViewBinding? = null
    private var adapterReference: CommentListAdapter2? = null
    private var scoreContainer: LinearLayoutCompat? = null
    /**
     * These five score steps belong to the empty-state prompt and are filled only by showEmpty.
     * commentResponse paints them when isNoData is true, and they stay null until that prompt
     * exists.
     */
    private var mTvTrampleThunder: AppCompatTextView? = null
    private var mTvBored: AppCompatTextView? = null
    private var mTvFun: AppCompatTextView? = null
    private var mTvWonderful: AppCompatTextView? = null
    private var mTvPushing: AppCompatTextView? = null
    /**
     * Data index of the row last tapped on its illuminate button or long-pressed on its star
     * image. The light-result and identity observers read it later to find the row again.
     */
    private var mPosition = 0
    override fun getLayoutResId(): Int? = R.layout.fragment_app_details_comment

    companion object {
        /**
         * The bundle keys here must match the ones initViews reads. Both entities may be null, and
         * initViews then falls back to id 0.
         */
        fun newInstance(
            appEntity: AppEntity?,
            appPackageEntity: AppPackageEntity?,
            isH5Game: Boolean,
            newGameDetail: Boolean,
            isUpGame: Boolean
        ): AppDetailsCommentFragment {
            return AppDetailsCommentFragment().withArgs {
                putSerializable("app", appEntity)
                putSerializable("appPackage", appPackageEntity)
                putBoolean("h5GameFlag", isH5Game)
                putBoolean("newGame", newGameDetail)
                putBoolean("isUp", isUpGame)
            }
        }
    }

    override fun initViews() {
        // The view model is scoped to the activity and can keep an earlier sort. Each new view
        // starts on sort 1, which matches the default sort tab (text4).
        viewModel.commentSortType = 1
        val args = arguments
        if (args != null) {
            // When arguments exist, either entry may be null, and the matching field then stays
            // null.
            mAppEntity = args.getSerializable("app") as AppEntity?
            mAppPackageEntity = args.getSerializable("appPackage") as AppPackageEntity?
            mIsH5 = args.getBoolean("h5GameFlag", false)
            isNewGameDetail = args.getBoolean("newGame", false)
            isUp = args.getBoolean("isUp", false)
        }
        // A missing entity gives appId 0, and every request below uses the same 0 fallback for the
        // app id.
        viewModel.appId = mAppEntity?.id ?: 0
        super.initViews()
        // EventBus throws if the same subscriber registers twice. initViews can run again for a
        // new view while unregistering happens only in onDestroy, so the check keeps the second
        // pass from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pull-to-refresh is off. Reloads come only from refreshData calls on tab changes, score
        // submission and reply events.
        setRefreshEnabled(false)
        loadGameInfo()
        // This has to run after super.initViews, because it needs headBinding, which only
        // createHeadView assigns, reached from createAdapter. Without it, the safe calls leave
        // every header click unbound.
        bindHeadClicks()
    }

    override fun onViewBound() {
        super.onViewBound()

        // A null summary hides both the hint text and the statistics block. Otherwise the summary
        // fills the average, the rater count and one bar per star level.
        viewModel.commentScoreLiveData.observe(viewLifecycleOwner) { commentScoreInfo ->
            if (null != commentScoreInfo) {
                headBinding?.infoInclude?.subtitleView?.text = commentScoreInfo.averageScore
                // Shows the number of raters followed by a fixed label.
                headBinding?.infoInclude?.titleView?.text = "${commentScoreInfo.scoreCount}人参与评分"
                // Each bar gets its own ratio string and star-level constant. setProgressRatio
                // uses the constant to decide whether the bar keeps its progress drawable.
                setProgressRatio(headBinding?.infoInclude?.commentImage?.progressBar, commentScoreInfo.oneStarRatio, AppConfig.starLevelOne)
                setProgressRatio(headBinding?.infoInclude?.commentAction?.progressBar, commentScoreInfo.twoStarRatio, AppConfig.starLevelTwo)
                setProgressRatio(headBinding?.infoInclude?.commentStats?.progressBar, commentScoreInfo.threeStarRatio, AppConfig.starLevelThree)
                setProgressRatio(headBinding?.infoInclude?.commentContent?.progressBar1, commentScoreInfo.fourStarRatio, AppConfig.starLevelFour)
                setProgressRatio(headBinding?.infoInclude?.commentUser?.progressBar, commentScoreInfo.fiveStarRatio, AppConfig.starLevelFive)
                // Compares the comment count with AppConfig.starLevelFive. Below it, text10
                // replaces the statistics block; at or above it, the block is shown and text10
                // hidden.
                if (commentScoreInfo.commentCount < AppConfig.starLevelFive) {
                    headBinding?.text10?.visibility = View.VISIBLE
                    headBinding?.infoInclude?.headerLayout?.visibility = View.GONE
                } else {
                    headBinding?.text10?.visibility = View.GONE
                    headBinding?.infoInclude?.headerLayout?.visibility = View.VISIBLE
                }
            } else {
                headBinding?.text10?.visibility = View.GONE
                headBinding?.infoInclude?.headerLayout?.visibility = View.GONE
            }
        }

        // A null or empty list hides the banner but leaves any earlier adapter in place. A
        // non-empty list rebuilds the adapter and indicator and then shows the banner.
        viewModel.activityLiveData.observe(viewLifecycleOwner) { activityEntities ->
            if (null == activityEntities || activityEntities.isEmpty()) {
                headBinding?.banner?.visibility = View.GONE
            } else {
                // Copies the list, because the banner adapter takes a mutable list.
                headBinding?.banner?.setAdapter(ActivityBannerAdapter(activityEntities.toMutableList()))
                // Keeps the banner's child views from taking focus.
                headBinding?.banner?.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                headBinding?.banner?.setIndicator(RectangleIndicator(context))
                // Indicator sizes are dp converted to pixels: 8 dp selected width, 4 dp normal
                // width, 4 dp height and 2 dp spacing.
                headBinding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
                headBinding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
                headBinding?.banner?.setIndicatorHeight(BannerUtils.dp2px(4f))
                headBinding?.banner?.setIndicatorSpace(BannerUtils.dp2px(2f))
                headBinding?.banner?.setIndicatorSelectedColor(-16741889)
                headBinding?.banner?.setIndicatorNormalColor(-0x3b3b3c)
                headBinding?.banner?.setIndicatorRadius(4)
                // Only BmActivityEntity items react to a tap, opening their jumpUrl; any other
                // data type is ignored.
                headBinding?.banner?.setOnBannerListener { data, _ ->
                    if (data is BmActivityEntity) {
                        PageJumpUtil.jump(context, data.jumpUrl, null)
                    }
                }
                headBinding?.banner?.visibility = View.VISIBLE
            }
        }

        viewModel.accessLiveData.observe(viewLifecycleOwner) { scoreInfo ->
            if (null != scoreInfo) {
                // Stored for showEmpty, which reads this state when the list comes back empty.
                currentScoreState = scoreInfo.state
                // State 0 shows the score row with the game name filled in; any other state hides
                // it.
                if (scoreInfo.state == 0) {
                    headBinding?.text6?.text = "我认为《${mAppEntity?.masterName}》游戏"
                    headBinding?.linearLayout?.visibility = View.VISIBLE
                } else {
                    headBinding?.linearLayout?.visibility = View.GONE
                }
            } else {
                // With no access info the score row stays visible, so the user can still try to
                // score.
                headBinding?.linearLayout?.visibility = View.VISIBLE
            }
        }

        // Any emission counts as success. It shows the rating dialog and a toast, then reloads the
        // list.
        viewModel.submitLiveData.observe(viewLifecycleOwner) { _ ->
            IlluminateDialog(R.drawable.ic_rating_successful, context).show()
            ToastUtils.showAppToast("已评分，参与游戏评价可获得八门豆奖励！")
            lifecycleScope.launch {
                refreshData()
            }
        }

        // Resolves mPosition against the adapter's current data, so the row must not have moved
        // since the tap that set mPosition.
        viewModel.setLightCommentLiveData.observe(viewLifecycleOwner) { isIllumination ->
            val commentListInfoList = adapterReference?.getItem(mPosition)
            if (isIllumination!!) {
                commentListInfoList?.setLightState(1)
                IlluminateDialog(R.drawable.ic_illuminate, context).show()
                ToastUtils.showAppToast("你已为ta点亮")
            } else {
                commentListInfoList?.setLightState(0)
            }
            // Adapter callbacks give data positions, but notifyItemChanged needs layout positions.
            // With one header and mPosition 3, item 4 is redrawn.
            adapterReference?.notifyItemChanged(mPosition + (adapterReference?.headerLayoutCount ?: 0))
        }

        // emptyImage works as a back-to-top control here, since its click scrolls to position 0.
        // It shows once the emitted list has more than 5 items: 6 items show it, 5 hide it.
        viewModel.pageData.observe(viewLifecycleOwner) { commentListInfos ->
            if (null != commentListInfos && commentListInfos.size > 5) {
                binding?.emptyImage?.visibility = View.VISIBLE
            } else {
                binding?.emptyImage?.visibility = View.GONE
            }
        }

        // Only state 1 leads anywhere; a null value or any other state does nothing. The row is
        // the one mPosition points at, set by the star long-press before liangDown.
        viewModel.identityLiveData.observe(viewLifecycleOwner) { liangPingGroupEntity ->
            if (null != liangPingGroupEntity) {
                if (liangPingGroupEntity.state == 1) {
                    val commentListInfo = adapterReference?.data?.get(mPosition) as CommentListInfo
                    // Rows tagged 1 or 2 only get a toast saying they cannot be illuminated. Every
                    // other row opens the options sheet without the cancel entry.
                    if (commentListInfo.tag == 1 || commentListInfo.tag == 2) {
                        ToastUtils.showAppToast("该条评论已被设置为优质评论，不支持点亮")
                    } else {
                        showIlluminateDialog(false, commentListInfo.id)
                    }
                }
            }
        }
    }

    private fun bindHeadClicks() {
        // Sort tabs: the clicked tab is passed first so it gets the highlight, and the tag 1, 2 or
        // 3 becomes the sort type.
        headBinding?.text4?.setThrottledClick {
            getSelect(headBinding?.text4, headBinding?.text7, headBinding?.text9, 1)
        }

        headBinding?.text7?.setThrottledClick {
            getSelect(headBinding?.text7, headBinding?.text4, headBinding?.text9, 2)
        }

        headBinding?.text9?.setThrottledClick {
            getSelect(headBinding?.text9, headBinding?.text4, headBinding?.text7, 3)
        }

        // Type-filter tabs work the same way with tags 1 to 3. Each click also resets the icons on
        // text8 and text12.
        headBinding?.text1?.setThrottledClick {
            getSelectTwo(headBinding?.text1, headBinding?.text8, headBinding?.text12, 1)
            // Each of text8 and text12 gets its selected icon only when it is the clicked tab.
            // Clicking text1 puts both back to unselected.
            context?.let {
                updateCompoundDrawables(
                    ContextCompat.getDrawable(it, R.drawable.ic_unselect_image_text),
                    ContextCompat.getDrawable(it, R.drawable.ic_unselect_super_comment),
                    it
                )
            }
        }

        headBinding?.text8?.setThrottledClick {
            getSelectTwo(headBinding?.text8, headBinding?.text1, headBinding?.text12, 2)
            context?.let {
                updateCompoundDrawables(
                    ContextCompat.getDrawable(it, R.drawable.ic_select_image_text),
                    ContextCompat.getDrawable(it, R.drawable.ic_unselect_super_comment),
                    it
                )
            }
        }

        headBinding?.text12?.setThrottledClick {
            getSelectTwo(headBinding?.text12, headBinding?.text8, headBinding?.text1, 3)
            context?.let {
                updateCompoundDrawables(
                    ContextCompat.getDrawable(it, R.drawable.ic_unselect_image_text),
                    ContextCompat.getDrawable(it, R.drawable.ic_select_super_comment),
                    it
                )
            }
        }

        binding?.emptyImage?.setThrottledClick {
            binding?.recyclerView?.smoothScrollToPosition(0)
        }

        // Header score steps 1 to 5. isNoData is false so that commentResponse paints the header
        // row, not the empty-state prompt.
        headBinding?.text13?.setThrottledClick {
            checkScorePermission(1, false)
        }

        headBinding?.text2?.setThrottledClick {
            checkScorePermission(2, false)
        }

        headBinding?.text5?.setThrottledClick {
            checkScorePermission(3, false)
        }

        headBinding?.text14?.setThrottledClick {
            checkScorePermission(4, false)
        }

        headBinding?.text11?.setThrottledClick {
            checkScorePermission(5, false)
        }
    }

    /**
     * Sends three requests: comment data keyed by "id", the position-code lookup, and confirmPower
     * keyed by targetId with targetType 1. All three use app id 0 when no entity was passed.
     */
    private fun loadGameInfo() {
        val params = PublicParams.buildBasicParams(context)
        params["id"] = mAppEntity?.id ?: 0
        viewModel.getCommentData(params)

        viewModel.getByPositionCodes()

        val gameParams = PublicParams.buildBasicParams(context)
        gameParams["targetId"] = mAppEntity?.id ?: 0
        gameParams["targetType"] = 1
        viewModel.confirmPower(gameParams)
    }

    /**
     * tag is the score from 1 to 5, and isNoData picks which row commentResponse paints. Each
     * branch reaches commentResponse only after its gate passes, and otherwise ends in a toast, a
     * dialog or a login prompt.
     */
    private fun checkScorePermission(tag : Int, isNoData : Boolean) {
        if (mIsH5) {
            commentResponse(tag, isNoData)
        } else {
            // A detached fragment has no context, so the tap is dropped.
            val ctx = context ?: return
            when (userScoreAuthority) {
                1 -> {
                    val user = SystemUserCache.loadCache()
                    // The check needs a cached user, a logged-in flag and a non-empty token; if
                    // any is missing, a toast shows and the login-expired handling runs.
                    if (null == user || !user.loginStatus || TextUtils.isEmpty(
                            SystemUserCache.loadCache()?.token)) {
                        ToastUtils.showToast(ctx, getString(R.string.not_logged_in))
                        SystemUserCache.handleLoginExpired()
                    } else {
                        commentResponse(tag, isNoData)
                    }
                }
                2 -> {
                    // New games cannot be scored here; the user only sees the information dialog.
                    if (isNewGameDetail) {
                        val commentDialog = DialogHelper.createInfoDialog(ctx, getString(R.string.warm_prompt), getString(R.string.new_game_score_tips), null)
                        commentDialog.show()
                    } else {
                        // Either a normal install or the package running in the sandbox passes
                        // this gate. A null package name goes into both checks as it is.
                        if (DownloadTaskManager.isPackageInstalled(ctx, mAppPackageEntity?.packageName)
                            || SandboxFacade.isPackageRunning(mAppPackageEntity?.packageName)) {
                            commentResponse(tag, isNoData)
                        } else {
                            DialogHelper.createWarmPromptDialog(ctx, getString(R.string.score_install),
                                getString(R.string.cancel), getString(R.string.download_game)) { _, whichButton ->
                                if (whichButton == 3) {
                                    val appInfo = createAppInfo()
                                    // An app whose built state is 2 gets the hint toast instead of
                                    // a second download request.
                                    if(appInfo.state == 2){
                                        ToastUtils.showToast(ctx, getString(R.string.downloadhint))
                                        return@createWarmPromptDialog
                                    }
                                    DownloadHelper.startDownload(ctx, appInfo, null, null)
                                }
                            }.show()
                        }
                    }
                }
                // Unlike case 1, a missing login here gives no toast and goes straight to the
                // login-expired handling.
                3 -> {
                    val user = SystemUserCache.loadCache()
                    if (null == user || !user.loginStatus || TextUtils.isEmpty(
                            SystemUserCache.loadCache()?.token)) {
                        SystemUserCache.handleLoginExpired()
                    } else {
                        // A null phone number becomes empty and counts as unbound, which opens the
                        // bind-phone prompt.
                        val phone = SystemUserCache.loadCache()?.tel ?: ""
                        if (TextUtils.isEmpty(phone)) {
                            DialogHelper.createWarmPromptDialog(ctx, getString(R.string.comment_bind_phone),
                                getString(R.string.cancel), getString(R.string.bind_now),
                                BindPhoneReplyCallback(ctx)).show()
                        } else {
                            commentResponse(tag, isNoData)
                        }
                    }
                }
                4 -> {
                    // Continues only when handleLoginExpired returns false; a true result ends the
                    // tap.
                    if (!SystemUserCache.handleLoginExpired()) {
                        checkRealName(ctx, tag, isNoData)
                    }
                }
                // Needs a login and a bound phone before the real-name check; either gap stops the
                // submission.
                5 -> {
                    if (!SystemUserCache.handleLoginExpired()) {
                        val phone = SystemUserCache.loadCache()?.tel ?: ""
                        if (TextUtils.isEmpty(phone)) {
                            DialogHelper.createWarmPromptDialog(ctx, getString(R.string.comment_bind_phone),
                                getString(R.string.cancel), getString(R.string.bind_now),
                                BindPhoneDialogCallback(ctx)).show()
                        } else {
                            checkRealName(ctx, tag, isNoData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Status 1 submits the score, and status 2 tells the user the verification is still pending.
     * Any other status ends silently.
     */
    private fun checkRealName(ctx : Context, tag : Int, isNoData : Boolean) {
        RealNameUtils.clickRealName(
            ctx
        ) { status ->
            when (status) {
                1 -> commentResponse(tag, isNoData)
                2 -> ToastUtils.showToast(ctx, "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！")
            }
        }
    }

    // 1: login, 2: installed, 3: phone bound, 4: real name, 5: phone bound and real name
    private val userScoreAuthority : Int
        get() {
            // Substring checks on the stored string decide the level. Without "login" the result
            // is always 1, whatever else the string holds.
            val userScoreAuthority = KvStore.getString("score_authority_list_bamen")
            var authority = 1
            if (!TextUtils.isEmpty(userScoreAuthority) && userScoreAuthority.contains("login")) {
                // Later checks overwrite earlier ones. "login,install,phone" gives 3,
                // "login,install,realName" gives 4 and "login,phone,realName" gives 5, so install
                // counts only when neither phone nor realName is present.
                if (userScoreAuthority.contains("install")) {
                    authority = 2
                }
                if (userScoreAuthority.contains("phone")) {
                    authority = 3
                }
                if (userScoreAuthority.contains("realName")) {
                    authority = 4
                }
                if (userScoreAuthority.contains("phone") && userScoreAuthority.contains("realName")) {
                    authority = 5
                }
            }
            return authority
        }

    /**
     * Lights the steps before the request goes out, and whatever the request does, the lit icons
     * stay until the next repaint. Success is handled by the submitLiveData observer.
     */
    private fun commentResponse(star: Int, isNoData: Boolean) {
        if (isNoData) {
            // Resets all five icons first, then lights every step up to star. Star 3 lights the
            // first three steps and leaves the last two plain.
            mTvTrampleThunder?.setDrawable(0, R.drawable.ic_trample_thunder, 0, 0)
            mTvBored?.setDrawable(0, R.drawable.ic_bored, 0, 0)
            mTvFun?.setDrawable(0, R.drawable.ic_fun, 0, 0)
            mTvWonderful?.setDrawable(0, R.drawable.ic_wonderful, 0, 0)
            mTvPushing?.setDrawable(0, R.drawable.ic_pushing, 0, 0)
            if (star > 0) {
                mTvTrampleThunder?.setDrawable(
                    0,
                    R.drawable.ic_trample_thunder_light,
                    0,
                    0
                )
            }
            if (star > 1) {
                mTvBored?.setDrawable(0, R.drawable.ic_bored_light, 0, 0)
            }
            if (star > 2) {
                mTvFun?.setDrawable(0, R.drawable.ic_fun_light, 0, 0)
            }
            if (star > 3) {
                mTvWonderful?.setDrawable(0, R.drawable.ic_wonderful_light, 0, 0)
            }
            if (star > 4) {
                mTvPushing?.setDrawable(0, R.drawable.ic_pushing_light, 0, 0)
            }
        } else {
            // Same painting as above, applied to the header's score row instead of the empty-state
            // prompt.
            headBinding?.text13?.setDrawable(0, R.drawable.ic_trample_thunder, 0, 0)
            headBinding?.text2?.setDrawable(0, R.drawable.ic_bored, 0, 0)
            headBinding?.text5?.setDrawable(0, R.drawable.ic_fun, 0, 0)
            headBinding?.text14?.setDrawable(0, R.drawable.ic_wonderful, 0, 0)
            headBinding?.text11?.setDrawable(0, R.drawable.ic_pushing, 0, 0)
            if (star > 0) {
                headBinding?.text13?.setDrawable(0, R.drawable.ic_trample_thunder_light, 0, 0)
            }
            if (star > 1) {
                headBinding?.text2?.setDrawable(0, R.drawable.ic_bored_light, 0, 0)
            }
            if (star > 2) {
                headBinding?.text5?.setDrawable(0, R.drawable.ic_fun_light, 0, 0)
            }
            if (star > 3) {
                headBinding?.text14?.setDrawable(0, R.drawable.ic_wonderful_light, 0, 0)
            }
            if (star > 4) {
                headBinding?.text11?.setDrawable(0, R.drawable.ic_pushing_light, 0, 0)
            }
        }
        // The score goes to the same targetId and targetType pair that loadGameInfo used for
        // confirmPower.
        val params = PublicParams.buildBasicParams(context)
        params["targetId"] = mAppEntity?.id ?: 0
        params["targetType"] = 1
        params["score"] = star
        viewModel.submitScore(params)
    }

    /**
     * ratio is a whole-number percentage string: "40%" becomes 40 once the percent sign is
     * removed. A null or empty ratio sets AppConfig.counterI.
     */
    private fun setProgressRatio(progressBar: ProgressBar?, ratio: String?, starLevel: Int) {
        if (!TextUtils.isEmpty(ratio)) {
            progressBar?.progress = ratio?.replace("%", "")?.toInt() ?: AppConfig.counterI
        } else {
            progressBar?.progress = AppConfig.counterI
        }
        // Bars whose starLevel is not above AppConfig.counterI lose their progress drawable. isAdded
        // guards the lookup, since context is null once detached.
        if (starLevel > AppConfig.counterI) {
            if (isAdded && progressBar != null) {
                progressBar.progressDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.bm_progress_drawable) }
            }
        } else {
            progressBar?.progressDrawable = null
        }
    }

    /**
     * Highlights view1, clears the other two, stores tag as the sort type and reloads. A detached
     * fragment skips all of it, including the sort-type change.
     */
    private fun getSelect(view1: AppCompatTextView?, view2: AppCompatTextView?, view3: AppCompatTextView?, tag : Int) {
        context?.let {
            view1?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            view1?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r4)
            view2?.setTextColor(ContextCompat.getColor(it, R.color.color_505050))
            view2?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            view3?.setTextColor(ContextCompat.getColor(it, R.color.color_505050))
            view3?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
            viewModel.commentSortType = tag
            refreshData()
        }
    }

    /**
     * Filter-tab counterpart of getSelect: view1 gets the theme background and white text, and tag
     * becomes commentType before the reload.
     */
    private fun getSelectTwo(view1: AppCompatTextView?, view2: AppCompatTextView?, view3: AppCompatTextView?, tag : Int) {
        context?.let {
            view1?.setTextColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
            view1?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r12)
            view2?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            view2?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)

            view3?.setTextColor(ContextCompat.getColor(it, R.color.color_323232))
            view3?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r12)
            viewModel.commentType = tag
            refreshData()
        }
    }

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so the bounds are set first:
     * 14×13 dp for text8 and 13×14 dp for text12. text1 never gets an icon here.
     */
    private fun updateCompoundDrawables(drawable1 : Drawable?, drawable2 : Drawable?, context: Context) {
        drawable1?.setBounds(0, 0, DensityUtils.dpToPx(context, 14F),
            DensityUtils.dpToPx(context, 13F))
        headBinding?.text8?.setCompoundDrawables(drawable1, null, null, null)
        drawable2?.setBounds(0, 0, DensityUtils.dpToPx(context, 13F),
            DensityUtils.dpToPx(context, 14F))
        headBinding?.text12?.setCompoundDrawables(drawable2, null, null, null)
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refreshLayout
    }

    override fun createAdapter(): BaseQuickAdapter<CommentListInfo, BaseViewHolder>? {
        // Starts with null data. The flags and the view model are passed in so the adapter can use
        // them when binding rows.
        adapterReference = CommentListAdapter2(null, mIsH5, isUp, viewModel)
        // Only these child views reach onItemChildClick, and only the star image reaches
        // onItemChildLongClick.
        adapterReference?.addChildClickViewIds(R.id.comment_item_reply_img,
            R.id.tv_view_all_comments, R.id.comment_item_report,
            R.id.comment_item_illuminated, R.id.comment_highlighting_icon)
        adapterReference?.addChildLongClickViewIds(R.id.comment_item_star_img_iv)
        adapterReference?.loadMoreModule?.preLoadNumber = AppConfig.preloadNumber
        adapterReference?.setOnItemClickListener(this)
        adapterReference?.setOnItemChildClickListener(this)
        adapterReference?.setOnItemChildLongClickListener(this)
        // Building the header here is what sets headBinding, which every header observer and click
        // binding depends on.
        adapterReference?.addHeaderView(createHeadView())
        return adapterReference
    }


    /**
     * position is the adapter's data position, and it is passed on as-is to the details screen.
     */
    override fun onItemClick(adapterReference: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentListInfoList = adapterReference.getItem(position) as CommentListInfo
        openCommentDetails(commentListInfoList, position)
    }

    override fun onItemChildClick(adapterReference: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentListInfoList = adapterReference.getItem(position) as CommentListInfo
        val id = view.id
        if (id == R.id.comment_item_reply_img || id == R.id.tv_view_all_comments) {
            openCommentDetails(commentListInfoList, position)
        } else if (id == R.id.comment_item_report) {
            // Reporting needs a login; when handleLoginExpired returns true, nothing opens.
            if (SystemUserCache.handleLoginExpired()) {
                return
            }
            // The report screen gets the comment id and the author's user id converted to Int.
            startActivity(Intent(activity, CommentReportActivity::class.java).putExtra("commentId", commentListInfoList.id)
                .putExtra("targetId", commentListInfoList.userId.toInt()))
        } else if (id == R.id.comment_item_illuminated) {
            // Stored so the light-result observer can update this row once the request returns.
            mPosition = position
            showIlluminateDialog(true, commentListInfoList.id)
        } else if(id == R.id.comment_highlighting_icon) {
            // Uses only the first title of the comment's author. With no titles, the jump gets a
            // null URL.
            val rankInfo = commentListInfoList.userInfo?.titles?.firstOrNull()
            PageJumpUtil.jump(context,rankInfo?.jumpUrl,null)
        }
    }

    /**
     * Always returns true, so a long press on any registered view is consumed. Only the star image
     * stores mPosition and calls liangDown.
     */
    override fun onItemChildLongClick(adapterReference: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (view.id == R.id.comment_item_star_img_iv) {
            mPosition = position
            viewModel.liangDown()
        }
        return true
    }

    /**
     * With an unscored game (state 0), builds a scoring prompt as the empty view. Other states use
     * the base empty view.
     */
    override fun showEmpty() {
        if (currentScoreState == 0) {
            // The refresh is finished before the destroyed check, so a destroyed activity still
            // gets its refresh indicator stopped.
            binding?.refreshLayout?.finishRefresh(true)
            if (NetworkUtils.isContextDestroyed(activity)) {
                return
            }

            // 0 代表未评分
            val inflater = LayoutInflater.from(activity)
            // The RecyclerView's parent only supplies layout params, since inflate is told not to
            // attach.
            val root =
                binding?.recyclerView?.parent as ViewGroup
            val match = inflater.inflate(R.layout.view_game_score, root, false)
            scoreContainer = match.findViewById(R.id.linear_score)
            val gameName = match.findViewById<AppCompatTextView>(R.id.tv_game_name)
            gameName?.text = "我认为《${mAppEntity?.masterName}》游戏"
            mTvTrampleThunder = match.findViewById(R.id.tv_trample_thunder)
            mTvBored = match.findViewById(R.id.tv_bored)
            mTvFun = match.findViewById(R.id.tv_fun)
            mTvWonderful = match.findViewById(R.id.tv_wonderful)
            mTvPushing = match.findViewById(R.id.tv_pushing)
            mTvTrampleThunder?.setThrottledClick {
                checkScorePermission(1, true)
            }

            mTvBored?.setThrottledClick {
                checkScorePermission(2, true)
            }

            mTvFun?.setThrottledClick {
                checkScorePermission(3, true)
            }

            mTvWonderful?.setThrottledClick {
                checkScorePermission(4, true)
            }

            mTvPushing?.setThrottledClick {
                checkScorePermission(5, true)
            }

            // Existing rows are cleared so that the empty view, rather than stale comments, is
            // what the adapter shows.
            adapterReference?.data?.clear()
            adapterReference?.notifyDataSetChanged()
            adapterReference?.setEmptyView(match)
        } else {
            super.showEmpty()
        }
        // Hidden in both branches, but the early return for a destroyed activity skips this step.
        binding?.emptyImage?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration guarded in initViews and uses the fragment's lifecycle, not the
        // view's.
        EventBus.getDefault().unregister(this)
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. Every ReplySuccessEvent
     * reloads the list, whatever its contents.
     */
    @Subscribe
    fun onEvent(replySuccessEvent: ReplySuccessEvent?) {
        refreshData()
    }

    /**
     * The sheet reports a type string. Cancel removes the light, while the two add options send
     * lightCommentAdd with type 2 or type 1. isShowCancelIllumination decides whether the cancel
     * entry is offered.
     */
    private fun showIlluminateDialog(isShowCancelIllumination: Boolean, id: Int) {
        val illuminateDialog = CommentOptionsSheet(
            { type ->
                when (type) {
                    "cancel_illumination" -> {
                        val params = PublicParams.buildBasicParams(context)
                        params["commentId"] = id
                        viewModel.lightCommentCancel(params)
                    }

                    "essence_comments" -> {
                        val params = PublicParams.buildBasicParams(context)
                        params["commentId"] = id
                        params["type"] = 2
                        viewModel.lightCommentAdd(params)
                    }

                    "divine_commentary" -> {
                        val params = PublicParams.buildBasicParams(context)
                        params["commentId"] = id
                        params["type"] = 1
                        viewModel.lightCommentAdd(params)
                    }
                }
            },
            isShowCancelIllumination,
            false)
        // The fixed tag means each show adds another sheet under the same tag in the child
        // fragment manager.
        illuminateDialog.show(childFragmentManager, "illuminateCommentFragment")
    }

    /**
     * Requires a login. The bundle carries the comment's state and this screen's flags to the
     * details screen.
     */
    private fun openCommentDetails(commentListInfo: CommentListInfo, adapterPosition: Int) {
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        val bundle = Bundle()
        // The app id goes as a String, while the comment id and position go as Ints.
        bundle.putString("appId", commentListInfo.targetId.toString())
        bundle.putInt("commentId", commentListInfo.id)
        bundle.putInt("position", adapterPosition)
        bundle.putInt("isPraise", commentListInfo.praise)
        bundle.putInt("whetherBiu", commentListInfo.whetherBiu)
        // A comment without reward data gets AppConfig.counterI as its reward points.
        bundle.putInt("rewardPoints", commentListInfo.commentReward?.amount ?: AppConfig.counterI)
        bundle.putBoolean("isThematic", false)
        bundle.putBoolean("h5GameFlag", mIsH5)
        bundle.putBoolean("isUp", isUp)
        // The details screen is opened by its class name (it stands outside this build for now).
        ActivityStarter.startActivity(bundle, app.config.AppConfig.ActivityRoutes.commentDetailsActivity, context)
    }

    private fun createHeadView(): View {
        // The parent cast requires the RecyclerView to be in place already, and DataBindingUtil
        // then binds the inflated header to headBinding.
        val view = layoutInflater.inflate(R.layout.comment_head_view, binding?.recyclerView?.parent as ViewGroup, false)
        headBinding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * Builds download info only when both entities exist; otherwise it returns a blank AppInfo and
     * the caller checks its state.
     */
    private fun createAppInfo(): AppInfo {
        if (mAppPackageEntity != null && mAppEntity != null) {
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = mAppPackageEntity
            downloadInfo.appName = mAppEntity?.name
            downloadInfo.masterName = mAppEntity?.masterName
            downloadInfo.nameSuffix = mAppEntity?.nameSuffix
            downloadInfo.icon = mAppEntity?.icon
            // Missing numeric fields default to 0 before conversion by DownloadHelper.toAppInfo.
            downloadInfo.startMode = mAppEntity?.startMode ?: 0
            downloadInfo.categoryId = mAppEntity?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = mAppEntity?.antiAddictionGameFlag ?: 0
            downloadInfo.secondPlay = mAppEntity?.supportSecondPlay ?: 0
            downloadInfo.gameAgeAppropriate = mAppEntity?.ageRating ?: 0
            return DownloadHelper.toAppInfo(downloadInfo)
        }
        return AppInfo()
    }
}
