/*
 * Developer screen that toggles two stored debug flags, picks one of three values for
 * mod_reset_type, shows build and push details, and opens typed URLs in a web activity while
 * keeping a comma-joined URL history. initView restores the reset switches from KvStore before
 * attaching their listeners, so restoring them writes nothing back. loadData then attaches the
 * flag and submit listeners, fills the device text and loads the history list. Each submit appends
 * to h5_history, and clicking a history row copies its URL back into the edit field for reuse.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import usercenter.adapter.HistoryTestAdapter
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import app.databinding4.DebugSettingsBindingBase
import app.util.ActivityStarter
import app.util.AppInfo2
import app.util.KvStore
import app.util.PackageHelper
import app.util.PrefsStore
import app.util.ToastUtils
import app.util.setThrottledClick

class DeveloperActivity : BmBaseActivity<DebugSettingsBindingBase>(), OnItemClickListener {

    /**
     * Built on first use, which happens in loadData when it becomes the recycler adapter and item
     * click source.
     */
    private val viewModelLazy = lazy { HistoryTestAdapter() }

    private val viewModel: HistoryTestAdapter
        get() = viewModelLazy.value

    override fun getClassName(): String? = null
    override fun getLayoutId() = R.layout.activity_developer

    override fun initView() {
        initActionBar()

        // A stored value other than 0, 1 or 2 leaves all three reset switches unchecked.
        when (KvStore.getInt("mod_reset_type")) {
            0 -> binding?.switchFourth?.isChecked = true
            1 -> binding?.switchThird?.isChecked = true
            2 -> binding?.switchFifth?.isChecked = true
        }
        // Unchecking type one or type two stores 0 only when the other is not checked, so a checked
        // option keeps its own value.
        binding?.switchThird?.setOnCheckedChangeListener { buttonView, isChecked -> onResetTypeOneChanged(buttonView, isChecked) }
        binding?.switchFifth?.setOnCheckedChangeListener { buttonView, isChecked -> onResetTypeTwoChanged(buttonView, isChecked) }
        binding?.switchFourth?.setOnCheckedChangeListener { buttonView, isChecked -> onResetTypeDefaultChanged(buttonView, isChecked) }
    }

    override fun loadData() {
        bindListeners()
        // bindListeners has already run, so restoring a true value here fires onCaptureChanged,
        // which stores the same value back.
        binding?.switchFirst?.isChecked = PrefsStore.getCommonBooleanOr(context = this, "bamen_capture", false)
        binding?.switchSecond?.isChecked = PrefsStore.getCommonBooleanOr(context = this, "bamen_log", false)
        showDeviceInfo()

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = viewModel
        viewModel.setOnItemClickListener(this)

        //处理H5历史记录
        val backHistory = KvStore.getString("h5_history")
        // With no stored history, the history heading and the list stay hidden.
        if (TextUtils.isEmpty(backHistory)) {
            binding?.textSecond?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
        } else {
            // Rows show the most recent URL first and keep only the first copy of a repeat. For
            // example, stored a,b,a,c becomes a,b,c after distinct and c,b,a after reversing.
            viewModel.setNewInstance(
                backHistory.split(",").distinct().reversed().toMutableList()
            )
            binding?.textSecond?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    private fun bindListeners() {
        binding?.apply {
            switchFirst.setOnCheckedChangeListener { buttonView, isChecked -> onCaptureChanged(buttonView, isChecked) }
            switchSecond.setOnCheckedChangeListener { buttonView, isChecked -> onLogChanged(buttonView, isChecked) }
            // An empty field only shows a toast. Otherwise the URL goes under key url to the web
            // activity named by its class string and is then recorded in the history.
            submitButton.setThrottledClick {
                val url = editText.text.toString()
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showAppToast("请先输入网址~")
                } else {
                    val bundle = bundleOf("url" to url)
                    ActivityStarter.startActivityWithExtras(
                        bundle,
                        "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                        this@DeveloperActivity,
                    )
                    // The URL is appended to the end of the history, after repeats are removed,
                    // and the list is stored again as one comma-joined string.
                    val h5History = KvStore.getString("h5_history")
                    if (TextUtils.isEmpty(h5History)) {
                        val urlList = mutableListOf<String>()
                        urlList.add(url)
                        KvStore.putValue(key = "h5_history", value = urlList.joinToString(separator = ","))
                    } else {
                        // For example, stored a,b,a with new URL c is saved as a,b,c. Re-entering
                        // a on stored a,b gives a,b,a, which loadData shows as b,a, so the
                        // repeated URL keeps its older position.
                        val arrayList = h5History.split(",")
                        val mutableList = arrayList.distinct().toMutableList()
                        mutableList.add(url)
                        KvStore.putValue(key = "h5_history", value = mutableList.joinToString(separator = ","))
                    }
                }
            }
        }
    }

    /**
     * The switch state is written directly under the key that loadData reads, with false as its
     * default.
     */
    private fun onCaptureChanged(_buttonView: CompoundButton, isChecked: Boolean) {
        PrefsStore.putCommonBoolean(key = "bamen_capture", value = isChecked)
    }

    private fun onLogChanged(_buttonView: CompoundButton, isChecked: Boolean) {
        PrefsStore.putCommonBoolean(key = "bamen_log", value = isChecked)
    }

    /**
     * Both branches store 0; when unchecked, it stores 0 only if neither other option is checked.
     */
    private fun onResetTypeDefaultChanged(_buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            KvStore.putValue(key = "mod_reset_type", value = 0)
        } else if (binding?.switchThird?.isChecked != true && binding?.switchFifth?.isChecked != true) {
            KvStore.putValue(key = "mod_reset_type", value = 0)
        }
    }

    /**
     * Checking stores 1 without unchecking the other reset switches, so the stored value follows
     * whichever switch was checked last.
     */
    private fun onResetTypeOneChanged(_buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            KvStore.putValue(key = "mod_reset_type", value = 1)
        } else if (binding?.switchFifth?.isChecked != true) {
            KvStore.putValue(key = "mod_reset_type", value = 0)
        }
    }

    private fun onResetTypeTwoChanged(_buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            KvStore.putValue(key = "mod_reset_type", value = 2)
        } else if (binding?.switchThird?.isChecked != true) {
            KvStore.putValue(key = "mod_reset_type", value = 0)
        }
    }

    private fun showDeviceInfo() {
        // Each labelled value sits on its own line, with no newline after the last one.
        val buffer = StringBuffer()
            .append("渠道号：${AppInfo2.getChannel(context = this)}").append("\n")
            .append("版本号：${PackageHelper.getVersionCode(context = this)}").append("\n")
            .append("版本名：${PackageHelper.getVersionName(context = this)}").append("\n")
            .append("统计点：${AppInfo2.resolveChannel(context = this)}").append("\n")
            .append("包名：${AppInfo2.getCurrentProcessName(context = this)}").append("\n")
            .append("TDKey：${AppInfo2.getTdAppId(context = this)}").append("\n")
            .append("个推Cid：${PushManager.getInstance().getClientid(this)}")

        binding?.textFirst?.text = buffer.toString()
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleHex(getString(R.string.developer_title), "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The back button only closes this screen.
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Rows hold the split history strings, so the cast to String holds. The URL is only placed in
     * the field and opens when submit is pressed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val historyUrl = adapter.getItem(position) as String
        binding?.editText?.setText(historyUrl)
    }
}
