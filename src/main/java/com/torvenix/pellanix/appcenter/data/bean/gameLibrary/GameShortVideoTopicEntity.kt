package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** The "topic" of the recommend-strategy setting: where its card goes and the subjects to pick from. */
class GameShortVideoTopicEntity {
    var location: Int? = null
    var datas: List<Data>? = null

    class Data {
        var dataId: Int = 0
        var name: String? = null
        var jumpUrl: String? = null
    }
}
