/*
 * Binds thematic comment rows: author avatar and VIP badge, rating, tag-driven reward or highlight
 * badges, expandable text, an image grid, praise button, relative time, counts, inline replies and
 * the report button. convert sets or resets each view it touches because holders are recycled
 * between rows. A praise tap updates the item and the row at once, then submits the praise through
 * the view model. Tapping the truncated text opens a detail activity with the row's state as
 * extras.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download3.SystemUserCache
import thematic.ThematicCommentViewModel
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.ActivityStarter
import app.util.PublicParams
import app.util2.DateUtils
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageAdapter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import app.widget.CommentReplyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.view.MySpannableTextView
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers

class ThematicCommentAdapter(data: MutableList<CommentListInfo>?, private val thematicCommentVM: ThematicCommentViewModel, private val title: String) : BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.comment_item, data), LoadMoreModule {

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {
        // Avatar and name are written only when author info is present; a missing head URL falls
        // back to loading a fixed non-URL value with the plain loader.
        if (!ObjectUtils.isEmpty(item.userInfo)) {
            if (!TextUtils.isEmpty(item.userInfo?.headUrl)) {
                ImageLoader.displayImageBlurred(context, item.userInfo?.headUrl, holder.getViewOrNull(R.id.comment_item_userImg), R.drawable.weidenglu_touxiang);
            } else ImageLoader.displayImage(context, "0", holder.getViewOrNull(R.id.comment_item_userImg))
            val userNameText = holder.getView<TextView>(R.id.comment_item_userName)
            userNameText.text = item.userInfo?.userName

            // A level of 0 or a missing level yields no badge, and the compound drawables are then
            // cleared so a recycled row doesn't keep another author's badge.
            val drawable = vipLabelDrawable(item.userInfo?.vipLevel ?: 0)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)// 设置drawable比例大小
                userNameText.gravity = Gravity.CENTER_VERTICAL
                userNameText.compoundDrawablePadding = DensityUtils.dpToPx(context, 4f)
                userNameText.setCompoundDrawables(null, null, drawable, null)//画在右边
            } else userNameText.setCompoundDrawables(null, null, null, null)
        }
        holder.setGone(R.id.comment_biu, item.whetherBiu != 1);

        holder.getViewOrNull<RatingBar2>(R.id.comment_item_ratingbar)?.setStar(item.score)
        // Tag picks the badge set: tag 1 shows either a reward badge with red text or the shen
        // icon, tag 2 either a reward badge with orange text or the essence icon, and any other
        // tag hides all three. For example, tag 2 with amount 50 shows the badge reading 50 plus
        // the suffix while both icons stay hidden.
        when (item.tag) {
            1 -> {
                // A reward counts only when present with an amount above zero; amount 0 takes the
                // icon branch.
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward?.amount!! > 0) {
                    holder.setGone(R.id.comment_item_shen, true)
                    holder.setText(R.id.rtv_reward_number, "${item.commentReward?.amount}八门豆")
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)?.background = ContextCompat.getDrawable(context, R.drawable.shen_bmb)
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)?.setTextColor(ContextCompat.getColor(context, R.color.dl_red))
                    holder.setVisible(R.id.rtv_reward_number, true)
                } else {
                    holder.setVisible(R.id.comment_item_shen, true)
                    holder.setGone(R.id.rtv_reward_number, true)
                }
                holder.setGone(R.id.comment_item_essence, true)
            }

            2 -> {
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward?.amount!! > 0) {
                    holder.setText(R.id.rtv_reward_number, "${item.commentReward?.amount}八门豆")
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)?.background = ContextCompat.getDrawable(context, R.drawable.new_essence_review_bmb)
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                    holder.setVisible(R.id.rtv_reward_number, true)
                    holder.setGone(R.id.comment_item_essence, true)
                } else {
                    holder.setGone(R.id.rtv_reward_number, true)
                    holder.setVisible(R.id.comment_item_essence, true)
                }
                holder.setGone(R.id.comment_item_shen, true)
            }

            else -> {
                holder.setGone(R.id.comment_item_shen, true)
                holder.setGone(R.id.comment_item_essence, true)
                holder.setGone(R.id.rtv_reward_number, true)
            }
        }

        if (!TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.comment_item_content, false)
            val commentContent = holder.getViewOrNull<MySpannableTextView>(R.id.comment_item_content)
            commentContent?.text = item.content
            commentContent?.maxLine = 10
            // Truncation runs in post, after the view has been laid out with its ten-line cap, so
            // showTruncatedText works on measured text; its link opens this row's detail screen.
            commentContent?.post {
                setupExpandableText(
                    commentContent,
                    this,
                    item,
                    holder
                )
            }
        } else holder.setGone(R.id.comment_item_content, true)

        if (!item.commentFileList.isNullOrEmpty()) {
            holder.setGone(R.id.comment_item_imgs, false)
            // Each attached file becomes a grid item with a fixed 100 by 100 size, and a new grid
            // adapter replaces the previous one on every bind.
            val gridImageItems = ArrayList<GridImageItem>()
            for (i in 0 until (item.commentFileList?.size ?: 0)) {
                val gridImageItem = GridImageItem()
                gridImageItem.url = item.commentFileList!![i].url
                gridImageItem.width = 100
                gridImageItem.height = 100
                gridImageItems.add(gridImageItem)
            }

            val bindingCardgridview = holder.getViewOrNull<CommentAssNineGridView>(R.id.comment_item_imgs)
            bindingCardgridview?.adapter = GridImageAdapter(context, gridImageItems)
        } else holder.setGone(R.id.comment_item_imgs, true)

        val commentItemStarImg = holder.getViewOrNull<ShineButton>(R.id.comment_item_star_img)

        val commentItemStarImgIv = holder.getViewOrNull<ImageView>(R.id.comment_item_star_img_iv)

        // The cast requires the adapter's context to be an Activity; any other context throws
        // here.
        commentItemStarImg?.bindActivity(context as Activity)
        commentItemStarImg?.isClickable = false
        // Already praised rows lock the button 200 ms later with the checked icon and disable the
        // tap target, so the same comment can't be praised again from the list.
        if (item.praise > 0) {
            commentItemStarImg?.postDelayed({ lockPraiseButtonDelayed(commentItemStarImg) }, 200)
            commentItemStarImgIv?.isClickable = false
            commentItemStarImgIv?.isFocusable = false
            commentItemStarImgIv?.isEnabled = false
        } else {
            // Unpraised rows restore the unchecked icon and re-enable the tap target, undoing
            // state left by a recycled praised row.
            commentItemStarImg?.setImageResource(R.drawable.ic_thumb_uncheck)
            commentItemStarImgIv?.isClickable = true
            commentItemStarImgIv?.isFocusable = true
            commentItemStarImgIv?.isEnabled = true
        }

        val date = Date()
        // createTime is read as milliseconds since the epoch, the unit Date.time uses.
        date.time = item.createTime.toLong()
        holder.setText(R.id.comment_item_time, DateUtils.formatRelativeDays(date))
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            holder.setText(R.id.comment_item_star, "${item.commentCount?.praiseCount}")
            holder.setText(R.id.comment_item_reply, "${item.commentCount?.replyCount}")
            // More than five replies shows a view-all label with the total, so 8 replies gives a
            // label containing 8; five or fewer hides it.
            if ((item.commentCount?.replyCount ?: 0) > 5) {
                holder.setText(R.id.tv_view_all_comments, "查看全部${item.commentCount?.replyCount}条评论>")
                holder.setGone(R.id.tv_view_all_comments, false)
            } else holder.setGone(R.id.tv_view_all_comments, true)
        } else {
            holder.setText(R.id.comment_item_star, "")
            holder.setText(R.id.comment_item_reply, "")
            holder.setGone(R.id.tv_view_all_comments, true)
        }
        (holder.getViewOrNull<LinearLayout>(R.id.linear_comment_reply))?.removeAllViews()
        if (!item.replyList.isNullOrEmpty()) {
            holder.setGone(R.id.relative_comments, false)
            for (i in 0 until item.replyList!!.size) {
                val commentReplyView = CommentReplyView(context)
                // Official replies, with officeReply 1, show only their content; others are shown
                // with the comment author's id alongside the reply.
                if (item.replyList?.get(i)?.officeReply == 1)
                    commentReplyView.setCustomerReply(item.replyList?.get(i)?.content!!)
                else commentReplyView.setReplyInfo(item.userId, item.replyList?.get(i)!!)
                (holder.getViewOrNull<LinearLayout>(R.id.linear_comment_reply))?.addView(commentReplyView)
            }

        } else holder.setGone(R.id.relative_comments, true)

        val systemUser: SystemUserCache? = SystemUserCache.getInstance()

        // The report action is hidden when the cached user wrote this comment and shown in every
        // other case, including when no user is cached.
        if (systemUser != null && systemUser.userId == item.userId) holder.setGone(R.id.comment_item_report, true)
        else holder.setGone(R.id.comment_item_report, false)


        commentItemStarImgIv?.let {
            // throttleFirst keeps only the first tap in any one-second window, so a quick double
            // tap submits one praise.
            RxView.clicks(it).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { v ->
                commentItemStarImg?.playAnimation()
                // The button is locked with the checked icon 200 ms after the animation starts.
                commentItemStarImg?.postDelayed({ lockPraiseButton(commentItemStarImg) }, 200)
                it.isClickable = false
                it.isFocusable = false
                it.isEnabled = false
                // The praise count is bumped locally when present, so 12 becomes 13. Setting
                // item.praise makes later rebinds take the already-praised branch.
                item.commentCount?.praiseCount?.plus(1)?.let { count -> item.commentCount?.praiseCount = count }
                holder.setText(R.id.comment_item_star, item.commentCount?.praiseCount.toString())
                item.praise = 1
                thematicCommentVM.submitPraise(PublicParams.getPublicParams(context).apply { put("id", item.id.toString()) })
            }
        }
    }

    /**
     * Packs the comment id, row position, praise, biu and reward state, a thematic flag and the
     * adapter's title into extras, then starts the detail activity by class name. rewardPoints is
     * 0 when there is no reward object.
     */
    private fun openCommentDetail(item: CommentListInfo, position: Int) {
        val args = Bundle().apply {
            putInt("commentId", item.id)
            putInt("position", position)
            putInt("isPraise", item.praise)
            putInt("whetherBiu", item.whetherBiu)
            putInt("rewardPoints", if (!ObjectUtils.isEmpty(item.commentReward)) item.commentReward?.amount ?: 0 else 0)
            putBoolean("isThematic", true)
            putString("title", title)
        }
        ActivityStarter.startActivityWithExtras(args, "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity", context)
    }

    /**
     * 返回vip的标签图标
     */
    private fun vipLabelDrawable(vipLevel: Int): Drawable? {
        // Level n picks the nth drawable, so level 3 maps to index 2; levels of 0 or below return
        // null.
        if (vipLevel > 0) {
            val drawableRes = intArrayOf(R.drawable.vip_label_level1,
                R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                R.drawable.vip_label_level4, R.drawable.vip_label_level5,
                R.drawable.vip_label_level6, R.drawable.vip_label_level7,
                R.drawable.vip_label_level8, R.drawable.vip_label_level9)
            return ContextCompat.getDrawable(context, drawableRes[vipLevel - 1])
        }
        return null
    }

    companion object {
        /**
         * Companion helpers get the adapter and holder passed in because they have no instance of
         * their own. The position is read when the link is tapped, not at bind time.
         */
        private fun setupExpandableText(commentText: MySpannableTextView, adapter: ThematicCommentAdapter, item: CommentListInfo, holder: BaseViewHolder) {
            commentText.showTruncatedText(commentText.text.toString(), 223, commentText) { v ->
                adapter.openCommentDetail(item, holder.bindingAdapterPosition)
            }
        }

        /**
         * Drops any click listener and shows the checked thumb, leaving a praised button inert.
         */
        private fun lockPraiseButton(commentItemStarImg: ShineButton) {
            commentItemStarImg.setOnClickListener(null)
            commentItemStarImg.setImageResource(R.drawable.ic_thumb_checked)
        }

        /**
         * Does the same as lockPraiseButton; convert calls it for rows already praised when bound.
         */
        private fun lockPraiseButtonDelayed(commentItemStarImg: ShineButton) {
            commentItemStarImg.setOnClickListener(null)
            commentItemStarImg.setImageResource(R.drawable.ic_thumb_checked)
        }
    }
}
