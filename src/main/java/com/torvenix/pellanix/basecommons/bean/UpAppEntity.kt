package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** UP 主应用。 */
class UpAppEntity : Serializable
