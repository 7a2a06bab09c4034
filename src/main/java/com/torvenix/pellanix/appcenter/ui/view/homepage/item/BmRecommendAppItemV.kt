/*
 * Builds an app row in code. The top part (parentLayout) holds a 56dp icon, a text column that
 * takes the leftover width, and a 64×28dp download button. Below it sits a video card that stays
 * hidden until setCardViewVisible(true). The text column shows the name line (name, optional
 * label, keyword label), then tags with size, a one-line introduction and the heat. The label,
 * heat and keyword setters hide their view when the text is empty, so missing data takes no space.
 * updateProgress and refreshStatus drive the button.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.ButtonClickListener
import com.bumptech.glide.Glide
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton

/**
 * An app row of the home lists: icon, name and label, heat, first-release or update keyword, tags
 * and size, a one-line introduction, an optional video card, and the download button.
 */
class BmRecommendAppItemV @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Public, so callers can reach the top part and the button directly.
     */
    val parentLayout: LinearLayout? = LinearLayout(context)
    val downBtn: BmDetailProgressNewButton? = BmDetailProgressNewButton(context)
    private val appIcon = BmRoundCardImageView(context)
    private val appName = TextView(context)
    private val appLabel = TextView(context)
    private val heatNumber = TextView(context)
    private val keywordLabel = TextView(context)
    private val tagsAndSize = TextView(context)
    private val introduction = TextView(context)
    private val videoCard = FrameLayout(context)
    private val videoCover = ImageView(context)
    private val videoTitle = TextView(context)

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        parentLayout?.orientation = HORIZONTAL
        parentLayout?.gravity = Gravity.CENTER_VERTICAL
        parentLayout?.addView(appIcon, LayoutParams((56 * density).toInt(), (56 * density).toInt()))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        val nameRow = LinearLayout(context)
        nameRow.addView(appName)
        nameRow.addView(appLabel)
        nameRow.addView(keywordLabel)
        texts.addView(nameRow)
        texts.addView(tagsAndSize)
        introduction.maxLines = 1
        texts.addView(introduction)
        texts.addView(heatNumber)
        // Width 0 with weight 1 gives the text column all the space between the icon and the
        // button, so long text cannot push the button out of the row.
        parentLayout?.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        parentLayout?.addView(downBtn, LayoutParams((64 * density).toInt(), (28 * density).toInt()))
        addView(parentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        videoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        videoCard.addView(videoCover, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (180 * density).toInt()))
        // A FrameLayout stacks its children, so the title is drawn over the bottom of the cover.
        videoCard.addView(videoTitle, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Hidden by default; only setCardViewVisible shows it.
        videoCard.visibility = GONE
        addView(videoCard, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAppIcon(url: String?) {
        appIcon.setIconImage(url)
    }

    fun setAppName(name: String?) {
        appName.text = name
    }

    fun setAppLabel(label: String?) {
        appLabel.text = label
        appLabel.visibility = if (TextUtils.isEmpty(label)) GONE else VISIBLE
    }

    fun setHeatNumber(count: AppCountEntity?) {
        // Only a positive heat is shown: 1280 gives the heat label followed by 1280, while 0 or a
        // null entity gives an empty text, which the next line then hides.
        heatNumber.text = if (count != null && count.heatNumber > 0) "热度 ${count.heatNumber}" else ""
        heatNumber.visibility = if (TextUtils.isEmpty(heatNumber.text)) GONE else VISIBLE
    }

    fun setTagImage(marks: List<AppCornerMarkEntity>?) {
        appIcon.setTagImage(marks)
    }

    /**
     * The first-release keyword wins over the update keyword; with neither the label is hidden.
     */
    fun setKeywordLabels(firstKeyword: String?, updateKeyword: String?) {
        val word = if (!TextUtils.isEmpty(firstKeyword)) firstKeyword else updateKeyword
        keywordLabel.text = word
        keywordLabel.visibility = if (TextUtils.isEmpty(word)) GONE else VISIBLE
    }

    /**
     * Up to three keywords (or tags when there are no keywords), then the package size.
     */
    fun setTagsAndSize(keywords: List<AppKeywordsEntity>?, tags: List<TagsEntity>?, size: String?) {
        // Keywords win whenever the list has any entry, even if every word in it is null. Only a
        // null or empty keyword list falls back to tag names, and with neither the list is empty.
        val words = if (!keywords.isNullOrEmpty()) keywords.mapNotNull { it.word } else tags?.mapNotNull { it.name } ?: emptyList()
        // Empty strings are dropped before the cap, so blanks use no slot. For example, ["RPG",
        // "", "Card", "Strategy", "Idle"] keeps RPG, Card and Strategy.
        val parts = words.filter { it.isNotEmpty() }.take(3).toMutableList()
        // The size is added after the cap, so the line can have four parts, e.g. "RPG · Card ·
        // Strategy · 120MB".
        if (!TextUtils.isEmpty(size)) parts.add(size!!)
        tagsAndSize.text = parts.joinToString(" · ")
    }

    /**
     * The rank tag, the game's features, its editor features or its summary, whichever comes first.
     */
    fun setIntroduction(
        featureProperties: List<GameCharacteristicEntity>?,
        keywords: List<AppKeywordsEntity>?,
        tagName: String?,
        features: String?,
        summary: String?,
        tagAppTop: TagAppTop?,
        categoryId: Int
    ) {
        introduction.text = when {
            // Branches are tried in order. A rank tag named "Hot" with order 3 shows "HotNo.3",
            // with no space before "No.".
            tagAppTop != null && !TextUtils.isEmpty(tagAppTop.tagName) -> "${tagAppTop.tagName}No.${tagAppTop.order}"
            // A feature with a null name leaves an empty slot, e.g. ["A", null, "B"] gives "A /  /
            // B".
            !featureProperties.isNullOrEmpty() -> featureProperties.joinToString(" / ") { it.name ?: "" }
            !TextUtils.isEmpty(features) -> features
            !TextUtils.isEmpty(summary) -> summary
            else -> tagName
        }
    }

    fun setCardViewVisible(visible: Boolean) {
        videoCard.visibility = if (visible) VISIBLE else GONE
    }

    fun setVideoInfo(name: String?, video: AppVideoEntity?) {
        videoTitle.text = name
        // Falls back to the banner image only when the thumbnail is null.
        Glide.with(this).load(video?.thumbnail ?: video?.bannerImageUrl).into(videoCover)
    }

    fun setDownString(text: String?) {
        downBtn?.setDownString(text ?: "")
    }

    fun setOnButtonListener(listener: ButtonClickListener?) {
        // A null listener is ignored, and the button keeps its current one.
        listener?.let { downBtn?.setOnButtonListener(it) }
    }

    fun updateProgress(info: AppInfo?) {
        // A null info returns early and leaves the button as it was.
        info ?: return
        downBtn?.updateProgress(info.progress)
        downBtn?.updateStatus(info)
    }

    /**
     * Redraws the button after the app's status changed (a reservation made or cancelled).
     */
    fun refreshStatus(info: AppInfo?) {
        downBtn?.updateStatus(info)
    }
}
