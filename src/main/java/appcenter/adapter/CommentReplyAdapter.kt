package appcenter.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentDetailsVM
import app.config2.AppConfig
import decoration.GridDividerDecoration
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.PublicParams
import app.util.setThrottledClick
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo.UserInfo
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.chad.library.adapter.base.module.LoadMoreModule
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

/**
 *
 * 描述 ：游戏详细评论回复的adapter
 *
 */
class CommentReplyAdapter(
    datas: MutableList<CommentReplyListInfo>?,
    val actionListener: CommentDetailsVM?,
    private val landlordView: Boolean,
    private val divider: GridDividerDecoration
) : BaseQuickAdapter<CommentReplyListInfo,
        BaseViewHolder>(R.layout.item_comment_reply, datas),
    LoadMoreModule {

    //获取要显示的vip标签图标
    private fun getVipLabelLevelDrawable(level: Int): Drawable? {
        // A level of 0 or below yields null, so the caller leaves the VIP icon hidden; positive
        // levels index the nine-entry table with level - 1, so only levels 1 to 9 fall within it,
        // e.g. level 3 reads index 2, vip_label_level3.
        if (level > 0) {
            @DrawableRes val resId = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9
            )[level - 1]
            // Uses the adapter's context to load the chosen drawable resource.
            return ContextCompat.getDrawable(context, resId)
        }
        return null
    }
    /**
     * Starts at 0 and stays there until setLandlordId is called, so convert compares each reply's
     * userId against 0 until then.
     */
    private var landlordId = 0


    /**
     * 设置当前的楼主id
     * */
    fun setLandlordId(landlordId: Int) {
        // Only stores the id; rows that are already bound keep their badge state until they are
        // bound again.
        this.landlordId = landlordId
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: CommentReplyListInfo) {
        // View holders are recycled, so the VIP icon is hidden first and shown again only when the
        // current user has a drawable for their level.
        holder.setGone(R.id.iv_user_vip_level, true)
        val userInfo: UserInfo? = item.userInfo
        if (userInfo != null) {
            // A non-empty headUrl is loaded blurred with the not-logged-in avatar as placeholder;
            // otherwise the string form of AppConfig.intZero is passed as the image source.
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                ImageLoader.displayImageBlurred(
                    context, userInfo.headUrl,
                    holder.getViewOrNull<ImageView>(R.id.comment_detail_item_userImg),
                    R.drawable.weidenglu_touxiang
                )
            } else {
                ImageLoader.displayImage(
                    context,
                    AppConfig.intZero.toString(),
                    holder.getViewOrNull<ImageView>(R.id.comment_detail_item_userImg)
                )
            }
            val userName = holder.getViewOrNull<AppCompatTextView>(R.id.comment_detail_item_userName)
            userName?.text = userInfo.userName
            // Only a positive vipLevel produces a drawable; for any other level the icon stays
            // hidden from the reset above.
            val vipLabelDrawable = getVipLabelLevelDrawable(userInfo.vipLevel)
            if (vipLabelDrawable != null) {
                holder.setImageDrawable(R.id.iv_user_vip_level, vipLabelDrawable)
                holder.setVisible(R.id.iv_user_vip_level, true)
            }
            val titles = userInfo.titles
            if (titles != null) {
                // Only the first title in the list is shown; an empty list or a null list hides
                // the highlighting icon.
                val rankInfo = titles.firstOrNull()
                if (rankInfo != null) {
                    val rankUrl = rankInfo.fullImg
                    ImageLoader.displayImageCenterCrop(
                        context,
                        rankUrl,
                        holder.getViewOrNull<ImageView>(R.id.comment_detail_highlighting_icon)
                    )
                    if (holder.setVisible(R.id.comment_detail_highlighting_icon, true) == null)holder.setGone(
                        R.id.comment_detail_highlighting_icon,
                            true)
                } else holder.setGone(R.id.comment_detail_highlighting_icon, true)
            } else holder.setGone(R.id.comment_detail_highlighting_icon, true)
            // The landlord badge shows when this reply's author id equals the id given to
            // setLandlordId.
            if (landlordId == item.userId) {
                holder.setVisible(R.id.comment_detail_landlord, true)
            } else holder.setGone(R.id.comment_detail_landlord, true)
        }
        // A level of 0 hides the floor label; otherwise the number gets the floor suffix, e.g.
        // level 5 shows "5楼".
        if (item.level == 0) {
            holder.setGone(R.id.comment_detail_level, true)
        } else {
            holder.setText(R.id.comment_detail_level, item.level.toString() + "楼")
            holder.setVisible(R.id.comment_detail_level, true)
        }
        // With a reply target, the content is built as HTML so the "@name" part renders in grey
        // (#C4C4C4) with non-breaking spaces around it; without one, the raw content is shown.
        if (TextUtils.isEmpty(item.replayUserName)) {
            holder.setText(R.id.comment_detail_item_content, item.content)
        } else {
            holder.setText(
                R.id.comment_detail_item_content,
                TextFormatter.fromHtml("回复&nbsp;&nbsp;<font  color=\"#C4C4C4\">@" + item.replayUserName + "</font>&nbsp;&nbsp;：" + item.content)
            )
        }
        // The nested image grid is shown only when the file list is non-null and non-empty, and
        // bindImageList then builds its adapter.
        val commentFileList = item.commentFileList
        if (commentFileList != null && commentFileList.size != 0) {
            holder.setVisible(R.id.commemt_detail_item_imgs, true)
            bindImageList(
                context, commentFileList,
                holder.getViewOrNull<RecyclerView>(R.id.commemt_detail_item_imgs)
            )
        } else holder.setGone(R.id.commemt_detail_item_imgs, true)

        //评论审核状态（0-审核中）
        if (!TextUtils.isEmpty(item.auditState) && item.auditState == "0")
            // Only the exact auditState "0" shows the in-review mark; any other value, or an empty
            // value, hides it.
            holder.setVisible(R.id.comment_detail_in_review, true)
        else holder.setGone(R.id.comment_detail_in_review, true)
        //标识 1--加精
        if (item.lightState == 1)
            // Only lightState 1 shows the illuminated mark.
            holder.setVisible(R.id.comment_detail_item_illuminated, true)
        else holder.setGone(R.id.comment_detail_item_illuminated, true)
        //评论时间
        val date = Date()
        // createTime is read as milliseconds since the epoch, because Date.time holds
        // milliseconds, and DateUtils then formats it as a relative day.
        date.time = item.createTime
        holder.setText(
               R.id.comment_detail_item_time,
                DateUtils.formatRelativeDays(date)
        )
        //ip属地
        holder.setText(
                R.id.tv_ip_address, String.format(context.getString(R.string.ip_address), item.ipAddr)
        )
        // The address text is set before this check, but the view is hidden whenever ipAddr is
        // empty.
        holder.setGone(R.id.tv_ip_address, TextUtils.isEmpty(item.ipAddr))
        // When commentCount is empty, both counters are cleared to empty text so a recycled row
        // shows none of its previous numbers.
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            holder.setText(R.id.comment_detail_item_star, item.commentCount?.praiseCount.toString())
            holder.setText(R.id.comment_item_reply, item.commentCount?.replyCount.toString())
        } else {
            holder.setText(R.id.comment_detail_item_star, "")
            holder.setText(R.id.comment_item_reply, "")
        }
        //显示打赏信息
        val rewardNumber = holder.getView<RotateTextView>(R.id.rtv_reward_number)
        // The reward badge appears only on items whose tag equals AppConfig.rewardTag; it is
        // hidden on every other row.
        if (item.tag == AppConfig.rewardTag) {
            if (!ObjectUtils.isEmpty(item.commentCount)) {
                // The amount and highlighted style show only when the reward amount exceeds
                // AppConfig.intZero. Without a commentReward, initValue is compared with itself,
                // which fails, so the blank default style is used.
                if ((if (item.commentReward != null) item.commentReward?.amount else AppConfig.intZero)!! > AppConfig.intZero) {
                    // The text is the reward amount followed by the bean unit, drawn in the
                    // highlighted blue over the selected_replies background.
                    rewardNumber.setText("" + (if (item.commentReward != null) item.commentReward?.amount else null) + "八门豆")
                    rewardNumber.background = ContextCompat.getDrawable(context, R.drawable.selected_replies)
                    rewardNumber.setTextColor(ContextCompat.getColor(context, R.color.color_00B4FF))
                } else {
                    rewardNumber.setText("")
                    rewardNumber.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.selected_critical_essays
                    )
                }
            } else {
                // Without comment counts, the badge falls back to empty text on the
                // selected_critical_essays background, the same style used when there is no
                // positive amount.
                rewardNumber.setText("")
                rewardNumber.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selected_critical_essays
                )
            }
            holder.setVisible(R.id.rtv_reward_number, true)
        } else {
            holder.setGone(R.id.rtv_reward_number, true)
        }
        val starImg = holder.getView<ShineButton>(R.id.comment_detail_item_star_img)
        // The cast assumes the adapter's context is an Activity.
        starImg.bindActivity(context as Activity)
        // The star image takes no clicks itself; likes are handled by the throttled listener on
        // the surrounding star layout below.
        starImg.isClickable = false
        if (item.praise > 0) {
            //显示点赞之后的样式
            starImg.postDelayed({
                starImg.setOnClickListener(null)
                starImg.setImageResource(R.drawable.ic_thumb_checked)
            }, 100)
        } else {
            starImg.setImageResource(R.drawable.ic_thumb_uncheck)
        }
        //自己的评论不可举报
        val systemUser = SystemUserCache.loadCache()
        // The report entry is hidden when the cached logged-in user's id, converted to Int,
        // matches the reply's author; otherwise it is shown.
        if (systemUser != null && systemUser.userId.toInt() == item.userId) {
            holder.setGone(R.id.comment_item_report, true)
        } else {
           holder.setGone(R.id.comment_item_report, false)
        }
        //点赞/取消点赞
        val starLayout = holder.getView<View>(R.id.comment_detail_item_star_img_iv)
        // Taps within 1000 ms of the previous one are throttled, which limits repeated like and
        // unlike requests.
        starLayout.setThrottledClick(1000L) {
            if (item.praise > 0) {
                //已经赞过了 取消赞
                starImg.setImageResource(R.drawable.ic_thumb_uncheck)
                // The count is lowered by AppConfig.flagJ and a negative result is stored as 0; if
                // there are no counts, the stored value is left unchanged.
                val praiseCount = item.commentCount?.praiseCount?.minus(AppConfig.flagJ)
                if (praiseCount != null) {
                    item.commentCount?.praiseCount = if (praiseCount > 0) praiseCount else 0
                }
                holder.setText(R.id.comment_detail_item_star, item.commentCount?.praiseCount.toString())
                //   请求取消赞的接口
                item.praise=0
                val commentSpecialParams = PublicParams.getBaseParams(context).apply {
                    put("id", item.id)
                }
                // The request params are the base public params plus this reply's id.
                actionListener?.praiseCancel(commentSpecialParams, false)
            } else {
                // Liking plays the shine animation right away and then swaps to the checked image
                // after 100 ms, as in the initial bind.
                starImg.playShine()
                starImg.postDelayed( {
                    starImg.setOnClickListener(null)
                    starImg.setImageResource(R.drawable.ic_thumb_checked)
                }, 100)
                // The like count rises by AppConfig.flagJ with no upper bound; a null count stays
                // null.
                val praiseCount = item.commentCount?.praiseCount?.plus(AppConfig.flagJ)
                if (praiseCount != null) {
                    item.commentCount?.praiseCount = praiseCount
                }
                holder.setText(R.id.comment_detail_item_star, item.commentCount?.praiseCount.toString())
                // Marking the item as praised makes the next tap take the cancel branch.
                item.praise=1
                val commentSpecialParams = PublicParams.getBaseParams(context).apply {
                    put("id", item.id)
                }
                //根据是否是楼主选择 专用点赞还是普通回帖点赞
                if (landlordView) actionListener?.specialPraise(
                    commentSpecialParams,
                    false
                ) else actionListener?.appPraise(commentSpecialParams, false)
            }
        }
    }

    /**
     * 内层图片recyclerview
     */
    @SuppressLint("CheckResult")
    fun bindImageList(context: Context?, list: List<CommentFileListInfo>?, rv: RecyclerView?) {
        // A null or empty list returns early and leaves the RecyclerView unchanged.
        if (list == null || list.isEmpty()) return
        // With no scheduler set, Flowable.just emits as soon as subscribe is called, so the grid
        // is configured on the calling thread before this method returns.
        Flowable.just<List<CommentFileListInfo>>(list)
                .filter { !it.isNullOrEmpty() }
                .subscribe {
                    //网格布局
                    rv?.setLayoutManager(GridLayoutManager(context, 3))

                    val bindImgAdapter: BaseQuickAdapter<CommentFileListInfo, BaseViewHolder>
                    // The adapter is built from a copy of the list, and setNewInstance then
                    // replaces that data with a copy of the emitted list, which holds the same
                    // items.
                    bindImgAdapter = CommentImageAdapter2(list.toMutableList())
                    bindImgAdapter.setNewInstance(it.toMutableList())
                    rv?.adapter = bindImgAdapter
                    rv?.setHasFixedSize(false)
                    rv?.setNestedScrollingEnabled(false)
                    // Removing the shared divider before adding it keeps a recycled RecyclerView
                    // from holding the decoration twice.
                    rv?.removeItemDecoration(divider)
                    rv?.addItemDecoration(divider)
                    // The grid is made visible again here, together with the visibility set by
                    // convert before this call.
                    rv?.visibility = View.VISIBLE
                }
    }
}
