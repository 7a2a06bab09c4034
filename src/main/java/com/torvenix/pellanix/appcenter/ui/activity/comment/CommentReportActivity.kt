/*
 * Shows a comment or its author to be reported, and sends the report. initView reads the intent
 * extras and sets up both lists. loadData asks reportViewModel for the comment details and the
 * reason list, then binds the click handlers. observe fills the page from the returned data and
 * closes it after a successful report. isUserReportMode is switched by the two tab titles, and it
 * decides which parameters are built on submit and which view model gets them.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import appcenter.adapter.CommentImageAdapter
import appcenter.adapter.ReportReasonAdapter
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.config2.AppConfig
import app.databinding2.ActivityCommentReportBinding
import decoration.GridDividerDecoration
import app.vip.TipOffViewModel
import app.util.ImageLoader
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.comment.CommentReportVM
import java.util.regex.Pattern

/**
 * Implements OnItemClickListener so taps on the reason list reach onItemClick, which keeps the
 * selection single-choice.
 */
class CommentReportActivity : BmBaseActivity<ActivityCommentReportBinding>(), OnItemClickListener {

    /**
     * Loads the comment details and reason list and submits the comment report; it is also bound
     * to the layout as viewModel.
     */
    val reportViewModel: CommentReportVM by viewModels()

    // 用户举报
    private val commentViewModel: TipOffViewModel by viewModels()

    /**
     * Starts with no data and is filled by the reasonList observer; the chosen reason is the item
     * whose isFlag is true.
     */
    private var reasonAdapter: ReportReasonAdapter? = null

    /**
     * Lateinit: it must be set in initView before the reportDetails observer adds it to the image
     * grid.
     */
    private lateinit var mDivider: GridDividerDecoration

    private var commentId: Int = 0

    private var fileAdapter: CommentImageAdapter? = null

