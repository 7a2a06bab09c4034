/*
 * Shows a list of code strings in a dialog with no title bar: the constructor's list goes into a
 * vertical RecyclerView through GiftCodeAdapter, and the sure button or a touch outside closes the
 * dialog.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.GiftCodeAdapter
import com.torvenix.pellanix.basecommons.R

/**
 * @Description 查看礼码页面弹窗
 */
class GiftCodesDialog(
    private val context: Context,
    cdksBeans: List<String>
) : Dialog(context) {

    private val contentView: View = View.inflate(context, R.layout.dialog_see_gift_codes, null)
    private val giftCodes: List<String> = cdksBeans
    private var adapter: GiftCodeAdapter? = null
    private var titleView: TextView? = null
    private var sureButton: TextView? = null
    private var giftCodesList: RecyclerView? = null

    private fun onSureClick(view: View?) {
        dismiss()
    }

    private fun initViews() {
        setCanceledOnTouchOutside(true)
        titleView = findViewById(R.id.tv_title)
        sureButton = findViewById(R.id.tv_sure)
        giftCodesList = findViewById(R.id.rv_gift_codes)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        giftCodesList?.setLayoutManager(layoutManager)
        // toMutableList hands the adapter its own copy, so later changes to the caller's list do
        // not reach it.
        adapter = GiftCodeAdapter(giftCodes.toMutableList())
        giftCodesList?.setAdapter(adapter)
        sureButton?.setOnClickListener(View.OnClickListener { view ->
            onSureClick(view)
        })
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the view fields; placed above them, their = null initializers would run afterwards and
     * wipe what initViews assigned.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        initViews()
    }
}
