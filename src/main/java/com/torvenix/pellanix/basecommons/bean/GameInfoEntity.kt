package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/**
 * A game as the detail page loads it: its details and what surrounds it, fetched side by side;
 * [status] holds the details request's status when that request did not succeed.
 */
class GameInfoEntity : Serializable {
    var appInfo: AppInfoEntity? = null
    var peripheralInfo: PeripheralInformationEntity? = null
    var status: String? = null
}
