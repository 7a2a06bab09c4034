/*
 * Holds a list of trumpet entities together with one integer position.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.TrumpetEntity

data class MyTrumpetSelectBean(
    val data: List<TrumpetEntity>,
    val position: Int
)
