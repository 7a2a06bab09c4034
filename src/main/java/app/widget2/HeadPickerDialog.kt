/*
 * Shows a dialog with a four-column grid of default head icons. Choosing one passes its url to the
 * onHeadSelected callback and closes the dialog. The list is filled once, from the constructor's
 * headInfo, in the init block. That block runs after binding and adapter exist, because they are
 * declared above it.
 */
package app.widget2

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo

import app.dialog4.BaseDialog

import usercenter.adapter.HeadIconAdapter

import app.databinding4.DialogHeadIconSelectorBinding

/**
 * context!! throws if a null context is passed in.
 */
class HeadPickerDialog(context: Context?, headInfo: List<DefaultHeadInfo>) :
    BaseDialog(
        context!!
    ), OnItemClickListener {

    var onHeadSelected: ((url: String) -> Unit)? = null

    val binding = DialogHeadIconSelectorBinding.inflate(LayoutInflater.from(context))
    private val adapter = HeadIconAdapter()

    init {
        setContentView(binding.root)
        setupList(headInfo)
    }

    fun setupList(headInfo: List<DefaultHeadInfo>) {
        val layoutManager = GridLayoutManager(mContext, 4)
        adapter.setNewInstance(headInfo.toMutableList())
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@HeadPickerDialog.adapter
        }
        adapter.setOnItemClickListener(this)
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    fun setHeadSelectedListener(listener: (url: String) -> Unit) {
        onHeadSelected = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null url is passed on as an empty string, and the dialog closes even when no callback
        // is set.
        onHeadSelected?.invoke(this.adapter.data[position].url ?: "")
        dismiss()
    }
}
