/*
 * Binds one home-page block made of a header row and a fixed set of app cards that already exist
 * in the layout. convert shows the header only when title data exists, then walks the card
 * container's children: it shows and fills one child per app through bindAppItem and hides the
 * rest. A header click goes to openMoreList and a card click goes to openAppDetail. Each of those
 * logs a tracking event only when its label is non-null, then navigates through PageJumpUtil with
 * a Bundle of extras.
 */
package app.homepage.provider

import accounttransaction.viewmodel.BundleBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 *  横向关键字列表
 */
class CategoryHoriKeywordProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

  /**
   * The multi-type adapter sends items whose type equals this value to this provider.
   */
  override val itemViewType: Int get() {
    return 305
  }

  override val layoutId: Int get() {
    return R.layout.bm_item_category_hori_keywords
  }

  /**
   * A null item returns before anything is bound, so the recycled views keep their earlier
   * content.
   */
  override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
    val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
    val ll_home_template_title_container = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
    if (item == null) {
      return
    }

    //div的标题数据
    val data = item.title?.data
    var title:String? = null;
    if (data != null && data.size > 0) {
      ll_home_template_title_container?.visibility = View.VISIBLE
      // Only the first title entry is used. An empty title is set as "" so a reused holder does
      // not keep the previous block's title.
      title = item.title?.data?.get(0)?.leftTitle
      if (!TextUtils.isEmpty(title)) {
        helper.setText(R.id.tv_home_template_title, title)
      } else {
        helper.setText(R.id.tv_home_template_title, "")
      }
      // The listener captures the title, which may still be null. openMoreList then skips the
      // tracking event but still navigates.
      ll_home_template_title_container?.setOnClickListener {
        openMoreList(item, title, this, it)
      }
    } else {
      ll_home_template_title_container?.visibility = View.GONE
    }

    //div的app列表数据
    if (item.homeAppInfoDatas != null) {

      val appListSize = item.homeAppInfoDatas?.size?:0

      // The number of cards shown is limited by the layout's children, not by the list. With 3
      // children and 5 apps, apps 3 and 4 are never shown. With 3 children and 2 apps, children 0
      // and 1 are bound and child 2 is hidden.
      val childCount = parentLayout?.childCount ?: 0
      for (i in 0 until childCount) {
        val childAt = parentLayout?.getChildAt(i)
        if (i < appListSize) {
          if (childAt != null) {
            childAt.visibility = View.VISIBLE
            bindAppItem(parentLayout, item, i)
          }
        } else {
          childAt?.visibility = View.GONE
        }
      }
    }
  }

  /**
   * position indexes both the container child and the app list. The caller only passes values
   * below both sizes.
   */
  private fun bindAppItem(parentLayout: LinearLayout?, item: HomeMultipleTypeModel, position: Int) {
    val currentAppLayout = parentLayout?.getChildAt(position)
    val appInfo: BmHomeAppInfoEntity? = item.homeAppInfoDatas?.get(position)
    val appEntity: AppEntity? = item.homeAppInfoDatas?.get(position)?.app
    val iv_category_hori_keywords_app_icon = currentAppLayout?.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_keywords_app_icon);
    val tv_category_hori_keywords_app_name = currentAppLayout?.findViewById<TextView>(R.id.tv_category_hori_keywords_app_name);
    val tv_category_hori_keywords_app_keywords = currentAppLayout?.findViewById<TextView>(R.id.tv_category_hori_keywords_app_keywords);

    if (appEntity != null && appInfo != null) {
      iv_category_hori_keywords_app_icon?.setIconImage(appEntity.icon)
      iv_category_hori_keywords_app_icon?.setTagImage(appInfo.appCornerMarks)

      // The name is written only when it is non-empty.
      if (!TextUtils.isEmpty(appEntity.masterName)) {
        tv_category_hori_keywords_app_name?.text = appEntity.masterName
      }

      if (tv_category_hori_keywords_app_keywords != null) {
        if (appInfo.rowKeyword != null) {
          if (!TextUtils.isEmpty(appInfo.rowKeyword?.word)) {
            // INVISIBLE rather than GONE keeps the space of the keyword line when there is no word
            // to show.
            tv_category_hori_keywords_app_keywords.visibility = View.VISIBLE
            tv_category_hori_keywords_app_keywords.text = appInfo.rowKeyword?.word
          } else {
            tv_category_hori_keywords_app_keywords.visibility = View.INVISIBLE
          }
        } else {
          tv_category_hori_keywords_app_keywords.visibility = View.INVISIBLE
        }
      }

      // The click handler captures this position's entity, so each card opens its own app.
      currentAppLayout?.setOnClickListener {
        openAppDetail(appEntity, this, item, it)
      }
    }
  }

  companion object {
    @JvmStatic
    fun openAppDetail(appEntity: AppEntity, mAdapter: CategoryHoriKeywordProvider, item: HomeMultipleTypeModel, it: View?){
      // The event name is built from the item plus a fixed suffix, and the app name is its value.
      val appName = appEntity.name;
      if (appName != null) {
        TrackingEvent.trackEventWithValue(
          mAdapter.context,
          EventNameBuilder.build(item, StringBuilder(), "_进入应用详情"),
          appName
        )
      }
      val bundle = Bundle()
      val appId: Int? = appEntity.id
      // The id is passed as a string under the "appId" key.
      bundle.putString("appId", appId.toString())
      // 跳转到游戏详情
      PageJumpUtil.jump(mAdapter.context, appEntity.jumpUrl, bundle)
    }

    /**
     * 打开标题更多
     */
    @JvmStatic
    fun forwardTitleClick(item: HomeMultipleTypeModel, title: String?, mAdapter: CategoryHoriKeywordProvider, it: View?){
      // Delegates unchanged to openMoreList.
      openMoreList(item, title, mAdapter ,it)
    }

    /**
     * 打开应用详情
     */
    @JvmStatic
    fun forwardAppClick(appEntity: AppEntity, mAdapter: CategoryHoriKeywordProvider, item: HomeMultipleTypeModel, it: View?){
      // Delegates unchanged to openAppDetail.
      openAppDetail(appEntity, mAdapter, item, it)
    }

    /**
     * 打开标题更多
     */
    @JvmStatic
    fun openMoreList(item: HomeMultipleTypeModel, title: String?, mAdapter: CategoryHoriKeywordProvider, it: View?){
      // Reads the same first title entry that convert used. Any of these three values may be null.
      val jumpUrl = item.title?.data?.get(0)?.jumpUrl;
      val dataId = item.title?.data?.get(0)?.dataId;
      val filter = item.title?.data?.get(0)?.filter;

      if (title != null) {
        TrackingEvent.trackEventWithValue(
          mAdapter.context,
          EventNameBuilder.build(item, StringBuilder(), "_更多"),
          title
        );
      }
      val bundle = BundleBuilder.create("title", title)
      // manage_dataid is added only when present, while the filter string is put even when it is
      // null.
      if (dataId != null) {
        bundle?.putInt("manage_dataid", dataId)
      }
      bundle.putString(
        "jump_common_list_filter",
        filter
      )
      PageJumpUtil.jump(mAdapter.context, jumpUrl, bundle)
    }
  }
}
