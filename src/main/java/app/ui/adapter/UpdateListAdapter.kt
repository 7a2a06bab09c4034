/*
 * Binds one update-list row per AppInfo and supports load-more paging. convert chooses the action
 * button's text, background and colour, the note and the operation view from state and appstatus.
 * The note is built either as font markup or through buildVersionSpan, which colours an "old ->
 * new" version string and an optional size. The icon gets its tags and a click listener that calls
 * openAppDetail, which reads a stored value keyed by the package name and starts a page jump with
 * the app id.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import app.util.PrefsStore
import accounttransaction.treasure.TextFormatter
import app.download.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.PageJumpUtil

/**
 * 游戏更新列表的adapter
 */
class UpdateListAdapter(data: MutableList<AppInfo>?) : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_download_update, data),
    LoadMoreModule {

    /**
     * State 5 with appstatus 2 gets the green button with a version and size note, and any other
     * state 5 gets the blue button with a version span. States 2 and 4 get the downloading look,
     * and every other state is shown as an available update.
     */
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: AppInfo) {
        helper!!.setText(R.id.item_download_list_title, item.appname)
        var mNote: Spanned? = null
        var versionOrp2p: String? = ""
        val state: Int = item.state
        if (state == 5) {
            if (item!!.appstatus == 2) {
                val version = if (!TextUtils.isEmpty(item.version) && "null" != item.version) item.version else ""
                val formatSize = FileUtils.formatSize(item!!.gameSize)
                // When the size is empty or "0M", versionOrp2p is still the empty string here, so
                // only the version is shown.
                val finalStr: String = "<font color='#323232'>" + version + " " + "</font>" + "<font color='#9E9E9E'>" + (if (TextUtils.isEmpty(formatSize) || TextUtils.equals("0M", formatSize)) versionOrp2p else formatSize) + "</font>"
                helper!!.setText(R.id.item_download_list_action, "启动")
                    .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newgreen)
                    .setText(R.id.item_download_list_note, TextFormatter.format(finalStr))
                    .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                    .setGone(R.id.item_download_opration, true)
            } else {
                val formatSize = FileUtils.formatSize(item.gameSize)
                if (!TextUtils.isEmpty(item.version) && "null" != item.version) {
                    versionOrp2p = item.version
                }
                if (versionOrp2p != null) {
                    mNote = buildVersionSpan(versionOrp2p, formatSize!!)
                }
                helper!!.setText(R.id.item_download_list_action, "安装")
                    .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                    .setText(R.id.item_download_list_note, mNote)
                    .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                    .setGone(R.id.item_download_opration, true)
            }
        } else if (state == 2 || state == 4) {
            helper!!.setText(R.id.item_download_list_action, "更新中")
                .setText(R.id.item_download_list_note, "更新中,可到下载任务中查看")
                .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_shape_downloading)
                .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.main_color))
                .setGone(R.id.item_download_opration, true)
        } else {
            if (!TextUtils.isEmpty(item.version) && "null" != item.version) {
                versionOrp2p = item.version
            }
            val formatSize = FileUtils.formatSize(item.gameSize)
            if (versionOrp2p != null) {
                mNote = buildVersionSpan(versionOrp2p, formatSize!!)
            }
            helper!!.setText(R.id.item_download_list_note, mNote)
            // The second setText overrides the note just set: modListId 3 shows a red
            // signature-error message instead of the span. The operation view is gone unless
            // isIgnoreUpdate is true.
            helper!!.setText(R.id.item_download_list_action, "更新")
                .setText(R.id.item_download_list_note, if (item.modListId == 3L) Html.fromHtml("<font color='#E63946'>签名错误！请更新游戏进行修复</font>") else mNote)
                .setBackgroundResource(R.id.item_download_list_action, R.drawable.bm_selector_button_newblue)
                .setTextColor(R.id.item_download_list_action, ContextCompat.getColor(context, R.color.color_FFFFFF))
                .setGone(R.id.item_download_opration, !item.isIgnoreUpdate)
        }
        val itemIcon: BmRoundCardImageView? = helper!!.getViewOrNull<View>(R.id.item_download_list_icon) as BmRoundCardImageView?
        if (itemIcon != null) {
            itemIcon!!.setIconImage(item.icon)
        }
        if (itemIcon != null) {
            itemIcon!!.setTagImageString(item.gameCornerMarkers?.split(",")?.toMutableList())
        }
        if (itemIcon != null) {
            // The listener is replaced on each bind, so a reused icon opens the item currently
            // bound to it.
            itemIcon!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openAppDetail(item, this@UpdateListAdapter, v)
                }
            })
        }
    }

    /**
     * 版本名称UI
     */
    @SuppressLint("ResourceAsColor")
    fun buildVersionSpan(appInfoVersion: String, gameSize: String): SpannableString {
        if (TextUtils.isEmpty(appInfoVersion)) {
            return SpannableString("")
        }
        // Splitting on "->" keeps only the first two parts, and fewer than two parts returns an
        // empty span. " -> " adds four characters, so strings[0].length + 4 is where the new
        // version starts. For example, "1.0->1.2" with "50M" gives "1.0 -> 1.2 50M", coloured dark
        // over 0..7, main_color over 7..10 and grey over 10..14, the grey span including the
        // leading space.
        val strings: Array<String> = appInfoVersion.split("->".toRegex()).toTypedArray()
        var spannableString: SpannableString? = null
        if (strings.size >= 2) {
            // An empty or "0M" size is left out and gets no grey span.
            if (TextUtils.isEmpty(gameSize) || TextUtils.equals("0M", gameSize)) {
                spannableString = SpannableString(strings[0] + " -> " + strings[1])
            } else {
                spannableString = SpannableString(strings[0] + " -> " + strings[1] + " " + gameSize)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#9E9E9E"))
                spannableString.setSpan(colorSpan,
                    strings[0].length + 4 + strings[1].length,
                    strings[0].length + 4 + strings[1].length + 1 + gameSize.length ,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val colorMove = ForegroundColorSpan(Color.parseColor("#323232"))
            spannableString.setSpan(colorMove, 0, strings[0].length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color))
            spannableString.setSpan(color, strings[0].length + 4, strings[0].length + 4 + strings[1].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString ?: SpannableString("")
    }
    companion object {
        /**
         * 打开app详情页
         */
        private fun openAppDetail(item: AppInfo, adapter: UpdateListAdapter, view: View?) {
            // The jump target is read from PrefsStore under the package name with an empty
            // default, and the jump is skipped only when the item has no package name.
            val packageName = item.apppackagename?.let { PrefsStore.getStringWithDefault(it, "") }
            val bundle = Bundle()
            // A non-zero modDetailsId takes precedence as appId; otherwise appid is sent as a
            // string.
            if (item.modDetailsId != 0L) {
                bundle.putString("appId", item.modDetailsId.toString())
            } else {
                bundle.putString("appId", item.appid.toString() + "")
            }
            if (packageName != null) {
                PageJumpUtil.jump(adapter.context, packageName, bundle)
            }
        }
    }
}
