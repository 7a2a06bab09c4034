/*
 * Binds a home-page row that shows up to three apps, plus a control that posts an event when
 * tapped. The full convert wires the control and fills three fixed slots. It does this through
 * bindRockerItem, which routes each slot index to its own text and image views and hands them to
 * bindAppItem. A partial-update payload with new apps refills the slots the same way and also
 * writes the apps back into the row model, so a later full bind shows them. Tap counts live in the
 * caller-supplied array, keyed by adapter position, so they survive rebinds.
 */
package app.homepage.provider

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryRockerEvent
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import org.greenrobot.eventbus.EventBus

/**
 * rockerType decides which event class a tap posts (100, 200 or 300); any other value still counts
 * the tap but posts nothing.
 */
class CategoryHoriRockerProvider(
    private var rockerType: Int,
    private val clickCounts: SparseIntArray?
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 312

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_rock_bar

    /**
     * The control's image and its text share one listener, so a tap on either counts once.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        val rockerClickListener = View.OnClickListener {
            // SparseIntArray.get returns 0 for a position never tapped. So the first tap gives 0 +
            // 1 = 1, which the next step raises to 2, and later taps go 3, 4 and so on. The
            // position is read when the click happens, not when the row was bound.
            var clickCount = clickCounts?.get(helper.bindingAdapterPosition)
            clickCount = clickCount?.plus(1)
            if (clickCount == 1) {
                clickCount = 2
            }
            clickCounts?.put(helper.bindingAdapterPosition, clickCount!!)
            // Nothing is posted when the row has no model; each event carries the position, the
            // new count, the constant 3 and the row's dataId.
            data?.let {
                when (rockerType) {
                    100 -> {
                        EventBus.getDefault().post(
                            RecommendCategoryRockerEvent(
                                helper.bindingAdapterPosition,
                                clickCount ?: 1, 3, data.dataId
                            )
                        )
                    }
                    200 -> {
                        EventBus.getDefault().post(
                            BoutiqueCategoryRockerEvent(
                                helper.bindingAdapterPosition,
                                clickCount ?: 1, 3, data.dataId
                            )
                        )
                    }
                    300 -> {
                        EventBus.getDefault().post(
                            CollectionCategoryRockerEvent(
                                helper.bindingAdapterPosition,
                                clickCount ?: 1, 3, data.dataId
                            )
                        )
                    }

                }
            }
        }

        helper.getViewOrNull<View>(R.id.iv_rock_bar)?.setOnClickListener(rockerClickListener)
        helper.getViewOrNull<View>(R.id.tv_rock_bar)?.setOnClickListener(rockerClickListener)

        // Always walks three slots, and getOrNull gives null for missing ones, which bindAppItem
        // hides: two apps leave slot 3 gone. Entries past the third are not shown, and a null list
        // touches no slot.
        data?.homeAppInfoDatas?.let {
            for (index in 0 until 3) {
                val item = it.getOrNull(index)
                bindRockerItem(
                    index,
                    helper,
                    item?.app,
                    item?.appCornerMarks,
                    data.statisticsType
                )
            }
        }
    }

    /**
     * Partial refresh, where payloads[0] is taken as the row's new app list. A payload of the
     * wrong type ends in a caught ClassCastException, and a null pointer is caught too, so the
     * views keep what they had.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        try {
            val homeAppInfoDatas = payloads[0] as MutableList<AppInfoEntity?>?
            homeAppInfoDatas?.let {
                for (index in 0 until 3) {
                    val data = homeAppInfoDatas.getOrNull(index)
                    bindRockerItem(
                        index,
                        helper,
                        data?.app,
                        data?.appCornerMarks,
                        item?.statisticsType
                    )
                }
                // The entries are copied into fresh BmHomeAppInfoEntity objects and stored on the
                // row model. A later full convert, e.g. after recycling, then shows the new apps
                // rather than the old ones. All entries are kept, not only the first three.
                val homeAppInfoData = mutableListOf<BmHomeAppInfoEntity>()
                for (index in homeAppInfoDatas.indices) {
                    val data = BmHomeAppInfoEntity()
                    data.app = homeAppInfoDatas[index]?.app
                    data.appCornerMarks = homeAppInfoDatas[index]?.appCornerMarks?.toMutableList()
                    homeAppInfoData.add(data)
                }
                item?.homeAppInfoDatas = homeAppInfoData
            }
        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Slot index 0, 1 or 2 selects the first, second or third text/image pair; any other index
     * binds nothing.
     */
    private fun bindRockerItem(
        index: Int,
        helper: BaseViewHolder, data: AppEntity?, corners: List<AppCornerMarkEntity>?,
        statisticsType: String?
    ) {
        when (index) {
            0 -> {
                bindAppItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_1),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_1),
                    data,
                    corners,
                    statisticsType
                )
            }
            1 -> {
                bindAppItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_2),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_2),
                    data,
                    corners,
                    statisticsType
                )
            }
            2 -> {
                bindAppItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_3),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_3),
                    data,
                    corners,
                    statisticsType
                )
            }
        }
    }

    /**
     * A null app hides both views with GONE. Otherwise both are made visible again, since a
     * recycled holder may have hidden the slot before.
     */
    private fun bindAppItem(
        tvImage: TextView?, ivImage: BmRoundCardImageView?, data: AppEntity?,
        corners: List<AppCornerMarkEntity>?,
        statisticsType: String?
    ) {
        if (data != null) {
            tvImage?.visibility = View.VISIBLE
            ivImage?.visibility = View.VISIBLE
            tvImage?.text = data.name
            ivImage?.setIconImage(data.icon)
            ivImage?.setTagImage(corners)
            // Listeners are replaced on each bind so a recycled view opens the app it now shows.
            // Tracking is skipped when the app has no name, but the jump still happens, with the
            // id passed as a string under "appId".
            val appClickListener = View.OnClickListener {
                data.name?.let { name ->
                    EventLogger.trackEvent(statisticsType, "_进入应用详情", TrackingEvent, context, name)
                }
                val bundle = Bundle()
                bundle.putString(
                    "appId",
                    data.id.toString()
                )
                PageJumpUtil.jump(context, data.jumpUrl, bundle)

            }
            tvImage?.setOnClickListener(appClickListener)
            ivImage?.setOnClickListener(appClickListener)
        } else {
            tvImage?.visibility = View.GONE
            ivImage?.visibility = View.GONE
        }
    }

}
