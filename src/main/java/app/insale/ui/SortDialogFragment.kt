/*
 * Shows a full-width dialog pinned to the bottom that offers four sort orders. The current order,
 * passed through newInstance, is read in bindViews to highlight one option. A click maps the view
 * id to a sort constant, hands it to the listener set with setOnItemClickListener, then dismisses.
 * Window setup is split by lifecycle: the style in onCreate, the animation in onCreateView, and
 * gravity and size in onStart.
 */
package app.insale.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import accounttransaction.databinding.DialogSortTransactionBinding
import app.util.NetworkUtils
import com.torvenix.pellanix.accounttransaction.R

class SortDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Null until setOnItemClickListener is called; a click then only dismisses the dialog.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    companion object {
        /**
         * These values are both the "type" argument read by bindViews and the value passed to the
         * listener.
         */
        const val SORT_DEFAULT = 1
        const val SORT_PRAISE_FIRST = 2
        const val SORT_PRICE_ASCENDING = 3
        const val SORT_PRICE_DESCENDING = 4

        /**
         * Storing the type in arguments lets it be read back in bindViews, including after the
         * fragment is recreated.
         */
        fun newInstance(
            type: Int
        ): SortDialogFragment {
            val args = Bundle()
            val fragment = SortDialogFragment()
            args.run {
                putInt("type", type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog starts with a full-screen style, and onStart then anchors its window at the
        // bottom with wrap-content height.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSortTransactionBinding.inflate(inflater)
        bindViews(binding)
        dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    private fun bindViews(binding: DialogSortTransactionBinding) {
        // A missing bundle or missing key both fall back to SORT_DEFAULT.
        val type = arguments?.getInt("type", SORT_DEFAULT) ?: SORT_DEFAULT
        activity?.run {
            // Highlighting is skipped when NetworkUtils.isContextDestroyed returns true for the
            // host activity; the click listeners below are attached either way.
            if (NetworkUtils.isContextDestroyed(this)) return@run
            // For example, type 3 colours thirdOption, while any unlisted value such as 0 colours
            // firstOption.
            when (type) {
                SORT_PRAISE_FIRST -> {
                    binding.secondOption.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_color
                        )
                    )
                }

                SORT_PRICE_ASCENDING -> {
                    binding.thirdOption.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_color
                        )
                    )
                }

                SORT_PRICE_DESCENDING -> {
                    binding.fourthOption.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_color
                        )
                    )
                }

                else -> {
                    binding.firstOption.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.main_color
                        )
                    )
                }
            }
        }

        binding.firstOption.setOnClickListener(this)
        binding.secondOption.setOnClickListener(this)
        binding.thirdOption.setOnClickListener(this)
        binding.fourthOption.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Only three ids are matched, so a tap on any other view, firstOption included, yields
        // SORT_DEFAULT.
        val type = when (view.id) {
            R.id.tv_sort_praise_first -> {
                SORT_PRAISE_FIRST
            }
            R.id.tv_sort_price_ascending -> {
                SORT_PRICE_ASCENDING
            }
            R.id.tv_sort_price_descending -> {
                SORT_PRICE_DESCENDING
            }
            else -> {
                SORT_DEFAULT
            }
        }
        // The listener runs before dismiss, while the fragment is still attached.
        onItemClickListener?.invoke(type)
        dismiss()
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    interface OnSortSelectedListener {
        fun onItemSelected(type: Int)
    }

}
