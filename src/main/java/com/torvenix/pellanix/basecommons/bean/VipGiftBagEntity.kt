package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** VIP 礼包。 */
class VipGiftBagEntity : Serializable
