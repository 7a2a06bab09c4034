/*
 * Collects top-level Kotlin extensions used by screens. They cover badge and unread-count display,
 * debounced clicks, dp conversion through the application context, and pager adapters over a fixed
 * fragment list. They also handle paged loading into a BaseQuickAdapter and styling of text views
 * for grades, temperatures and post tags. Every debounced click shares the one global
 * lastClickTime, so throttling applies across all views wired through setThrottledClick or
 * setThrottledClicks, not per view. The post-tag styler prefers a JSON config from KvStore and
 * falls back to built-in types. The unread-count setter also updates SystemUserCache and posts a
 * BadgeEvent on EventBus.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.community.CommunityNoticeEntity
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SettingsPrefs
import app.download3.SystemUserCache
import event.BadgeEvent
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

// 点击防抖时间
var lastClickTime = 0L

/**
 * Caps the shown text at "99", so 150 displays "99". Zero or negative counts hide the view with
 * GONE. For a view that is not a TextView, only its visibility changes.
 */
fun View.setBadgeCount(count: Int) {
    val displayText = if (count > 99) "99" else count.toString()
    if (this is TextView) {
        text = displayText
    }
    visibility = if (count > 0) View.VISIBLE else View.GONE
}

/**
 * Replaces any existing arguments with a fresh Bundle filled by argsBuilder and returns the same
 * fragment for chaining. Fragment.setArguments throws if the fragment is already added and its
 * state saved, so call this before adding it.
 */
inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    return apply {
        arguments = Bundle().apply(argsBuilder)
    }
}

// 防抖点击扩展函数
fun View.setThrottledClick(
    delay: Long = 400,
    onClick: (View) -> Unit
) {
    // The check reads and writes the shared top-level lastClickTime, so a tap on one view
    // suppresses taps on any other throttled view within the delay.
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        val lastTime = lastClickTime


        // A lastTime of 0 means no click has been recorded yet, so the first tap always runs. With
        // delay 400, a tap at 1000 ms followed by one at 1300 ms drops the second, while one at
        // 1400 ms passes.
        if (lastTime != 0L && currentTime - lastTime < delay) {
            return@setOnClickListener
        }

        // The time is stored only for accepted clicks, so dropped taps do not extend the window.
        lastClickTime = currentTime
        onClick(v)
    }
}

/**
 * The clip gets a null label, and the confirmation toast uses the application context, so any
 * context works as the argument.
 */
fun copyToClipboard(context: Context, msg: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(null, msg)
    cm.setPrimaryClip(clipData)
    ToastUtils.showToast(BaseApplication.baseApplication, "已复制")
}

fun dpToPx(dp: Int) = DensityUtils.dpToPx(BaseApplication.baseApplication, dp.toFloat())

/**
 * Without this JVM name, the extension and dpToPx(Int) would both compile to a static dpToPx(int)
 * and clash.
 */
@JvmName("intDpToPx")
fun Int.dpToPx() = dpToPx(this)

fun dpToPx(dp: Float) = DensityUtils.dpToPx(BaseApplication.baseApplication, dp)

fun dpToPx(dp: Double) =
    DensityUtils.dpToPx(BaseApplication.baseApplication, dp.toFloat())



/**
 * 通过 Attr 得到当前 Theme 所对应的颜色值
 */
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    // Resolves the attribute against this context's theme. If the attribute does not resolve to a
    // color, 0xFFFAFAFA is returned instead, and the TypedArray is recycled before returning.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val config = typedArray.getColor(0, 0xFFFAFAFA.toInt())
    typedArray.recycle()
    return config
}

/**
 * 给ViewPager 设置 Adapter
 */
fun ViewPager.setFragmentAdapter(fManager: FragmentManager, mList: List<Fragment>): ViewPager {

    // Pages are taken straight from mList by position, so the list must not change while the
    // adapter is attached. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's
    // fragment reaches RESUMED.
    this.adapter = object : FragmentPagerAdapter(
        fManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getItem(position: Int): Fragment {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        // A page whose own view is wrapped after it joined the pager (LoadSir's LoadLayout) is the wrapper.
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return super.isViewFromObject(view, `object`) || (`object` as Fragment).view?.parent === view
        }

        // Returning null means the pager saves no adapter state, so nothing from this adapter is
        // restored after a configuration change or process death.
        override fun saveState(): Parcelable? {
            return null
        }

        // 忽略 setPrimaryItem 抛出的 IllegalArgumentException
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                super.setPrimaryItem(container, position, `object`)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }


    return this
}

/**
 * 给ViewPager2 设置 Adapter
 */
