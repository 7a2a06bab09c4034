/*
 * Draws a row of rounded bars as a pager indicator, one bar per page. The selected bar is wider
 * and drawn in the select colour; the others are narrow and drawn in the normal colour. Pager
 * callbacks store the current page and the fraction scrolled, and onDraw lays the bars out from
 * that state. While scrolling, it shrinks the current bar, widens the next one by the same amount
 * and blends their colours, so the row's total width stays fixed. onSizeChanged and
 * setViewPagerCount centre the row, while the size and colour setters only store values,
 * converting dp to px where sizes are given.
 */
package app.widget2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View

import app.util.DensityUtils

import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IPagerNavigator {

    /**切换动画 viewPager已经滑动的距离方向从左到右滑动为+几position,添加offset*/
    private var allOffset = 0f

    /**
     * Index of the bar that shrinks during a scroll: the whole-number part of allOffset.
     */
    private var currentPosition = 0

    /**控件宽度*/
    private var viewWidth = 0

    /**控件高度*/
    private var viewHeight = 0

    /**数量*/
    private var pageCount = 0

    /**
     * Always currentPosition + 1, the bar that widens. On the last page it matches no bar, so only
     * the current bar is drawn as selected.
     */
    private var selectedPosition = 0

    /**初始X*/
    private var startOffset = 0

    /**初始Y*/
    private var startY = 0

    /**viewPager已经滑动的距离*/
    private var positionOffset = 0f

    /***选中的颜色*/
    private var selectColor = 0xFFFF4D4D.toInt()

    /***未选中的颜色*/
    private var normalColor = 0xFFD8D8D8.toInt()

    /**选中色ARGB*/
    private var selectAlpha = selectColor shr 24 and 0xff
    /**
     * The channels are kept apart so drawMoveLines can blend each one linearly by positionOffset.
     */
    private var selectRed = selectColor shr 16 and 0xff
    private var selectGreen = selectColor shr 8 and 0xff
    private var selectBlue = selectColor and 0xff

    /**未选中色ARGB*/
    private var normalAlpha = normalColor shr 24 and 0xff
    private var normalRed = normalColor shr 16 and 0xff
    private var normalGreen = normalColor shr 8 and 0xff
    private var normalBlue = normalColor and 0xff

    /**画笔*/
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /***高*/
    private var lineHeight = DensityUtils.dpToPx(context, 4f)

    /***选择长*/
    private var lineSelectWidth = DensityUtils.dpToPx(context, 10f)

    /***未选择长*/
    private var lineNormalWidth = DensityUtils.dpToPx(context, 4f)

    /***差值*/
    private var lineWidthDelta = lineSelectWidth - lineNormalWidth

    /***圆角半径*/
    private var radius = DensityUtils.dpToPx(context, 4f)

    /***间距*/
    private var padding = DensityUtils.dpToPx(context, 4f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //流动打点
        drawMoveLines(canvas)
    }

    /**
     * Example: position 1 with offset 0.3 gives allOffset 1.3, currentPosition 1 and
     * selectedPosition 2. Bar 1 is then 30% of the way from wide to narrow, and bar 2 is 30% of
     * the way from narrow to wide.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        allOffset = position + positionOffset
        currentPosition = allOffset.toInt()
        selectedPosition = currentPosition + 1
        this.positionOffset = positionOffset
        invalidate()
    }

    /**
     * Resetting the fraction to 0 draws the selected page's bar at full select width and colour,
     * with no blend.
     */
    override fun onPageSelected(position: Int) {
        allOffset = position.toFloat()
        currentPosition = allOffset.toInt()
        selectedPosition = currentPosition + 1
        this.positionOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //宽度和计算方式
        viewWidth = w
        //高度
        viewHeight = h
        // Example: with pageCount 3, widths 10 and 4 px and padding 4, the row is 10 + 2*4 + 2*4 =
        // 26 px. In a 100 px wide view, startOffset is then (100 - 26) / 2 = 37. Integer division
        // drops the half pixel when the spare width is odd.
        val realWidth = lineSelectWidth + (pageCount - 1) * lineNormalWidth
        val realHeight = lineHeight
        //X坐标计算方式
        startOffset = (w - (realWidth + (pageCount - 1) * padding)) / 2
        //Y坐标一样
        startY = (h - realHeight) / 2
    }

    override fun onAttachToMagicIndicator() {

    }

    override fun onDetachFromMagicIndicator() {

    }

    override fun notifyDataSetChanged() {

    }

    /**
     * 绘制线条
     */
    private fun drawMoveLines(canvas: Canvas) {
        //圆角
        for (i in 0 until pageCount) {
            //线条
            val rectF = RectF()
            //起始点
            if (i == 0) {
                //第一个
                rectF.left = startOffset.toFloat()
            } else {
                //在之后,起始点需要获取上一个选择的
                if (i > currentPosition) {
                    //已经走过的点，起始点在基础点后面的点位+ 动画过渡的点位
                    val mPositionOffset =
                        if (i == selectedPosition) positionOffset * lineWidthDelta else 0f
                    //起始点位多了一个paddingleft;
                    rectF.left =
                        startOffset + i * padding + (lineSelectWidth - mPositionOffset + (i - 1) * lineNormalWidth).toFloat()
                    //后半段是以起始点
                } else {
                    //当前就是第一个 展示选择的
                    rectF.left = (startOffset + (i * padding) + (i * lineNormalWidth)).toFloat()
                }
            }
            //结束点
            if (i > currentPosition) {
                // A bar after the current one ends where it would with the single wide bar before
                // it: i gaps, one lineSelectWidth and i narrow widths from startOffset. Only its
                // left edge moves during a scroll.
                rectF.right =
                    (startOffset + i * padding + lineSelectWidth + i * lineNormalWidth).toFloat()
            } else {
                // Bars before the current one are narrow: their right edge is i gaps plus i + 1
                // narrow widths from startOffset.
                if (i < currentPosition) {
                    //前半段 最后一个
                    rectF.right =
                        ((i + 1) * lineNormalWidth + (startOffset + i * padding)).toFloat()
                } else {
                    //前半段 不是最后一个
                    //当前点就是结束点
                    val mPositionOffset =
                        if (i == currentPosition) (lineSelectWidth - positionOffset * lineWidthDelta) else lineNormalWidth.toFloat()
                    // The current bar's right edge pulls in by positionOffset * lineWidthDelta.
                    // With widths 10 and 4 and offset 0.3, it is 10 - 1.8 = 8.2 px wide. The next
                    // bar's left edge moves out by the same 1.8 px, making it 5.8 px, so the bars
                    // after it stay put.
                    rectF.right =
                        (startOffset + (i * padding) + mPositionOffset + (i * lineNormalWidth)).toFloat()
                }
            }
            rectF.top = startY.toFloat()
            rectF.bottom = (startY + lineHeight).toFloat()
            // As positionOffset goes from 0 to 1, this channel moves from the select value to the
            // normal one. nextColor below does the reverse, so the two bars trade colours as they
            // trade widths.
            val curAlpha =
                (selectAlpha - (selectAlpha - normalAlpha) * positionOffset).toInt()
            val curRed = (
                    selectRed - (selectRed - normalRed) * positionOffset).toInt()
            val curGreen = (
                    selectGreen - (selectGreen - normalGreen) * positionOffset).toInt()
            val curBlue =
                (selectBlue - positionOffset * (selectBlue - normalBlue)).toInt()
            //当前点的颜色
            val curColor = Color.argb(
                curAlpha,
                curRed,
                curGreen,
                curBlue
            )
            val nextAlpha = (normalAlpha + (selectAlpha - normalAlpha) * positionOffset).toInt()
            val nextRED = (normalRed + (selectRed - normalRed) * positionOffset).toInt()
            val nextGreen =
                (normalGreen + (selectGreen - normalGreen) * positionOffset).toInt()
            val nextBlue =
                (normalBlue + positionOffset * (selectBlue - normalBlue)).toInt()
            //目标点 颜色等级
            val nextColor = Color.argb(
                nextAlpha,
                nextRED,
                nextGreen,
                nextBlue
            )
            //背景
            if (i == currentPosition) {
                // Only the shrinking and growing bars get blended colours; every other bar uses
                // normalColor unchanged.
                paint.color = curColor
            } else {
                if (i == selectedPosition) {
                    paint.color = nextColor
                } else {
                    paint.color = normalColor
                }
            }
            // Below Lollipop the bar is drawn as a plain rectangle, and radius is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
            } else {
                canvas.drawRect(rectF, paint)
            }
        }
    }

    /**
     * 更新
     */
    fun setViewPagerCount(count: Int) {
        // Recomputes startOffset for the new pageCount, as onSizeChanged does, then redraws.
        this.pageCount = count
        startOffset = (viewWidth - (lineSelectWidth + (pageCount - 1) * lineNormalWidth + (pageCount - 1) * padding)) / 2
        invalidate()
    }

    /**
     * Updates the channels used by the blend as well as normalColor itself; no redraw is requested
     * here.
     */
    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        normalAlpha = normalColor shr 24 and 0xff
        normalRed = normalColor shr 16 and 0xff
        normalGreen = normalColor shr 8 and 0xff
        normalBlue = normalColor and 0xff
    }

    fun setSelectColor(selectColor: Int) {
        this.selectColor = selectColor
        selectAlpha = selectColor shr 24 and 0xff
        selectRed = selectColor shr 16 and 0xff
        selectGreen = selectColor shr 8 and 0xff
        selectBlue = selectColor and 0xff
    }

    fun setLineHeight(lineHeight: Int) {
        this.lineHeight = DensityUtils.dpToPx(context, lineHeight.toFloat())
    }

    /**
     * lineWidthDelta is recomputed so the scroll animation trades exactly the difference between
     * the two widths. startOffset keeps its old value until onSizeChanged or setViewPagerCount
     * runs.
     */
    fun setLineSelectWidth(lineSelectWidth: Int) {
        this.lineSelectWidth = DensityUtils.dpToPx(context, lineSelectWidth.toFloat())
        lineWidthDelta = this.lineSelectWidth - lineNormalWidth
    }

    fun getMAllOffset(): Float = allOffset

    fun setMAllOffset(mAllOffset: Float) {
        allOffset = mAllOffset
    }

    fun setLineNormalWidth(lineNormalWidth: Int) {
        this.lineNormalWidth = DensityUtils.dpToPx(context, lineNormalWidth.toFloat())
        lineWidthDelta = lineSelectWidth - this.lineNormalWidth
    }

    fun getMPositionOffset(): Float = positionOffset

    /**
     * positionOffset is read on the next draw; this setter does not call invalidate.
     */
    fun setMPositionOffset(mPositionOffset: Float) {
        positionOffset = mPositionOffset
    }

    fun setRadius(radius: Int) {
        this.radius = DensityUtils.dpToPx(context, radius.toFloat())
    }

    /**
     * Gap between bars, converted from dp to px.
     */
    fun setPadding(padding: Int) {
        this.padding = DensityUtils.dpToPx(context, padding.toFloat())
    }
}
