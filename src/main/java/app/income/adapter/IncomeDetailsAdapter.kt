package app.income.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Each row binds one IncomeDetailsEntity into recycle_item_income_details; the LoadMoreModule interface is
 * implemented with no members overridden here.
 */
class IncomeDetailsAdapter : BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder>(R.layout.recycle_item_income_details), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IncomeDetailsEntity) {
       holder.apply {
           // Strings are set as received, so formatting of time and amount must already be done in
           // the entity.
           setText(R.id.tv_income_name, item.nickname)
           setText(R.id.tv_income_time, item.createTime)
           setText(R.id.tv_income_money, item.rebateAmountStr)
       }
    }
}
