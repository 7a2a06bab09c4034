package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 点击统计。 */
class AppClickEntity : Serializable
