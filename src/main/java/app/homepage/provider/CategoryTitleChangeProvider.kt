/*
 * Binds a home-page row with a title, a row of app cards, a change button and a more link, for a
 * multi-type adapter that sends models of view type 1400 here. A full bind reads only the first
 * entry of the model's homeAppInfoDatas, fills one card per app in its subList and hides the
 * layout's spare cards. A partial bind takes a replacement app list from the first payload,
 * redraws the cards from it and writes it back into that same subList, so a later full bind shows
 * the same apps. The change button raises a per-position count in the clickCounts array from the
 * constructor and posts one of four events, chosen by categoryType. Card and more clicks record a
 * tracking event and open a page through the router.
 */
package app.homepage.provider

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.StandAloneCategoryTitleChangeEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.ClickUtils
import app.util.ImageLoader
import app.util.PageJumpUtil as IntentRouter
import app.util.TrackingEvent
import org.greenrobot.eventbus.EventBus

/**
 * 分类头更换显示应用
 */
class CategoryTitleChangeProvider(
    var categoryType: Int,
    val clickCounts: SparseIntArray?
) : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * The adapter sends a model to this provider when the model's item type equals this value.
     */
    override val itemViewType: Int
        get() = 1400
    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_with_img_container
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?
    ) {
        //app数据不为空
        if(item?.homeAppInfoDatas == null || item.homeAppInfoDatas?.isNullOrEmpty() == true){
            // A null model or an empty homeAppInfoDatas hides the whole row, so it takes no space
            // in the list.
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        // Only the first entry of homeAppInfoDatas is read; its leftTitle is the header text and
        // is also used for the more link's tracking value and title extra.
        val leftTitle = item.homeAppInfoDatas?.get(0)?.leftTitle
        helper.setText(
            R.id.tv_category_hori_with_img_container_title,
            leftTitle
        )
        val childContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
        // A null subList hides every card, as an empty one does.
        val apps = item.homeAppInfoDatas?.get(0)?.subList ?: emptyList()
        apps.let {
            val realSize = it.size
            // The card count comes from the layout, not the data: with 4 cards and 2 apps, cards 0
            // and 1 are filled and cards 2 and 3 are hidden; with 6 apps only the first 4 are
            // shown.
            val size = childContainer?.childCount?:0
            repeat(size) { i ->
                val cardView = (childContainer?.getChildAt(i)) as CardView
                if(i < realSize){
                    cardView.visibility = View.VISIBLE
                    val bgImg = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                    val icon = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                    val name = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                    val app = it[i].app
                    // A null app gets the default background, and its name, icon and click
                    // listener are cleared on the card.
                    if(app == null){
                        name.text = null
                        icon.setImageDrawable(null)
                        cardView.setOnClickListener(null)
                        ImageLoader.displayResourceImageQuiet(
                            context,
                            R.drawable.default_icon_promote,
                            bgImg
                        )
                    }else{
                        name.text = app.name
                        ImageLoader.displayImageUrlRadius(
                            context,
                            app.icon,
                            icon,
                            4
                        )
                        // Only the first promote image becomes the card background; a null or
                        // empty list falls back to the default drawable.
                        val promotes = it[i].appPromoteImages
                        if(promotes.isNullOrEmpty()){
                            ImageLoader.displayResourceImageQuiet(
                                context,
                                R.drawable.default_icon_promote,
                                bgImg
                            )
                        }else{
                            ImageLoader.displayImageWithRadius(
                                context,
                                promotes[0].promoteImage,
                                bgImg,
                                R.drawable.default_icon_promote
                            )
                        }
                        // Every bind sets a new listener, so a recycled card opens the app of its
                        // latest bind.
                        cardView.setOnClickListener{
                            handleAppClick(
                                app,
                                this,
                                item,
                                it
                            )
                        }
                    }
                }else{
                    cardView.visibility = View.GONE
                }
            }

        }
        val changeBtn =
            helper.getViewOrNull<View>(R.id.tv_category_hori_with_img_container_change)
        // Set again on every bind, so the click acts on the item and holder position of the latest
        // bind.
        changeBtn?.setOnClickListener{
            handleChangeClick(
                item,
                this,
                helper,
                it
            )
        }
        val tvMoreGame = helper.getViewOrNull<TextView>(R.id.tv_more_new_game)
        tvMoreGame?.let{ view->
            ClickUtils.setThrottledClick(view) {
                // Read when the link is clicked, not when it is bound, so the jump reflects the
                // model's state at click time.
                val jumpUrl = item.homeAppInfoDatas?.get(0)?.jumpUrl
                val dataId = item.homeAppInfoDatas?.get(0)?.dataId
                // The event name is the row's statisticsType plus a fixed suffix; nothing is
                // tracked when leftTitle is null.
                leftTitle?.let {
                    TrackingEvent.trackEventWithValue(
                        context,
                        "${item.statisticsType}_更多"
                            , it
                            )
                }
                val bundle = Bundle()
                bundle.putString("title",leftTitle)
                // The manage_dataid extra is left out when dataId is null.
                if(dataId != null)
                    bundle.putInt("manage_dataid",dataId)
                IntentRouter.jump(context, jumpUrl, bundle)
            }
        }
    }

    /**
     * Partial bind, used when the adapter is notified with a payload; it redraws only the cards
     * and leaves the title, the change button and the more link as they were.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        // If the first payload is not a list, the cast throws ClassCastException; a null along the
        // way throws NullPointerException. Both end the bind without rethrowing, and any cards
        // already redrawn keep their new state.
        try {
            var infoList = payloads[0] as MutableList<AppInfoEntity?>?
            val childContainer =
                helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            // A null first payload leaves the row untouched.
            if(infoList != null)
            {
                val realSize = infoList.size
                // As in the full bind, only as many cards as the layout holds are used, and cards
                // past the list's size are hidden.
                val size = childContainer?.childCount?:0
                repeat(size){ i ->
                    val cardView = (childContainer?.getChildAt(i)) as CardView
                    if(i < realSize){
                        cardView.visibility = View.VISIBLE
                        val bgImg = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val icon = cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val name = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        val app = infoList[i]?.app
                        val promotes = infoList[i]?.appPromoteImages
                        // A null app, or a null list entry, only resets the background; the card's
                        // name, icon and click listener keep what they showed before.
                        if(app == null){
                            ImageLoader.displayResourceImageQuiet(
                                context,
                                R.drawable.default_icon_promote,
                                bgImg
                            )
                        }else{
                            name.text = app.name
                            ImageLoader.displayImageUrlRadius(
                                context,
                                app.icon,
                                icon,
                                4
                            )
                            if(promotes.isNullOrEmpty()){
                                ImageLoader.displayResourceImageQuiet(
                                    context,
                                    R.drawable.default_icon_promote,
                                    bgImg
                                )
                            }else{
                                ImageLoader.displayImageWithRadius(
                                    context,
                                    promotes[0].promoteImage,
                                    bgImg,
                                    R.drawable.default_icon_promote
                                )
                            }
                            cardView.setOnClickListener{
                                handleDetailClick(
                                    app,
                                    this,
                                    item,
                                    it
                                )
                            }
                        }
                    }else{
                        cardView.visibility = View.GONE
                    }
                }
                //同步数据
                if(item?.homeAppInfoDatas != null && !item.homeAppInfoDatas.isNullOrEmpty()){
                    val itemApps = item.homeAppInfoDatas?.get(0)
                    // Copies the payload apps into the first entry's subList, keeping only the app
                    // and its promote images. A later full bind then draws the replaced apps, and
                    // null payload entries become cards with the default background.
                    val apps = ArrayList<BmAppSubInfoEntity>()
                    infoList.indices.forEach {
                        val subInfoEntity = BmAppSubInfoEntity()
                        subInfoEntity.app = infoList[it]?.app
                        subInfoEntity.appPromoteImages = infoList[it]?.appPromoteImages
                        apps.add(subInfoEntity)
                    }
                    itemApps?.subList = apps
                }
            }

        }catch (e:ClassCastException){
            return
        }catch (e:NullPointerException){
            return
        }
    }
    companion object{
        /**
         * Records the app name under the row's statisticsType, then opens the app's jumpUrl with
         * its id passed as a string under appId; a null name skips only the tracking.
         */
        private fun handleAppClick(app:AppEntity,provider:CategoryTitleChangeProvider,item:HomeMultipleTypeModel,view: View){
            app.name?.let{
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    "${item.statisticsType}_进入应用详情"
                        , it
                )
            }
            val jumpUrl = app.jumpUrl
            val appId = app.id
            val bundle = Bundle()
            bundle.putString("appId",appId.toString())
            IntentRouter.jump(provider.context,jumpUrl, bundle)
        }
        /**
         * Same steps as handleAppClick, but the item may be null; a null item puts the text null
         * in front of the event name.
         */
        private fun handleDetailClick(app:AppEntity,provider:CategoryTitleChangeProvider,item:HomeMultipleTypeModel?,view: View){
            app.name?.let{
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    "${item?.statisticsType}_进入应用详情"
                    , it
                )
            }
            val jumpUrl = app.jumpUrl
            val appId = app.id
            val bundle = Bundle()
            bundle.putString("appId",appId.toString())
            IntentRouter.jump(provider.context,jumpUrl,bundle)
        }

        /**
         * Handles the change button: updates the click count for this row's position and posts the
         * refresh event for the current categoryType.
         */
        private fun handleChangeClick(item:HomeMultipleTypeModel,provider:CategoryTitleChangeProvider,
                                      helper:BaseViewHolder,view: View){
            // If dataId is null, the click is ignored and no event is posted.
            val dataId = item.homeAppInfoDatas?.get(0)?.dataId ?: return
            // per-position click counter; the first click already counts as 2
            var clickCount = 1
            // Without a counts array, every click posts a count of 1.
            if(provider.clickCounts != null){
                // SparseIntArray returns 0 for a position that was never stored. The first click
                // reads 0, adds 1 and is raised to 2; the next click reads 2 and posts 3.
                clickCount = provider.clickCounts!![helper.bindingAdapterPosition]
                clickCount++
                if(clickCount == 1){
                    clickCount = 2
                }
                // The count is keyed by adapter position, not by data, and is written into the
                // caller's array, where the caller can read or reset it.
                provider.clickCounts!!.put(helper.bindingAdapterPosition,clickCount)
            }
            // categoryType is read at click time, so reassigning it changes which event later
            // clicks post. A value other than 100, 200, 300 or 500 posts nothing, though the count
            // above has still been raised.
            when(provider.categoryType){
                100-> {
                    // Each event carries the position, the new count, a fixed 10 and dataId
                    // widened to Long; dataId cannot be null here, so the let always produces an
                    // event.
                    EventBus.getDefault()
                        .post(dataId?.let {
                            RecommendCategoryTitleChangeEvent(helper.bindingAdapterPosition,
                                clickCount!!, 10,it.toLong())
                        })
                }
                200-> {
                    EventBus.getDefault()
                        .post( dataId?.let {
                            BoutiqueCategoryTitleChangeEvent(helper.bindingAdapterPosition,
                                clickCount!!, 10,it.toLong())
                        })

                }
                300-> {
                    EventBus.getDefault()
                        .post(dataId?.let {
                            CollectionCategoryTitleChangeEvent(helper.bindingAdapterPosition,
                                clickCount!!, 10,it.toLong())
                        } )
                }
                500-> {
                    EventBus.getDefault()
                        .post( dataId?.let {
                            StandAloneCategoryTitleChangeEvent(helper.bindingAdapterPosition,
                                clickCount!!, 10,it.toLong())
                        })
                }
                else->{

                }
            }
        }
    }
}
