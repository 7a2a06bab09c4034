/*
 * Binds AppInfoEntity rows into the item_open_service layout for a list that supports load-more
 * paging. convert fills name, suffix label and icon, then picks one secondary line (joined tags or
 * a download count), the package size, the server area and open time, and a reminder button whose
 * text and background follow openServiceStatus. Before that button is styled, convert may query
 * the calendar once per entity and store the result on the entity itself. A row click records a
 * tracking event named with title and opens the detail page either through an activity route or
 * through the item's jumpUrl.
 */
package openservice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.config.AppConfig
import app.util.CalendarHelper
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.listener.ButtonClickListener
import java.text.DecimalFormat

class OpenServiceAdapter(list: MutableList<AppInfoEntity>?, tdTitle: String) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_open_service, list), LoadMoreModule {
    companion object {
        /**
         * Intent key plus type codes 1, 2 and 3, each paired with the display label declared below
         * it.
         */
        const val TYPE_KEY = "open_service_type"
        const val TYPE_HISTORY = 1
        const val HISTORY_LABEL = "历史开服"
        const val TYPE_UPCOMING = 2
        const val UPCOMING_LABEL = "即将开服"
        const val TYPE_TODAY = 3
        const val TODAY_LABEL = "今日开服"
    }

    /**
     * Mutable prefix for tracking event names; a title of "今日开服" yields the event "今日开服进应用详情".
     */
    var title = tdTitle

    /**
     * 进入应用详情
     */
    private fun openAppDetail(item: AppInfoEntity) {

        // The event is recorded only when the app and its name are non-null.
        item.app?.name?.let {
            TrackingEvent.trackEventWithValue(context, "${title}进应用详情", it)
        }


        // A null or empty jumpUrl opens the detail activity by class name; otherwise PageJumpUtil
        // routes the jumpUrl with the id in a bundle.
        when (TextUtils.isEmpty(item.app?.jumpUrl)) {
            true -> {
                val intent = Intent().setClassName(context, AppConfig.ActivityRoutes.bmAppDetailActivity)
                // Calling toString on a nullable id yields the text "null" when app or id is null,
                // so the extra is always a non-null string.
                intent.putExtra("appId", (item.app?.id).toString())
                context.startActivity(intent)
            }
            false -> {
                val bundle = Bundle()
                bundle.putString("appId", (item.app?.id).toString())
                PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        //图标
        val iconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        iconView?.setTagImage(item.appCornerMarks)
        //标签及提醒按钮
        item.app?.let {
            holder.setText(R.id.tv_item_app_name, it.masterName)
            // The label is hidden when nameSuffix is null or empty, but its text is still set so
            // the view stays in sync.
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(it.nameSuffix))
            holder.setText(R.id.tv_item_app_label, it.nameSuffix)
            iconView?.setIconImage(it.icon)
            val appName = it.name
            val eventTitle = CalendarHelper.buildReminderTitle(item)
            //加载提醒，每次只获取一次状态（已开服的不再改动）
            if (item.openServiceStatus != 1 && !item.hasGetReminder) {
                item.hasGetReminder = true
                if (CalendarHelper.hasEventIfPermitted(context, appName, eventTitle)) {
                    item.openServiceStatus = 3
                }
            }
        } ?: run {
            // With no app, the label, name and icon are cleared so a recycled view keeps no data
            // from its previous row.
            holder.setGone(R.id.tv_item_app_label, true)
            holder.setText(R.id.tv_item_app_name, "")
            iconView?.setIconImage("")
        }

        //"标签"|"下载量"
        when {
            // Non-empty keywords take precedence, so the download count is never considered then;
            // tags are joined with " · ", for example names A and B give "A · B".
            ObjectUtils.isNotEmpty(item.appKeywords) -> {
                when (ObjectUtils.isNotEmpty(item.tags)) {
                    true -> {
                        val tags = StringBuilder()
                        item.tags?.forEachIndexed { index, appTags ->
                            when (index == 0) {
                                true -> {
                                    tags.append(item.tags?.let {
                                        it[0]?.name
                                    })
                                }
                                false -> {
                                    tags.append(" · ")
                                    tags.append(item.tags?.let {
                                        it[index]?.name
                                    })
                                }
                            }
                        }
                        holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
                        holder.setText(R.id.tv_item_app_tags_or_downloads, tags.toString())
                    }

                    else -> {
                        holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
                    }
                }
            }
            // Reached only when keywords are empty; a present count with downloadNum 0 falls
            // through to the hidden case.
            item.appCount != null && item.appCount?.downloadNum != 0 -> {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                val dNum = item.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of 万 with one decimal, so 12345
                // becomes "1.2万下载"; 9999 stays "9999次下载".
                when (dNum >= 10000) {
                    true -> {
                        val format = DecimalFormat("0.0")
                        holder.setText(
                            R.id.tv_item_app_tags_or_downloads,
                            "${format.format(dNum * 1.0 / 10000)}万下载"
                        )
                    }
                    false -> {
                        holder.setText(R.id.tv_item_app_tags_or_downloads, "${dNum}次下载")
                    }
                }
            }
            else -> {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }
        }
        //应用大小
        when (item.androidPackage != null) {
            true -> {
                holder.setGone(R.id.tv_item_app_size, false)
                holder.setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr)
            }
            else -> {
                holder.setGone(R.id.tv_item_app_size, true)
            }
        }
        //开服数据
        when (item.kaifu != null) {
            true -> {
                holder.setGone(R.id.tv_service_num, false)
                holder.setGone(R.id.tv_service_date, false)
                holder.setText(R.id.tv_service_num, item.kaifu?.area)
                holder.setText(R.id.tv_service_date, item.kaifu?.openTime)
            }
            else -> {
                holder.setGone(R.id.tv_service_num, true)
                holder.setGone(R.id.tv_service_date, true)
            }
        }
        //提醒/取消提醒
        when (item.openServiceStatus) {
            1 -> {
                holder.setText(R.id.tv_reminder, "已开服")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_c4c4c4_r14)
            }
            3 -> {
                holder.setText(R.id.tv_reminder, "取消提醒")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_c4c4c4_r14)
            }
            else -> {
                holder.setText(R.id.tv_reminder, "添加提醒")
                holder.setBackgroundResource(R.id.tv_reminder, R.drawable.bm_shape_bg_color_theme_r14)
            }
        }

        //item点击跳转应用详情
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            // The listener is set again on every bind, so a click always acts on the item
            // currently bound to this holder.
            override fun onViewClick(view: View?) {
                openAppDetail(item)
            }
        })
    }

}
