package widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * A ranking tag: a short category label (BT / 单 / 网) followed by the tag's name and rank.
 */
class CategoryTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    private val categoryText = AppCompatTextView(context)
    private val nameText = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        categoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        addView(categoryText)
        addView(nameText)
    }

    /** Categories 1, 2/8 and 3 get a short label; any other category hides it. */
    fun setCategoryName(categoryId: Int) {
        val label = when (categoryId) {
            1 -> "BT"
            2, 8 -> "单"
            3 -> "网"
            else -> null
        }
        categoryText.text = label
        categoryText.visibility = if (label == null) View.GONE else View.VISIBLE
    }

    fun setTagName(name: String?) {
        nameText.text = name
    }
}
