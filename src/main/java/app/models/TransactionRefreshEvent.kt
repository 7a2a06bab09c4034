package app.models

/**
 * 买到小号后发出：交易记录重新加载。
 */
class TransactionRefreshEvent
