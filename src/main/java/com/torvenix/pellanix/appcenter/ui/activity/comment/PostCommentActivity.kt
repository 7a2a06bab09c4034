/*
 * Lets the user rate and comment on either a game or a topic, and sends the comment through
 * PostCommentVM. The intent extras choose the mode: "type" true means topic mode, keyed by
 * "specialId"; otherwise game mode, keyed by "appId", with the header filled from the extras or
 * from a view model lookup. Drafts live in the UserCommentInfo table under draftKey(), so the mode
 * and ids must be set from the extras before any draft is loaded, saved or deleted. Leaving with
 * input offers to discard or save the draft. A successful send deletes the draft and finishes with
 * a result code.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.comment.PostCommentVM
import app.config2.AppConfig
import app.databinding2.ActivityPostCommentBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.ui.adapters.ActivityBannerAdapter
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.setTemperatureStyle
import app.util.setThrottledClick
import app.util2.DeviceIdUtils
import app.util2.StringUtils
import com.pellanix.greendaolib.bean.UserCommentInfo
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.UserCommentInfoDao
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import org.jsoup.helper.StringUtil
import java.text.DecimalFormat
import java.text.NumberFormat

class PostCommentActivity : BmBaseActivity<ActivityPostCommentBinding>() {

    val viewModel: PostCommentVM by viewModels()

    /**
     * Taken from the shared DB manager when the activity is constructed; every use goes through
     * ?., so a null DAO turns draft load, save and delete into no-ops.
     */
    private var commentDao: UserCommentInfoDao? = BamenDBManager.getInstance().daoSession.userCommentInfoDao

    /**
     * Draft found in loadData, or null when none was stored under draftKey(); handleBack uses it
     * to decide whether to delete a row and which entity to save into.
     */
    var commentInfo: UserCommentInfo? = null

    private var specialName: String? = null

    private var appIcon: String? = null

    private var appName: String? = null


    /**
     * Runs the checks in order and stops at the first one that fails, showing a toast: empty text
     * with no photos, zero rating, purely numeric text, then no network. Only after all four pass
     * does it show the progress dialog and hand off to the view model. The outcome comes back
     * through the LiveData wired in observe().
     */
    fun onSubmitClicked() {
        val content = binding?.editText?.text.toString()
        // Photos count as present when the list is non-null and its size differs from
        // AppConfig.DEFAULT_COUNT; text counts as empty when it is blank after trimming and
        // removing spaces.
        val hasPhotos = selectedPhotos() != null && selectedPhotos()?.size != AppConfig.DEFAULT_COUNT
        if (!hasPhotos && TextUtils.isEmpty(content.trim().replace(" ", ""))) {
            ToastUtils.showToast(this, "请先对游戏进行评论")
            return
        }
        val ratingValue = binding?.ratingBar?.rating
        if (ratingValue == 0f) {
            ToastUtils.showToast(this, "未对游戏评分")
            return
        }
        // The normalized text, not the raw EditText content, is what the numeric check tests and
        // what is sent as "content".
        val normalized = StringUtils.stringTokenizer(StringUtils.replaceLineBlanks(content))
        if (StringUtil.isNumeric(normalized)) {
            ToastUtils.showToast(this, "评论不能为纯数字")
            return
        }
        if (!NetworkState.isConnected()) {
            ToastUtils.showToast(this, getString(R.string.network_down_error))
            return
        }
        showProgressDialog(getString(R.string.sending))
        val params = PublicParams.buildParams(this)
        params.put("content", normalized)
        // The rating is truncated to an Int, so 3.5 stars is sent as 3; a null rating falls back
        // to AppConfig.DEFAULT_COUNT.
        params.put("score", ratingValue?.toInt() ?: AppConfig.DEFAULT_COUNT)
        params.put("imei", SystemUtil.getImei(this))
        params.put("innerDeviceCod", SystemUtil.getDeviceId(this))
        val deviceId = DeviceIdUtils.getAndroidId(this)
        params.put("deviceCode", deviceId)
        viewModel.submitComment(selectedPhotos(), params)
    }

    /**
     * Null when the binding or the picker view is absent, which every caller checks for before
     * using the size.
     */
    private fun selectedPhotos(): List<String>? = binding?.pickResultView?.getPhotos()

    /**
     * Shows the discard-or-save prompt if there are photos, non-blank text or any non-zero rating.
     * For example, a user who only tapped four stars still gets the prompt. With none of these,
     * the screen simply finishes.
     */
    private fun handleBack() {
        val contentText = binding?.editText?.text.toString()
        val hasContent = (selectedPhotos() != null && (selectedPhotos()?.size
            ?: 0) > AppConfig.DEFAULT_COUNT) || !TextUtils.isEmpty(contentText.trim().replace(" ", "")) ||
                (binding?.ratingBar?.rating != 0f)
        val hasPhotos = selectedPhotos() != null && (selectedPhotos()?.size ?: 0) > 0
        if (hasContent || hasPhotos) {
            DialogHelper.createWarmPromptDialog(
                this,
                getString(R.string.comment_not_published),
                getString(R.string.not_save),
                getString(R.string.save_draft),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        // 2: discard the draft, 3: keep it as a draft
                        when (which) {
                            2 -> {
                                // Removes the stored draft for this app, and only if a
                                // draft was loaded on open.
                                if (commentInfo != null) delete()
                                finish()
                            }

                            3 -> {
                                // Saves into the loaded draft entity when there is one, otherwise
                                // into a fresh one; both are given the current draftKey() before
                                // being written.
                                commentInfo?.let { fillCommentInfo(it) }
                                    ?: fillCommentInfo(UserCommentInfo())
                                finish()
                            }
                        }
                    }
                }).show()
        } else finish()
    }

    /**
     * The back button goes through the same draft prompt as the system back key.
     */
    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setRightTitleColorRes(getString(R.string.commit_comment), R.color.main_color)
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.publish_comment), R.color.black_000000)
        binding?.actionBar?.backBtn?.setOnClickListener { handleBack() }
        // The 1000 ms throttle keeps repeated taps within a second from submitting twice.
        binding?.actionBar?.rightTitle?.setThrottledClick(1000L) { onSubmitClicked() }
    }

    /**
     * Called from loadData before a restored draft's photos are put back with setPhotos.
     */
    private fun setupPhotoPicker() {
        binding?.pickResultView?.apply {
            setup(this@PostCommentActivity, 1, null, 9)
            setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            setDeleteDrawable(R.drawable.ic_new_delete)
        }
    }

    /**
     * Re-queries by draftKey() instead of using commentInfo, so it removes whatever row is stored
     * under that key now; if there is none, nothing happens.
     */
    private fun delete() {
        loadCommentFromDb()?.let { commentDao?.delete(it) }
    }

    /**
     * Characters 3 to 18 (end exclusive) of the rule string are coloured and made clickable.
     * Tapping them opens the web view activity with the rule URL. The string must be at least 18
     * characters long, or setSpan throws.
     */
    fun buildCommentRuleText(): SpannableString {
        val spannable = SpannableString(getString(R.string.comment_rule))
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            ), 3, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle().apply { putString("url", AppConfig.COMMENT_RULE_URL) }
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this@PostCommentActivity)
            }
            // Drops the default underline, so the link shows only by its colour.
            override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
        }
        spannable.setSpan(clickableSpan, 3, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun saveCommentToDb(userCommentInfo: UserCommentInfo) {
        commentDao?.insertOrReplace(userCommentInfo)
    }

    /**
     * Matches on the appId column holding draftKey(); unique() returns null when no row matches
     * and expects at most one row per key.
     */
    fun loadCommentFromDb(): UserCommentInfo? {
        val qb = commentDao?.queryBuilder()
        return qb?.where(UserCommentInfoDao.Properties.AppId.eq(draftKey()))?.unique()
    }

    /** A topic's draft is kept under "special" and the topic's id, apart from the games' drafts. */
    private fun draftKey(): String =
        if (viewModel.special) "special" + viewModel.specialTargetId else viewModel.targetId.toString()

    /**
     * Copies the current screen state into the entity and writes it. A 4.5 rating is stored as
     * starStep 4.5, and imgPaths is set to null when no photos are picked.
     */
    fun fillCommentInfo(userCommentInfo: UserCommentInfo) {
        userCommentInfo.appId = draftKey()
        val rating = binding?.ratingBar?.rating ?: 0f
        userCommentInfo.starStep =rating
        userCommentInfo.content = binding?.editText?.text.toString()
        if (selectedPhotos() != null && selectedPhotos()?.size != 0)  userCommentInfo.imgPaths = selectedPhotos()
        else  userCommentInfo.imgPaths = null
        saveCommentToDb(userCommentInfo)
    }

    override fun getClassName(): String {
    return getString(R.string.bm_game_comment_post_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_post_comment
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initActionBar()
        binding?.textView4?.setText(buildCommentRuleText())
        // The transparent highlight stops the link from flashing a background on tap;
        // LinkMovementMethod is what lets the ClickableSpan receive clicks.
        binding?.textView4?.highlightColor = 0x00000000
        binding?.textView4?.movementMethod = LinkMovementMethod.getInstance()
        // Only whole steps from 1 to 5 get a label; any other value, such as 0 or a half step,
        // clears the label.
        binding?.ratingBar?.setOnRatingChangeListener { ratingCount, ratingStep, fromUser ->
            when (ratingStep) {
                1f -> binding?.textView5?.text = "一星拿走"
                2f -> binding?.textView5?.text = "夸不下嘴"
                3f -> binding?.textView5?.text = "差点意思"
                4f -> binding?.textView5?.text = "值得一玩"
                5f -> binding?.textView5?.text = "好玩推荐"
                else -> binding?.textView5?.text = ""
            }
        }
        // With no extras, neither mode's ids are set and the view model keeps its defaults.
        val extras = intent.extras
        if (extras != null) {
            viewModel.special = extras.getBoolean("type", false)
            // In this mode targetId is never set from the extras; draft load, save and delete go
            // by specialTargetId (draftKey).
            if (viewModel.special) {
                viewModel.specialTargetId = extras.getInt("specialId")
                specialName = extras.getString("specialName")
                binding?.textView6?.setText(specialName)
                binding?.textView6?.visibility = View.VISIBLE
                binding?.relativeLayout?.visibility = View.GONE
            } else {
                viewModel.targetId = extras.getInt("appId")
                appIcon = extras.getString("icon")
                appName = extras.getString("name")
                val starStep = extras.getFloat("starStep", 0f)
                val subscriptionUsers = extras.getInt("subscriptionUsers", 0)
                val downCount = extras.getInt("downCount", 0)
                val sizeStr = extras.getString("sizeStr")
                val newGame = extras.getBoolean("newGame", false)
                val categoryId = extras.getInt("categoryId", 0)
                val isWebView = extras.getBoolean("isWebView")
                val h5GameFlag = extras.getString("h5GameFlag")
                val heatNumber = extras.getInt("heatNumber", 0)
                // The bar is preset only for a positive starStep extra; a restored draft also sets
                // the bar in loadData.
                if (starStep > 0) binding?.ratingBar?.setRating(starStep)
                // The hint comes from the stored guide text, formatted through TextFormatter, when
                // that text is non-empty; otherwise it falls back to the default string resource.
                val content = PrefsStore.getCommonString("comment_guide_content")
                if (TextUtils.isEmpty(content)) binding?.editText?.setHint(getString(R.string.app_game_comment))
                else binding?.editText?.setHint(TextFormatter.format(content))
                // When isWebView is set, the header is filled by the appInfo observer after
                // loadAppInfo; otherwise it is built from the extras.
                if (isWebView)  viewModel.loadAppInfo()
                else {
                    ImageLoader.displayImageUrlRadius(this, appIcon, binding?.imageView, 10)
                    binding?.textView2?.text = appName
                    if (newGame) {
                        // At 10000 or more, the count is shown in units of 10000 with one decimal,
                        // so 12345 becomes "1.2" followed by the unit text.
                        if (subscriptionUsers >= 10000) {
                            val nf: NumberFormat = DecimalFormat("0.0")
                            binding?.textView3?.text = "${nf.format(subscriptionUsers * 1.0 / 10000)}万人预约"
                        } else binding?.textView3?.text = "${subscriptionUsers}人预约"
                    } else if (categoryId == 2 || categoryId == 8) {
                        if (heatNumber >= 60) {
                            binding?.textView1?.text = "${heatNumber}℃"
                            binding?.textView1?.setTemperatureStyle(heatNumber)
                            binding?.textView1?.visibility = View.VISIBLE
                        } else binding?.textView1?.visibility = View.GONE
                        binding?.textView3?.text = sizeStr
                    } else if (downCount >= 10000) {
                        val nf: NumberFormat = DecimalFormat("0.0")
                        // When h5GameFlag is "h5_game_page", the size is left out after the count.
                        binding?.textView3?.text = "${nf.format(downCount * 1.0 / 10000)}万人在玩  ${if ("h5_game_page" == h5GameFlag) "" else sizeStr}"
                    } else binding?.textView3?.text = "${downCount}人在玩  ${if ("h5_game_page" == h5GameFlag) "" else sizeStr}"
                }
            }
        }
        // The bottom button submits the same way as the action bar title, using the default
        // throttle.
        binding?.button?.setThrottledClick { onSubmitClicked() }
        binding?.editText?.isFocusable = true
        binding?.editText?.isFocusableInTouchMode = true
        binding?.editText?.requestFocus()
        // Posting defers the keyboard request until the EditText is attached and focused, which
        // showSoftInput needs.
        binding?.editText?.post { (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding?.editText, 0) }
    }

    /**
     * Restores a stored draft's rating, text and photos into the views, and starts the banner
     * config load.
     */
    override fun loadData() {
        setupPhotoPicker()
        viewModel.loadActivityConfig()
        commentInfo = loadCommentFromDb()
        commentInfo?.let { info ->
            binding?.ratingBar?.setRating(info.starStep)
            if (!TextUtils.isEmpty(info.content)) {
                binding?.editText?.setText(info.content)
                // Puts the cursor after the restored text.
                binding?.editText?.setSelection(info.content.length)
            }
            if (info.imgPaths != null && info.imgPaths.size > 0) binding?.pickResultView?.setPhotos(info.imgPaths)
        }
    }

    override fun observe() {
        // An upload failure only closes the progress dialog, leaving the screen and the input in
        // place so the user can send again.
        viewModel.uploadFailure.observe(this) { dismissProgressDialog() }
        // A tips value marks a successful send. It sets result code 3003, shows the message when
        // non-empty, removes the draft and closes the screen.
        viewModel.tips.observe(this) { tips ->
            dismissProgressDialog()
            setResult(3003)
            if (!TextUtils.isEmpty(tips)) ToastUtils.showToast(this, tips)
            delete()
            finish()
        }
        // An error keeps both the screen and the draft, and shows the message.
        viewModel.errorMessage.observe(this) { msg ->
            dismissProgressDialog()
            ToastUtils.showToast(this, msg)
        }
        // The banner is shown only for a non-empty list, with null entries filtered out; otherwise
        // it is hidden.
        viewModel.activities.observe(this) { activities ->
            if (activities != null && activities.isNotEmpty()) {
                binding?.banner?.setAdapter(ActivityBannerAdapter(activities.filterNotNull().toMutableList()))
                // Blocks the banner's children from taking focus.
                binding?.banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding?.banner?.setIndicator(RectangleIndicator(this))
                binding?.banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
                binding?.banner?.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
                binding?.banner?.setIndicatorHeight(BannerUtils.dp2px(4f))
                binding?.banner?.setIndicatorSpace(BannerUtils.dp2px(2f))
                binding?.banner?.setIndicatorSelectedColor(-0xff7601)
                binding?.banner?.setIndicatorNormalColor(-0x3b3b3c)
                binding?.banner?.setIndicatorRadius(4)
                // Only BmActivityEntity items open a page, using their jumpUrl.
                binding?.banner?.setOnBannerListener { data, position ->
                    if (data is BmActivityEntity) {
                        PageJumpUtil.jump(
                            this,
                            data.jumpUrl,
                            null
                        )
                    }
                }
                binding?.banner?.visibility = View.VISIBLE
            } else binding?.banner?.visibility = View.GONE
        }
        // Fills the header in web-view mode using the same count formatting as the extras path,
        // taking the size from androidPackage.
        viewModel.appInfo.observe(this) { app ->
            app?.app?.let { ImageLoader.displayImageUrlRadius(this, it.icon, binding?.imageView, 10); binding?.textView2?.text = it.name }
            app?.androidPackage?.let { p ->
                val count = app.appCount?.downloadNum ?: 0
                if (count >= 10000) {
                    val nf: NumberFormat = DecimalFormat("0.0")
                    binding?.textView3?.text = "${nf.format(count * 1.0 / 10000)}万人在玩  ${p.sizeStr}"
                } else binding?.textView3?.text = "${count}人在玩  ${p.sizeStr}"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the photo picker, which handles its own request codes.
        binding?.pickResultView?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * System back shows the same draft prompt as the action bar back button.
     */
    override fun onBackPressed() { handleBack() }

    /**
     * Hides the soft keyboard that initView opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

}
