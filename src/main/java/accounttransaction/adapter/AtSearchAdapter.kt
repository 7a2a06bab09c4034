/*
 * Binds search-result rows in a load-more list: each row shows an app name and icon, and a letter
 * header appears above the first row of each letter group. convert finds the row's index, asks
 * getFirstLetter for the uppercase first character code of its letters, and asks
 * findPositionByLetter for the earliest row with that same code. The header is shown only when
 * those two positions match. The first match of searchKeyword in the name is tinted with the main
 * color.
 */
package accounttransaction.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.pellanix.accounttransaction.R
import java.util.Locale

class AtSearchAdapter : BaseQuickAdapter<AtSearchEntity, BaseViewHolder>(R.layout.adapter_item_search), LoadMoreModule {

    /**
     * Read on every bind. Null or empty shows names unstyled, and a change only affects rows bound
     * afterwards.
     */
    var searchKeyword: String? = null
    override fun convert(holder: BaseViewHolder, item: AtSearchEntity) {
        val position = data.indexOf(item)
        // Example: letters "a", "A", "b" give codes 65, 65, 66, so rows 0 and 2 show a header and
        // row 1 does not. Null letters give -1, which never matches, so that row gets no header.
        var groupFirstPosition = findPositionByLetter(getFirstLetter(position))

        if (position == groupFirstPosition) {
            // 当前item对应的是本组第一个展示的数据
            holder.setGone(R.id.item_app_tag_llt, false)
            holder.setText(R.id.item_app_tag, item.letters)
        } else {
            holder.setGone(R.id.item_app_tag_llt, true)
        }

        val appName = holder.getView<TextView>(R.id.item_app_name)

        if (!TextUtils.isEmpty(searchKeyword)) {
            val red = ContextCompat.getColor(context, R.color.main_color)
            val foregroundColorSpan = ForegroundColorSpan(red)
            val spannableStringBuilder = SpannableStringBuilder(item.appName)

            // The match is case-sensitive and only the first occurrence is used. A null appName
            // yields -1, so the plain name is shown.
            val lastXPoint = item.appName?.indexOf(searchKeyword ?: "") ?: -1
            if (lastXPoint != -1) {
                // For the name "Demo" and keyword "em", the span covers indices 1 to 3, tinting
                // "em".
                spannableStringBuilder.setSpan(
                    foregroundColorSpan,
                    lastXPoint,
                    lastXPoint + (searchKeyword?.length ?: 0),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                appName.text = spannableStringBuilder
            } else {
                appName.text = item.appName
            }
        } else {
            appName.text = item.appName
        }


        val thumbnail = item.icon
        val ivThumbnail = holder.getViewOrNull<View>(R.id.item_app_icon) as ImageView
        ImageLoader.displayImageUrlSized(context, thumbnail, ivThumbnail, 10, R.drawable.default_icon)
    }

    /**
     * Scans from the start and returns the first index whose letters, uppercased, begin with the
     * given code, or -1 when nothing matches.
     */
    fun findPositionByLetter(letter: Int): Int {
        for (j in 0 until data.size) {
            val char = data[j].letters?.uppercase(Locale.getDefault())?.firstOrNull()
            if (char != null) {
                if (char.code == letter) {
                    return j
                }
            }
        }
        return -1
    }

    /**
     * 获得第一个字符的第一个字母
     */
    fun getFirstLetter(position: Int): Int {
        val firstChar = (data[position].letters ?: "").firstOrNull()

        // Uses the same default-locale uppercasing as findPositionByLetter so the two codes
        // compare equal. Null or empty letters return -1.
        return data[position].letters?.uppercase(Locale.getDefault())?.firstOrNull()?.code ?: -1
    }



}
