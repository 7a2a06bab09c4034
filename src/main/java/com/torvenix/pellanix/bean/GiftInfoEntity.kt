package com.torvenix.pellanix.bean

/** A gift received: its name, code and how to use it. */
class GiftInfoEntity : java.io.Serializable {
    var name: String? = null
    var cdk: String? = null
    var instructions: String? = null
}
