package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 分享应用的更新记录。 */
class BiuAppUpgradeRecordEntity : Serializable
