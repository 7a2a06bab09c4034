/*
 * Shows one game's details with a start button tied to its download state. Setters chain by
 * returning the dialog. bindAppInfo takes the catalogue entity and picks between a keyword row
 * plus rank badge and a short feature label. setAppInfo stores the download record that drives the
 * start button. That stored record is shared state: the start click checks its sign to decide on
 * dismissal, and updateProgress applies only updates whose appid matches it.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.insale.ui.WindowBackground
import app.util.NetworkUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 游戏指令弹窗。
 *
 * 展示游戏详情（名称、图标、版本、大小、标签），以及开始按钮。
 * 支持展示标签排行（TagAppTop）和关键词列表。
 */
class GameCommandDialog private constructor(
    context: Context,
    cancelable: Boolean
) : Dialog(context) {

    private var tv_title: AppCompatTextView? = null
    private var item_app_name: AppCompatTextView? = null
    private var item_app_icon: AppCompatImageView? = null
    private var item_app_version: AppCompatTextView? = null
    private var item_app_size: AppCompatTextView? = null
    private var item_app_label: AppCompatTextView? = null
    private var ll_game_label: LinearLayoutCompat? = null
    private var ll_item_app_tag_top: LinearLayoutCompat? = null
    private var tv_item_app_tag_top_category: AppCompatTextView? = null
    private var tv_item_app_tag_top_name: AppCompatTextView? = null
    /**
     * lateinit rather than nullable so it can be passed as the non-null container that
     * bindKeywords requires; it is assigned in bindViews during init, before any setter can run.
     */
    private lateinit var llAppKeywords: LinearLayoutCompat
    private var btn_close: AppCompatImageView? = null
    private var tv_start: AppDetailProgressButton? = null
    private val rootView: View = View.inflate(context, R.layout.dialog_game_command, null)
    /**
     * Declared above the init block like rootView, so bindViews sees the constructor's value when
     * it calls setCanceledOnTouchOutside.
     */
    val cancelable = cancelable

    /**
     * Set only by setAppInfo. updateProgress compares against it but never replaces it, so the
     * sign check at click time uses the record last passed to setAppInfo.
     */
    private var appInfo: AppInfo? = null

    private var onStart: ((GameCommandDialog) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowBackground.setBackgroundColor(
                Color.TRANSPARENT,
                it
            )
        }
        setContentView(rootView)
        bindViews()
        setupClickListeners()
    }

    /** 初始化所有 View 引用 */
    private fun bindViews() {
        tv_title = findViewById(R.id.tv_title)
        item_app_name = findViewById(R.id.item_app_name)
        item_app_icon = findViewById(R.id.item_app_icon)
        item_app_version = findViewById(R.id.item_app_version)
        item_app_size = findViewById(R.id.item_app_size)
        item_app_label = findViewById(R.id.item_app_label)
        ll_game_label = findViewById(R.id.ll_game_label)
        ll_item_app_tag_top = findViewById(R.id.ll_item_app_tag_top)
        tv_item_app_tag_top_category = findViewById(R.id.tv_item_app_tag_top_category)
        tv_item_app_tag_top_name = findViewById(R.id.tv_item_app_tag_top_name)
        llAppKeywords = findViewById(R.id.ll_app_keywords)
        btn_close = findViewById(R.id.iv_close)
        tv_start = findViewById(R.id.tv_start)

        setCanceledOnTouchOutside(cancelable)
    }

    /** 加载游戏图标 */
    fun setIconUrl(iconUrl: String?): GameCommandDialog {
        // Skipped when the icon view is absent; a null url is passed straight to the loader.
        item_app_icon?.let {
            NetworkUtils.loadUrlWithDiskCache(
                context,
                iconUrl,
                it
            )
        }
        return this
    }

    /**
     * 根据数据是否有值来决定隐藏某几个标签。
     */
    private fun bindKeywords(
        keywordsData: List<AppKeywordsEntity>?,
        llKeywords: LinearLayoutCompat,
        tagAppTop: TagAppTop?
    ) {
        // Returning here leaves the container's visibility untouched; bindAppInfo calls this only
        // after its own non-empty check.
        if (keywordsData == null || keywordsData.isEmpty()) return
        val childCount = llKeywords.childCount
        for (i in 0 until childCount) {
            // Every child of the container must be an AppCompatTextView, or this cast throws.
            val tvSingle = llKeywords.getChildAt(i) as AppCompatTextView
            // Each child shows the keyword at its index when one exists and is non-empty. Example
            // with four children, words A, "", C and a rank badge present: child 0 shows A, child
            // 1 hides for the empty word, child 2 would show C but hides because the badge limits
            // the row to indices 0 and 1, and child 3 hides for lack of a word.
            if (i < keywordsData.size) {
                tvSingle.visibility = View.VISIBLE
                val word = keywordsData[i].word
                if (!TextUtils.isEmpty(word)) {
                    tvSingle.text = word
                } else {
                    tvSingle.visibility = View.GONE
                }
            } else {
                tvSingle.visibility = View.GONE
            }
            // 有排行标签时仅展示前两个关键词
            if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                tvSingle.visibility = View.GONE
            }
        }
        // The container is shown even if every child ended up hidden.
        llKeywords.visibility = View.VISIBLE
    }

    /** 设置游戏名称 */
    fun setNameText(name: String?): GameCommandDialog {
        // A null name clears the text rather than being ignored; the size and version setters
        // below behave the same way.
        item_app_name?.text = name
        return this
    }

    /** 设置游戏大小 */
    fun setSizeText(gsize: String?): GameCommandDialog {
        item_app_size?.text = gsize
        return this
    }

    /** 设置游戏版本号 */
    fun setVersionText(version: String?): GameCommandDialog {
        item_app_version?.text = version
        return this
    }

    /**
     * 绑定游戏信息并决定展示关键词还是特性标签。
     */
    fun bindAppInfo(appInfo: AppInfoEntity): GameCommandDialog {
        // Keywords take priority: when present, the rank badge and keyword row are bound and the
        // feature label is hidden; the other branch leaves the rank badge area as it was.
        if (ObjectUtils.isNotEmpty(appInfo.appKeywords)) {
            bindTagTop(appInfo)
            bindKeywords(appInfo.appKeywords, llAppKeywords, appInfo.tagAppTop)
            ll_game_label?.visibility = View.VISIBLE
            item_app_label?.visibility = View.GONE
        } else {
            val properties = appInfo.featureProperties
            if (properties != null && properties.isNotEmpty()) {
                // Joins at most the first two feature names with "/", with a null name becoming
                // empty; names RPG, Action and Card give "RPG/Action".
                item_app_label?.text = properties.take(2).joinToString(
                    "/"
                ) { it.name ?: "" }
                item_app_label?.visibility = View.VISIBLE
            } else {
                item_app_label?.visibility = View.GONE
            }
            ll_game_label?.visibility = View.GONE
        }

        return this
    }

    /** 绑定点击事件 */
    private fun setupClickListeners() {
        // Closing uses a plain listener and never calls onStart.
        btn_close?.setOnClickListener { dismiss() }
        // The callback runs first, and the dialog then dismisses unless the stored record's sign
        // is "0". Without a setAppInfo call the record is null, which differs from "0", so the
        // click dismisses.
        tv_start?.setOnClickListener { v: View? ->
            onStart?.invoke(this)
            // sign 为 "0" 时不关闭弹窗
            if (this.appInfo?.sign != "0") {
                dismiss()
            }
        }
    }

    /** 设置点击开始按钮后的回调 */
    fun setStartListener(startListener: ((GameCommandDialog) -> Unit)?): GameCommandDialog {
        onStart = startListener
        return this
    }

    /**
     * 绑定下载信息，同步更新按钮状态。
     */
    fun setAppInfo(appInfo: AppInfo): GameCommandDialog {
        this.appInfo = appInfo
        // The button receives the whole record and then its progress value, in that order;
        // updateProgress repeats the same pair.
        tv_start?.bindAppInfo(appInfo)
        tv_start?.setButtonStatus(appInfo.progress)
        return this
    }

    /**
     * 根据 TagAppTop 绑定标签排行区域。
     * 通过 categoryId 区分展示 BT(1)/单(2/8)/网(3) 的分类文案。
     */
    private fun bindTagTop(appInfoEntity: AppInfoEntity) {
        if (ObjectUtils.isNotEmpty(appInfoEntity.tagAppTop)) {
            ll_item_app_tag_top?.visibility = View.VISIBLE
            // A missing app leaves categoryId null, which takes the else branch and hides the
            // category text.
            val categoryId = appInfoEntity.app?.categoryId

            when (categoryId) {
                1 -> { // BT
                    tv_item_app_tag_top_category?.visibility = View.VISIBLE
                    tv_item_app_tag_top_category?.text = "BT"
                }

                2, 8 -> { // SINGLE_PLAYER
                    tv_item_app_tag_top_category?.visibility = View.VISIBLE
                    tv_item_app_tag_top_category?.text = "单"
                }

                3 -> { // ONLINE_GAME
                    tv_item_app_tag_top_category?.visibility = View.VISIBLE
                    tv_item_app_tag_top_category?.text = "网"
                }

                else -> {
                    tv_item_app_tag_top_category?.visibility = View.GONE
                }
            }

            val tagName = appInfoEntity.tagAppTop?.tagName
            val order = appInfoEntity.tagAppTop?.order
            // No separator is added, so tag name Hot and order 3 give "HotNo.3".
            tv_item_app_tag_top_name?.text = tagName + "No." + order
        } else {
            ll_item_app_tag_top?.visibility = View.GONE
        }
    }

    /** 设置标题文字 */
    fun setTitleText(title: String?): GameCommandDialog {
        tv_title?.text = title
        return this
    }

    /** 显示前请求重新布局 */
    override fun show() {
        rootView.requestLayout()
        super.show()
    }

    /**
     * 下载进度变化时更新按钮状态。
     *
     * 仅当 [updateAppInfo] 的 appid 与当前持有的 appInfo 一致时才更新。
     */
    fun updateProgress(updateAppInfo: AppInfo) {
        val currentApp = appInfo
        // Updates for other apps, and any update arriving before setAppInfo, are ignored.
        if (currentApp != null && updateAppInfo.appid == currentApp.appid) {
            tv_start?.bindAppInfo(updateAppInfo)
            tv_start?.setButtonStatus(updateAppInfo.progress)
        }
    }

    companion object {
        /** 静态工厂方法，创建可取消的弹窗 */
        @JvmStatic
        fun create(context: Context): GameCommandDialog {
            // Outside touches dismiss this variant; the back key keeps Dialog's default handling
            // because onBackPressed is not overridden here.
            return GameCommandDialog(context, true)
        }

        /** 静态工厂方法，创建可配置取消行为的弹窗 */
        @JvmStatic
        fun createCancelable(context: Context, cancelable: Boolean): GameCommandDialog {
            return GameCommandDialog(context, cancelable)
        }
    }
}
