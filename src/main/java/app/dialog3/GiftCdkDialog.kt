/*
 * Shows a full-width dialog that lists gift codes grouped by entity and lets the user copy each
 * code to the clipboard. The init block sets up the window, inflates the binding and calls
 * initViews, which feeds buildData's sections into GiftCdkAdapter. Each copied code is appended to
 * a string list in PrefsStore. buildData reads that list back, so a code copied earlier is built
 * with a true flag. The copy handler sets the same flag on the tapped item and redraws the list.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.insale.ui.WindowBackground
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection
import com.torvenix.pellanix.usercenter.R
import app.util.PrefsStore
import app.util.ToastUtils
import app.util.setThrottledClick
import app.adapter2.GiftCdkAdapter
import app.config2.AppConfig
import app.databinding4.GiftCdkDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class GiftCdkDialog private constructor(
    context: Context,
    cancelOnTouchOutside: Boolean,
    cdkEntities:List<GiftCdkEntity>
) : Dialog(
    context
), OnItemChildClickListener {
    var binding:GiftCdkDialogBinding? = null
    var adapter:GiftCdkAdapter? = null
    var cdkEntities: List<GiftCdkEntity>
    init {
        this.cdkEntities = cdkEntities
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        // This must run before setContentView below, because Android refuses window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params = window?.attributes
        // The width change only takes effect once the attributes are passed back through the
        // window's setter on the next line.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // No parent is given and the view is not attached, because setContentView on the next line
        // installs the root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gift_cdk, null, false) as GiftCdkDialogBinding?
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initViews()
    }

    private fun initViews() {
        adapter = GiftCdkAdapter(
            R.layout.item_gift_cdk_content,
            R.layout.item_gift_cdk_head,
            buildData().toMutableList()
        )
        // Only taps on tv_copy are routed to onItemChildClick.
        adapter?.addChildClickViewIds(R.id.tv_copy)
        binding?.cdkList?.layoutManager = LinearLayoutManager(context)
        binding?.cdkList?.adapter = adapter
        adapter?.setOnItemChildClickListener(this)
        binding?.cdkImage?.let { it.setThrottledClick { dismiss() } }
        binding?.titleText?.let { it.setThrottledClick { dismiss() } }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because buildData fills the adapter with GiftCdkSection items only.
        val gco = adapter.getItem(position) as GiftCdkSection
        if (view.id == R.id.tv_copy) {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            manager?.setPrimaryClip(ClipData.newPlainText("text", gco.cdkItem?.giftCode))
            ToastUtils.showAppToast(context.getString(R.string.gift_code_copy_success))
            gco.flag = true
            // Every row is rebound, since only the tapped item's flag changed but no single
            // position is notified.
            adapter.notifyDataSetChanged()
            val strings = getStrList()
            // Copying the same code again appends it a second time, and buildData only tests
            // membership, so a duplicate does not change the flags.
            strings.add(gco.cdkItem?.giftCode)
            // These three keys must match the ones getStrList reads, or copied codes would not be
            // flagged on the next build.
            PrefsStore.writeStringList("GiftCdkList", "ListSize", "userId", strings)
        }
    }

    /**
     * 获取用户已复制的CDK信息
     */
    fun getStrList(): MutableList<String?> {
        return PrefsStore.readStringList("GiftCdkList", "ListSize", "userId").toMutableList()
    }

    /**
     * 构建CDK信息列表
     */
    fun buildData(): List<GiftCdkSection> {
        val list: MutableList<GiftCdkSection> = ArrayList()
        // Each entity adds one section built from its completeDate, then one section per reward.
        // Example: an entity with rewards A and B gives 3 sections, and a null reward list gives
        // only 1.
        for (item in cdkEntities) {
            list.add(GiftCdkSection(true, item.completeDate, false))
            for (i in 0 until (item.reward?.size ?: 0)) {
                // If the stored list has no more than AppConfig.counterI entries, every reward is
                // built with false and no stored codes are compared. Note that getStrList re-reads
                // PrefsStore on each pass.
                if (getStrList().size > AppConfig.counterI) {
                    var section = GiftCdkSection(item.reward?.get(i), false)
                    for (lease in getStrList()) {
                        // A reward whose giftCode appears anywhere in the stored list ends up
                        // flagged true. Example: with A and B stored as [B], A stays false and B
                        // becomes true.
                        if (TextUtils.equals(lease, item.reward?.get(i)?.giftCode)) {
                            section = GiftCdkSection(item.reward?.get(i), true)
                        }
                    }
                    list.add(section)
                } else {
                    list.add(GiftCdkSection(item.reward?.get(i), false))
                }
            }
        }
        return list
    }

    companion object {
        fun create(
            context: Context,
            cancelOnTouchOutside: Boolean,
            cdkList: List<GiftCdkEntity>
        ): GiftCdkDialog {
            // This is the only way to build the dialog, because the constructor is private.
            return GiftCdkDialog(context, cancelOnTouchOutside, cdkList)
        }
    }
}
