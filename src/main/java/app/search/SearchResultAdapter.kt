/*
 * Binds each search suggestion's name into item_search_result, coloured wherever it contains the
 * keyword last given to setKeyword.
 */
package app.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity

/** The suggestions for the typed keyword; each occurrence of the keyword is shown in the main colour. */
class SearchResultAdapter :
    BaseQuickAdapter<SearchResultCollectionEntity, BaseViewHolder>(R.layout.item_search_result) {

    private var keyword: String? = null

    fun setKeyword(key: String) {
        keyword = key
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultCollectionEntity) {
        // A null name is shown as empty text.
        val name = item.name ?: ""
        val text = SpannableString(name)
        // Copied to a local so the null check below holds through the whole loop, though keyword
        // is a mutable property.
        val key = keyword
        if (!key.isNullOrEmpty()) {
            val color = ContextCompat.getColor(context, R.color.main_color)
            // Matching ignores case and each search starts after the previous match, so matches
            // never overlap: name "Abab" with key "ab" colours 0–2 and 2–4, while "aaa" with "aa"
            // colours only 0–2.
            var start = name.indexOf(key, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = name.indexOf(key, start + key.length, ignoreCase = true)
            }
        }
        holder.setText(R.id.tv_search_result, text)
    }
}
