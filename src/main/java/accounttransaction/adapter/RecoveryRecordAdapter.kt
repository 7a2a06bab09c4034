/*
 * Binds recycle-record rows with the game name, child name, time and recovered amount, chaining
 * the holder's setText calls.
 */
package accounttransaction.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.pellanix.accounttransaction.R
import app.util.AmountFormatter

class RecoveryRecordAdapter :
    BaseQuickAdapter<RecoveryRecordBean, BaseViewHolder>(R.layout.recovery_record_item),
    LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RecoveryRecordBean) {
        holder.setText(R.id.tv_recovery_name,item.gameName)
            .setText(R.id.tv_trumpet_id, item.childName)
            .setText(R.id.tv_recovery_time, item.createTimeStr)
            .setText(R.id.tv_recovery_bmb,
                if (item.recycleCardAmount != 0L) {
                    "${AmountFormatter.centsToYuanTwoDecimals(item.recycleCardAmount)}八门卡"
                } else {
                    "${AmountFormatter.centsToYuanTwoDecimals(item.recycleBmbAmount)}平台币"
                }
            )
    }

}
