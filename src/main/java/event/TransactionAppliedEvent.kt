package event

/**
 * 出售申请提交后发出：审核中列表重新加载。
 */
class TransactionAppliedEvent
