/*
 * Draws sticky group headers over a RecyclerView whose subclass maps each adapter position to a
 * group name. getItemOffsets reserves space above the first item of each group: headerHeight at
 * position 0 and the larger headerHeightLarge at later group starts. onDrawOver then paints a
 * header for the topmost visible child's group, pinned to the list top, and one above every later
 * group start. A pinned header is pushed upward as the next group reaches it. Sizes and paints are
 * set only when a context is given; with a null context the heights stay 0 and the paints null, so
 * nothing is reserved or drawn.
 */
package app.ui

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
 * An inset of -1 means none; a given leftInset moves the header's left edge, and rightInset is
 * stored alongside it.
 */
abstract class SectionItemDecoration(context: Context?, private val leftInset: Int = -1, private val rightInset: Int = -1) : RecyclerView.ItemDecoration() {

    /**
     * These sizes stay 0 when no context is given, so no header space is reserved.
     */
    private var headerHeight = 0 //组头高度
    private var headerHeightLarge = 0 //组头加上间距的高度
    private var textPadding = 0 //左边距

    private var headerPaint: Paint? = null
    private var dividerPaint: Paint? = null
    private var textPaint: TextPaint? = null //文字画笔
    private var backgroundPaint: Paint? = null //组头背景画笔
    /**
     * Reused for every header text measurement so drawing does not allocate a Rect per frame.
     */
    private var textBounds: Rect? = null //文字范围对象

    /**
     * 获取指定位置的组名
     */
    abstract fun getGroupName(position: Int): String?

    init {
        if (context != null) {
            headerHeight = DensityUtils.dpToPx(context, 40.0f)
            headerHeightLarge = DensityUtils.dpToPx(context, 48.0f)
            textPadding = DensityUtils.dpToPx(context, 16.0f)
            // A given leftInset is in pixels, as in onDrawOver, and also sets the text padding.
            if (leftInset > -1) textPadding = leftInset

            backgroundPaint = Paint()
            backgroundPaint!!.isAntiAlias = true
            backgroundPaint!!.color = Color.parseColor("#ffffff")

            headerPaint = Paint()
            headerPaint!!.isAntiAlias = true
            headerPaint!!.color = Color.parseColor("#f8f9fb")

            dividerPaint = Paint()
            dividerPaint!!.isAntiAlias = true
            dividerPaint!!.color = Color.parseColor("#eeeeee")

            textPaint = TextPaint()
            textPaint!!.isAntiAlias = true
            textPaint!!.color = Color.parseColor("#000000")
            textPaint!!.textSize = DensityUtils.spToPx(context, 19.0f).toFloat()
            textPaint!!.isFakeBoldText = true


            textBounds = Rect()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed has no adapter position and yields -1, which getGroupName must
        // accept.
        val position = parent.getChildAdapterPosition(view)
        //获取与该view相关联的组名
        val group = getGroupName(position)
        //item为空时不进行下一步操作
        if (TextUtils.isEmpty(group)) return
        //该view是否为该组名所属的第一个view
        if (position == 0) {
            // The first group needs no gap above it; later groups get headerHeightLarge, for
            // example 48 dp instead of 40 dp, leaving 8 dp between groups.
            outRect.top = headerHeight
        } else {
            //该view的上一个view
            val prev = getGroupName(position - 1)
            //不属于同一个组名
            if (!TextUtils.equals(group, prev)) outRect.top = headerHeightLarge
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        //左边距
        val left = if (leftInset > -1) leftInset else 0
        //右边距
        val right = parent.width
        //子布局数量
        val itemCount = parent.childCount
        // Children are visited in layout order, so index 0 is the topmost visible child.
        for (i in 0 until itemCount) {//遍历所有子布局
            val view = parent.getChildAt(i)
            //获取子布局所处的位置
            val position = parent.getChildAdapterPosition(view)
            //获取与该view相关联的组名
            val group = getGroupName(position)
            //item为空时不进行下一步操作
            if (group == null || group.isEmpty()) continue
            //该view是否为该组名所属的第一个view
            if (position == 0 || i == 0) {
                var top = view.top
                //初始top不能小于组头高度
                if (top < headerHeight) top = headerHeight
                //下一个view
                val next = parent.getChildAt(i + 1)
                //下一个view的组名
                val nextName = getGroupName(position + 1)
                //下一个组名与该组名不是同一组，不是同一组时，重置top
                if (next != null && !TextUtils.equals(group, nextName)) {
                    // Push-up: with headerHeight 40 and next.top at 60, top becomes 20, so the
                    // header covers -20 to 20 and slides off as the next group rises.
                    if (top > next.top - headerHeight) top = next.top - headerHeight
                }

                draw(canvas, group, left, top - headerHeight, right, top)
            } else {
                //获取前一个组名
                val prevGroup = getGroupName(position - 1)
                //前一个组名不等于该组名，不属于同一个组名
                if (!TextUtils.equals(prevGroup, group)) {
                    var top = view.top
                    // Same clamp for a non-top group start, using the taller band so the gap also
                    // stays on screen.
                    if (top < headerHeightLarge) top = headerHeightLarge

                    //下一个view
                    val next = parent.getChildAt(i + 1)
                    //下一个view的组名
                    val nextName = getGroupName(position + 1)
                    //下一个组名与该组名不是同一组，不是同一组时，重置top
                    if (next != null && !TextUtils.equals(group, nextName)) {
                        // The pushed header ends where the next header, including its gap, begins.
                        if (top > next.top - headerHeightLarge) top = next.top - headerHeightLarge
                    }
                    // The band is headerHeightLarge tall, so the background also fills the gap
                    // above the group.
                    draw(canvas, group, left, top - headerHeightLarge, right, top)
                }
            }
        }
    }

    /**
     * Paints the background first and the text over it; with null paints, either step is skipped.
     */
    private fun draw(canvas: Canvas, group: String, left: Int, top: Int, right: Int, bottom: Int) {
        //绘制组头背景
        backgroundPaint?.let {
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
        }
        //绘制文字内容
        textPaint?.getTextBounds(group, 0, group.length, textBounds)
        val paint = textPaint
        val bounds = textBounds
        if (paint != null && bounds != null) {
            // The baseline centres the text in the lowest headerHeight pixels of the band: with
            // bottom 48, headerHeight 40 and a text height of 20, it is 48 - 20 + 10 = 38, so the
            // taller band's extra space stays above the text.
            canvas.drawText(group, left.toFloat() + textPadding, (bottom - headerHeight / 2).toFloat() + bounds.height() / 2f, paint)
        }
    }

}
