package com.torvenix.pellanix.basecommons.bean

/** A change of the privacy policy the user is told about: its title and text. */
class PrivacyPolicyUpdateBean {
    var title: String? = null
    var content: String? = null
}