    override fun getClassName(): String = getString(R.string.bm_game_comment_report_page)
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_comment_report, reportViewModel)
        config.addBindingParam(BR.viewModel, reportViewModel)
        return config
    }

    override fun getLayoutId(): Int = R.layout.activity_comment_report

    override fun initView() {
        initActionBar()
        // Falls back to -1 when the extra is absent; the value is sent unchanged as id and
        // commentId.
        commentId = intent.getIntExtra("commentId", -1)
        targetId = intent.getIntExtra("targetId", 0)

        reasonAdapter = ReportReasonAdapter(null)
        mDivider = GridDividerDecoration(this, 3, -0x50506)
        // recyclerView holds the comment's images in a 3-column grid, while recyclerViewImages
        // holds the report reasons as a vertical list.
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerViewImages?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerViewImages?.adapter = reasonAdapter

        reasonAdapter?.setOnItemClickListener(this)
    }

    override fun loadData() {
        //举报内容
        val basicParams = PublicParams.buildBasicParams(this)
        basicParams["id"] = commentId
        reportViewModel.loadReportDetails(basicParams)
        //举报列表
        val reasonParams = PublicParams.buildBasicParams(this)
        reasonParams["module"] = "COMMENT_ACCUSATION"
        reportViewModel.loadReasonList(reasonParams)
        // Handlers are bound only after both requests have started, so every submit happens after
        // loadData.
        bindClickListeners()
    }

    /**
     * False means the comment tab is active; tvCount sets it to true and tvTitle sets it back to
     * false.
     */
    var isUserReportMode = false
    /**
     * Any match in the trimmed supplementary text blocks submission in both modes.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    /**
     * The comment author's user id, from the "targetId" extra; it is sent as targetId for user reports.
     */
    var targetId: Int = 0

    /**
     * The result is ignored; a success toast is shown and the page closes, as for comment reports.
     */
    private fun onReportSuccess(result: Any?) {
        ToastUtils.showToast(this, "举报成功")
        finish()
    }

    private fun bindClickListeners() {
        // Wrapped in setThrottledClick with a 1000 ms interval.
        binding?.actionBar?.rightTitle?.setThrottledClick(1000L) {
            /** 用户举报 */
            val userReportBuild = PublicParams.buildBasicParams(this)

            if (isUserReportMode) {
                // User mode requires at least one of the two checkboxes before anything else is
                // checked.
                if (binding?.checkBoxFirst?.isChecked() != true && binding?.checkBoxSecond?.isChecked() != true) {
                    ToastUtils.showToast(this, "请选择用户资料违规内容")
                    return@setThrottledClick
                }

                var trimted = binding?.etContent?.text.toString().trim()
                if (emojiPattern.matcher(trimted).find()) {
                    ToastUtils.showToastResIdIn(this, R.string.emoji_is_unsupport_user)
                    return@setThrottledClick
                }
                // Builds the types list: first only gives "2", second only gives "1", and both
                // give "2,1".
                val tipOffType = StringBuffer()
                if (binding?.checkBoxFirst?.isChecked() == true) {
                    tipOffType.append("2")
                }
                if (binding?.checkBoxFirst?.isChecked() == true && binding?.checkBoxSecond?.isChecked() == true) {
                    tipOffType.append(",")
                }
                if (binding?.checkBoxSecond?.isChecked() == true) {
                    tipOffType.append("1")
                }
                userReportBuild["targetId"] = targetId
                userReportBuild["targetTypes"] = tipOffType.toString()
                userReportBuild["postscript"] = trimted
            }

            // Takes the content of the flagged item; since onItemClick leaves at most one flag
            // set, this is the single selected reason or null.
            var reasonSelected: String? = null
            if ((reasonAdapter?.data?.size ?: AppConfig.EMPTY_COUNT) > AppConfig.EMPTY_COUNT) {
                reasonAdapter?.data?.forEach { item ->
                    if (item.isFlag) { reasonSelected = item.content }
                }
            }

            val supplementPostscript = binding?.etContent?.text.toString().trim()

            // With no reason chosen, comment mode stops with a toast, but user mode sends the
            // tip-off alone and never calls report.
            if (TextUtils.isEmpty(reasonSelected)) {
                if (!isUserReportMode) {
                    ToastUtils.showToast(this, "请选择评论违规内容")
                } else {
                    commentViewModel. submitTipOff(userReportBuild)
                }
                return@setThrottledClick
            } else {
                // 含表情时不提交，仅在非用户举报模式下提示
                if (emojiPattern.matcher(supplementPostscript).find()) {
                    // In user mode this cannot match, because the same trimmed text already passed
                    // the earlier check.
                    if (!isUserReportMode) {
                        ToastUtils.showToastResIdIn(this, R.string.emoji_is_unsupport)
                    }
                    return@setThrottledClick
                }
            }

            // Reached only with a reason selected and text that passed the check, so
            // reasonSelected is non-null here.
            val paramsEntity = PublicParams.buildBasicParams(this)
            paramsEntity["commentId"] = commentId
            paramsEntity["content"] = reasonSelected.toString()
            paramsEntity["supplementalReason"] = supplementPostscript

            // 根据模式决定提交哪些参数
            if (isUserReportMode) {
                commentViewModel.submitTipOff(userReportBuild)
            }

            // The reportResult observer finishes the page; in user mode both requests are in
            // flight, and whichever succeeds first closes it.
            reportViewModel.report(paramsEntity)

        }


        /**
         * 点击这里的时候 隐藏评论区 显示用户资料*/
        binding?.tvCount?.setOnClickListener {
            // Switches to the user tab: the reason list is hidden and the checkbox tags are shown,
            // with the text colors swapped.
            isUserReportMode = true
            binding?.dividerBottom?.visibility = View.VISIBLE
            binding?.dividerTop?.visibility = View.GONE
            binding?.tvCount?.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
            binding?.recyclerViewImages?.visibility = View.GONE
            binding?.layoutTags?.visibility = View.VISIBLE
        }

        /**
         * 点击这里的时候 显示评论区 隐藏用户资料 */
        binding?.tvTitle?.setOnClickListener {
            // Switches back to the comment tab; checkbox states and typed text are kept for a
            // later switch.
            isUserReportMode = false
            binding?.dividerBottom?.visibility = View.GONE
            binding?.dividerTop?.visibility = View.VISIBLE
            binding?.tvCount?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
            binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding?.recyclerViewImages?.visibility = View.VISIBLE
            binding?.layoutTags?.visibility = View.GONE
        }
    }



    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.report))
        binding?.actionBar?.backBtn?.setOnClickListener {
            onBackClick(it)
        }
        binding?.actionBar?.setRightTitleColorRes(getString(R.string.submit), R.color.main_color)
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Clears every flag, sets only the tapped position, then redraws the whole list so that just
     * one reason appears chosen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        reasonAdapter?.data?.forEach { item ->
            item.isFlag = false
        }
        reasonAdapter?.data?.get(position)?.isFlag = true
        reasonAdapter?.notifyDataSetChanged()
    }

    override fun observe() {
        /**
         * 评论举报*/
        reportViewModel.reportResult.observe(this) {
            // Comment report succeeded: toast, then close.
            ToastUtils.showToast(this, "举报成功")
            finish()
        }

        // 用户举报
        commentViewModel.reportResult.observe(this) {
            // User tip-off succeeded; it is handled by the same toast-and-close path.
            onReportSuccess(it)
        }


        /**
         * 评论举报页面*/
        reportViewModel.reportDetails.observe(this) {
            // A null result is ignored, leaving the header empty.
            if (it != null) {
                ImageLoader.displayImagePlain(this, it.avatar, binding?.imageClose)
                binding?.tvHint?.text = it.nickname
                binding?.expandableText?.setContent(it.content)

                // Images are shown only when the list is non-empty; otherwise the grid keeps the
                // visibility set in the layout.
                if (it.commentFiles != null && (it.commentFiles?.size ?: AppConfig.EMPTY_COUNT) > AppConfig.EMPTY_COUNT) {
                    fileAdapter = CommentImageAdapter(it.commentFiles)
                    binding?.recyclerView?.setHasFixedSize(false)
                    binding?.recyclerView?.isNestedScrollingEnabled = false
                    // Removing before adding keeps repeated emissions from stacking multiple
                    // dividers on the grid.
                    binding?.recyclerView?.removeItemDecoration(mDivider)
                    binding?.recyclerView?.addItemDecoration(mDivider)
                    // The adapter is built with the list and also handed the same list through
                    // setNewInstance.
                    fileAdapter?.setNewInstance(it.commentFiles)
                    binding?.recyclerView?.adapter = fileAdapter
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            }
        }

        /**举报列表*/
        reportViewModel.reasonList.observe(this) {
            // Null or empty lists are ignored, so any reasons already shown stay in place.
            if (it != null && it.size > 0) {
                reasonAdapter?.setNewInstance(it.toMutableList())
            }
        }
    }
}
