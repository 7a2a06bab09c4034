/*
 * Binds app entries into the rows of a paged list. Each row shows the app's name and icon, then
 * either keyword chips with an optional top-tag badge or a download count, type and blurb, and
 * finally the package size and a download progress button. Full binds in convert record each app's
 * adapter position in positionByAppId. The refresh methods later use AppInfoButtonLookup to map a
 * download AppInfo back to its row and notify that row with the AppInfo as payload, so the payload
 * convert redraws only the button. Both bind paths end in handleModInstall, which in the
 * MOD-selection list either readies the sandbox or posts install messages on EventBus.
 */
package appcenter.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

class AppColumnListAdapter(
    list: MutableList<AppInfoEntity>?,
    tdTitle: String
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.item_app_column_list, list
),
    LoadMoreModule {
    /**
     * Every tracking event name this adapter sends starts with this value, and handleModInstall
     * compares it with the Select_MOD string. It has no initializer and is assigned in the init
     * block from the constructor parameter.
     */
    var tdTitle: String

    // appId 对应的列表位置
    val positionByAppId: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()
    /**
     * Turns a download update into a partial rebind. The stored adapter position minus
     * headerLayoutCount gives the data index, e.g. position 3 with one header reads data[2], and
     * the row is notified only if that entry's app id equals info.appid. A null info, or an app
     * the lookup does not know, does nothing.
     */
    fun refreshItemProgress(info: AppInfo?) {
        if (info != null) {
            if (AppInfoButtonLookup.lookup(info, positionByAppId) != null) {
                // Only a row that still holds this app is refreshed.
                val position: Int = AppInfoButtonLookup.positionOf(info, positionByAppId) ?: 0
                if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                    this.notifyItemChanged(position, info)
                }
            }
        }
    }

    /**
     * Uses the same lookup and id check as refreshItemProgress, except that state -1 or appstatus
     * 2 redraws the whole list with notifyDataSetChanged and skips the id check.
     */
    fun refreshItemState(info: AppInfo?) {
        if (info != null) {
            if (AppInfoButtonLookup.lookup(info, positionByAppId) != null) {
                val position: Int = AppInfoButtonLookup.positionOf(info, positionByAppId) ?: 0
                if (info.getState() == -1 || info.getAppstatus() == 2) {
                    this.notifyDataSetChanged()
                } else if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                    this.notifyItemChanged(position, info)
                }
            }
        }
    }

    /**
     * Acts only for the list whose tdTitle equals the Select_MOD string, and only for an info with
     * mod name "mod", state 5, and either appstatus 0 or appstatus 3 together with modListId 1.
     * Because && binds tighter than ||, appstatus 3 with modListId 2 is ignored. An empty tdTitle
     * returns before the resource string is read.
     */
    fun handleModInstall(drawable: Drawable?, info: AppInfo) {
        if (TextUtils.isEmpty(tdTitle)) {
            return
        }
        val mods = context.getString(R.string.Select_MOD)
        if (mods == tdTitle && "mod" == info.getModName() && info.getState() == 5 && (info.getAppstatus() == 0 || info.getAppstatus() == 3 && info.getModListId() == 1L)) {
            val facade: SandboxFacade = SandboxFacade
            // If the plugin is already present at the file save path and the host and the sandbox
            // are ready, attaching the context is enough, and no install messages are posted.
            if (facade.hasPlugin(info.apksavedpath) && facade.isHostReady() && facade.isSandboxReady()) {
                facade.attachContext(context)
                return
            }

            // Second case: the plugin is present and the host is ready but the sandbox is not, so
            // the sandbox is initialised with the adapter context and nothing is posted.
            val pluginExit: Boolean = facade.hasPlugin(info.getApksavedpath())
            if (pluginExit && facade.isHostReady() && !facade.isSandboxReady()) {
                facade.initSandbox(context)
                return
            }
            // Otherwise two messages go out in order: first one with what -1000 and no payload,
            // then one with what -3000 carrying info.
            val messageBus = Message()
            messageBus.what = -1000
            EventBus.getDefault().post(messageBus)
            // Set before the second message is posted, so its receivers see appstatus 1. Until
            // something resets the status, a later call with the same info object fails the
            // appstatus 0 or 3 check above, so this branch does not post again for it.
            info.setAppstatus(1)
            val infoMessage = Message()
            infoMessage.what = -3000
            infoMessage.obj = info
            // The icon goes to the sandbox only when the plugin file exists and both the package
            // name and the drawable are present; the drawable comes from the row's user icon view.
            if (pluginExit) {
                val packageName: String? = info.getApppackagename()
                if (packageName != null && drawable != null) {
                    facade.setPackageIcon(packageName, drawable)
                }
            }
            EventBus.getDefault().post(infoMessage)
        }
    }

    /**
     * Full bind of one row. Besides filling the views, it records the row's adapter position for
     * the refresh methods and wires the row click and the download button, so every rebind
     * replaces both listeners.
     */
    public override fun convert(holder: BaseViewHolder, d: AppInfoEntity) {
        // indexOf compares by equality, so when two entries are equal the first one's position is
        // stored; with one header and index 4 the map gets 5.
        val index = data.indexOf(d)
        if (index < data.size) {
            val app = data[index]?.app
            if (app != null) {
                positionByAppId.put(app.id.toLong(), headerLayoutCount + index)
            }
        }
        var image: BmRoundCardImageView? = holder.getViewOrNull(R.id.iv_item_app_icon)
        // Corner marks are set even when the entry has no app.
        image?.setTagImage(d.appCornerMarks)
        if (d.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, d.app?.nameSuffix)
            if (image != null) {
                image.setIconImage(d.app?.icon)
            }
            // The GM label shows only when the app has a nonzero gmGameId; without an app it is
            // hidden.
            holder.setGone(R.id.tv_item_app_gm_label, d.app?.gmGameId == 0)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            if (image != null) {
                image.setIconImage("")
            }
            holder.setGone(R.id.tv_item_app_gm_label, true)
        }
        // The two layouts exclude each other. With keywords, the row shows the keyword chips, the
        // tag-top badge and a tag line; without them, it shows the introduce block with download
        // count, type and blurb, and the tag-top badge is forced hidden.
        if(ObjectUtils.isNotEmpty(d.appKeywords)){
            holder.setGone(R.id.ll_item_app_keywords, false)
            holder.setGone(R.id.ll_item_app_introduce_container, true)
            holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
            val llKeywords: LinearLayout? = holder.getViewOrNull(R.id.ll_item_app_keywords)
            bindKeywords(llKeywords, d.appKeywords, d.tagAppTop)
            bindTagTop(holder, d)
            if (ObjectUtils.isNotEmpty(d.tags)) {
                // Tag names are joined with " · ", e.g. tags "RPG" and "Card" give "RPG · Card".
                val builder = StringBuilder()
                if (d.tags != null) {
                    for (i in d.tags!!.indices) {
                        if (i == 0) {
                            builder.append(d.tags?.get(0)?.name)
                        } else {
                            builder.append(" · ")
                            builder.append(d.tags?.get(i)?.name)
                        }
                    }
                }
                holder.setText(R.id.tv_item_app_tags_or_downloads, builder.toString())
            } else {
                holder.setText(R.id.tv_item_app_tags_or_downloads, "")
            }
        }else{
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
            holder.setGone(R.id.ll_item_app_introduce_container, false)
            // 下载量
            if (d.appCount != null) {
                // A zero download count hides the line. Counts of 10000 or more are shown in units
                // of 10000 with one decimal, e.g. 12345 gives "1.2万下载", while 9999 gives
                // "9999次下载".
                if (d.appCount == null || d.appCount!!.downloadNum != 0) {
                    holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                    var downloadNum = 0
                    if (d.appCount != null) {
                        downloadNum = d.appCount!!.downloadNum
                    }
                    if (downloadNum >= 10000) {
                        val df = DecimalFormat("0.0")
                        holder.setText(
                            R.id.tv_item_app_tags_or_downloads,
                            df.format(downloadNum * 1.0 / 10000) + "万下载"
                        )
                    } else {
                        holder.setText(R.id.tv_item_app_tags_or_downloads, "$downloadNum" + "次下载")
                    }
                } else {
                    holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
                }
            } else {
                holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }
            // 类型
            if (ObjectUtils.isNotEmpty(d.tags)) {
                holder.setGone(R.id.tv_item_app_game_type, false)
                // Only the first tag's name is used as the type.
                holder.setText(R.id.tv_item_app_game_type, d.tags?.get(0)?.name)
            } else {
                holder.setGone(R.id.tv_item_app_game_type, true)
            }
            // Feature text from appDetail takes priority over the app summary. Whenever feature
            // text is present the user icon view is made visible, whichever way the userDetail
            // check goes, and that view's drawable is what handleModInstall later receives.
            if (d.appDetail != null && !TextUtils.isEmpty(d.appDetail!!.features)) {
                if (d.userDetail != null) {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                } else {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                }
                holder.setText(
                    R.id.tv_item_app_content,
                    TextFormatter.formatText(d.appDetail!!.features)
                )
            } else {
                // Without feature text the user icon is hidden, and the app summary is shown
                // through TextFormatter, or an empty string when there is no app.
                holder.setGone(R.id.civ_item_app_user_icon, true)
                if (d.app != null) {
                    holder.setText(R.id.tv_item_app_content,  TextFormatter.formatText(
                        d.app?.summary))
                } else {
                    holder.setText(R.id.tv_item_app_content, "")
                }
            }
        }
        // The size shows only when the entry has an androidPackage, and uses its preformatted
        // sizeStr.
        if (d.androidPackage != null) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(
                R.id.tv_item_app_size,
                if (d.androidPackage != null) d.androidPackage!!.sizeStr else null
            )
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        val btnStatus: BmDetailProgressNewButton? = holder.getViewOrNull(R.id.bt_item_app_download)
        setDownloadButton(holder, btnStatus, d)
        // A row click opens the app's page through onAppClick, using the entry captured at bind
        // time.
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                onAppClick(d)
            }
        })
    }


    /**
     * Partial bind used by the refresh methods. Only the first payload is examined; when it is an
     * AppInfo, the download button's progress and status are updated from it and the MOD install
     * check runs again, while the other views are left untouched.
     */
    public override fun convert(holder: BaseViewHolder,d: AppInfoEntity,payloads: List<Any>) {
        super.convert(holder, d, payloads)
        val tag = payloads[0]
        if (tag is AppInfo) {
            val bmDetailProgressButton: BmDetailProgressNewButton? =
                holder.getViewOrNull(R.id.bt_item_app_download)
            val civAppUserIcon: ImageView? = holder.getViewOrNull(R.id.civ_item_app_user_icon)
            handleModInstall(civAppUserIcon?.getDrawable(), tag)
            if (bmDetailProgressButton != null) {
                bmDetailProgressButton.updateProgress(tag.getProgress())
                bmDetailProgressButton.updateStatus(tag)
            }
        }
    }

    init {
        this.tdTitle = tdTitle
    }

    /**
     * Sends a tracking event named tdTitle + "进应用详情" when the app has a name. It then opens the
     * detail screen directly when the app has no jumpUrl, or routes through PageJumpUtil with the
     * jumpUrl; both ways pass the app id as a string under "appId".
     */
    fun onAppClick(entity: AppInfoEntity) {
        if (entity.app != null && entity.app!!.name != null) {
            TrackingEvent.Companion.trackEventWithValue(
                context,
                tdTitle + "进应用详情",
                entity.app!!.name
            )
        }
        if (TextUtils.isEmpty(entity.app?.jumpUrl)) {
            val intent = Intent(
                context,
                BmAppDetailActivity::class.java
            )
            intent.putExtra(
                "appId",
                entity.app?.id.toString()
            )
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            PageJumpUtil.jump(context, entity.app?.jumpUrl, bundle)
        }
    }

    /**
     * 设置游戏下载按钮状态
     *
     */
    fun setDownloadButton(
        holder: BaseViewHolder,
        buttonProgressbar: BmDetailProgressNewButton?,
        entity: AppInfoEntity
    ) {
        // The button is shown only for entries with both an app and an androidPackage; otherwise
        // it is made INVISIBLE, which keeps its layout space.
        if (entity.app != null && entity.androidPackage != null) {
            if (buttonProgressbar != null) {
                buttonProgressbar.setVisibility(View.VISIBLE)
            }
            //设这个游戏的实体下载
            var info: AppInfo? = null
            if (entity.app != null) {
                entity.app!!.startMode
                // A DownloadInfo is filled from the package and app fields and then converted by
                // DownloadHelper.toAppInfo into the AppInfo the button works with.
                val m_info: DownloadInfo = DownloadInfo()
                m_info.setListInfo(entity.androidPackage)
                m_info.setAppName(entity.app!!.name)
                m_info.setMasterName(entity.app!!.masterName)
                m_info.setNameSuffix(entity.app!!.nameSuffix)
                m_info.setIcon(entity.app!!.icon)
                // Corner-mark URLs are joined with commas, and a null URL adds an empty item, e.g.
                // "a.png" and null give "a.png,". When there are no corner marks, null is passed.
                m_info.setGameCornerMarkers(
                    entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
                )

                // startMode is passed through only when one of the two config flags is on,
                // otherwise 0; the appDetail fields below likewise fall back to 0 when the entry
                // has no appDetail.
                m_info.setStartMode(if ((AppConfig.startModeEnabled || AppConfig.gameListSourceEnabled) && entity.app != null) entity.app!!.startMode else 0)
                m_info.setCategoryId(if (entity.app != null) entity.app!!.categoryId else AppConfig.DEFAULT_INT)
                m_info.setAntiAddictionGameFlag(if (entity.app != null) entity.app!!.antiAddictionGameFlag else AppConfig.DEFAULT_INT)
                m_info.setSecondPlay(if (entity.app != null) entity.app!!.supportSecondPlay else 0)
                m_info.setNeedNetwork(if (entity.appDetail != null) entity.appDetail!!.outageNetworkStart else 0)
                m_info.setOverseasGame(if (entity.appDetail != null) entity.appDetail!!.needGoogleFramework else 0)
                m_info.setFrameworkSign(if (entity.appDetail != null) entity.appDetail!!.frameworkSign else 0)
                m_info.setGameAgeAppropriate(if (entity.app != null) entity.app!!.ageRating else 0)
                info = DownloadHelper.toAppInfo(m_info)
            }
            // The download source is tagged only when startModeEnabled is set.
            if (AppConfig.startModeEnabled && info != null) {
                info!!.setDownLoadSourceFlag("gameListPage")
            }
            // Whether the package is running in the sandbox goes to updateAppStatusForSpeed. That
            // call runs before progress and status are read from info, so the button shows
            // whatever it changes.
            val sandboxPackageNameRunning: Boolean =
                SandboxFacade.isPackageRunning(info?.getApppackagename())
            PackageUtils.updateAppStatusForSpeed(context, info, sandboxPackageNameRunning)
            if (info != null) {
                val progress: Int = info.getProgress()
                if (buttonProgressbar != null) {
                    buttonProgressbar.updateProgress(progress)
                }
            }
            if (buttonProgressbar != null) {
                buttonProgressbar.updateStatus(info)
            }
            // The MOD install check also runs on full binds, using the user icon's drawable when
            // that view exists.
            val civAppUserIcon: ImageView? = holder.getViewOrNull(R.id.civ_item_app_user_icon)
            if (info != null) {
                handleModInstall(
                    if (civAppUserIcon != null) civAppUserIcon.getDrawable() else null,
                    info
                )
            }
            if (buttonProgressbar != null) {
                // Each bind replaces the previous listener with a new one holding this bind's
                // info, entity and button.
                buttonProgressbar.setOnButtonListener(
                    DownloadClickListener(
                        info,
                        this@AppColumnListAdapter,
                        entity,
                        buttonProgressbar
                    )
                )
            }
        } else {
            if (buttonProgressbar != null) {
                buttonProgressbar.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Click handler for a row's download button; it holds the AppInfo built when the row was
     * bound.
     */
    class DownloadClickListener(
        private val info: AppInfo?,
        private val adapter: AppColumnListAdapter,
        private val entity: AppInfoEntity,
        private val button: BmDetailProgressNewButton?
    ) : ButtonClickListener() {
        /**
         * When the info says appstatus 2 but the package is neither installed nor running in the
         * sandbox, it shows a toast, resets appstatus to 0, posts the info as a sticky ObjectBox
         * event and returns without downloading; sticky posting lets subscribers that register
         * later still receive the event. Otherwise it sends the "_点击下载" tracking event and starts
         * the download with the entry's jumpUrl.
         */
        override fun onViewClick(v: View?) {
            if (info != null && info.getAppstatus() == 2) {
                val isAppInstalled: Boolean = AppInstallChecker.isInstalled(
                    adapter.context, info.getApppackagename()
                )
                val sandboxPackageNameRunning: Boolean = SandboxFacade
                    .isPackageRunning(info.getApppackagename())
                if (!isAppInstalled && !sandboxPackageNameRunning) {
                    ToastUtils.showToast(
                        adapter.context,
                        "发现您已经卸载该应用，请重新安装"
                    )
                    info.setAppstatus(0)
                    val busInfoListChange = ObjectBox(info)
                    EventBus.getDefault().postSticky(busInfoListChange)
                    return
                }
            }
            if (entity.app != null && entity.app!!.name != null) {
                TrackingEvent.Companion.trackEventWithValue(
                    adapter.context,
                    adapter.tdTitle + "_点击下载",
                    entity.app!!.name
                )
            }
            DownloadHelper.startDownload(
                adapter.context,
                info,
                button,
                entity.jumpUrl
            )
        }
    }

    fun bindKeywords(
        llKeywords: LinearLayout?,
        appKeywordses: MutableList<AppKeywordsEntity>?,
        tagAppTop: TagAppTop?
    ) {
        // keywordCount stays 0 for a null list, which hides every child.
        var keywordCount = 0
        if (appKeywordses != null) {
            keywordCount = appKeywordses.size
        }
        if (llKeywords != null) {
            val chCount = llKeywords.getChildCount()
            for (i in 0..<chCount) {
                // Every child of the keyword layout must be a TextView, or this cast throws.
                val text: TextView = llKeywords.getChildAt(i) as TextView
                // Child i shows keyword i; a blank word, or a child beyond the end of the list, is
                // hidden, so stale text from a recycled row is not left visible.
                if (i < keywordCount) {
                    text.setVisibility(View.VISIBLE)
                    val word: String? = appKeywordses?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        text.setText(word)
                    } else {
                        text.setVisibility(View.GONE)
                    }
                } else {
                    text.setVisibility(View.GONE)
                }

                // 有关键词置顶时最多显示两个关键词，无关键词置顶情况不做限制
                if (ObjectUtils.isNotEmpty(tagAppTop) && (i > 1)) {
                    // Example: with four children, three keywords and a tag-top set, children 0
                    // and 1 show and children 2 and 3 are hidden.
                    text.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 绑定标签置顶布局
     */
    fun bindTagTop(holder: BaseViewHolder, entity: AppInfoEntity?) {
        // A null entity leaves the badge as it was. With a tag-top, categoryId 1 shows "BT", 2 or
        // 8 shows "单" and 3 shows "网"; any other id, or no app, hides the category text.
        if (entity != null) {
            if (ObjectUtils.isNotEmpty(entity.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tvTagTopCategory: TextView? =
                    holder.getViewOrNull(R.id.tv_item_app_tag_top_category)
                when (entity.app?.categoryId) {
                    1 -> {
                        tvTagTopCategory?.setVisibility(View.VISIBLE)
                        tvTagTopCategory?.text = "BT"
                    }

                    2, 8 -> {
                        tvTagTopCategory?.setVisibility(View.VISIBLE)
                        tvTagTopCategory?.text = "单"
                    }

                    3 -> {
                        tvTagTopCategory?.setVisibility(View.VISIBLE)
                        tvTagTopCategory?.text = "网"
                    }

                    else -> tvTagTopCategory?.setVisibility(View.GONE)
                }
                // The tag name and order are joined with "No.", e.g. tag "热门" with order 3 gives
                // "热门No.3".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    entity.tagAppTop?.tagName + "No." + entity.tagAppTop?.order
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }
}