fun ViewPager2.setFragmentAdapter(
    fragment: Fragment,
    mList: List<Fragment>
): ViewPager2 {
    // Pages come from mList by position. Their lifecycle follows the given host fragment, so its
    // childFragmentManager holds the pages.
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return mList[position]
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }
    return this
}


/**
 * Same as the fragment variant, but the pages' lifecycle follows the activity and its
 * supportFragmentManager.
 */
fun ViewPager2.setFragmentAdapter(
    activity: FragmentActivity, mList: List<Fragment>
): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return mList[position]
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }
    return this
}

/**
 * EditText 点击搜索回调
 */
fun EditText.setOnSearchAction(block: () -> Unit) {
    // Only IME_ACTION_SEARCH is consumed and runs block, even when the text is empty. Any other
    // action returns false so the default editor handling still runs.
    this.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                block.invoke()
                true
            }
            else -> {

                // The empty-text hint appears only for non-search actions, such as Done or Enter,
                // not for a search with empty text.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(BaseApplication.baseApplication,"请输入关键字")
                }
                false
            }
        }
    }
}


/**
 * A refresh replaces the list and any other call appends. Afterwards the load-more footer is ended
 * or completed depending on how many items this page returned.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setPagedData(
    isRefresh: Boolean,
    data: List<T>?,
    pageSize: Int = 10,
    hasMore: Boolean = false
) {
    // The list passed in is cast and handed over to setNewInstance as the adapter's backing list;
    // a null data refresh clears the list.
    if (isRefresh) {
        // 刷新时覆盖数据
        setNewInstance(data as MutableList<T>?)
    } else {
        // 加载更多时追加数据
        if (data != null && data.isNotEmpty()) {
            // An empty or null page on load-more adds nothing, but still falls through to the
            // footer handling below with size 0.
            addData(data)
        }
    }
    // With pageSize 10, a page of 7 items ends loading, while a page of exactly 10 completes it so
    // the next load can trigger.
    val size = data?.size ?: 0
    // loadMoreEnd is reached whenever a page returns fewer than pageSize items. On a refresh its
    // argument is always true; while loading more it follows hasMore.
    if (size < pageSize) {
        // 数据少于一页：结束加载更多
        loadMoreModule.loadMoreEnd(isRefresh || hasMore)
    } else {
        // 本次加载完成
        loadMoreModule.loadMoreComplete()
    }
}


/**
 * 统一为 TextView 设置染色背景
 */
fun TextView.setTintBackground(
    @ColorRes colorResId: Int,
    radius: Int,
) {
    // The color resource is resolved first, then wrapped in a rounded drawable with the given
    // corner radius.
    setBackground(
        ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, colorResId),radius)
    )
}
/**
 * 扩展函数：设置TextView的用户等级样式
 */
fun TextView.setGradeStyle(grade: Int) {
    val drawable: Drawable?
    val textColor: Int
    // Every branch sets the same formatted text and only the background and color differ. For
    // example, 25 falls to the 20–29 branch, and 0 or negative grades use the 1–9 style.
    when {
        grade > 29 -> {
            text = context.getString(R.string.community_grade, grade)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_grade_30_max)
            textColor = ContextCompat.getColor(context, R.color.color_B472DD)
        }

        grade > 19 -> {
            text = context.getString(R.string.community_grade, grade)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_grade20_29)
            textColor = ContextCompat.getColor(context, R.color.color_DC8C53)
        }

        grade > 9 -> {
            text = context.getString(R.string.community_grade, grade)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_grade_10_19)
            textColor = ContextCompat.getColor(context, R.color.color_3F7ADC)
        }

        else -> {
            text = context.getString(R.string.community_grade, grade)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_grade_1_9)
            textColor = ContextCompat.getColor(context, R.color.color_9BA7BE)
        }
    }

    // The drawable is set as the whole background, so any earlier background, such as one from
    // setTintBackground, is replaced.
    setBackground(drawable)
    setTextColor(textColor)
}

/**
 * 社区列表的置顶、公告、活动等标签设置
 */
