/*
 * Shows a modal notes sheet for one of four flows (purchase, recycling, sale, super-value), chosen
 * by the type passed in. The init block inflates the binding, then calls bindTexts, which first
 * calls addNoteViews to add one row per note from the cached copy JSON and then sets the flow's
 * labels. It then wires the listeners. Tapping the agreement row flips checked, which enables or
 * disables the confirm button. On confirm, recycling and sale flows store the current user id in
 * DescriptionFlags, a JSON map kept in shared prefs that shouldShowRecycling and
 * shouldShowTransaction read back.
 */
package accounttransaction.treasure

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import accounttransaction.databinding.DialogShowTipBinding
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.pellanix.accounttransaction.R
import app.config2.AppConfig
import app.download3.ApkIndex
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import app.util.GsonUtils
import app.util.PrefsStore
import app.util2.JsonUtils

/**
 * 交易流程，回收流程，购买流程，超值捡漏说明
 */
class NotesDialog(context: Context, type: Int) : Dialog(context, R.style.Theme_AppCompat_Dialog) {
    var binding: DialogShowTipBinding? = null
    var onConfirm: (() -> Unit)? = null
    private var checked: Boolean = false
    /**
     * Stays 0 until init assigns it; a value outside 1..4 matches no branch, so no note rows are
     * added and the labels keep their layout text.
     */
    private var type: Int = 0
    var mContext: Context? = null
    var resources: Resources

    companion object {
        const val TYPE_PURCHASE: Int = 1//购买流程
        const val TYPE_RECYCLING: Int = 2//回收流程
        const val TYPE_TRANSACTION: Int = 3//交易流程
        const val TYPE_SUPER_VALUE: Int = 4//超值捡漏说明
    }

    init {
        this.mContext = context
        this.type = type
        resources = context.resources
        // The binding must exist before bindTexts and setListeners run, because both work only
        // through it and do nothing while it is null.
        binding = DialogShowTipBinding.inflate(layoutInflater)
        binding?.let { setContentView(it.root) }

        setCancelable(true)
        // The back key can still close the sheet, but a tap outside cannot.
        setCanceledOnTouchOutside(false)
        bindTexts()
        setListeners()
    }

    fun setListeners() {
        binding?.apply {
            linearLayoutTop.setOnClickListener(::toggleAgreement)
            confirmButton.setOnClickListener(::onConfirmClick)
        }
    }

    private fun toggleAgreement(v: View) {
        // checked starts false, so the first tap enables the confirm button and the second tap
        // disables it again.
        checked = !checked
        binding?.apply {
            if (checked) {
                confirmButton.isEnabled = true
                iconImage.setImageResource(R.drawable.icon_pay_select)
            } else {
                confirmButton.isEnabled = false
                iconImage.setImageResource(R.drawable.icon_pay_unselect)
            }
        }
    }

    private fun onConfirmClick(v: View) {
        // Only recycling and sale are recorded; confirming purchase or super-value leaves the
        // stored map unchanged.
        when (type) {
            TYPE_RECYCLING -> DescriptionFlags.recordShown(DescriptionFlags.KEY_RECYCLING)
            TYPE_TRANSACTION -> DescriptionFlags.recordShown(DescriptionFlags.KEY_TRANSACTION)
        }
        // The sheet is dismissed before the callback runs, so onConfirm can open the next screen
        // without this sheet on top.
        dismiss()
        onConfirm?.invoke()

    }

    fun bindTexts() {
        binding?.apply {
            confirmButton.text = "我已知晓"
            // Note rows go into linearLayoutBottom before the type switch sets the labels; each
            // call appends rows again and does not clear old ones.
            addNoteViews()
            when (type) {
                TYPE_PURCHASE -> {
                    cancelText.text = "买家须知"
                    titleText.text = "购买流程"
                    closeImage.setImageResource(R.drawable.icon_buy_notes)

                    hintText.text = "选择商品"
                    footerText.text = "购买商品"
                    extraText.text = "24h确认收货"
                    okText.text = "交易成功"

                    contentText.text = "买家须知"
                    messageText.text = "我已阅读买家须知"

                }

                TYPE_RECYCLING -> {
                    cancelText.text = "回收须知"
                    titleText.text = "回收流程"
                    closeImage.setImageResource(R.drawable.icon_re_notes)

                    hintText.text = "选择小号"
                    footerText.text = "查看金额"
                    extraText.text = "申请回收"
                    okText.text = "获得平台币"

                    contentText.text = "回收须知"
                    messageText.text = "我已阅读回收须知"

                }

                TYPE_TRANSACTION -> {
                    cancelText.text = "交易细则"
                    titleText.text = "出售流程"
                    closeImage.setImageResource(R.drawable.icon_account_notes)

                    hintText.text = "提交商品"
                    footerText.text = "审核冻结"
                    extraText.text = "买家购买、收货"
                    okText.text = "获得平台币"

                    contentText.text = "卖家须知"
                    messageText.text = "我已阅读交易细则"
                }

                TYPE_SUPER_VALUE -> {
                    cancelText.text = "超值捡漏须知"
                    titleText.text = "购买流程"
                    closeImage.setImageResource(R.drawable.icon_super_value_notes)

                    hintText.text = "选择商品"
                    footerText.text = "购买商品"
                    extraText.text = "登录游戏"
                    okText.text = "接收角色"

                    contentText.text = "买家须知"
                    messageText.text = "我已阅读超值捡漏须知"
                    confirmButton.text = "我已知晓"

                }

                else -> {
                }
            }
        }
    }

