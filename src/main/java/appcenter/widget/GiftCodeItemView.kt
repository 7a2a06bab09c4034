package appcenter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One received gift code in a gift row: the account's nickname, the code, and a copy button
 * whose click the row sets.
 */
class GiftCodeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameText = TextView(context)
    private val codeText = TextView(context)
    private val copyText = TextView(context).apply { text = "复制" }

    init {
        orientation = HORIZONTAL
        addView(nameText)
        addView(codeText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(copyText)
    }

    fun setAppGiftCode(code: String?) {
        codeText.text = code
    }

    fun setAppGiftName(name: String?) {
        nameText.text = name
    }

    fun getAppGiftCopy(): TextView? = copyText
}
