package com.torvenix.pellanix.basecommons.bean

/**
 * A change of the privacy policy the user is told about: its title, text and when it was
 * published ("yyyy-MM-dd HH:mm:ss").
 */
class PrivacyPolicyUpdateBean {
    var title: String? = null
    var content: String? = null
    var publishTime: String? = null
}
