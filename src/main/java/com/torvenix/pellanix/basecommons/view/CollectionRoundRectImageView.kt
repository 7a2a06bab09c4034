/*
 * Draws the view's drawable clipped to a rounded rectangle that sits inside the border, then
 * strokes a rounded border along the view's edge. Radius, width and colour start as dp defaults,
 * may be overridden by RoundRectImageView XML attributes, and can be changed later through the
 * setters. On each draw, the drawable is rendered into a new bitmap and wrapped in a BitmapShader.
 * The shader's matrix imitates the view's scale type, and the image is painted through the clipped
 * path. If the view has no size or no bitmap can be made, it falls back to ImageView's own
 * drawing.
 */
package com.torvenix.pellanix.basecommons.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.torvenix.pellanix.basecommons.R
import kotlin.math.max

@SuppressLint("CustomViewStyleable")
class CollectionRoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Sizes are stored in pixels. XML dimensions already arrive in px, while the setters convert
     * their dp arguments with dpToPx.
     */
    private var borderRadius: Float = dpToPx(8f)
    private var borderWidth: Float = dpToPx(1f)
    private var borderColor: Int = Color.WHITE

    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val imagePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath: Path = Path()
    private val bounds: RectF = RectF()

    init {
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth

        // The paint is set a second time after this read, so the stroke matches any values from
        // XML.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView)
        borderRadius = typedArray.getDimension(R.styleable.RoundRectImageView_borderRadius, borderRadius)
        borderWidth = typedArray.getDimension(R.styleable.RoundRectImageView_borderWidth, borderWidth)
        borderColor = typedArray.getColor(R.styleable.RoundRectImageView_borderColor, borderColor)

        typedArray.recycle()

        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor

    }

    private fun getBitmap(): Bitmap? {
        // Returns null before layout has given the view a size, and also when there is no
        // drawable.
        if (width == 0 || height == 0) return null
        return drawable?.let {
            try {
                val bitmapWidth = if (it.intrinsicWidth > 0) it.intrinsicWidth else width
                val bitmapHeight = if (it.intrinsicHeight > 0) it.intrinsicHeight else height
                // A new bitmap is allocated on every call, which means on every draw.
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap ?: return null)
                // The drawable is drawn at its intrinsic size, or the view size when it has none.
                // Scale type is applied afterwards by the shader matrix, not here.
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
                bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }
    }

    /**
     * Adds 0.5 as if rounding but keeps the float, so 8 dp at density 2 gives 16.5 px.
     */
    fun dpToPx(dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density + 0.5f
    }

    private fun computeImageMatrix(bitmap: Bitmap, drawRect: RectF): Matrix {
        val matrix = Matrix()
        val originalRectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                // The bitmap is scaled so it covers drawRect, then centred on it. Example:
                // a 100x50 bitmap into 200x200 is scaled by max(2, 4) = 4.
                val scale = max(drawRect.width() / originalRectF.width(), drawRect.height() / originalRectF.height())
                matrix.setScale(scale, scale)
                matrix.postTranslate(drawRect.centerX() - originalRectF.width() * scale / 2, drawRect.centerY() - originalRectF.height() * scale / 2)
            }

            ImageView.ScaleType.FIT_CENTER -> {

                // Keeps the aspect ratio and centres the whole bitmap. The CLAMP tile mode repeats
                // the edge pixels into any margin left inside drawRect.
                matrix.setRectToRect(originalRectF, drawRect, Matrix.ScaleToFit.CENTER)
            }

            else -> {
                // Every other scale type stretches the bitmap to fill drawRect and ignores its
                // aspect ratio.
                matrix.setRectToRect(originalRectF, drawRect, Matrix.ScaleToFit.FILL)
            }
        }
        return matrix
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Without a laid-out size there is no area to clip, so plain ImageView drawing is used.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas)
            return
        }
        val bitmap = getBitmap() ?: run {
            super.onDraw(canvas)
            return
        }
        // The image is inset by the full border width on each side. For example, a 100x100 view
        // with a 4 px border gives an image area from 4 to 96.
        val borderLeft = borderWidth
        val borderTop = borderWidth
        val borderRight = width - borderWidth
        val borderBottom = height - borderWidth
        val imageRect = RectF().apply { set(borderLeft, borderTop, borderRight, borderBottom) }
        val imageShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        imageShader.setLocalMatrix(computeImageMatrix(bitmap, imageRect))
        imagePaint.shader = imageShader
        clipPath.reset()
        clipPath.addRoundRect(imageRect, borderRadius, borderRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRoundRect(imageRect, borderRadius, borderRadius, imagePaint)
        canvas.restore()
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole border inside the view. A 4 px border runs its path 2 px from the edge.
        val borderRect = RectF().apply { set(0f, 0f, width.toFloat(), height.toFloat()); inset(borderWidth / 2, borderWidth / 2) }
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint)
    }

    //---------------------属性设置---------------------
    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        borderPaint.color = borderColor
        invalidate()
    }

    fun setBorderRadius(borderRadius: Float) {
        // Takes dp. Only a redraw is needed because the radius is read at draw time.
        this.borderRadius = dpToPx(borderRadius)
        invalidate()
    }

    fun setBorderWidth(borderWidth: Float) {
        // Updates the stroke as well. The image inset follows the new width on the next draw.
        this.borderWidth = dpToPx(borderWidth)
        borderPaint.strokeWidth = this.borderWidth
        invalidate()
    }
}
