package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** The kinds of row in the short-video game list; type is the adapter's item type. */
enum class DataType(val type: Int) {
    VIDEO(0),
    CAROUSEL(1),
    SUBJECT(2)
}
