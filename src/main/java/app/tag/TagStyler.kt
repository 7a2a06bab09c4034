package app.tag

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.torvenix.pellanix.basecommons.bean.TagsEntity

/** Shows a tag again on a tag view that is used again: its name on the [tagStyle] background, in the list's tag colours. */
object TagStyler {

    fun applyStyle(tagStyle: Int, tag: TagsEntity, view: TextView) {
        view.text = tag.name?.trim() ?: ""
        view.setBackgroundResource(tagStyle)
        (view.background?.mutate() as? GradientDrawable)?.let {
            it.setStroke(2, Color.parseColor("#F67B29"))
            it.setColor(Color.parseColor("#F67B29"))
        }
        view.setTextColor(Color.WHITE)
        view.gravity = Gravity.CENTER
    }
}
