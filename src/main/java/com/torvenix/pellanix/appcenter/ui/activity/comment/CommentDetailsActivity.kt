/*
 * Shows one comment or reply with its replies, and lets the viewer reply to, praise, illuminate or
 * report it. initView reads the launch extras into fields and into the view model's mode, target
 * id and sort order. loadData then builds the reply list with an inflated header, wires the header
 * controls and starts the first requests. Results arrive only through the view model's LiveData
 * streams handled in observe, which rebind the header, fill or append pages, and update praise and
 * light state. parentId, replyUserId, currentReplyId and replyPosition carry the target chosen by
 * a click to the callback that sends or applies the action.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import appcenter.adapter.CommentReplyAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding2.CommentDetailsBinding2
import app.databinding2.CommentDetailsBindingBase
import decoration.GridDividerDecoration
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.detail.CommentInputDialog
import app.detail.CommentOptionsSheet
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageAdapter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import appcenter.dialog.CommentIlluminateDialog as IlluminateDialog
import app.sandbox.SandboxFacade
import app.util2.DateUtils
import app.util2.DeviceIdUtils
import app.util3.ClientConfigurator
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.RealNameUtils
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.setThrottledClick
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import app.comment.CommentDetailsVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus

/**
 * 评论详情
 * appId     : 游戏appId
 * commentId : 评论或回复id
 * isThematic : true:专题页集，false:游戏详情
 * title      : 专题名称
 */
class CommentDetailsActivity : BaseObserverFragmentActivity<CommentDetailsBinding2>(), OnItemClickListener, OnItemChildClickListener, OnItemChildLongClickListener {


    /**
     * Created through viewModels(), so it is scoped to this activity. Every request below goes
     * through it, and every result comes back through its LiveData fields observed in observe.
     */
    val viewModel: CommentDetailsVM by viewModels()

    /**
     * Binding for the list header inflated in createHeaderView. It stays null until loadData runs,
     * so every header access uses safe calls.
     */
    private var headBinding: CommentDetailsBindingBase? = null
    private var isThematic: Boolean = false
    private var title: String? = null
    private var appId: String? = null
    /**
     * Id of the comment this page shows, read from the intent with -1 when absent. showReplyDialog
     * uses it as the reply target when parentId is 0.
     */
    private var commentId: Int = 0
    /**
     * Parent id of the reply row being answered. It is 0 when the head comment itself is the reply
     * target, and it is reset to 0 after each successful reply.
     */
    private var parentId: Int = 0
    /**
     * User id of the head comment's author, taken from each replyInfo result. showReplyDialog
     * falls back to it when replyUserId is 0.
     */
    private var targetUserId: Int = 0
    /**
     * User id of the reply row being answered, or 0 to target the head comment's author.
     */
    private var replyUserId: Int = 0
    private var position: Int = 0
    /**
     * Id of the head comment as returned by the server. Praise, cancel-praise and the head
     * illuminate sheet send this id.
     */
    private var currentReplyId: Int = 0
    /**
     * Created in loadData before the adapter because the adapter receives it in its constructor.
     */
    private lateinit var divider: GridDividerDecoration

    private var adapter: CommentReplyAdapter? = null
    /**
     * Head comment last bound by bindReplyInfo. The praise handlers change its praise flag and
     * praiseCount in place, so the counter shown stays in step without a reload.
     */
    private var currentReply: CommentReplyInfo? = null
    /**
     * Set once the app-info request reports its off-shelf error code. From then on the replyInfo
     * observer ignores further results, so the off-shelf empty view is not replaced.
     */
    private var offShelf: Boolean = false
    private var isH5Game: Boolean = false

    /**
     * Jump URL of the author's first title. It is set in bindReplyInfo and opened when the title
     * image is tapped.
     */
    private var titleJumpUrl: String? = null

    /**
     * Kept so onActivityResult can forward results to the dialog that is showing.
     */
    private var commentInputDialog: CommentInputDialog? = null

    /**
     * Tells the light result observer which target to update. True means the head comment's light
     * badge; false means the list row at replyPosition.
     */
    private var isIlluminating: Boolean = false
    /**
     * Data position (header excluded) of the reply row whose light state the sheet may change.
     */
    private var replyPosition: Int = 0


    // 当前用户的放灵身份状态，为1时可点亮评论
    private var listMode: Int = 0

