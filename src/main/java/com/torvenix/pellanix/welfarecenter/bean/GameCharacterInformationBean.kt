package com.torvenix.pellanix.welfarecenter.bean

/** A player's character in a game, as the rebate application shows it: role, server and contact. */
class GameCharacterInformationBean {
    var roleName: String? = null
    var roleId: String? = null
    var serviceName: String? = null
    var contactInformation: String? = null
}