    fun addNoteViews() {
        mContext?.let { it ->
            val list = ArrayList<NotesBean?>()
            // The copy JSON comes from the ApkIndex cache under the "copyWrite" key and is turned
            // into a CopyWriteBean.
            val jsonStr = ApkIndex.getInstance(it).getAsString("copyWrite")
            val bean = CopyWriteBean.setDefaultData(jsonStr)
            // Each type takes only its own notes list; a null list leaves list empty, so no rows
            // are added.
            when (type) {
                TYPE_PURCHASE -> {
                    bean.purchaseNotes?.let {
                        list.addAll(it)
                    }
                }
                TYPE_RECYCLING -> {
                    bean.recoveryNotes?.let {
                        list.addAll(it)
                    }
                }
                TYPE_TRANSACTION -> {
                    bean.transactionNotes?.let {
                        list.addAll(it)
                    }
                }
                TYPE_SUPER_VALUE -> {
                    bean.superNotes?.let {
                        list.addAll(it)
                    }

                }
            }
            // Each entry gets its own inflated row; a null entry or null content still adds a row
            // and its image, but the text keeps the layout's default.
            for (i in list.indices) {
                val view = View.inflate(it, R.layout.dialog_notes, null)
                val notesTv = view.findViewById<TextView>(R.id.notes_tv)
                val content = list[i]?.content
                if (content != null) {
                    // One currency label is replaced with the platform-coin label before
                    // TextFormatter runs, so the formatter sees the replaced text.
                    notesTv.text = TextFormatter.formatter.format(content.replace("八门币", "平台币"))
                }

                val notesImg = view.findViewById<ImageView>(R.id.notes_img)
                Glide.with(it)
                    .load(AppConfig.CACHEDV4 + (i + 1) + ".png")
                    .into(notesImg)
                binding?.linearLayoutBottom?.addView(view)
            }
        }
    }

    override fun onBackPressed() {
        // After the usual cancel, the host screen is finished as well; the cast requires the
        // dialog to be built with an Activity context, or it throws ClassCastException.
        super.onBackPressed()
        mContext?.let {
            (it as Activity).finish()
        }
    }

    /**
     * All flows share one prefs string under KEY: a JSON map from flow key to the list of user ids
     * that have confirmed that flow.
     */
    object DescriptionFlags {
        private const val KEY = "is_show_recycling_transaction_description_new"
        const val KEY_RECYCLING = "recycling_new"
        const val KEY_TRANSACTION = "transaction_new"
        const val KEY_SUPER_VALUE = "superValue_new"

        // 记录当前用户已显示过该说明
        fun recordShown(type: String) {
            val map = loadShownMap()
            // The list comes from a second load, is appended to, and is then put into the first
            // map under the same key before the whole map is saved.
            val list = loadShownMap()[type]
            // When the cache or userId is null, toString() gives the string "null", and that is
            // what gets stored. If the key is missing, list is null, nothing is appended and the
            // key is set to null.
            list?.add(SystemUserCache.cache?.userId.toString())
            map[type] = list
            PrefsStore.putCommonString(KEY, GsonUtils.gson.toJson(map))
        }

        // 加载已显示记录
        fun loadShownMap(): MutableMap<String, MutableList<String>?> {
            val jsonMap: MutableMap<String, MutableList<String>?>
            val jsonStr = PrefsStore.getCommonString(KEY)
            jsonMap = if (TextUtils.isEmpty(jsonStr)) {
                // With nothing stored yet, every flow starts with an empty list, so a new user is
                // shown both recycling and sale notes.
                mutableMapOf(KEY_RECYCLING to mutableListOf(), KEY_TRANSACTION to mutableListOf(),KEY_SUPER_VALUE to mutableListOf())
            } else {
                // A key missing from the stored JSON gives null on lookup, not an empty list.
                JsonUtils.getGson().fromJson(jsonStr, object : TypeToken<Map<String, List<String>>>() {}.type)
            }
            return jsonMap
        }

        // 判断是否需要显示回收说明
        fun shouldShowRecycling(): Boolean {
            // 有记录列表且其中没有当前用户时才需要显示
            return loadShownMap()[KEY_RECYCLING]?.contains(SystemUserCache.cache?.userId.toString())?.not() ?: false
        }

        // 判断是否需要显示交易说明
        fun shouldShowTransaction(): Boolean {
            // True only when the list exists and lacks the user's id. With
            // {"transaction_new":["42"]}, user 42 gets false and user 7 gets true; a missing list
            // gives false.
            return loadShownMap()[KEY_TRANSACTION]?.contains(SystemUserCache.cache?.userId.toString())?.not() ?: false
        }
    }
}
