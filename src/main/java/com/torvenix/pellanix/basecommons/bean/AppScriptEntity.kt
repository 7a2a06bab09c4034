package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 脚本。 */
class AppScriptEntity : Serializable
