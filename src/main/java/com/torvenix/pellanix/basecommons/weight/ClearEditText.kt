/*
 * Adds a clear button to an edit text by keeping the right compound drawable in clearIcon and
 * showing it only while the field has focus and holds text. Showing and hiding work by swapping
 * that slot between clearIcon and null. Focus changes and text changes each recompute visibility.
 * A tap released over the icon area empties the field, which runs the text callbacks again.
 * afterTextChanged forwards every change to an optional listener, and shake assigns a horizontal
 * wobble animation.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import app.util.dpToPx

import com.torvenix.pellanix.basecommons.R

class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    /**
     * Kept apart from the drawable slot because the slot is set to null while hidden; it is the
     * only source used to show the icon again.
     */
    private var clearIcon: Drawable? = null
    /**
     * Mirrors the last focus state so that text changes made while unfocused leave the icon
     * hidden.
     */
    private var focused: Boolean = false
    private var textChangedListener: ((CharSequence) -> Unit)? = null

    init {
        // Must be read before setClearIconVisible(false) below, which empties the slot and would
        // lose an icon given in XML.
        clearIcon = compoundDrawables[2]
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.cha)
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth ?: 0, clearIcon?.intrinsicHeight ?: 0)
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
        // Sets the gap between the text and the icon to 12 as converted by dpToPx.
        compoundDrawablePadding = dpToPx(12)
    }

    fun shake() {
        this@ClearEditText.animation = createShakeAnimation(5)
    }

    /**
     * 文本变化
     */
    override fun afterTextChanged(s: Editable) {
        textChangedListener?.invoke(s)
    }


    /**
     * CycleInterpolator maps progress t to sin(2π·counts·t), so the 0-to-10 px translation swings
     * between -10 and 10 px; with counts 5 that is five back-and-forth cycles in 1000 ms.
     */
    fun createShakeAnimation(counts: Int): Animation {
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.focused = hasFocus
        if (hasFocus) {
            // On gaining focus the icon appears only if text is already present.
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        if (focused) {
            // The built-in icon is loaded only when no icon is held, so one given in XML stays
            // after typing.
            if (clearIcon == null) {
                clearIcon = ContextCompat.getDrawable(context, R.drawable.cha)
                clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth ?: 0, clearIcon?.intrinsicHeight ?: 0)
            }
            setClearIconVisible(text.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Checks the slot rather than clearIcon, so taps clear text only while the icon is
            // shown.
            if (compoundDrawables[2] != null) {
                // The hit strip runs from the icon's left edge to the right padding: with width
                // 300, totalPaddingRight 60 and paddingRight 12, x must fall between 240 and 288.
                val touchable = event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (touchable) {
                    // Clearing runs onTextChanged, which hides the icon when focused, and
                    // afterTextChanged, which passes the empty text to the listener.
                    this.setText("")
                }
            }
        }
        // The event is still passed on, so normal cursor and focus handling runs.
        return super.onTouchEvent(event)
    }

    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) clearIcon else null
        // Left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    fun setOnTextChanged(listener: ((CharSequence) -> Unit)?) {
        // Replaces any earlier listener; null stops the callbacks.
        textChangedListener = listener
    }

}
