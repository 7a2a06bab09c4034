/*
 * Message report screen: it loads reasons for the MESSAGE_ACCUSATION module into a single-choice
 * list, then submits the chosen reason with a typed note. The view model is fetched in
 * onAttachedHook. onViewCreated reads the target id and, through initViews, builds the adapter,
 * sends the reason request and wires the action bar. onViewBound routes reasonList into the
 * adapter and reportResult to onReportSuccess. The submit handler shows a loading dialog, and
 * onReportSuccess dismisses it before closing the activity.
 */
package com.torvenix.pellanix.basecommons.ui

import app.ui.adapters.TipOffReasonAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.R
import app.config2.AppConfig
import app.databinding3.FragmentTipOffMessageBinding
import app.list.BaseBindingFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.vip.TipOffViewModel
import java.util.regex.Pattern

/**
 * 举报消息
 */
class TipOffMessageFragment : BaseBindingFragment<FragmentTipOffMessageBinding>(), OnItemClickListener {

    var viewModel: TipOffViewModel? = null

    private var adapter: TipOffReasonAdapter? = null
    /**
     * Rejects notes holding any character in these code point ranges; matching uses find(), so one
     * such character anywhere is enough.
     */
    private val emojiPattern =
        Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    var targetId: String? = null

    companion object {
        fun newInstance(targetId:String?): TipOffMessageFragment = TipOffMessageFragment().apply {
            arguments = Bundle().apply {
                putString("extraTipOffTargetId", targetId)
            }
        }
    }

    override fun onAttachedHook() {
        viewModel = getViewModel(TipOffViewModel::class.java)
    }

    override fun onViewBound() {
        viewModel?.reasonList?.observe(viewLifecycleOwner) { reasonList ->
            adapter?.setNewInstance(reasonList?.toMutableList())
        }
        viewModel?.reportResult?.observe(viewLifecycleOwner) {
            onReportSuccess(it)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tip_off_message
    }

    private fun setupActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.tip_off))
            backBtn?.setOnClickListener { onBackClick(it) }
            setRightTitle(getString(R.string.submit))
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }


    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Clears every flag before setting the tapped one, so at most one reason stays selected;
        // for example, tapping row 2 after row 0 leaves only row 2 flagged.
        adapter?.data?.let {
            it.forEach { reportReasonEntity ->
                reportReasonEntity.isFlag = false
            }
            it[position].isFlag = true
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the id before initViews wires the submit button; a missing argument is stored as
        // an empty string.
        targetId = arguments?.getString("extraTipOffTargetId") ?: ""

        initViews()
    }

    private fun initViews() {
        adapter = TipOffReasonAdapter(null)
        binding?.reasonRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.reasonRecyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)

        val hashMap = PublicParams.getPublicParams(context)
        hashMap["module"] = "MESSAGE_ACCUSATION"

        viewModel?.fetchReasonList(hashMap)

        setupActionBar()
        setupSubmitButton()
    }

    private fun onReportSuccess(o: Any?) {
        dismissLoadingDialog()
        ToastUtils.showToast(context, "举报成功")
        activity?.finish()
    }

    private fun setupSubmitButton() {
        // The handler reads the selection and the note at tap time, not when it is registered.
        binding?.actionBar?.rightTitle?.setThrottledClick(1000L) {
            var reason: String? = null
            // Scans only when the list holds more than AppConfig.EMPTY_COUNT items, and a null
            // adapter counts as EMPTY_COUNT. The last flagged item wins; with none flagged, reason
            // stays null and is sent as an empty string.
            if ((adapter?.data?.size ?: AppConfig.EMPTY_COUNT) > AppConfig.EMPTY_COUNT) {
                adapter?.data?.forEach {
                    if (it.isFlag) {
                        reason = it.content
                    }
                }
            }

            // 两端去空
            val postscript = binding?.reportEditText?.text.toString().trim()

            //是否包含表情
            if (emojiPattern.matcher(postscript).find()) {
                ToastUtils.showToast(context, "暂不支持表情发送")
                return@setThrottledClick
            }

            // The emoji check runs first, so a rejected note never leaves the loading dialog open.
            showLoadingDialog("举报中...")

            val hashMap = PublicParams.getPublicParams(context)
            hashMap["targetTypes"] = "3"
            hashMap["targetId"] = targetId ?: ""
            hashMap["reason"] = reason ?: ""
            hashMap["postscript"] = postscript

            viewModel?.submitTipOff(hashMap)
        }
    }
}
