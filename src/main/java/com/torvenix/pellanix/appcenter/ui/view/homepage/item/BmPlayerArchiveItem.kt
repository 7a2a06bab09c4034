/*
 * Builds an archive card in code, top to bottom. First comes a row with the game's 32dp icon and
 * name, then the archive name, the heat and up to two lines of description. Below those are a
 * full-width screenshot 90dp high and a row with the sharer's 20dp avatar, name and file time.
 * Each setter fills one child on its own, so they can be called in any order. The game icon,
 * screenshot and avatar load from URLs with Glide.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A shared cloud archive of the home archive row: the game, the archive's name, heat and
 * description, its screenshot and the user who shared it.
 */
class BmPlayerArchiveItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val gameIcon = ImageView(context)
    private val gameName = TextView(context)
    private val archiveName = TextView(context)
    private val heat = TextView(context)
    private val instructions = TextView(context)
    private val screenshot = ImageView(context)
    private val userIcon = ImageView(context)
    private val userName = TextView(context)
    private val fileTime = TextView(context)

    init {
        orientation = VERTICAL
        // One density factor converts every dp size below, e.g. 90dp becomes 270 px at density 3.
        val density = resources.displayMetrics.density
        // Both inner rows are default LinearLayouts and so are horizontal: icon beside name here,
        // avatar, name and time beside each other below.
        val game = LinearLayout(context)
        game.addView(gameIcon, LayoutParams((32 * density).toInt(), (32 * density).toInt()))
        game.addView(gameName)
        addView(game)
        addView(archiveName)
        addView(heat)
        instructions.maxLines = 2
        addView(instructions)
        // Center-crop lets screenshots of any shape fill the fixed 90dp height and trims whatever
        // overflows.
        screenshot.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(screenshot, LayoutParams(LayoutParams.MATCH_PARENT, (90 * density).toInt()))
        val user = LinearLayout(context)
        user.addView(userIcon, LayoutParams((20 * density).toInt(), (20 * density).toInt()))
        user.addView(userName)
        user.addView(fileTime)
        addView(user)
    }

    fun setGameIcon(url: String?) {
        Glide.with(this).load(url).into(gameIcon)
    }

    fun setGameName(name: String?) {
        gameName.text = name
    }

    fun setCloudArchiveName(name: String?) {
        archiveName.text = name
    }

    fun setDegreeOfHeat(value: Number?) {
        // Accepts any Number and prints it with toString, so 5 shows "5" and 5.0 shows "5.0". Null
        // clears the text rather than showing "null".
        heat.text = value?.toString() ?: ""
    }

    fun setArchiveInstructions(text: String?) {
        instructions.text = text
    }

    fun setUserName(name: String?) {
        userName.text = name
    }

    fun setFileTime(time: String?) {
        fileTime.text = time
    }

    fun setUserIcon(url: String?) {
        Glide.with(this).load(url).into(userIcon)
    }

    fun setArchiveScreenshot(url: String?) {
        Glide.with(this).load(url).into(screenshot)
    }
}