@SuppressLint("SetTextI18n")
fun TextView.setPostTypeTag(type: Int,isTop: Boolean) {
    // A non-empty "post_type_config" JSON overrides the built-in mapping entirely. Only when it is
    // empty do the AppConfig constants decide the tag.
    val json = KvStore.getString("post_type_config")
    if (TextUtils.isEmpty(json)) {
        // In the built-in mapping, isTop matters only for types outside the four listed. A pinned
        // notice therefore still shows the notice tag.
        when (type) {

            AppConfig.POST_TYPE_NOTICE -> {  // 公告
                background = ImageLoader.createRoundedDrawableWithRadius(context,   ContextCompat.getColor(context, R.color.main_color),4)
                text = context.getString(R.string.post_notice)
            }

            AppConfig.POST_TYPE_ACTIVITY -> { // 活动
                background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.color_FF9800),4)
                text = context.getString(R.string.post_activity)
            }

            AppConfig.POST_TYPE_STRATEGY -> { // 攻略
                background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.main_color),4)
                text = context.getString(R.string.post_strategy)
            }

            AppConfig.POST_TYPE_MUCKRAKE -> { // 吐槽
                background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.color_FF4D4D),4)
                text = context.getString(R.string.post_muckrake)
            }


            else -> { // 置顶
                // Clearing the background and text here lets a recycled list row drop a tag left
                // over from a previous item.
                if(isTop){
                    background = ImageLoader.createRoundedDrawableWithRadius(context,  ContextCompat.getColor(context, R.color.main_color),4)
                    text = context.getString(R.string.post_top_up)
                }else{
                    background = null
                    text = ""
                }
            }
        }
    }else {
        try {
            val list: List<CommunityNoticeEntity>?
            val collectionType: Type = object : TypeToken<List<CommunityNoticeEntity>?>() {}.type
            // Malformed JSON yields a null list. The lookup then finds nothing, and the isTop
            // fallback below applies.
            list = try {
                GsonUtils.gson.fromJson(json, collectionType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The first entry whose type matches wins, and a configured type takes precedence over
            // isTop.
            val configFlagJ = list?.find {
                it.type == type
            }

            if (configFlagJ != null) {
                // Color.parseColor throws on an unrecognised color string. The outer catch then
                // leaves the view's existing background and text untouched.
                background = ImageLoader.createRoundedDrawableWithRadius(context,Color.parseColor(configFlagJ.color),4)
                text = configFlagJ.name
            } else {
                if (isTop) {
                    background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.main_color),4)
                    text = context.getString(R.string.post_top_up)
                } else {
                    background = null
                    text = ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


/**
 * Thresholds are inclusive: 90 and above, 60–89, and everything below 60 including negatives. For
 * example, 60 picks the middle style.
 */
fun TextView.setTemperatureStyle(temperature: Int) {
    val drawable: Drawable?
    val textColor: Int
    when {
        temperature >= 90 -> {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_file_temperature)
            textColor = ContextCompat.getColor(context, R.color.color_ff3b30)
        }

        temperature >= 60 -> {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_70_90)
            textColor = ContextCompat.getColor(context, R.color.color_F67B29)
        }

        else -> {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_0_70)
            textColor = ContextCompat.getColor(context, R.color.color_FFC700)
        }
    }

    // setCompoundDrawables draws the drawable with its current bounds. Setting them to the minimum
    // size keeps it from rendering at zero size.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
    setTextColor(textColor)
}

// 防抖多个点击事件支持
fun setThrottledClicks(
    vararg views: View,
    delay: Long = 400,
    onClick: (View) -> Unit
) {
    // Each view gets its own listener, but all of them still share the global lastClickTime, so
    // the views also throttle one another.
    views.forEach { view ->
        view.setThrottledClick(delay) { v ->
            onClick(v)
        }
    }
}

/**
 * A null number only makes the view INVISIBLE. It does not post an event or touch SystemUserCache.
 */
fun View.setMessageCount(number: Int?) {
    number?.let{
        // In both visible ranges, the unread flag is set to true even when message display is
        // turned off and the view is hidden.
        if(number in 1..99){
            context?.let {
                if (SettingsPrefs.isMessageDisplayEnabled(it)) {
                    visibility = View.VISIBLE
                    if (this is TextView) {
                        text = number.toString()
                    }
                } else {
                    // 消息提醒已关闭，隐藏消息数
                    visibility = View.GONE
                }
                SystemUserCache.setUnReadReplyCount(true)
            }
        }else if (number < 1) {
            // Zero and negative counts use INVISIBLE rather than GONE, so the badge keeps its
            // layout space.
            visibility = View.INVISIBLE
            SystemUserCache.setUnReadReplyCount(false)
        } else {
            context?.let {
                if (SettingsPrefs.isMessageDisplayEnabled(it)) {
                    visibility = View.VISIBLE
                    if (this is TextView) {
                        text = "99"
                    }
                } else {
                    visibility = View.GONE
                }
                SystemUserCache.setUnReadReplyCount(true)
            }
        }
        // Posted for every non-null number, including 0 and negatives, after the visibility and
        // cache updates above.
        EventBus.getDefault().post(BadgeEvent(true, number))
    }?:let {
        visibility = View.INVISIBLE
    }
}
