/*
 * Binds recharge gift entries to list rows and handles taps on their gift codes and application
 * records. convert fills each row from the entry's giftBag. It sets a progress bar and a remaining
 * count, then takes one of two branches on the bag type. A type 3 bag gets a nested
 * application-record list and a button styled by updateReceiveButton. Any other type gets a
 * receive button chosen by receiveState, plus a list of gift codes that can be copied. Rows are
 * recycled, so every branch sets each view's visibility itself instead of relying on layout
 * defaults.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.dialog4.DialogHelper
import app.dialog4.GiftCodesDialog
import app.util.DensityUtils
import app.util.PageJumpUtil
import appcenter.widget.GiftCodeItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity

/**
 * Row adapter for RechargeGiftListEntity items using layout item_recharge_gift; the LoadMoreModule
 * interface lets the base adapter attach paging to the list.
 */
class RechargeGiftAdapter(list: MutableList<RechargeGiftListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity, BaseViewHolder>(R.layout.item_recharge_gift, list),
    LoadMoreModule {

    /**
     * Fetched on the first copy tap and replaced on each later tap, so it stays null until a gift
     * code is copied.
     */
    private var clipboardManager: ClipboardManager? = null

    /**
     * Fills every view of the row whose giftBag is set; a null giftBag leaves those views as a
     * recycled holder had them, and only item_gift_cumulative is updated.
     */
    @SuppressLint("StringFormatMatches")
    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity) {
        item.giftBag?.let { data ->
            holder.setText(R.id.item_gift_name, data.name)
            val holidayLabel = data.holidayLabel
            // A holiday label takes the place of the limited-time icon, so the two never show
            // together.
            if (!TextUtils.isEmpty(holidayLabel)) {
                holder.setGone(R.id.tv_gift_holiday_label,false)
                holder.setText(R.id.tv_gift_holiday_label,holidayLabel)

                holder.setGone(R.id.iv_gift_limited_time,true)

            } else {
                holder.setGone(R.id.tv_gift_holiday_label,true)

                // The icon is hidden only when both bounds match this one fixed start and end
                // pair; any other value, null included, shows the icon.
                if (TextUtils.equals("2000-01-01", data.validRechargeStartTime) &&
                    TextUtils.equals("2099-01-01", data.validRechargeEndTime)
                ) {
                    holder.setGone(R.id.iv_gift_limited_time,true)
                }else{
                    holder.setGone(R.id.iv_gift_limited_time,false)
                }
            }

            holder.setText(R.id.item_gift_desc, data.introduction)
            // Type 1 uses Integer.MAX_VALUE so the sold-out check below can never hide its button;
            // the type 3 branch never reads this value.
            var surplus = 0  //剩余数量
            var progressBar = holder.getViewOrNull<ProgressBar>(R.id.progress_bar)
            when (data.type) {
                1 -> {
                    progressBar?.max = 100
                    progressBar?.progress = 100
                    holder.setText(R.id.tv_gift_percentage, "100%")
                    surplus = Integer.MAX_VALUE
                }
                3 -> {
                    surplus = data.remainNum
                    progressBar?.max = 100
                    progressBar?.progress = 100
                    holder.setText(R.id.tv_gift_percentage, "100%")
                }
                else -> {
                    progressBar?.max = data.totalNum
                    progressBar?.progress = data.remainNum
                    surplus = data.remainNum
                    // Integer percent of stock left, truncated; for example remainNum 30 and
                    // totalNum 120 gives 0.25 times 100, shown as "25%".
                    val percentage = (data.remainNum.toDouble() / data.totalNum.toDouble() * 100).toInt().toString() + "%"
                    holder.setText(R.id.tv_gift_percentage, percentage)
                }
            }
            // 添加礼包码
            val linearPackageNumber: LinearLayout? = holder.getViewOrNull<LinearLayout>(R.id.linear_package_number)
            // A recycled holder still holds the code views of its previous item, so they are
            // cleared before any new ones are added.
            linearPackageNumber?.removeAllViews()
            if (data.type == 3) {
                // Type 3 always shows the button and never the sold-out image, whatever the stock
                // is.
                holder.setGone(R.id.item_btn_gift_receive, false).setGone(R.id.item_iv_gift_nomore, true)
                holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift_kefu))

                // 客服礼包也有小区服等
                setupApplicationRecords( holder,item)
                // Runs after the default style above and replaces that background and text with
                // the style for applicationAvailableState.
                updateReceiveButton( holder,item)

                holder.setGone(R.id.linear_package_number, true)
                // This runs after setupApplicationRecords, so the divider ends up hidden even when
                // that call showed it.
                holder.setGone(R.id.view_line, true)
            } else {
                // For receiveState 1 the sold-out check decides the view: a surplus of zero or
                // less swaps the button for the sold-out image.
                if (1 == item.receiveState) {
                    // 未领取
                    if (surplus <= 0) {
                        holder.setGone(R.id.item_btn_gift_receive, true)
                        holder.setGone(R.id.item_iv_gift_nomore, false)
                    } else {
                        holder.setGone(R.id.item_btn_gift_receive, false)
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                        holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift))
                    }
                } else if (3 == item.receiveState) {
                    // 已经领取
                    holder.setGone(R.id.item_btn_gift_receive, false)
                    holder.setGone(R.id.item_iv_gift_nomore, true)
                    holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.received_gift))
                } else {
                    holder.setGone(R.id.item_btn_gift_receive, false)
                    holder.setGone(R.id.item_iv_gift_nomore, true)
                    holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift))
                }
                val childUserCdkList = item.childUserCdkList
                if (childUserCdkList != null) {
                    if (childUserCdkList.size > 0) {
                        holder.setGone(R.id.linear_package_number, false)
                        holder.setGone(R.id.view_line, false)
                        for (i in childUserCdkList.indices) {
                            val giftCodeItemView = GiftCodeItemView(context)
                            giftCodeItemView.setAppGiftCode(childUserCdkList[i].cdk)
                            giftCodeItemView.setAppGiftName(childUserCdkList[i].nickname)
                            // Gives each copy view a distinct id from 1 upward, matching its
                            // position in childUserCdkList.
                            giftCodeItemView.getAppGiftCopy()?.id = i + 1
                            val finalI = i
                            // The listener reads the entry at the index it captured, copies that
                            // cdk as plain text, then shows a dialog with the bag's remark, or an
                            // empty body when remark is null.
                            giftCodeItemView.getAppGiftCopy()?.setOnClickListener {
                                val childUser = childUserCdkList[finalI]
                                clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clipData = ClipData.newPlainText("text", childUser.cdk)
                                clipboardManager?.setPrimaryClip(clipData)
                                DialogHelper.createTitleContentDialog(
                                    context, context.getString(R.string.gift_code_copy_success),
                                    data.remark ?: "", "确定", null
                                ).show()
                            }
                            linearPackageNumber?.addView(giftCodeItemView)
                        }
                        // All codes are still added above; past AppConfig.kCounter entries a
                        // centered "see all" line is added too, with the total count put into its
                        // format string.
                        if (childUserCdkList.size > AppConfig.kCounter) {
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Bottom margin only, so the line keeps a gap from the views below it.
                            layoutParams.setMargins(0, 0, 0, DensityUtils.getDimenPixelSize(R.dimen.dp_10))
                            val textView = TextView(context)
                            textView.text = String.format(
                                context.getString(R.string.see_all_gift_code),
                                childUserCdkList.size
                            )
                            textView.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            textView.gravity = Gravity.CENTER
                            textView.layoutParams = layoutParams
                            linearPackageNumber?.addView(textView)
                        }
                    } else {
                        holder.setGone(R.id.linear_package_number, true)
                        holder.setGone(R.id.view_line, true)
                    }
                } else {
                    holder.setGone(R.id.linear_package_number, true)
                    holder.setGone(R.id.view_line, true)
                }
                //处理一下，不会再显示小区服区服相关信息
                holder.setGone(R.id.rv_small_account, true)
            }

            // 通过礼包类型，来判断使用怎样的进度条
            if (data.type == 2) {
                holder.setGone(R.id.progress_bar, false)
                holder.setGone(R.id.tv_gift_percentage, false)
                holder.setText(R.id.tv_surplus, "剩余：")
            } else {
                holder.setGone(R.id.progress_bar, true)
                holder.setGone(R.id.tv_gift_percentage, true)
                holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
            }
        }
        // Set outside the giftBag block, so it is updated even when giftBag is null.
        holder.setText(R.id.item_gift_cumulative, item.requireStr)

    }

    /**
     * Builds a new vertical layout manager and a new ApplicationRecordAdapter on every bind, so a
     * recycled row never keeps the previous item's records; a null list hides the whole nested
     * view.
     */
    fun setupApplicationRecords( holder: BaseViewHolder,data: RechargeGiftListEntity) {
        val applicationRecordList = data.applicationRecordList
        if (applicationRecordList != null) {
            val recyclerView: RecyclerView? = holder.getViewOrNull<RecyclerView>(R.id.rv_small_account)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView?.layoutManager = layoutManager
            val adapter = ApplicationRecordAdapter(null)
            adapter.addChildClickViewIds(R.id.tv_re_edit)
            // Taps on tv_re_edit inside a record are routed with the outer entry, so the handler
            // can read its giftBag.
            adapter.setOnItemChildClickListener { clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onRecordChildClick(data, clickedAdapter, view, position)
            }
            recyclerView?.adapter = adapter
            adapter.setNewInstance(applicationRecordList)
            //小区服信息默认显示
            recyclerView?.visibility = View.VISIBLE
            holder.setGone(R.id.view_line, false)
        } else {
            holder.setGone(R.id.rv_small_account, true)
        }
    }

    /**
     * Acts only on tv_re_edit taps whose row item is an ApplicationRecordListEntity; any other
     * view or item type is ignored.
     */
    private fun onRecordChildClick(
        data: RechargeGiftListEntity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_re_edit) {
            if (adapter.data[position] is RechargeGiftListEntity.ApplicationRecordListEntity) {
                val record = adapter.data[position] as RechargeGiftListEntity.ApplicationRecordListEntity
                val id = record.id
                val type = record.type
                val cdk = (adapter.data[position] as RechargeGiftListEntity.ApplicationRecordListEntity).cdk ?: ""
                // Record type 4 opens the apply page with mode 2, the record id and the bag's
                // appId, or 0 when appId is null; nothing opens if giftBag is null.
                if (type == 4) {
                    // 客服礼包（修改）
                    if (data.giftBag != null) {
                        PageJumpUtil.openGiftApplyPage(view.context, 2, id, data.giftBag?.appId ?: 0)
                    }
                } else if (type == 2 && !TextUtils.isEmpty(cdk)) {
                    // CDK礼包（查看）
                    val giftCodes = ArrayList<String>()
                    giftCodes.add(cdk)
                    val dialog = GiftCodesDialog(context, giftCodes)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Styles the receive button from applicationAvailableState. State 1 gets the theme background
     * and state 3 gets grey with the received text. Any other value gets grey but keeps the same
     * receive text as state 1.
     */
    fun updateReceiveButton( holder: BaseViewHolder,data: RechargeGiftListEntity) {
        when (data.applicationAvailableState) {
            1 -> {
                holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                holder.setText(
                    R.id.item_btn_gift_receive, holder.itemView.resources.getString(
                        R.string.receive_gift_kefu
                    )
                )
            }
            3 -> {
                holder.getViewOrNull<View>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.setText(
                    R.id.item_btn_gift_receive, holder.itemView.resources.getString(
                        R.string.received_gift_kefu
                    )
                )
            }
            else -> {
                holder.getViewOrNull<View>(R.id.item_btn_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.setText(
                    R.id.item_btn_gift_receive, holder.itemView.resources.getString(
                        R.string.receive_gift_kefu
                    )
                )
            }
        }
    }
}
