/*
 * Builds small anchored PopupWindows with one, two or three text rows and routes row taps back to
 * the caller's callbacks. Each show method inflates a layout and fills in any non-empty texts. It
 * then wraps the view with createPopupWindow, wires click listeners to the select helpers, and
 * only then shows the window. The window appears either as a drop-down under the anchor or at a
 * screen position computed by calculatePopupLocation. Every select helper works in the same order:
 * it delivers the result to the optional callback first, then dismisses the window. The on...Click
 * methods only forward to the matching select helper.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.R
import download.ui.ResultCallback
import screen.ScreenUtils

class PopupHelper {
    companion object {
        /**
         * Forwards to selectTopIndex, so the callback receives 0 and the window closes.
         */
        fun onTopItemClick(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            selectTopIndex(callback,popupWindow, view)
        }
        fun onBottomItemClick(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            selectBottomIndex(callback, popupWindow, view)
        }

        /**
         * The row's text is passed through unchanged, including null.
         */
        fun onTopTextClick(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            selectTopText(callback, text, popupWindow, view)
        }
        fun onMiddleTextClick(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            selectMiddleText(callback, text, popupWindow, view)
        }

        fun onBottomTextClick(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            selectBottomText(callback, text, popupWindow, view)
        }

        fun onCancelClick(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            selectCancelIndex(callback, popupWindow, view)
        }

        /**
         * The callback runs before dismiss, so a dismiss listener on the window fires after the
         * result has been delivered. A null callback just closes the window.
         */
        fun selectTopText(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(text)
            popupWindow.dismiss()
        }

        fun selectMiddleText(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(text)
            popupWindow.dismiss()
        }

        fun selectBottomText(callback: ResultCallback<String>?, text: String?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(text)
            popupWindow.dismiss()
        }
        /**
         * Always reports 0. The three index helpers behave identically, so which one a row uses
         * does not change what the caller receives.
         */
        fun selectCancelIndex(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(0)
            popupWindow.dismiss()
        }
        fun selectBottomIndex(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(0)
            popupWindow.dismiss()
        }
        fun selectTopIndex(callback: ResultCallback<Int>?, popupWindow: PopupWindow, view: View) {
            callback?.onResult(0)
            popupWindow.dismiss()
        }

        /**
         * 计算 PopupWindow 的位置
         */
        fun calculatePopupLocation(view: View, popupCommentView: View): IntArray {
            // Returns [x, y] in screen pixels for the popup's top-left corner. x right-aligns the
            // popup to the screen edge. y places it directly below the anchor when it fits,
            // otherwise directly above.
            val location = IntArray(2)
            // 1.获取当前控件在屏幕中的位置
            val tempLocation = IntArray(2)
            // Screen coordinates are used because the callers pass the result to showAtLocation
            // with START or TOP gravity.
            view.getLocationOnScreen(tempLocation)

            val tempY = tempLocation[1] // 控件Y轴位置

            // 2.获取控件高度
            val viewHeight = view.height

            // 3.获取屏幕高度
            val screenHeight = ScreenUtils.getScreenHeight(view.context)

            // The anchor's own horizontal position is ignored; only the screen and popup widths
            // set x. The popup view is freshly inflated and not laid out, so it is measured below
            // with UNSPECIFIED to get its natural size. Without that step, measuredWidth and
            // measuredHeight would be 0.
            val screenWidth = ScreenUtils.getScreenWidth(view.context)

            // 4.计算 最终位置
            // 4.1.将要展示的 popupCommentView measure 一下
            popupCommentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // 4.2.获取 popupCommentView 的高度
            val popupCommentHeight = popupCommentView.measuredHeight

            // 4.3.获取 popupCommentView 的宽度
            val popupCommentWidth = popupCommentView.measuredWidth

            // 4.4.判断是向上展示, 还是向下展示popupWindow
            val spaceBottom = screenHeight - tempY - viewHeight
            // Example: screen height 2000 and an anchor at y 1500 with height 100 leave 400 below.
            // A 300-high popup fits, giving y = 1600; a 500-high one does not, giving y = 1500 -
            // 500 = 1000. Exactly zero pixels to spare still counts as fitting below.
            if (spaceBottom >= popupCommentHeight) {
                // 向下展示
                location[0] = screenWidth - popupCommentWidth
                // x is the same in both branches: with screen width 1080 and popup width 400, x =
                // 680.
                location[1] = tempY + viewHeight
            } else {
                // 向上展示
                location[0] = screenWidth - popupCommentWidth
                // Nothing clamps this, so y becomes negative when the space above is also smaller
                // than the popup.
                location[1] = tempY - popupCommentHeight
            }
            return location
        }

        /**
         * Wraps the given content view in a WRAP_CONTENT popup. Callers must set click listeners
         * and show it themselves.
         */
        fun createPopupWindow(view: View): PopupWindow {
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Focusable plus outside-touchable lets a tap outside the popup or the back key close
            // it. The transparent drawable leaves only the inflated layout's own background
            // visible.
            popupWindow.apply {
                // 设置透明的背景色
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 点击空白处消失
                isOutsideTouchable = true
                // 设置是否获取焦点
                isFocusable = true
                // 设置动画样式
                animationStyle = R.style.ScaleAnimStyle
            }
            return popupWindow
        }
        /**
         * Each of the three rows returns its own text through its own callback. A row whose text
         * is null or empty keeps the layout's default text, yet its callback still receives the
         * original argument rather than the displayed text.
         */
        fun showThreeItemPopup(view: View?, context: Context?, needLoginText: String?, one: String?, two: String?, three: String?,
                               top: ResultCallback<String>?, middle: ResultCallback<String>?, bottom: ResultCallback<String>?,
                               dismiss: PopupWindow.OnDismissListener?) {
            val inflate = View.inflate(context, R.layout.popup_order_textview ,null)

            val tvPopOne = inflate.findViewById<TextView>(R.id.tv1)
            if (!TextUtils.isEmpty(one)) {
                tvPopOne.text = one
            }

            val tvPopTwo = inflate.findViewById<TextView>(R.id.tv2)
            if (!TextUtils.isEmpty(two)) {
                tvPopTwo.text = two
            }

            val tvPopThree = inflate.findViewById<TextView>(R.id.tv3)
            if (!TextUtils.isEmpty(three)) {
                tvPopThree.text = three
            }
            // Only the first row whose text equals needLoginText is tinted with main_color, so
            // duplicate texts tint just the earlier row. No row is tinted when context is null.
            if (context != null) {
                when (needLoginText) {
                one -> tvPopOne.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                two -> tvPopTwo.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                three -> tvPopThree.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                }
            }

            val popupWindow = createPopupWindow(inflate)

            // The listeners capture popupWindow, so the window has to exist before they are set.
            tvPopOne.setOnClickListener{ selectTopText(top, one, popupWindow,it) }
            tvPopTwo.setOnClickListener{ selectMiddleText(middle, two,popupWindow,it)  }
            tvPopThree.setOnClickListener{ selectBottomText(bottom, three,popupWindow,it)  }

            // With a null anchor, the popup is built and wired but never shown. The offset of 10
            // places it 10 pixels below the anchor.
            if (view != null) {
                popupWindow.showAsDropDown(view, 0, 10, Gravity.BOTTOM)
            }

            // Attached after showing, the listener still fires on any later dismissal, including
            // the one the select helpers perform after their callback.
            if (dismiss != null) {
                popupWindow.setOnDismissListener(dismiss)
            }
        }
        /**
         * Shows one row near the anchor. A tap anywhere on the container, not only on the text,
         * reports 0 to click and closes the popup.
         */
        fun showSingleItemPopup(view: View?, context: Context?, cancelText: String?, click: ResultCallback<Int>?) {
            val inflate = View.inflate(context, R.layout.popup_simple_textview ,null)

            val llContainer = inflate.findViewById<LinearLayout>(R.id.linear_container)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv)

            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.text = cancelText
            }

            val popupWindow =createPopupWindow(inflate)

            llContainer.setOnClickListener{ selectCancelIndex(click, popupWindow,it) }

            if (view != null) {
                // This call also measures inflate before it is shown. The extra -30 moves the
                // right-aligned popup 30 pixels in from the screen edge, so x 680 becomes 650.
                val location: IntArray = calculatePopupLocation(view, inflate)
                location[0] = location[0] - 30
                // 1.5.执行展示
                popupWindow.showAtLocation(view, Gravity.START or Gravity.TOP, location[0], location[1])
            }
        }
        /**
         * Positioned the same way as showSingleItemPopup. Both rows report 0, so only which
         * callback fires, not the value, tells the caller which row was tapped.
         */
        fun showTwoItemPopup(view: View?, context: Context?, commentTvTop: String?, commentTvBottom: String?, clickTop: ResultCallback<Int>?, clickBottom: ResultCallback<Int>?) {
            val inflate = View.inflate(context, R.layout.popup_two_item_textview ,null)

            val tv1 = inflate.findViewById<TextView>(R.id.tv1)
            if (!TextUtils.isEmpty(commentTvTop)) {
                tv1.text = commentTvTop
            }

            val tv2 = inflate.findViewById<TextView>(R.id.tv2)
            if (!TextUtils.isEmpty(commentTvBottom)) {
                tv2.text = commentTvBottom
            }

            val popupWindow = createPopupWindow(inflate)

            tv1.setOnClickListener{ selectBottomIndex(clickTop, popupWindow,it) }
            tv2.setOnClickListener{ selectTopIndex(clickBottom, popupWindow,it)  }

            if (view != null) {
                val location: IntArray = calculatePopupLocation(view, inflate)
                location[0] = location[0] - 30
                popupWindow.showAtLocation(view, Gravity.START or Gravity.TOP, location[0], location[1])
            }
        }
    }
}
