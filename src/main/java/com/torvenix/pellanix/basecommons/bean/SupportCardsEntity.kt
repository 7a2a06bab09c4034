package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 支持的卡。 */
class SupportCardsEntity : Serializable
