/*
 * Shows the recharge rebate details of one RebateDetailsEntity in a dialog and hands the apply
 * action back to the caller. onCreate inflates the binding, then picks one of two content layouts:
 * a RecyclerView of rebate grades backed by RechargeRebateGradeAdapter when the grade list is long
 * enough, or formatted plain text otherwise. It then sets the title hint, the apply button, and
 * the weekend and festival sections from fields of the entity. ItemDivider paints a divider under
 * each row of the grade list, skipping rows whose edge falls too near the list's top or bottom.
 */
package appcenter.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.databinding2.DialogRechargeRebateBinding
import app.insale.ui.WindowBackground
import app.util.DensityUtils
import app.util.setThrottledClick
import appcenter.adapter.RechargeRebateGradeAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import kotlin.math.roundToInt

class RebateDetailsDialog(
    context: Context,
    private val title: String?,
    private val rebateDetails: RebateDetailsEntity,
    private val applyRebate: () -> Unit
) : Dialog(context) {

    /**
     * Both stay null until onCreate runs, and adapter stays null whenever the text layout is
     * chosen.
     */
    var binding: DialogRechargeRebateBinding? = null
    var adapter: RechargeRebateGradeAdapter? = null

    companion object {
        const val DEFAULT_TYPE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView below, because window features cannot be requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        binding = DialogRechargeRebateBinding.inflateWithParent(LayoutInflater.from(context), null, false)
        binding?.root?.let { setContentView(it) }
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        //是否为数组形式的返利,如果为数组形式的返利就展示列表对应的UI层级
        if (rebateDetails.rechargeRebateGrade != null && (rebateDetails.rechargeRebateGrade?.size ?: AppConfig.countThreshold) > AppConfig.countThreshold) {
            // This branch runs only when the grade list is non-null and its size is strictly above
            // AppConfig.countThreshold. With a null list the elvis fallback equals the threshold
            // and fails the strict comparison.
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.scrollContainer?.visibility = View.GONE
            adapter = RechargeRebateGradeAdapter(rebateDetails.rechargeRebateGrade)
            binding?.rebateList?.apply {
                layoutManager = LinearLayoutManager(this@RebateDetailsDialog.context)
                // The divider is added only if the drawable resource loads. If it does not load,
                // rows get no separator.
                ItemDivider(this@RebateDetailsDialog.context).let {
                    ContextCompat.getDrawable(this@RebateDetailsDialog.context, R.drawable.item_divider_bargain)?.let { drawable ->
                        it.setDrawable(drawable)
                        addItemDecoration(it)
                    }
                }
                setHasFixedSize(true)
                adapter = this@RebateDetailsDialog.adapter
            }
        } else {
            // In the text branch the list container is hidden and the rebate text is passed
            // through TextFormatter before display.
            binding?.contentLayout?.visibility = View.GONE
            binding?.scrollContainer?.visibility = View.VISIBLE
            binding?.descriptionText?.text = TextFormatter.format(rebateDetails.rechargeRebateText)
        }

        // When the title is null or empty, the hint keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            binding?.hintText?.text = title
            binding?.hintText?.visibility = View.VISIBLE
        }
        binding?.labelText?.text = rebateDetails.gainWayStr
        // titleText serves as the apply button and is shown only when gainWay is 1. State 1 gives
        // it the enabled background and shows dividerThree; any other state gives it the disabled
        // background.
        if (rebateDetails.gainWay == 1) {
            binding?.titleText?.visibility = View.VISIBLE
            if (rebateDetails.state == 1) {
                binding?.titleText?.background = ContextCompat.getDrawable(context, R.drawable.can_apply_bg)
                binding?.dividerThree?.visibility = View.VISIBLE
            } else {
                binding?.titleText?.background = ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                binding?.dividerThree?.visibility = View.GONE
            }
        } else {
            binding?.titleText?.visibility = View.GONE
            binding?.dividerThree?.visibility = View.GONE
        }

        binding?.priceText?.text = rebateDetails.rechargeRuleText

        // Each optional rebate section is shown or hidden together with its divider, depending on
        // whether its flag equals AppConfig.flagOn.
        if (rebateDetails.containWeekendRebateFlag == AppConfig.flagOn) {
            binding?.dividerOne?.visibility = View.VISIBLE
            binding?.footerText?.visibility = View.VISIBLE
        } else {
            binding?.dividerOne?.visibility = View.GONE
            binding?.footerText?.visibility = View.GONE
        }

        if (rebateDetails.containFestivalRebateFlag == AppConfig.flagOn) {
            binding?.dividerFive?.visibility = View.VISIBLE
            binding?.noteText?.visibility = View.VISIBLE
        } else {
            binding?.dividerFive?.visibility = View.GONE
            binding?.noteText?.visibility = View.GONE
        }

        binding?.iconImage?.setThrottledClick {
            dismiss()
        }

        // Clicks are throttled. When state is not 1 the tap does nothing, which matches the
        // disabled background set above.
        binding?.titleText?.setThrottledClick {
            if (rebateDetails.state == 1) {
                applyRebate()
            }
        }
    }


    /**
     * This vertical divider decoration reserves and paints a strip as tall as the drawable's
     * intrinsic height at the bottom of each row. Rows whose edge sits at or above the list's top,
     * or within 7dp of its bottom, are skipped.
     */
    class ItemDivider(context: Context?) : DividerItemDecoration(context, LinearLayoutManager.VERTICAL) {

        private val bounds: Rect = Rect()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Without a drawable, no space is reserved under any row.
            when (this.drawable) {
                null -> {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                else -> {
                    val child = view
                    parent.getDecoratedBoundsWithMargins(child, this.bounds)
                    // The offset is computed from the view being measured, so its own position
                    // decides its bottom inset.
                    val bottom: Int = this.bounds.bottom + child.translationY.roundToInt() - (this.drawable?.intrinsicHeight ?: 0)
                    // Example: a row bottom of 300px with no translation and a 2px drawable gives
                    // 298. If the list is 600px high and 7dp is 21px, 298 lies between 0 and 579,
                    // so a 2px bottom inset is added.
                    if (bottom < parent.height - DensityUtils.dpToPxApp(7f) && bottom > 0) {
                        outRect.set(0, 0, 0, (this.drawable?.intrinsicHeight ?: 0))
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }
        }


        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            var bottom: Int
            canvas.save()
            val left: Int
            var right = 0
            // With clipToPadding the divider spans the padded width and is clipped to the padded
            // area. Otherwise it spans the full width unclipped.
            when (parent.clipToPadding) {
                true -> {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                }
                false -> {
                    left = 0
                    right = parent.width
                }
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, this.bounds)
                // The divider fills the last intrinsicHeight pixels of each decorated bound. It is
                // shifted by translationY so it follows the row during animations.
                bottom = this.bounds.bottom + child.translationY.roundToInt()
                val top = bottom - (this.drawable?.intrinsicHeight ?: 0)
                // This uses the same window as getItemOffsets, from 0 up to the height minus 7dp,
                // so rows near the edges get no divider.
                if (top < parent.height - DensityUtils.dpToPxApp(7f) && top > 0) {
                    this.drawable?.setBounds(left, top, right, bottom)
                    this.drawable?.draw(canvas)
                }
            }
            // This restore balances the save above, so the clip does not affect later drawing on
            // the canvas.
            canvas.restore()
        }
    }
}
