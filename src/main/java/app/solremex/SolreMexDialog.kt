/*
 * Shows a bottom sheet with a four-column grid of the classification entries passed to the
 * constructor, and reports the tapped entry to the listener before closing. showDialog removes the
 * fragment, shows it and records the selected item. onCreateDialog then inflates the binding,
 * clears the sheet container's background and calls setupViews, which builds the adapter and wires
 * the clicks. The adapter reads selectedItem only when it is built, after show has committed, so
 * the value stored after show is the one it gets.
 */
package app.solremex

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.FindGameMoreBinding
import app.recycler.GridSpacingDecoration
import app.util.dpToPx
import app.util.setThrottledClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.SolreMexEntity
import ui.appcenter.adapter.GameLabelMoreAdapter

/**
 * 描述：游戏分类弹窗。
 */
class SolreMexDialog(
    val classifyList: MutableList<SolreMexEntity?>? = null,
    val listener: OnClassifySelectedListener? = null
) : BottomSheetDialogFragment() {

    var binding: FindGameMoreBinding? = null
    private var adapter: GameLabelMoreAdapter? = null
    private var selectedItem: SolreMexEntity? = null

    fun showDialog(manager: FragmentManager, tag: String?, selectedItem: SolreMexEntity?) {
        // Both transactions are committed asynchronously and run in order, so the remove is
        // applied before the add that show performs.
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
        this.selectedItem = selectedItem
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Recreated by the framework (a turn of the screen, a restored process), the dialog has no
        // list or listener: it closes.
        if (savedInstanceState != null) dismiss()
        binding = FindGameMoreBinding.inflate(layoutInflater)
        if (context == null || binding?.root == null) {
            return dialog
        }
        dialog.setContentView(binding!!.root)
        // The content view's parent is the container supplied by the bottom sheet; making it
        // transparent lets the layout's own background show.
        val parent = binding!!.root.getParent() as View?
        parent?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        setupViews()
        return dialog
    }

    fun setupViews() {
        binding?.imageView1?.setThrottledClick { dismiss() }
        showChannel()
        // The adapter exists only if showChannel found recyclerView1, so without it no item click
        // is wired.
        adapter?.setOnItemClickListener { _, _, position: Int ->
            onItemClick(position)
        }
    }

    private fun showChannel() {
        if (binding?.recyclerView1 != null) {
            binding?.recyclerView1?.layoutManager = GridLayoutManager(binding?.recyclerView1?.context, 4)
            adapter = GameLabelMoreAdapter(selectedItem, classifyList as MutableList<SolreMexEntity>?)
            binding?.recyclerView1?.addItemDecoration(GridSpacingDecoration(4, dpToPx(8), dpToPx(12), false))
            binding?.recyclerView1?.adapter = adapter
        }
    }

    /**
     * A position with no entry skips the callback, but the dialog still closes.
     */
    private fun onItemClick(position: Int) {
        if (adapter != null) {
            val entity: SolreMexEntity? = adapter?.getItem(position)
            if (entity != null) {
                listener?.onClassifySelected(position, entity)
            }
        }
        dismiss()
    }

    /**
     * 弹窗选择分类。
     */
    fun interface OnClassifySelectedListener {
        /**
         * 当分类选择被选定后回调，即用户手动点击了弹窗。
         *
         * @param position 被选定分类的索引。
         * @param data 被选定的分类。
         */
        fun onClassifySelected(position: Int, data: SolreMexEntity)
    }
}
