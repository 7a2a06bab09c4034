/*
 * Lists a user's gift application records and gives each row one optional action button. `convert`
 * shows the state text and a trimmed creation time. The record `type` decides whether the button
 * re-opens the gift application page, shows the gift code, or is hidden. `recordType` and `gameId`
 * come from the constructor and are only used when jumping to the application page.
 */
package appcenter.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import app.util.PageJumpUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dialog4.GiftCodesDialog
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftDetailsAccountDailyAdapter(
    mutableList: MutableList<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity>?,
    private val recordType: Int,
    private val gameId: Int,
) :
    BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity, BaseViewHolder>(
        R.layout.item_gift_details_account_daily,
        mutableList
    ), LoadMoreModule {

    /**
     * Opens the gift application page only when this adapter was built with `recordType` 3;
     * otherwise the click does nothing.
     */
    private fun onEditClick(
        promptingListEntity: GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity,
        view: View,
    ) {
        if (3 == recordType) PageJumpUtil.openGiftApplyPage(
            view.context,
            2,
            promptingListEntity.id,
            gameId
        )
    }

    private fun onCopyCdkClick(
        promptingListEntity: GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity,
        view: View,
    ) {
        // A null `cdk` leaves the list empty. The button that calls this is only shown when `cdk`
        // is non-empty.
        val arrayList: MutableList<String> = ArrayList()
        promptingListEntity.cdk?.let {
            arrayList.add(promptingListEntity.cdk!!)
        }
        GiftCodesDialog(context, arrayList).show()
    }

    override fun convert(
        baseViewHolder: BaseViewHolder,
        promptingListEntity: GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity,
    ) {
        baseViewHolder.setText(R.id.tv_gift_state, promptingListEntity.promptingStr)
        // Needs at least 10 characters before taking characters 5 to 9. For a value shaped
        // "YYYY-MM-DD hh:mm", that gives "MM-DD". Shorter or missing values clear the time so a
        // recycled row does not keep old text.
        if (promptingListEntity.createTime != null && !TextUtils.isEmpty(promptingListEntity.createTime) && promptingListEntity.createTime!!.length >= 10) {
            baseViewHolder.setText(
                R.id.tv_gift_time,
                promptingListEntity.createTime?.substring(5, 10)
            )
        } else {
            baseViewHolder.setText(R.id.tv_gift_time, "")
        }
        when {
            // Type 4 shows the re-edit button wired to `onEditClick`. Type 2 with a code shows the
            // code button. Every other row hides the button, so a listener left from an earlier
            // bind cannot be clicked.
            promptingListEntity.type == 4 -> {
                baseViewHolder.setGone(R.id.tv_re_edit, false)
                baseViewHolder.setText(R.id.tv_re_edit, "重新编辑")
                baseViewHolder.getView<TextView>(R.id.tv_re_edit)
                    .setOnClickListener { view: View ->
                        onEditClick(
                            promptingListEntity,
                            view
                        )
                    }
                baseViewHolder.setGone(R.id.tv_re_edit, false)
            }
            promptingListEntity.type == 2 && !TextUtils.isEmpty(promptingListEntity.cdk) -> {
                baseViewHolder.setText(R.id.tv_re_edit, "查看礼包码")
                baseViewHolder.getView<TextView>(R.id.tv_re_edit)
                    .setOnClickListener { view: View ->
                        onCopyCdkClick(
                            promptingListEntity,
                            view
                        )
                    }
                baseViewHolder.setGone(R.id.tv_re_edit, false)

            }
            else -> {
                baseViewHolder.setGone(R.id.tv_re_edit, true)
            }
        }
    }
}
