package com.torvenix.pellanix.basecommons.bean

/** A notice of a system problem shown to the user: its title and text. */
class SystemAbnormalityEntity {
    var title: String? = null
    var content: String? = null
}
