/*
 * Binds each comment in a paged list (a BaseQuickAdapter with LoadMoreModule) to one row: author
 * avatar, name, VIP badge and title, audit and highlight badges, reward tag, score, text, images,
 * praise state, counts, reply previews and report button. A tap on the truncated content opens the
 * comment details screen through ActivityStarter, with a Bundle of the comment's ids and flags.
 * Praise taps go to PraiseClickListener, which changes the item's praise flag and count in place,
 * rewrites the count text, and sends a like or cancel through the shared AppDetailsCommentVM.
 * Because the CommentListInfo objects are changed in place, the next bind shows those changes.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.comment.AppDetailsCommentVM
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.ImageLoader
import app.util.PublicParams
import app.util.setThrottledClick
import app.util2.DateUtils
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
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageAdapter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import app.util.ActivityStarter
import java.util.Date

/**
 * h5GameFlag and isUp are not used for binding; they are only copied into the details Bundle.
 * viewModel is the target for the like and cancel requests.
 */
class CommentListAdapter2(
    dataList: MutableList<CommentListInfo>?, val h5GameFlag: Boolean,
    val isUp: Boolean, val viewModel: AppDetailsCommentVM
) :
    BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.item_app_details_comment, dataList),
    LoadMoreModule {

    /**
     * Maps a VIP level to its badge drawable; levels 1 to 9 index the array at vipLevel - 1, so
     * level 3 picks vip_label_level3. A level of 0 or below returns null, and the caller then
     * leaves the badge hidden.
     */
    private fun getVipLevelDrawable(vipLevel: Int): Drawable? {
        return if (vipLevel > 0) {
            val resArray = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2,
                R.drawable.vip_label_level3, R.drawable.vip_label_level4,
                R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9,
            )
            ContextCompat.getDrawable(context, resArray[vipLevel - 1])
        } else {
            null
        }
    }

    /**
     * Packs the comment's identifiers and state into a Bundle for the details screen.
     * adapterPosition is passed so that screen can refer back to this row.
     */
    private fun openCommentDetails(item: CommentListInfo, adapterPosition: Int) {
        // Without a valid login the tap does nothing and no details screen opens.
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        val bundle = Bundle()
        // The details screen receives the comment's targetId as a string under "appId".
        bundle.putString("appId", item.targetId.toString())
        bundle.putInt("commentId", item.id)
        bundle.putInt("position", adapterPosition)
        bundle.putInt("isPraise", item.praise)
        bundle.putInt("whetherBiu", item.whetherBiu)
        // The reward amount is only read when commentReward is non-empty. A present reward with a
        // null amount falls back to AppConfig.counterI. No reward gives 0.
        val rewardPoints = if (!ObjectUtils.isEmpty(item.commentReward)) {
            item.commentReward?.amount ?: AppConfig.counterI
        } else {
            0
        }
        bundle.putInt("rewardPoints", rewardPoints)
        bundle.putBoolean("isThematic", false)
        bundle.putBoolean("h5GameFlag", h5GameFlag)
        bundle.putBoolean("isUp", isUp)
        // The details screen is opened by its class name (it stands outside this build for now).
        ActivityStarter.startActivity(bundle, app.config.AppConfig.ActivityRoutes.commentDetailsActivity, context)
    }

    /**
     * Runs the praise toggle for one bound row. It holds the item, its ShineButton and its view
     * holder so it can update both the model and the visible count.
     */
    class PraiseClickListener(
        private val item: CommentListInfo,
        private val shineButton: ShineButton?,
        private val helper: BaseViewHolder, private val adapter: CommentListAdapter2
    ) :
        Function1<View, Unit> {

        /**
         * Chooses the branch from item.praise, then sets that flag to the opposite value, so the
         * next tap on the same item takes the other branch. The count is changed locally before
         * the request is sent, and it is never rolled back here.
         */
        override fun invoke(v: View) {
            // Un-praise path: shows the unchecked thumb right away, lowers the count by
            // AppConfig.flagJ and clamps it at 0, so a result of 0 or less is stored as 0.
            if (item.praise > 0) {
                shineButton?.setImageResource(R.drawable.ic_thumb_uncheck)
                //已点赞则减少点赞数
                val praiseCount = item.commentCount?.let {
                    it.praiseCount - AppConfig.flagJ
                }
                praiseCount?.let {
                    val count = when {
                        it > 0 -> it
                        else -> 0
                    }
                    // When commentCount is null, nothing is written and the count text below shows
                    // "null".
                    item.commentCount?.let { it.praiseCount = count }
                }
                helper.setText(
                    R.id.comment_item_star,
                    item.commentCount?.praiseCount.toString()
                )
                item.praise = 0
                //取消点赞请求
                val map: MutableMap<String, Any> = PublicParams.getPublicParams(adapter.context)
                map["id"] = item.id
                adapter.viewModel.cancelLike(map)
            } else {
                // Praise path: the checked icon is set 100 ms after the shine animation starts,
                // not immediately. The count goes up by AppConfig.flagJ with no upper clamp.
                shineButton?.playAnimation()
                shineButton?.postDelayed({
                    setCheckedImage(shineButton)
                }, 100)
                //没点赞则增加点赞数
                val praiseCount = item.commentCount?.let {
                    it.praiseCount + AppConfig.flagJ
                }
                praiseCount?.let { count ->
                    item.commentCount?.let { it.praiseCount = count }
                }
                helper.setText(
                    R.id.comment_item_star,
                    item.commentCount?.praiseCount.toString()
                )
                item.praise = 1
                //点赞请求
                val map: MutableMap<String, Any> = PublicParams.getPublicParams(adapter.context)
                map["id"] = item.id
                adapter.viewModel.like(map)
            }
        }

        companion object {
            private fun setCheckedImage(shineButton: ShineButton) {
                shineButton.setImageResource(R.drawable.ic_thumb_checked)
            }
        }
    }

    companion object {
        /**
         * Makes the content view truncate itself from its current text. Clicks on it are routed to
         * onContentClick, which opens the details screen.
         */
        private fun expandText(
            textView: MySpannableTextView, commentListAdapter2: CommentListAdapter2,
            item: CommentListInfo, helper: BaseViewHolder
        ) {
            textView.showTruncatedText(textView.text.toString(), 223, textView) { view ->
                onContentClick(commentListAdapter2, item, helper, view)
            }
        }

        private fun onContentClick(
            commentListAdapter2: CommentListAdapter2,
            item: CommentListInfo, helper: BaseViewHolder, v: View
        ) {
            // The position is read when the click happens, not when the row is bound, so it
            // matches the row's current place in the list.
            val mOffset = helper.bindingAdapterPosition
            commentListAdapter2.openCommentDetails(item, mOffset)
        }

        private fun showPraisedIcon(shineButton: ShineButton) {
            shineButton.setImageResource(R.drawable.ic_thumb_checked)
        }
    }

    /**
     * Each call resets the badges, labels and containers it controls, because a recycled holder
     * still shows the previous comment's state.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: CommentListInfo) {

        /*用户等级图标*/
        helper.setGone(R.id.iv_user_vip_level, true)

        // When userInfo is null, the avatar, name and title views are not touched in this bind.
        item.userInfo?.let { userInfo ->
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                // A non-empty headUrl is loaded blurred, with a placeholder drawable. Otherwise
                // the literal "0" is passed to displayImage in place of a URL.
                ImageLoader.displayImageBlurred(
                    context, userInfo.headUrl,
                    helper.getViewOrNull(R.id.comment_item_userImg),
                    R.drawable.weidenglu_touxiang
                )
            } else {
                ImageLoader.displayImage(
                    context, "0",
                    helper.getViewOrNull(R.id.comment_item_userImg)
                )
            }

            helper.getView<TextView>(R.id.comment_item_userName).text = userInfo.userName

            // The VIP badge was hidden just above, so it only becomes visible when
            // getVipLevelDrawable returns a drawable.
            getVipLevelDrawable(userInfo.vipLevel)?.let { drawable ->
                helper.setImageDrawable(R.id.iv_user_vip_level, drawable)
                helper.setVisible(R.id.iv_user_vip_level, true)
            }

            userInfo.titles?.let {
                // Only the first entry of titles is shown. An empty or null titles list hides the
                // highlighting icon.
                val annoTitle = it.firstOrNull()
                annoTitle?.let { annoTitle ->
                    ImageLoader.displayImageCenterCrop(
                        context,
                        annoTitle.fullImg, helper.getViewOrNull(R.id.comment_highlighting_icon)
                    )
                    helper.setVisible(R.id.comment_highlighting_icon, true) ?: run {
                        helper.setGone(R.id.comment_highlighting_icon, true)
                    }
                } ?: run {
                    helper.setGone(R.id.comment_highlighting_icon, true)
                }
            } ?: run {
                helper.setGone(R.id.comment_highlighting_icon, true)
            }
        }

        /*评论状态*/
        if (!TextUtils.isEmpty(item.auditState) && item.auditState == "0") {
            // An auditState of exactly "0" shows the in-review label. Any other value, including
            // empty, hides it.
            helper.setVisible(R.id.comment_in_review, true)
        } else {
            helper.setGone(R.id.comment_in_review, true)
        }

        /*评论闪耀*/
        if (item.lightState == 1) {
            helper.setVisible(R.id.comment_item_illuminated, true) //展示闪耀标签
        } else {
            helper.setGone(R.id.comment_item_illuminated, true)
        }


        // The IP text is always formatted, even from an empty ipAddr, but the next line hides the
        // view in that case.
        helper.setText(
            R.id.tv_ip_address,
            String.format(context.getString(R.string.ip_address), item.ipAddr)
        )
        helper.setGone(R.id.tv_ip_address, TextUtils.isEmpty(item.ipAddr))

        // 设置 ”动”  标识
        helper.setGone(R.id.comment_biu, item.whetherBiu == 1 == false)


        //取出评分
        val star = helper.getViewOrNull<RatingBar2>(R.id.comment_item_ratingbar)
        // The rating bar is only present in some layouts, so a missing view skips the score.
        star?.star = item.score
        // 神评 精评
        val rtvRewardNumber = helper.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
        // tag 1 and tag 2 each choose between a reward badge and a plain label. The badge is used
        // only when commentReward exists and its amount is above 0; a null amount counts as 0.
        when (item.tag) {
            1 -> {//神评
                // Tag 1 with a reward hides comment_item_shen and shows the amount on
                // rtv_reward_number with the shen_bmb background in red. Without a reward,
                // comment_item_shen shows instead. The essence label is always hidden for tag 1.
                if (!ObjectUtils.isEmpty(item.commentReward)
                    && item.commentReward != null
                    && (item.commentReward?.amount ?: 0) > 0
                ) {
                    helper.setGone(R.id.comment_item_shen, true)
                    helper.setText(
                        R.id.rtv_reward_number,
                        item.commentReward?.amount.toString() + "星光豆"
                    )
                    rtvRewardNumber?.background =
                        ContextCompat.getDrawable(context, R.drawable.shen_bmb)
                    rtvRewardNumber?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FF0000
                        )
                    )
                    helper.setGone(R.id.rtv_reward_number, false)
                } else {
                    helper.setGone(R.id.comment_item_shen, false)
                    helper.setGone(R.id.rtv_reward_number, true)
                }
                helper.setGone(R.id.comment_item_essence, true)

            }

            2 -> {//精评
                // Tag 2 uses the same test. A reward shows the amount with the
                // new_essence_review_bmb background in orange and hides the essence label. No
                // reward shows the essence label. comment_item_shen stays hidden in both cases.
                if (!ObjectUtils.isEmpty(item.commentReward)
                    && item.commentReward != null
                    && (item.commentReward?.amount ?: 0) > 0
                ) {
                    helper.setGone(R.id.comment_item_shen, true)
                    helper.setText(
                        R.id.rtv_reward_number,
                        item.commentReward?.amount.toString() + "星光豆"
                    )
                    rtvRewardNumber?.background =
                        ContextCompat.getDrawable(context, R.drawable.new_essence_review_bmb)
                    rtvRewardNumber?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FFAD21
                        )
                    )
                    helper.setGone(R.id.rtv_reward_number, false)
                    helper.setGone(R.id.comment_item_essence, true)

                } else {
                    helper.setGone(R.id.comment_item_shen, true)
                    helper.setGone(R.id.rtv_reward_number, true)
                    helper.setGone(R.id.comment_item_essence, false)
                }
            }

            else -> {
                // Any other tag hides all three reward and label views.
                helper.setGone(R.id.comment_item_shen, true)
                helper.setGone(R.id.rtv_reward_number, true)
                helper.setGone(R.id.comment_item_essence, true)
            }
        }
        //评论内容
        if (!TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.comment_item_content, false)
            val mContentView =
                helper.getViewOrNull<MySpannableTextView>(R.id.comment_item_content) //取出控件
            // The text is set before truncation is scheduled, because expandText reads it back
            // from the view.
            mContentView?.text = item.content //动态设置文字内容
            mContentView?.maxLine = 10 //设置最大行
            // Truncation is posted so it runs after this bind returns, on the view that already
            // holds the new text.
            mContentView?.post { expandText(mContentView, this@CommentListAdapter2, item, helper) }
        } else {
            helper.setGone(R.id.comment_item_content, true)
        }
       //图片集
        if (item.commentFileList != null && !item.commentFileList!!.isEmpty()) {
            helper.setGone(R.id.comment_item_imgs, false)
            //取出并组装九宫格图集需要的数据
            val models = ArrayList<GridImageItem>()
            for (i in item.commentFileList!!.indices) {
                val image = GridImageItem()
                //设置图片路径
                image.url = item.commentFileList!![i].url
                //设置宽高
                image.width = 100
                image.height = 100
                //图片集合
                models.add(image)
            }
            //设置适配器
            val imgs = helper.getViewOrNull<CommentAssNineGridView>(R.id.comment_item_imgs)
            imgs?.adapter = GridImageAdapter(context, models)
        } else {
            helper.setGone(R.id.comment_item_imgs, true)
        }

        val shineButton = helper.getViewOrNull<ShineButton>(R.id.comment_item_star_img)
        // The adapter's context is cast to Activity, so this adapter must be created with an
        // Activity context.
        shineButton?.bindActivity(context as Activity)
        shineButton?.isClickable = false
        // The item is stored as a view tag, so the delayed callback below can tell whether the row
        // has since been rebound.
        shineButton?.setTag(R.id.comment_item_star_img, item)
        if (item.praise > 0) {
            // The praised icon is applied after 100 ms, and only if the tag still points to this
            // item. A holder recycled for another comment within that time keeps its own icon.
            shineButton?.postDelayed({
                if (shineButton.getTag(R.id.comment_item_star_img) === item) showPraisedIcon(shineButton)
            }, 100)
        } else {
            //没点赞过则显示未点赞
            shineButton?.setImageResource(R.drawable.ic_thumb_uncheck)
        }
        val date = Date()
        // createTime is used as epoch milliseconds.
        date.time = item.createTime.toLong()
        helper.setText(
            R.id.comment_item_time,
            DateUtils.formatRelativeDays(date)
        ) //展示发表时间
        // When commentCount is empty, both counts are cleared to "" and the "view all" link is
        // hidden.
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            helper.setText(
                R.id.comment_item_star,
                item.commentCount?.praiseCount.toString()
            ) //展示点赞数
            helper.setText(
                R.id.comment_item_reply,
                item.commentCount?.replyCount.toString()
            ) //展示回复数
            // The "view all" link shows only above 5 replies. For example, replyCount 6 shows it
            // with the 6 filled in, while 5 hides it.
            if (item.commentCount?.let { it.replyCount > 5 } == true) {
                helper.setText(
                    R.id.tv_view_all_comments,
                    "查看全部" + item.commentCount?.replyCount + "条评论"
                )
                helper.setGone(R.id.tv_view_all_comments, false)
            } else {
                helper.setGone(R.id.tv_view_all_comments, true)
            }
        } else {
            helper.setText(R.id.comment_item_star, "")
            helper.setText(R.id.comment_item_reply, "")
            helper.setGone(R.id.tv_view_all_comments, true)
        }
        val commentReplyViewList = item.replyList
        val commentReplyGroup = helper.getViewOrNull<LinearLayout>(R.id.linear_comment_reply)
        // Earlier reply views are removed first; otherwise a recycled row would add this comment's
        // replies after the previous comment's.
        commentReplyGroup?.removeAllViews()
        if (commentReplyViewList != null && !commentReplyViewList.isEmpty()) { //判断是否有回复信息
            helper.setGone(R.id.relative_comments, false)

            //设置回复评论列表内容
            //回复列表
            var i = 0
            val len: Int = commentReplyViewList.size
            // Each reply gets a new CommentReplyView. Official replies (officeReply == 1) show
            // only their content; others are bound together with the comment author's userId.
            while (i < len) {

                //每条回复显示
                val replyView = CommentReplyView(context)

                //判断是否是客服回复
                if (commentReplyViewList[i].officeReply == 1) {
                    //客服
                    replyView.setCustomerReply(commentReplyViewList[i].content)
                } else {
                    replyView.setReplyInfo(item.userId, commentReplyViewList[i])
                }
                commentReplyGroup?.addView(replyView)
                i++
            }
        } else {
            helper.setGone(R.id.relative_comments, true)
        }
        // Without a cached user, AppConfig.counterI is compared against the author id in place of
        // a real user id.
        val u_id: Int =
            SystemUserCache.getInstance()?.userId?.toInt() ?: AppConfig.counterI
        // The report button is hidden only when the current user wrote this comment.
        if (u_id.toLong() == item.userId) { //用户ID和评论人对应上了
            helper.setGone(R.id.comment_item_report, true)//将控件隐藏
        } else {
            helper.setGone(R.id.comment_item_report, false)//将控件显示
        }
        //点赞事件
        val starImgClickView =
            helper.getView<View>(R.id.comment_item_star_img_iv)
        // The tap target is a separate view from the ShineButton, which was made non-clickable
        // above. A new PraiseClickListener for this item is passed, with 1000, to
        // setThrottledClick on every bind.
        starImgClickView.setThrottledClick(
            1000, PraiseClickListener(
                item, shineButton, helper, this@CommentListAdapter2
            )
        )
    }
}
