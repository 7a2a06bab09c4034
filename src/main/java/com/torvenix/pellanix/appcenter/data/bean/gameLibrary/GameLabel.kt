package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** The four filter groups of the find-game page; code is the adapter's item type. */
enum class GameLabel(val code: Int) {
    CLASSIFY(1),
    CATEGORY(2),
    CHARACTERISTIC(3),
    SIZE(4)
}
