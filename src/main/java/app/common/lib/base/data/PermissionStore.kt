package app.common.lib.base.data

import app.constants.EventConstants

/** The logged-in user's permissions ("4_1_<forumId>_9" and so on), as the login stored them. */
class PermissionStore {
    companion object {
        val permissionMap: Map<String, String>?
            get() = EventConstants.userPermissionMap
    }
}
