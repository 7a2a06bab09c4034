package com.torvenix.pellanix.appcenter.ui.view.modappinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * The app row of the lists: icon, name with its suffix label, the first two tags with the package
 * size, and one line of introduction.
 */
class BmAppInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView: ImageView
    private val nameText: TextView
    private val labelText: TextView
    private val tagsText: TextView
    private val introText: TextView

    /** When set, the app's first search keyword is shown in place of its introduction. */
    private var priorityDisplay = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bm_app_info_item, this, true)
        iconView = findViewById(R.id.iv_app_icon)
        nameText = findViewById(R.id.tv_app_name)
        labelText = findViewById(R.id.tv_app_label)
        tagsText = findViewById(R.id.tv_tags_show)
        introText = findViewById(R.id.tv_app_intro)
    }

    fun setPriorityDisplay(priority: Boolean) {
        priorityDisplay = priority
    }

    /** An H5 game has no package: its tag line shows no size. */
    fun bindAppInfo(item: AppInfoEntity?, isH5Game: Boolean = false) {
        val app = item?.app ?: item?.appVo
        ImageLoader.displayImage(context, app?.icon ?: item?.icon, iconView)
        nameText.text = if (TextUtils.isEmpty(app?.masterName)) app?.name ?: item?.name else app?.masterName
        labelText.text = app?.nameSuffix
        labelText.visibility = if (TextUtils.isEmpty(app?.nameSuffix)) View.GONE else View.VISIBLE
        val tags = item?.tags.orEmpty().take(2).mapNotNull { it.name }.joinToString(" · ")
        val size = if (isH5Game) null else item?.androidPackage?.sizeStr
        tagsText.text = listOf(tags, size).filter { !it.isNullOrEmpty() }.joinToString("  ")
        val intro = if (priorityDisplay && !TextUtils.isEmpty(item?.firstKeyword)) item?.firstKeyword
        else if (TextUtils.isEmpty(item?.introduction)) app?.summary else item?.introduction
        introText.text = intro
        introText.visibility = if (TextUtils.isEmpty(intro)) View.GONE else View.VISIBLE
    }
}
