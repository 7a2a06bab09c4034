/*
 * Adds a header strip above the first item of each named group in a RecyclerView and writes the
 * group name into it. A subclass supplies getGroupName, and both passes compare each position's
 * name with the one before it. getItemOffsets reserves headerHeight above such a boundary item,
 * and onDrawOver then draws the centred name into that reserved space. Items whose name is null or
 * empty get no header.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

/**
 * RecyclerView 分类顶部 item 装饰器.
 */
internal abstract class GroupHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Height of the reserved header strip, in pixels. It is used both as the top offset and to
     * centre the text vertically.
     */
    private val headerHeight = DensityUtils.dpToPx(context, 48f)
    private val backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#f8f9fb")
    }

    private val textPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.parseColor("#909090")
        textSize = DensityUtils.spToPx(context, 12f).toFloat()
    }

    private val textBounds = Rect()

    /**
     * 获取 adapter position 所在组的名称
     */
    abstract fun getGroupName(position: Int): String?

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getGroupName also receives position - 1, which is -1 for the first item, so
        // implementations must accept out-of-range positions. Returning null there makes item 0
        // start a group.
        val position = parent.getChildAdapterPosition(view)
        val name = getGroupName(position)
        if (TextUtils.isEmpty(name)) {
            return
        }
        val previousGroupName = getGroupName(position - 1)
        // A header is reserved only where the name changes. For example, names A, A, B give
        // offsets to items 0 and 2.
        if (!TextUtils.equals(name, previousGroupName)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val left = 0
        val right = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            // The same boundary test as getItemOffsets, repeated per visible child, so text lands
            // only where space was reserved.
            val adapterPosition = parent.getChildAdapterPosition(childView)
            val name = getGroupName(adapterPosition)
            if (TextUtils.isEmpty(name)) {
                continue
            }
            val previousGroupName = getGroupName(adapterPosition - 1)
            // 判断当前 adapterPosition 是否是 某个 分类的第一项
            val isLastItemPosition = !TextUtils.equals(previousGroupName,name)
            if (!isLastItemPosition) {
                continue
            }
            val top = childView.top.toFloat()
            val text = name ?: ""
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // Centred with integer halves. With a width of 1080 and text 200 wide, x is 440; with
            // a header of 144 and text 30 tall, the baseline is child top minus 57.
            c.drawText(
                text,
                ((left + right) / 2 - textBounds.width() / 2).toFloat(),
                top - headerHeight / 2 + textBounds.height() / 2,
                textPaint
            )
        }

    }
}
