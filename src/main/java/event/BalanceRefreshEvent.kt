package event

/**
 * 余额有变化（如用余额买到小号）时发出；refresh 为是否重新请求余额。
 */
class BalanceRefreshEvent(val refresh: Boolean)
