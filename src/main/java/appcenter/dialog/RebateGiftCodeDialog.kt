/*
 * Dialog listing rebate gift codes, each with a copy action that puts its card number on the
 * clipboard, plus buttons to close the dialog or open the rebate record screen. Instances come
 * only from Factory.create, because the constructor is private. The init block sets the content
 * view first. setupList then looks up the views and fills the list, and bindClicks attaches the
 * button listeners last. The dialog itself is the item child-click listener.
 */
package appcenter.dialog

import appcenter.adapter.RebateGiftCodeAdapter
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import app.util.ActivityStarter
import app.util.ToastUtils

/**
 * description ：返利--->领取卡密
 */
class RebateGiftCodeDialog private constructor(private val mContext: Context, list: MutableList<RebateGiftCodeBean>) : Dialog(mContext),
    OnItemChildClickListener {

    /**
     * These view fields stay null until setupList runs in init. If an id is missing from the
     * layout, the ?. calls skip silently.
     */
    private var recyclerView: RecyclerView? = null
    private var confirmButton: TextView? = null
    private var recordButton: TextView? = null
    private var adapter: RebateGiftCodeAdapter? = null
    companion object Factory {

        fun create(
            context: Context,
            rebateGiftCodeBeans: MutableList<RebateGiftCodeBean>
        ): RebateGiftCodeDialog {
            return RebateGiftCodeDialog(
                context, rebateGiftCodeBeans
            )
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(mContext, R.layout.dialog_app_notice, null))
        setupList(list)
        // Must come after setupList, because the buttons it binds are only looked up there.
        bindClicks()
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter parameter shadows the field. The cast throws if the list holds anything
        // other than RebateGiftCodeBean.
        val bean = adapter.getItem(position) as RebateGiftCodeBean
        if(view.id == R.id.tv_copy){
            val cm =mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            cm.setPrimaryClip(ClipData.newPlainText("text", bean.cardNo));
            ToastUtils.showToast(mContext, "复制成功~")
        }
    }

    private fun setupList(list: MutableList<RebateGiftCodeBean>) {
        recyclerView = findViewById(R.id.recycler_view)
        confirmButton = findViewById(R.id.tv_confirm)
        recordButton = findViewById(R.id.tv_request_record)
        // The adapter is built empty, with tv_copy registered as a child-click view so that
        // onItemChildClick fires for it. The data arrives through setNewInstance below.
        adapter = RebateGiftCodeAdapter(null).apply { addChildClickViewIds(R.id.tv_copy) }

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager

        adapter?.setNewInstance(list)
        recyclerView?.adapter = adapter

        adapter?.setOnItemChildClickListener(this)
    }

    private fun bindClicks() {
        confirmButton?.setOnClickListener { onConfirmClick(it) }
        recordButton?.setOnClickListener {onRecordClick(it)}
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }


    private fun onRecordClick(view: View) {
        // Opens the activity by its class name string, then closes this dialog.
        ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", mContext)
        dismiss()
    }
}