    /**
     * Page name string returned to the base activity.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_game_comment_details_page)
    }

    /**
     * Binds the view model to the layout's viewModel variable, so layout expressions can read it
     * directly.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_comment_details, viewModel).apply {
            addBindingParam(BR.viewModel, viewModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_details
    }


    /**
     * Runs before loadData, so the extras and the view model fields set here are in place before
     * the first refresh.
     */
    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        intent.extras?.let { bundle ->
            isThematic = bundle.getBoolean("isThematic", false)
            title = bundle.getString("title")
            // In thematic mode the title extra becomes the bar title and appId is never read, so
            // requestAppInfo later sends nothing.
            if (isThematic) {
                binding?.actionBar?.setMiddleTitleColorRes(title, R.color.black_000000)
            } else {
                binding?.actionBar?.setMiddleTitleColorRes(
                    getString(R.string.comment_details),
                    R.color.black_000000
                )
                appId = bundle.getString("appId")
            }
            // Defaults to -1 when the extra is missing; the same id goes to viewModel.replyId
            // below and is the fallback reply target.
            commentId = bundle.getInt("commentId", -1)
            position = bundle.getInt("position", -1)
            isH5Game = bundle.getBoolean("h5GameFlag", false)
            // 区分专题或游戏
            viewModel.isSpecialMode = isThematic
            //评论id
            viewModel.replyId = commentId
            //排序方式
            viewModel.sortType = 1
        }
    }



    /**
     * Inflates with the list's parent only for layout params (attach is false); the adapter
     * attaches the view as its header.
     */
    private fun createHeaderView(): View {
        val mHeaderView = layoutInflater.inflate(R.layout.comment_reply_head, binding?.commentList?.parent as ViewGroup, false)
        headBinding = DataBindingUtil.bind(mHeaderView)
        return mHeaderView
    }

    /**
     * Order matters: the adapter and header must exist before the header listeners below are set,
     * because they are reached through headBinding, which createHeaderView assigns.
     */
    override fun loadData() {
        // Three and -328966 are passed as given to the decoration shared with the adapter.
        divider = GridDividerDecoration(this@CommentDetailsActivity, 3, -328966)
        binding?.commentList?.let {
            it.layoutManager = LinearLayoutManager(this@CommentDetailsActivity)
            adapter = CommentReplyAdapter(null, viewModel, isThematic, divider)
            adapter?.apply {
                // Only these child views raise onItemChildClick; taps elsewhere in a row go to
                // onItemClick.
                val childClickViewIds = intArrayOf(
                    R.id.comment_detail_item_reply_img,
                    R.id.comment_item_report,
                    R.id.comment_detail_item_illuminated,
                    R.id.comment_detail_highlighting_icon
                )
                addChildClickViewIds(*childClickViewIds)
                val childLongClickViewIds = intArrayOf(
                    R.id.comment_detail_item_star_img_iv
                )
                addChildLongClickViewIds(*childLongClickViewIds)
                // Starts loading the next page that many rows before the end of the list.
                loadMoreModule?.preLoadNumber = AppConfig.preloadNumber
                setOnItemClickListener(this@CommentDetailsActivity)
                setOnItemChildClickListener(this@CommentDetailsActivity)
                setOnItemChildLongClickListener(this@CommentDetailsActivity)
                // Paging runs through the adapter's load-more module. observe appends or ends it
                // according to each result page.
                loadMoreModule?.setOnLoadMoreListener {
                    viewModel.loadMore()
                }
            }
            adapter?.loadMoreModule?.let { loadMoreModule -> ClientConfigurator.configure(loadMoreModule) }
            adapter?.addHeaderView(createHeaderView())
            // Both pull-to-refresh and the layout's own load-more are turned off, leaving the
            // adapter module as the only paging trigger.
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setEnableLoadMore(false)
            it.adapter = adapter
        }
        requestAppInfo()

        // refresh loads the first page of replies along with the head comment. getIdentity fills
        // listMode through identityLiveData, and until then long presses cannot open the
        // illuminate sheet.
        viewModel?.refresh()
        viewModel?.getIdentity()

        headBinding?.genderIcon?.setThrottledClick {
            PageJumpUtil.jump(this, titleJumpUrl, null)
        }

        // Switching the sort sets sortType (1 by time, 2 by heat, per the comments in the two
        // handlers), swaps the two text colors and reloads from the first page.
        headBinding?.badgeText?.setThrottledClick{
            // 按时间排序
            headBinding?.badgeText?.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            headBinding?.likeText?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
            viewModel?.sortType = 1
            viewModel?.refresh()
        }
        headBinding?.likeText?.setThrottledClick {
            // 按热度排序
            headBinding?.badgeText?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
            headBinding?.likeText?.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            viewModel?.sortType = 2
            viewModel?.refresh()
        }

        // Opens the app detail page for appId, which stays null in thematic mode.
        headBinding?.includedBinding?.contentLayout?.setThrottledClick(1000) {
            //游戏详情页
            val intent = Intent(this, BmAppDetailActivity::class.java)
            val bundle =  Bundle()
            bundle.putString("appId", appId)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Resets both targets to 0 so the reply goes to the head comment and its author.
        binding?.emptyState?.constraintLayout59?.setThrottledClick {
            parentId =  0
            replyUserId = 0
            checkReplyPermission(getString(R.string.me_say_let))
        }

        //评论点赞
        headBinding?.shareIcon?.setThrottledClick {
            // Toggles on the cached praise flag: a praise value above 0 cancels the praise,
            // otherwise it plays the animation and praises through the thematic or app endpoint.
            // Both paths send currentReplyId.
            if (currentReply != null && currentReply!!.praise > 0) {
                val params = PublicParams.buildParams(this)
                params["id"] = currentReplyId
                viewModel?.praiseCancel(params, true)
            } else {
                headBinding?.likeButton?.playAnimation()
                val params = PublicParams.buildParams(this)
                params["id"] = currentReplyId
                if (isThematic) {
                    viewModel?.specialPraise(params, true)
                }else {
                    viewModel?.appPraise(params, true)
                }
            }
        }

        // A reply to the head comment: zeroed targets make showReplyDialog fall back to commentId
        // and targetUserId.
        headBinding?.likeIcon?.setThrottledClick {
            parentId = 0
            replyUserId = 0
            checkReplyPermission("对 ${currentReply?.userInfo?.userName} 回复：")
        }

        // The header text showing the comment body behaves like the reply button.
        headBinding?.nicknameText?.setOnClickListener {
            headBinding?.likeIcon?.callOnClick()
        }

        // A long press on the praise control opens the illuminate sheet for the head comment, with
        // no cancel option. It returns true so no click follows the long press.
        headBinding?.shareIcon?.setOnLongClickListener {

            // 放灵身份为1时才可以点亮评论
            if (listMode == 1) {
                // Comments with tag 1, 2 or 3 are refused with a toast. Any other tag, including
                // null, opens the sheet.
                val currentTag = currentReply?.tag
                if (currentTag == 1
                    || currentTag == 2
                    || currentTag == 3) {
                    ToastUtils.showAppToast("该条评论已被设置为优质评论，不支持点亮")
                } else {
                    isIlluminating = true
                    showIlluminateDialog(false, false, currentReplyId)
                }
            }
            true
        }

        // This badge is shown only while the head comment is lit (lightState 1 in bindReplyInfo),
        // so its sheet offers the cancel option.
        headBinding?.dateText?.setThrottledClick {
            isIlluminating = true
            showIlluminateDialog(true, false, currentReplyId)
        }
        headBinding?.footerText?.setThrottledClick { finish() }
        // Report button, hidden in bindReplyInfo when the viewer wrote the comment. An expired
        // login stops here; without a bound comment the report screen opens with no extras.
        headBinding?.authorText?.setThrottledClick {
            // 检查登录信息
            if (SystemUserCache.handleLoginExpired()) return@setThrottledClick
            val intentF = Intent(this, CommentReportActivity::class.java)
            if (currentReply != null) {
                intentF.putExtra("commentId", currentReply!!.id)
                intentF.putExtra("targetId", currentReply!!.userId.toInt())
            }
            startActivity(intentF)
        }
    }

    /**
     * Long presses on the star image of a reply row open the illuminate sheet for that row, under
     * the same identity and tag rules as the head comment. The method always returns true, so
     * every long press is consumed.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position) as CommentReplyListInfo
        when(view.id) {
            R.id.comment_detail_item_star_img_iv -> {
                // 放灵身份为1时才可以点亮评论
                if (listMode == 1) {

                    val currentTag = item.tag
                    if (currentTag == 1
                        || currentTag == 2
                        || currentTag == 3) {
                        ToastUtils.showAppToast("该条评论已被设置为优质评论，不支持点亮")
                    } else {
                        // Stores the row position and clears isIlluminating, so a later light
                        // result updates this list row rather than the header.
                        replyPosition = position
                        isIlluminating = false
                        showIlluminateDialog(false, true, item.id)
                    }

                }
            }
        }
        return true
    }

    /**
     * 设置信息
     */
    @SuppressLint("SetTextI18n")
    fun bindReplyInfo(replyInfo: CommentReplyInfo) {
        // Stores the reply first so the praise and report handlers act on the comment now shown.
        currentReply = replyInfo
        // The thematic title tag appears only when a non-empty title extra was passed.
        if (!TextUtils.isEmpty(title) && isThematic) {
            headBinding?.tagLayout?.visibility = View.VISIBLE
            headBinding?.footerText?.text = title
        }
        replyInfo.userInfo?.let { userInfo ->
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                ImageLoader.displayImageBlurred(this@CommentDetailsActivity, userInfo.headUrl, headBinding?.menuIcon, R.drawable.weidenglu_touxiang)
            } else {
                ImageLoader.displayImage(this@CommentDetailsActivity, AppConfig.intZero.toString(), headBinding?.menuIcon)
            }
            if (!TextUtils.isEmpty(userInfo.userName)) {
                headBinding?.menuText?.text = userInfo.userName
                // The VIP badge is set only when a user name exists and the level maps to a
                // drawable; a level of 0 or less leaves the badge as it is.
                val levelImg = getVipDrawable(userInfo.vipLevel)
                if (levelImg != null) {
                    headBinding?.badgeIcon?.setImageDrawable(levelImg)
                    headBinding?.badgeIcon?.visibility = View.VISIBLE
                }
            }
            // Only the first title is shown; its jump URL feeds the title image's click handler.
            userInfo.titles?.let {
                it.firstOrNull()?.let { rankInfo ->
                    titleJumpUrl = rankInfo.jumpUrl
                    ImageLoader.displayImageCenterCrop(this@CommentDetailsActivity, rankInfo.fullImg, headBinding?.genderIcon)
                    headBinding?.genderIcon?.visibility = View.VISIBLE
                }
            }
        }
        // The floor text is shown only when auditState is exactly "0"; views are only made visible
        // here, never hidden again.
        if (!TextUtils.isEmpty(replyInfo.auditState) && (replyInfo.auditState == "0")) {
            headBinding?.floorText?.visibility = View.VISIBLE
        }
        if (replyInfo.lightState == 1) {
            headBinding?.dateText?.visibility = View.VISIBLE
        }
        headBinding?.ratingBar?.setStar(replyInfo.score)
        if (replyInfo.whetherBiu == 1) {
            headBinding?.levelIcon?.visibility = View.VISIBLE
        }
        // The IP label is formatted even when ipAddr is empty, but it is hidden in that case.
        val ipAddrHint = String.format(getString(R.string.ip_address),replyInfo.ipAddr)
        headBinding?.countText?.text = ipAddrHint
        headBinding?.countText?.visibility = if(TextUtils.isEmpty(replyInfo.ipAddr)) View.GONE else View.VISIBLE

        // 1-神评 2-精华评论 3-精选回复  其他-普通评论
        when(replyInfo.tag) {
            1 -> {
                // A reward label is shown only when counts exist and the reward amount, with null
                // read as AppConfig.intZero, is above it. For example, amount 50 gives "50" plus
                // the fixed suffix on the tag-1 background; otherwise the plain tag-1 icon is
                // shown instead.
                if (!ObjectUtils.isEmpty(replyInfo.commentCount) && replyInfo.commentReward?.amount ?: AppConfig.intZero > AppConfig.intZero) {
                    headBinding?.replyIcon?.visibility = View.GONE
                    headBinding?.rotateLabel?.text = "${replyInfo.commentReward?.amount}八门豆"
                    headBinding?.rotateLabel?.background = ContextCompat.getDrawable(this,R.drawable.shen_bmb)
                    headBinding?.rotateLabel?.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000))
                    headBinding?.rotateLabel?.visibility = View.VISIBLE
                } else {
                    headBinding?.replyIcon?.visibility = View.VISIBLE
                    headBinding?.rotateLabel?.visibility = View.GONE
                }
                headBinding?.rankIcon?.visibility = View.GONE
            }
            2 -> {
                // Same reward test for tag 2, with its own label colors. Without a reward the
                // tag-2 rank icon is shown.
                if (!ObjectUtils.isEmpty(replyInfo.commentCount) && replyInfo.commentReward?.amount ?: AppConfig.intZero > AppConfig.intZero) {
                    headBinding?.replyIcon?.visibility = View.GONE
                    headBinding?.rankIcon?.visibility = View.GONE
                    headBinding?.rotateLabel?.text = "${replyInfo.commentReward?.amount}八门豆"
                    headBinding?.rotateLabel?.background = ContextCompat.getDrawable(this,R.drawable.new_essence_review_bmb)
                    headBinding?.rotateLabel?.setTextColor(ContextCompat.getColor(this, R.color.color_FFAD21))
                    headBinding?.rotateLabel?.visibility = View.VISIBLE
                } else {
                    headBinding?.replyIcon?.visibility = View.GONE
                    headBinding?.rotateLabel?.visibility = View.GONE
                    headBinding?.rankIcon?.visibility = View.VISIBLE
                }
            }
            else -> {
                headBinding?.replyIcon?.visibility = View.GONE
                headBinding?.rotateLabel?.visibility = View.GONE
                headBinding?.rankIcon?.visibility = View.GONE
            }
        }

        headBinding?.nicknameText?.text = replyInfo.content
        // Each attached file becomes a grid item with a fixed 100 by 100 size. When the list is
        // null or empty no adapter is set.
        if (!ObjectUtils.isEmpty(replyInfo.commentFileList) && replyInfo.commentFileList?.size ?: AppConfig.intZero > AppConfig.intZero) {
            val imageItems = ArrayList<GridImageItem>()
            replyInfo.commentFileList?.let {
                for (index in it.indices) {
                    val gridImage = GridImageItem()
                    gridImage.url = it[index].url
                    gridImage.width = 100
                    gridImage.height = 100
                    imageItems.add(gridImage)
                }
                val imageAdapter = GridImageAdapter(this, imageItems)
                headBinding?.imageGrid?.setAdapter(imageAdapter)
            }
        }


        // createTime is taken as epoch milliseconds and shown as a relative-day label.
        val date = Date()
        date.time = replyInfo.createTime
        headBinding?.shareText?.text  = DateUtils.formatRelativeDays(date)

        // The checked state is cleared on every bind; the icon below alone reflects praise, chosen
        // by praise being above AppConfig.intZero.
        headBinding?.likeButton?.isChecked = false
        Log.i("Demo.Dev", "praise = ${replyInfo.praise}")
        if (replyInfo.praise > AppConfig.intZero) {
            headBinding?.likeButton?.setImageResource(R.drawable.ic_thumb_checked)
        } else {
            headBinding?.likeButton?.setImageResource(R.drawable.ic_thumb_uncheck)
        }

        // praiseCount is shown in replyText and replyCount in scoreText; the praise observers
        // update replyText in place.
        if (!ObjectUtils.isEmpty(replyInfo.commentCount)) {
            headBinding?.replyText?.text = replyInfo.commentCount?.praiseCount.toString()
            headBinding?.scoreText?.text = replyInfo.commentCount?.replyCount.toString()
        }

        // The official reply block and its dividers are shown together only when
        // officeReplyContent is non-empty, and its HTML is rendered.
        if (!TextUtils.isEmpty(replyInfo.officeReplyContent)) {
            headBinding?.userAvatar?.visibility = View.VISIBLE
            headBinding?.firstDivider?.visibility = View.VISIBLE
            headBinding?.tagText?.visibility = View.VISIBLE
            headBinding?.titleText?.visibility = View.VISIBLE
            headBinding?.titleText?.text = TextFormatter.fromHtml(replyInfo.officeReplyContent)
        } else {
            headBinding?.userAvatar?.visibility = View.GONE
            headBinding?.firstDivider?.visibility = View.GONE
            headBinding?.tagText?.visibility = View.GONE
            headBinding?.titleText?.visibility = View.GONE
        }
        // Compares the cached user's id with the author's id to hide the report button on the
        // viewer's own comment.
        if (SystemUserCache.loadCache()?.userId == replyInfo.userId) {
            headBinding?.authorText?.visibility = View.GONE
        } else {
            headBinding?.authorText?.visibility = View.VISIBLE
        }
    }


    /**
     * Builds the options sheet for one comment id. "cancel_illumination" sends lightCommentCancel.
     * The three illuminate choices send lightCommentAdd with type 3, 2 or 1, so "essence_comments"
     * sends type 2. Any other event is ignored. The result arrives in lightCommentLiveData.
     */
    fun showIlluminateDialog(isShowCancelIllumination: Boolean, isChoiceReply: Boolean, targetCommentId: Int) {
        val illuminateFragment = CommentOptionsSheet({ callbackEvent ->
            when(callbackEvent) {
                "cancel_illumination" -> {
                    val map = PublicParams.buildParams(this)
                    map["commentId"] = targetCommentId
                    viewModel.lightCommentCancel(map)
                }
                "selected_replies", "essence_comments", "divine_commentary" -> {
                    val map = PublicParams.buildParams(this)
                    val illuminateType = when(callbackEvent) {
                        "selected_replies" -> 3
                        "essence_comments" -> 2
                        "divine_commentary" -> 1
                        else -> 1
                    }
                    map["commentId"] = targetCommentId
                    map["type"] = illuminateType

                    viewModel.lightCommentAdd(map)
                }
            }
        },isShowCancelIllumination, isChoiceReply)
        illuminateFragment.show(supportFragmentManager, "illuminateCommentFragment")
    }



    /**
     * 根据用户vip等级获取vip图标
     */
    fun getVipDrawable(num: Int): Drawable? {
        // Level n selects picRes[n - 1], so level 1 gives the first label and level 9 the last;
        // levels of 0 or less return null.
        return if (num > 0) {
            val picRes = intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9)
            ContextCompat.getDrawable(this, picRes[num - 1])
        } else {
            null
        }
    }



    /**
     * The clicked row's data decides the action. For a reply, the parent id and the row author
     * become the targets; showReplyDialog sends them when they are non-zero.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CommentReplyListInfo
        when(view.id) {
            R.id.comment_detail_item_reply_img -> {
                parentId = item.parentId
                replyUserId = item.userId
                checkReplyPermission("对 ${item.userInfo?.userName} 回复：")
            }
            // The report screen gets the row's comment id and author id. An expired login stops
            // here.
            R.id.comment_item_report -> {
                // 检查登录信息
                if (SystemUserCache.handleLoginExpired()) return
                startActivity(Intent(this, CommentReportActivity::class.java).putExtra("commentId", item.id).putExtra("targetId", item.userId))
            }
            // Opens the sheet with the cancel option for the row and clears isIlluminating, so the
            // result updates this row.
            R.id.comment_detail_item_illuminated -> {
                replyPosition = position
                isIlluminating = false
                showIlluminateDialog(true, false, item.id)
            }
            R.id.comment_detail_highlighting_icon -> {
                PageJumpUtil.jump(this, item.userInfo?.titles?.firstOrNull()?.jumpUrl, null)
            }


        }
    }

    /**
     * Tapping anywhere else on a row replies to that row's author under its parent comment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CommentReplyListInfo
        parentId = item.parentId
        replyUserId = item.userId
        checkReplyPermission("对 ${item.userInfo?.userName} 回复：")
    }

    /**
     * 请求游戏信息
     */
    private fun requestAppInfo() {
        if (!TextUtils.isEmpty(appId)) {
            val params = PublicParams.buildParams(this)
            params["appId"] = TextFormatter.toLongOrDefault(appId,0)
            params["resultVersion"] = System.currentTimeMillis()
            params["includes"] = "android"
            viewModel?.getByIdAppInfo(params)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        // Each page of the head comment and its replies lands here. The head comment's author and
        // id are refreshed for every page, before the page branch.
        viewModel.replyInfoLiveData.observe(this) { data ->
            if (!offShelf) {
                binding?.refreshLayout?.finishRefresh(true)
                if (adapter == null) return@observe
                targetUserId = data.userId.toInt()
                currentReplyId = data.id
                // The header is rebound and the list replaced only when pageNum equals
                // AppConfig.intOne. Later pages only append non-empty reply lists.
                if (viewModel.pageNum == AppConfig.intOne) {
                    bindReplyInfo(data)
                    // The sort controls and their dividers are shown only when the first page has
                    // replies.
                    if (data.replyList!= null && data.replyList!!.size > 0) {
                        adapter?.setLandlordId(data.userId.toInt())
                        adapter?.setNewInstance(data.replyList)
                        headBinding?.contentText?.visibility = View.VISIBLE
                        headBinding?.badgeText?.visibility = View.VISIBLE
                        headBinding?.thirdDivider?.visibility = View.VISIBLE
                        headBinding?.likeText?.visibility = View.VISIBLE
                        headBinding?.secondDivider?.visibility = View.VISIBLE
                    } else {
                        headBinding?.contentText?.visibility = View.GONE
                        headBinding?.badgeText?.visibility = View.GONE
                        headBinding?.thirdDivider?.visibility = View.GONE
                        headBinding?.likeText?.visibility = View.GONE
                        headBinding?.secondDivider?.visibility = View.GONE
                    }
                }else {
                    if (data.replyList!= null && data.replyList!!.size > 0) {
                        adapter?.setLandlordId(data.userId.toInt())
                        adapter?.addData(data.replyList!!)
                    }
                }

                // A first page with fewer than 10 replies ends paging; for example, 7 replies call
                // loadMoreEnd(true). Every other page, even an empty later one, reports
                // loadMoreComplete.
                val replyCount = data.replyList?.size ?: AppConfig.intZero
                if (viewModel.pageNum == AppConfig.intOne && replyCount < 10) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }

                // The bottom reply bar appears only after the first result, so it cannot be tapped
                // before targetUserId is known.
                binding?.emptyState?.constraintLayout59?.visibility = View.VISIBLE
            }
        }


        // A reply was sent: the progress dialog closes, parentId is cleared, the list reloads and
        // other screens are told through ReplySuccessEvent. replyUserId is not reset here, but
        // every reply click sets it again.
        viewModel?.tipsLiveData?.observe(this){
            dismissProgressDialog()
            parentId = 0


            viewModel?.refresh()
            EventBus.getDefault().post(ReplySuccessEvent())

            if (!TextUtils.isEmpty(it)) { ToastUtils.showToast(this, it) }



        }

        // The bind-phone message is matched against the string resource. It opens a prompt whose
        // listener starts the bind screen only when it receives 3; any other message is shown as a
        // toast.
        viewModel?.toastLiveData?.observe(this@CommentDetailsActivity){
            dismissProgressDialog()
            it?.let { message ->
                if (TextUtils.equals(getString(R.string.please_bind_phone_first), message)) {
                    // 尚未绑定手机号
                    DialogHelper.createWarmPromptDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, i: Int) {
                            if (i == 3) {
                                ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                } else {
                    ToastUtils.showToast(this, message)
                }
            }
        }

        // Only a true result changes state: praise becomes 1 and praiseCount rises by one (for
        // example 5 to 6), all on the cached reply.
        viewModel?.praiseLiveData?.observe(this){ praise ->
            praise?.let {
                if(it) {
                    currentReply?.praise = 1
                    currentReply?.commentCount?.let { cc ->
                        cc.praiseCount = currentReply?.commentCount?.let { cc.praiseCount + 1 } ?: 0
                    }
                    headBinding?.replyText?.text = currentReply?.commentCount?.praiseCount.toString()
                    headBinding?.likeButton?.isChecked = true
                    headBinding?.likeButton?.setImageResource(R.drawable.ic_thumb_checked)
                    EventBus.getDefault().post(ReplySuccessEvent())
                }
            }
        }

        // isIlluminating picks the target. For the header, the lit badge is shown or hidden. For a
        // list row, its lightState is set to 1 or 0 and the row is redrawn at replyPosition plus
        // the header count, because the adapter counts the header; for example, row 2 with one
        // header redraws position 3.
        viewModel?.lightCommentLiveData?.observe(this){ lightCommentboo ->
            lightCommentboo?.let {
                if(it) {
                    if (isIlluminating) {
                        headBinding?.dateText?.visibility = View.VISIBLE
                    } else {
                        (adapter?.data?.get(replyPosition) as CommentReplyListInfo?)?.lightState = 1
                        adapter?.notifyItemChanged(replyPosition + (adapter?.headerLayoutCount ?: 0))
                    }
                    // The confirmation dialog and toast appear only on a successful light; both
                    // outcomes post ReplySuccessEvent.
                    IlluminateDialog(R.drawable.ic_illuminate, this).show()
                    ToastUtils.showAppToast("你已为ta点亮")
                } else {
                    if (isIlluminating) {
                        headBinding?.dateText?.visibility = View.GONE
                    } else {
                        (adapter?.data?.get(replyPosition) as CommentReplyListInfo?)?.lightState = 0
                        adapter?.notifyItemChanged(replyPosition + (adapter?.headerLayoutCount ?: 0))
                    }
                }
                EventBus.getDefault().post(ReplySuccessEvent())
            }
        }

        // Any value here undoes praise: the flag becomes 0 and praiseCount drops by one, for
        // example 6 to 5.
        viewModel?.cancelPraiseLiveData?.observe(this){
            currentReply?.praise = 0
            currentReply?.commentCount?.let { cc ->
                cc.praiseCount = currentReply?.commentCount?.let { cc.praiseCount - 1 } ?: 0
            }
            headBinding?.replyText?.text = currentReply?.commentCount?.praiseCount.toString()
            headBinding?.likeButton?.setImageResource(R.drawable.ic_thumb_uncheck)
            EventBus.getDefault().post(ReplySuccessEvent())
        }

        viewModel?.identityLiveData?.observe(this) {
            // A null identity counts as state 0, which keeps the illuminate long press disabled.
            listMode = it?.state ?: 0
        }

        // Fills the app card under the comment and replaces the bar title with the app's master
        // name, or with the default title when that name is empty.
        viewModel?.appInfoLiveData?.observe(this){ appInfo ->
            //设置app信息
            if (appInfo != null && appInfo.app != null) {
                headBinding?.includedBinding?.contentLayout?.visibility = View.VISIBLE
                val appTitle = if(TextUtils.isEmpty(appInfo.app?.masterName)) getString(R.string.comment_details) else appInfo.app?.masterName
                binding?.actionBar?.setMiddleTitleColorRes(appTitle, R.color.black_000000)
                ImageLoader.displayImageUrl(this@CommentDetailsActivity, appInfo.app!!.icon, headBinding?.includedBinding?.iconView)
                headBinding?.includedBinding?.sizeText?.text = appInfo.app?.masterName
                headBinding?.includedBinding?.nameText?.text = appInfo.app?.nameSuffix
                headBinding?.includedBinding?.nameText?.visibility = if(TextUtils.isEmpty(appInfo.app?.nameSuffix)) View.GONE else View.VISIBLE
                /**
                 * 下载按钮状态设置
                 */
                if (!ObjectUtils.isEmpty(appInfo.androidPackage)) {
                    headBinding?.includedBinding?.timeText?.text = appInfo.androidPackage?.sizeStr
                    var downloadData = DownloadInfo()
                    downloadData.listInfo = appInfo.androidPackage
                    downloadData.appName = appInfo.app!!.name
                    downloadData.masterName = appInfo.app!!.masterName
                    downloadData.nameSuffix =appInfo.app!!.nameSuffix
                    downloadData.icon = appInfo.app!!.icon
                    // Corner mark URLs are joined with commas, e.g. marks "a" and "b" become "a,b".
                    downloadData.gameCornerMarkers = appInfo.appCornerMarks?.joinToString(separator = ",") { it.cornerMarkUrl.toString() }
                    downloadData.startMode= appInfo.app!!.startMode
                    downloadData.categoryId = appInfo.app!!.categoryId
                    downloadData.antiAddictionGameFlag = appInfo.app!!.antiAddictionGameFlag
                    // sign is "0" unless speedMode or startMode equals AppConfig.intOne, in which
                    // case it is "4".
                    downloadData.sign = if (appInfo.app!!.speedMode != AppConfig.intOne && appInfo.app!!.startMode != AppConfig.intOne) "0" else "4"
                    downloadData.secondPlay = appInfo.app!!.supportSecondPlay
                    downloadData.gameAgeAppropriate = appInfo.app!!.ageRating
                    downloadData.needNetwork = (appInfo.appDetail?: null)?.outageNetworkStart ?: 0
                    // The converted AppInfo is captured by the click handler, so a download starts
                    // with the data from this result.
                    var appinfo = DownloadHelper.toAppInfo(downloadData)

                    // 应用下载
                    headBinding?.includedBinding?.progressButton?.setThrottledClick(100) {
                        DownloadHelper.startDownload(this, appinfo, null, null)
                    }
                    // Status 2 is set when the package is installed or running in the sandbox,
                    // before the button text is drawn.
                    if (AppInstallChecker.isAppInstalled(this, appinfo.apppackagename) || SandboxFacade.isPackageRunning(appinfo.apppackagename))
                        appinfo.appstatus = 2

                    headBinding?.includedBinding?.progressButton?.setText(appinfo)
                } else {
                    var appinfo = AppInfo()
                    appinfo.appstatus = 4
                    headBinding?.includedBinding?.progressButton?.setText(appinfo)
                    val app = appInfo.app!!
                    headBinding?.includedBinding?.progressButton?.setThrottledClick(1000) {
                        startActivity(Intent(this, BmAppDetailActivity::class.java).putExtra("appId", app.id.toString()))
                    }
                }
            }
            // The play count comes from h5PlayNum for H5 games and downloadNum otherwise. It stays
            // at AppConfig.intZero when the counts are missing.
            var count = AppConfig.intZero
            if (!ObjectUtils.isEmpty(appInfo?.appCount)) {
                count = if (isH5Game) {
                    appInfo?.appCount!!.h5PlayNum
                } else {
                    appInfo?.appCount!!.downloadNum
                }
            }
            if (count > AppConfig.intZero) {
                // At 10000 or more the count is shown in units of ten thousand with one decimal;
                // for example, 123456 becomes 12.3456, formatted as "12.3". Smaller counts are
                // shown as the whole number.
                if (count >= 10000) {
                    val format: NumberFormat = DecimalFormat("0.0")
                    val num = count * 1.0 / 10000.0
                    headBinding?.includedBinding?.ratingText?.text = "${format.format(num)}万人在玩"
                } else {
                    headBinding?.includedBinding?.ratingText?.text = "$count" + "人在玩"
                }
                headBinding?.includedBinding?.ratingText?.visibility = View.VISIBLE
            } else {
                headBinding?.includedBinding?.ratingText?.visibility = View.GONE
            }
        }

        /**
         * 游戏下架
         */
        viewModel?.appInfoErrorLiveData?.observe(this){
            // Only the exact code "22401010" marks the page off shelf. Other errors from the app
            // request are ignored here.
            if (!TextUtils.isEmpty(it) && TextUtils.equals("22401010", it)) {
                offShelf = true
                // Setting offShelf first stops later replyInfo results from showing the list again
                // under this view.
                val offShelfView = LayoutInflater.from(this).inflate(R.layout.loadsir_layout_off_shelf, binding?.commentList?.parent as ViewGroup, false)
                showEmptyView(offShelfView)
            }
        }

        // Only closes the progress dialog opened by showReplyDialog; the reply dialog state is
        // left as it was.
        viewModel?.uploadFailLiveData?.observe(this) {
            dismissProgressDialog()
        }

        /**
         * 默认页面
         */
        viewModel.errorMessageLiveData.observe(this@CommentDetailsActivity) {
            binding?.commentList?.let { commentList ->
                if (!TextUtils.isEmpty(it) && TextUtils.equals(getString(R.string.comment_has_disappeared),it)) {
                    val afterDeleteNoDataView = layoutInflater.inflate(R.layout.view_default_page_comemnt_no_data, commentList.parent as ViewGroup, false)
                    showEmptyView(afterDeleteNoDataView)
                } else {
                    val loadFailView = LayoutInflater.from(this).inflate(R.layout.view_default_page_load_failure, commentList.parent as ViewGroup, false)
                    showEmptyView(loadFailView)
                    val loadFailReTryTv = loadFailView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    loadFailReTryTv.setOnClickListener {
                        viewModel?.refresh()
                    }
                }
            }
        }

        // An empty reply result ends paging. A load-more failure marks the footer as failed so the
        // user can retry.
        viewModel.emptyReplyLiveData.observe(this@CommentDetailsActivity) {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
        viewModel.loadMoreLiveData.observe(this@CommentDetailsActivity) {
            adapter?.loadMoreModule?.loadMoreFail()
        }

    }


    /**
     * Clears the rows and notifies the adapter so only the empty view shows, then turns load-more
     * back on.
     */
    private fun showEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * getCommentAuthority decides the checks before the input dialog opens. Levels 1 and 3 read
     * loginStatus and token from the cache and send the user to login when either fails. Levels 4
     * and 5 rely on handleLoginExpired instead. Any other level returns without showing anything.
     */
    fun checkReplyPermission(hint: String){
        when(getCommentAuthority()){
            // 需要登录
            1 -> if (SystemUserCache.loadCache()?.loginStatus != true || TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                SystemUserCache.handleLoginExpired()
            } else {
                showReplyDialog(hint)
            }
            // 需要登录并绑定手机
            3 -> if (SystemUserCache.loadCache()?.loginStatus != true || TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                SystemUserCache.handleLoginExpired()
            } else {
                // A missing phone number counts as empty, so the bind prompt appears instead of
                // the input dialog.
                val tel = SystemUserCache.loadCache()?.tel ?: ""
                if (!TextUtils.isEmpty(tel)) {
                    showReplyDialog(hint)
                } else {
                    //尚未绑定手机号
                    DialogHelper.createWarmPromptDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, i: Int) {
                            if (i == 3) {
                                ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                }
            }
            // 需要实名认证
            4 -> {
                if(SystemUserCache.handleLoginExpired()) return
                checkRealName(hint)
            }
            // 需要绑定手机并实名认证
            5 -> {
                if (SystemUserCache.handleLoginExpired()) return
                val tel = SystemUserCache.loadCache()?.tel ?: ""
                if (TextUtils.isEmpty(tel)) {
                    //尚未绑定手机号
                    DialogHelper.createWarmPromptDialog(this, getString(R.string.comment_bind_phone), getString(R.string.cancel), getString(R.string.bind_now), object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, i: Int) {
                            if (i == 3) {
                                ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@CommentDetailsActivity)
                            }
                        }
                    }).show()
                } else {
                    checkRealName(hint)
                }
            }
        }
    }

    /**
     * Only status 1 opens the input dialog. Status 2 shows the pending toast, and other statuses
     * do nothing here.
     */
    private fun checkRealName(hint: String){ // 判断用户是否已实名认证
        RealNameUtils.clickRealName(this) { authStatus ->
            when(authStatus) {
                1 -> { // 获取用户实名认证状态为已通过
                    showReplyDialog(hint)
                }
                2 -> { // 获取用户实名认证状态为实名认证中
                    ToastUtils.showToast(this, "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！")
                }
            }
        }
    }

    /**
     * The send callback reads parentId, replyUserId and targetUserId only when the user submits,
     * so it uses the targets set by the click that opened the dialog. For example, replying to the
     * head comment with both targets 0 sends commentId and targetUserId. The result arrives in
     * tipsLiveData, toastLiveData or uploadFailLiveData, each of which closes the progress dialog.
     */
    fun showReplyDialog(hint: String){
        commentInputDialog = CommentInputDialog(hint) { imgList, str ->
            val params = PublicParams.buildParams(this)
            showProgressDialog(getString(R.string.sending))
            if (parentId != AppConfig.intZero) {
                params["commentId"] = parentId
            } else {
                params["commentId"] = commentId
            }
            if (replyUserId != AppConfig.intZero) {
                params["targetUserId"] = replyUserId
            } else {
                params["targetUserId"] = targetUserId
            }
            // An empty content string is sent when the dialog passes null.
            params["content"] = str ?: ""
            params["imei"] = SystemUtil.getImei(this)
            params["innerDeviceCod"] = SystemUtil.getDeviceId(this)
            params["deviceCode"] = DeviceIdUtils.getAndroidId(this)
            viewModel?.submitReplyWithImages(imgList, params)
        }
        commentInputDialog?.show(supportFragmentManager, "replyCommentFragment")
    }

    /**
     * Every result is passed on to the reply input dialog, if one has been created, after the base
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        commentInputDialog?.onActivityResult(requestCode, resultCode, data)
    }
}
