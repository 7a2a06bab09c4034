package com.torvenix.pellanix.appcenter.data.bean

/** The rows of the browse records list: a day's header or a game, each with its item type. */
enum class RecordsType(val type: Int) {
    HEAD(0),
    CONTENT(1)
}
