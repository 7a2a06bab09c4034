/*
 * Binds a home-page row whose first homeAppInfoDatas entry supplies both the title bar and,
 * through its subList, the content of the fixed CardView children in
 * ll_category_hori_with_img_container. convert shows or hides the whole item and sets the title
 * and its click listener. It then fills card i from subList element i with a name, icon, promote
 * image and an optional subscription date. Title taps go to onTitleClick and card taps to
 * onAppClick; both record a tracking event and then open a URL through PageJumpUtil with a Bundle
 * of extras.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryTitleNewGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() {
        return 1429
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_category_title_new_game_container
    }

    override fun convert(helper: BaseViewHolder, items: HomeMultipleTypeModel?) {
        if (items == null) return
        if (items.homeAppInfoDatas == null || items.homeAppInfoDatas?.size == 0) {
            // Hides the whole item view. It is set back to VISIBLE when non-empty data is bound.
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
            // The title text here comes from the first data entry's leftTitle. An empty one is
            // written as an empty string to clear text left on a recycled view.
            val title: String? = items.homeAppInfoDatas?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }

            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)?.setOnClickListener {
                onTitleClick(items, title, view = it)
            }

            val llGiftContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            val subList = items.homeAppInfoDatas?.get(0)?.subList
            // A null subList hides every card. Otherwise cards are updated or hidden from the
            // list.
            if (subList != null) {
                val listSize: Int = subList.size

                // With a subList of size 2 and four cards, cards 0 and 1 are filled and cards 2
                // and 3 are set GONE. Entries past the card count are never shown.
                for (i in 0 until (llGiftContainer?.childCount ?: 0)) {
                    val cardView = llGiftContainer?.getChildAt(i) as CardView
                    if (i < listSize) {
                        cardView.visibility = View.VISIBLE

                        val iv_category_hori_with_img_container_bg =
                            cardView.findViewById<View>(R.id.iv_category_hori_with_img_container_bg) as ImageView
                        val iv_category_hori_with_img_game_icon =
                            cardView.findViewById<View>(R.id.iv_category_hori_with_img_game_icon) as ImageView
                        val tv_category_hori_with_img_game_name =
                            cardView.findViewById<View>(R.id.tv_category_hori_with_img_game_name) as TextView

                        val tv_category_hori_with_img_game_date =
                            cardView.findViewById<View>(R.id.tv_category_hori_with_img_game_date) as TextView

                        val newAppSubscription = subList.get(i).newAppSubscription
                        // The date line shows only when a subscription exists with a non-empty end
                        // time, and it then reads as the fixed prefix followed by that end time.
                        // Otherwise it is hidden.
                        if (newAppSubscription!= null && TextUtils.isEmpty(newAppSubscription.subscriptionEndTime).not()){
                            tv_category_hori_with_img_game_date.text = "预约 " +newAppSubscription.subscriptionEndTime
                            tv_category_hori_with_img_game_date.visibility = View.VISIBLE
                        }else{
                            tv_category_hori_with_img_game_date.visibility = View.GONE
                        }

                        val app = subList.get(i).app
                        if (app!=null) {
                            tv_category_hori_with_img_game_name.text = app.name
                            ImageLoader.displayImageUrlRadius(context, app.icon, iv_category_hori_with_img_game_icon,4)
                            // The background uses the first promote image when the list has any,
                            // passing default_icon_promote as the extra resource. With no promote
                            // images, that default drawable is loaded directly.
                            if (subList.get(i).appPromoteImages != null && subList.get(i).appPromoteImages?.isNotEmpty() == true) {

                                ImageLoader.displayImageWithRadius(context, subList.get(i).appPromoteImages!![0].promoteImage, iv_category_hori_with_img_container_bg, R.drawable.default_icon_promote)
                            } else {
                                ImageLoader.displayResourceImageQuiet(context, R.drawable.default_icon_promote, iv_category_hori_with_img_container_bg)
                            }

                            cardView.setOnClickListener {
                                onAppClick(app, this, items, view =it)
                            }
                        } else {
                            tv_category_hori_with_img_game_name.text = ""
                            cardView.setOnClickListener(null)
                            ImageLoader.displayResourceImageQuiet(context, R.drawable.default_icon_promote, iv_category_hori_with_img_container_bg)
                        }

                    } else {
                        cardView.visibility = View.GONE
                    }
                }
            } else {
                for (i in 0 until (llGiftContainer?.childCount ?: 0)) {
                    llGiftContainer?.getChildAt(i)?.visibility = View.GONE
                }
            }
        }


    private fun onTitleClick(items: HomeMultipleTypeModel, title: String?, view: View) {
        // A title tap passes the title under "title" and, when the first entry has a dataId, its
        // Int form under "manage_dataid". The opened page gets both along with the first entry's
        // jumpUrl.
        val jumpUrl = items.homeAppInfoDatas?.get(0)?.jumpUrl
        val bundle = Bundle()
        bundle.putString("title", title)
        title?.let {
            TrackingEvent.trackEventWithValue(context, items.statisticsType + "_更多", it)
        }
        if (items.homeAppInfoDatas?.get(0)?.dataId!=null) {

            bundle.putInt("manage_dataid", items.homeAppInfoDatas?.get(0)?.dataId!!.toInt())
        }

        PageJumpUtil.jump(context, jumpUrl, bundle)
    }

    private fun onAppClick(app: AppEntity, baseItemProvider: CategoryTitleNewGameProvider, items: HomeMultipleTypeModel, view: View) {
        app.name?.let {
            TrackingEvent.trackEventWithValue(context, items.statisticsType + "_进入应用详情", it)
        }
        // The target page gets the app id in string form under "appId", while the jump itself uses
        // app.jumpUrl.
        val bundleApp =  Bundle()
        bundleApp.putString("appId", app.id.toString())
        PageJumpUtil.jump(context, app.jumpUrl, bundleApp)
    }

}
