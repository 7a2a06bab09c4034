package com.torvenix.pellanix.bean

/** A VIP privilege: its name and icon. */
class PrivilegesBean {
    var privilegeName: String? = null
    var sparePrivilegeIcon: String? = null
}
