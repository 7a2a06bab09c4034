/*
 * Shows a drop-down grid of filter options under an anchor view, flips an arrow icon while it is
 * open, and reports the picked option through a callback. Every way of closing the popup ends in
 * the dismiss listener, which restores the arrow.
 */
package appcenter.dialog

import appcenter.adapter.GameFilterAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import screen.ScreenUtils
import me.jessyan.autosize.utils.AutoSizeUtils

object ScreenPopupHelper {

    fun <T> showScreenPopup(
        context: Context?,
        view: View?,
        arrowView: AppCompatImageView?,
        list: List<T>?,
        selectedPosition: Int,
        data: (Int, T) -> Unit
    ){
        val popupView = View.inflate(context, R.layout.pop_game_screen, null)
        val bgView = popupView.findViewById<View>(R.id.view_bg)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(context,3)
        recyclerView.setHasFixedSize(false)
        // toMutableList copies the input, so later changes to the caller's list do not reach the
        // adapter. A null list passes null.
        val screenAdapter = GameFilterAdapter(list?.toMutableList())
        screenAdapter.selectedPosition = selectedPosition
        recyclerView.adapter = screenAdapter

        // The width is the screen width minus 72 dp. For example, a 1080 px screen at density 3
        // gives 1080 - 216 = 864 px.
        val popWidth: Int = ScreenUtils.getScreenWidth(context) - AutoSizeUtils.dp2px(context, 72f)
        val popupWindow = PopupWindow(popupView, popWidth, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ColorDrawable(-0x69000000))
        // Being both outside-touchable and focusable lets a tap outside or the back key close the
        // popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.animationStyle = R.style.pop_animation
        popupWindow.showAsDropDown(view, 0, 0)

        arrowView?.setImageResource(R.drawable.task_date_top_arrow)

        // The picked item is read from the adapter's own copy at the clicked position, and the
        // callback runs before the popup closes.
        screenAdapter.setOnItemClickListener{_, _, position ->
            data(position, screenAdapter.data[position])
            popupWindow.dismiss()
        }
        bgView.setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.setOnDismissListener {
            arrowView?.setImageResource(R.drawable.task_date_bottom_arrow)
        }
    }
}
