/*
 * Parcelable bid result that holds a return code and an optional list of game bids.
 */
package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvGameEntity(
    val ret: Int = 0,
    val bidList: MutableList<GameBidEntity>? = null
) : Parcelable
