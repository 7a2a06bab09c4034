/*
 * Binds one comment per row of a load-more list into the item_mycomment layout: target name and
 * icon, relative time, praise and reply counts, rating, text, attached images, and a badge chosen
 * by the comment's tag. All the work happens in convert, which runs on every bind of a recycled
 * holder. For that reason each branch below sets both the shown and the hidden state of the views
 * it touches, so a row never keeps views from the previous item. The image grid adapter and the
 * show-all check are rebuilt on each bind.
 */
package appcenter.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageAdapter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import app.util2.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView
import java.util.Date

class CommentListAdapter constructor(data: MutableList<CommentListInfo>?) :
    BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.item_mycomment, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {
        holder.setText(R.id.my_comment_item_gameName, item.targetName)
        val card = holder.getViewOrNull<BmRoundCardImageView>(R.id.my_comment_item_gameIcon)

        // targetType 2 uses a fixed local drawable and sets no corner tag; every other type loads
        // targetIcon with center crop and sets appCornerMarks as the tag image.
        when (item.targetType) {
            2 -> {
                card?.setIconImage(R.drawable.thematic_collection)
            }
            else -> {
                card?.setIconCenterCrop(item.targetIcon)
                card?.setTagImage(item.appCornerMarks)

            }
        }

        val date = Date()
        // createTime is converted with toLong() and set as Date.time, which is milliseconds since
        // the epoch, before formatRelativeDays turns it into relative text.
        date.time =  item.createTime.toLong()
        holder.setText(R.id.my_comment_item_time, DateUtils.formatRelativeDays(date))

        // When commentCount is empty the praise and reply counts are cleared, so a recycled
        // row does not keep the previous item's numbers.
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            holder.setText(
                R.id.my_comment_item_star,
                "${item.commentCount?.praiseCount}"
            )
            holder.setText(
                R.id.my_comment_item_reply,
                "${item.commentCount?.replyCount}"
            )
        } else {
            holder.setText(R.id.my_comment_item_star, "")
            holder.setText(R.id.my_comment_item_reply, "")
        }

        holder.getViewOrNull<RatingBar>(R.id.my_comment_item_ratingbar)?.setStar(item.score)
        val textview = holder.getViewOrNull<TextView>(R.id.my_comment_item_content)
        // Null and empty content are treated alike: the text is cleared and the view hidden.
        // Otherwise the view is made visible before its text is set.
        if (!TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.my_comment_item_content, false)
            holder.setText(R.id.my_comment_item_content, item.content)
        } else {
            holder.setText(R.id.my_comment_item_content, "")
            holder.setGone(R.id.my_comment_item_content, true)
        }

        // The "show all" entry is only shown once the content spans at least 3 lines
        textview?.post {
            // lineCount reflects the new text only after the TextView has been laid out, so this
            // check is posted to the view's queue instead of running directly inside convert.
            if (textview.lineCount < 3) {
                holder.setGone(R.id.my_comment_item_showall, true)
            } else {
                holder.setGone(R.id.my_comment_item_showall, false)
            }
        }

        val rtv_reward_number = holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)

        // Every branch sets all three of my_comment_item_shen, rtv_reward_number and
        // my_comment_item_essence. Tag 1 uses red reward styling, tag 2 orange and tag 3 blue, and
        // any other tag hides all three.
        when (item.tag) {
            1 -> {
                // A reward counts only when commentReward is non-empty and non-null and its amount
                // is above 0. An amount of 0 takes the else branch, which shows
                // my_comment_item_shen and hides the reward label.
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward!!.amount > 0) {
                    holder.setGone(R.id.my_comment_item_shen, true)
                    holder.setText(R.id.rtv_reward_number, "${item.commentReward?.amount}八门豆")
                    rtv_reward_number?.background =
                        ContextCompat.getDrawable(context, R.drawable.shen_bmb)
                    rtv_reward_number?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF0000
                        )
                    )
                    holder.setVisible(R.id.rtv_reward_number, true)

                } else {
                    holder.setVisible(R.id.my_comment_item_shen, true)
                    holder.setGone(R.id.rtv_reward_number, true)

                }
                holder.setGone(R.id.my_comment_item_essence, true)
            }

            2 -> {
                // With a reward, the amount label is shown in place of the essence view, and its
                // unit text comes from the bamen_bean string resource rather than a literal.
                // Without a reward, the essence view is shown instead.
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward!!.amount > 0) {
                    holder.setText(
                        R.id.rtv_reward_number,
                        "${item.commentReward?.amount}${context.getString(R.string.bamen_bean)}"
                    )
                    rtv_reward_number?.background =
                        ContextCompat.getDrawable(context, R.drawable.new_essence_review_bmb)
                    rtv_reward_number?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF9800
                        )
                    )
                    holder.setVisible(R.id.rtv_reward_number, true)
                    holder.setGone(R.id.my_comment_item_essence, true)

                } else {
                    holder.setGone(R.id.rtv_reward_number, true)
                    holder.setVisible(R.id.my_comment_item_essence, true)
                }
                holder.setGone(R.id.my_comment_item_shen, true)

            }

            3 -> {
                // Unlike tags 1 and 2, tag 3 keeps rtv_reward_number visible in both cases. With a
                // reward it shows the amount on one background; without one its text is cleared
                // and a different background is used.
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward!!.amount > 0) {
                    rtv_reward_number?.text = "${item.commentReward?.amount}八门豆"
                    rtv_reward_number?.background =
                        ContextCompat.getDrawable(context, R.drawable.selected_replies)
                    rtv_reward_number?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_00B4FF
                        )
                    )
                } else {
                    rtv_reward_number?.text = ""
                    rtv_reward_number?.background =
                        ContextCompat.getDrawable(context, R.drawable.selected_critical_essays)
                }
                holder.setGone(R.id.my_comment_item_shen, true)
                holder.setVisible(R.id.rtv_reward_number, true)
                holder.setGone(R.id.my_comment_item_essence, true)
            }

            else -> {
                holder.setGone(R.id.my_comment_item_shen, true)
                holder.setGone(R.id.rtv_reward_number, true)
                holder.setGone(R.id.my_comment_item_essence, true)
            }
        }

        val imagView =
            holder.getViewOrNull<ShineButton>(R.id.my_comment_item_star_img)

        // A null or empty file list hides the grid. Otherwise each file's url becomes a
        // GridImageItem, and a new GridImageAdapter is set on every bind.
        if (item.commentFileList != null && item.commentFileList!!.isNotEmpty()) {
            holder.setGone(R.id.my_comment_item_imgs, false)
            val imageInfo: MutableList<GridImageItem> = ArrayList()
            for (i in 0 until item.commentFileList!!.size) {
                val gridImageItem = GridImageItem()
                gridImageItem.url = item.commentFileList!![i].url
                // Every image gets a fixed size of 100 by 100 rather than its own dimensions.
                gridImageItem.height = 100
                gridImageItem.width = 100
                imageInfo.add(gridImageItem)
            }

            val myCommentItemImgs =
                holder.getViewOrNull<CommentAssNineGridView>(R.id.my_comment_item_imgs)
            myCommentItemImgs?.adapter =
                GridImageAdapter(context, imageInfo)
        } else {
            holder.setGone(R.id.my_comment_item_imgs, true)
        }
        // The thumb button is display-only here. For example, praise 1 shows ic_thumb_checked,
        // while praise 0 shows ic_thumb_uncheck.
        imagView?.isClickable = false

        if (item.praise > 0) {
            imagView?.setImageResource(R.drawable.ic_thumb_checked)
        } else {
            imagView?.setImageResource(R.drawable.ic_thumb_uncheck)
        }
    }
}
