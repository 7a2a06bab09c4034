/*
 * Lays out a shared app's card in code, top to bottom: a 48dp icon, the name, one line of download
 * info, a row with a 20dp avatar and the user's name, and up to two lines of features. Each setter
 * fills one child. The two images load from URLs with Glide.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A shared app of the home share row: the app's icon, name, size and downloads, and the user who
 * shared it with the features he wrote.
 */
class BmHomeShareItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val shareIcon = ImageView(context)
    private val shareName = TextView(context)
    private val downloadInfo = TextView(context)
    private val userIcon = ImageView(context)
    private val userName = TextView(context)
    private val features = TextView(context)

    init {
        orientation = VERTICAL
        val icon = (48 * resources.displayMetrics.density).toInt()
        val avatar = (20 * resources.displayMetrics.density).toInt()
        addView(shareIcon, LayoutParams(icon, icon))
        addView(shareName)
        addView(downloadInfo)
        // A LinearLayout is horizontal by default, so the avatar and the name sit side by side.
        val user = LinearLayout(context)
        user.addView(userIcon, LayoutParams(avatar, avatar))
        user.addView(userName)
        addView(user)
        features.maxLines = 2
        addView(features)
    }

    fun setShareIcon(url: String?) {
        Glide.with(this).load(url).into(shareIcon)
    }

    fun setShareName(name: String?) {
        shareName.text = name
    }

    fun setDownloadInfo(size: String?, downloads: String?) {
        // Drops null or empty parts and joins the rest with two spaces. For example, ("35MB",
        // "12k") gives "35MB  12k", (null, "12k") gives "12k", and with both missing the line is
        // empty.
        downloadInfo.text = listOf(size, downloads).filter { !it.isNullOrEmpty() }.joinToString("  ")
    }

    fun setUserIcon(url: String?) {
        Glide.with(this).load(url).into(userIcon)
    }

    fun setUserName(name: String?) {
        userName.text = name
    }

    fun setShareFeatures(text: String?) {
        features.text = text
    }
}
