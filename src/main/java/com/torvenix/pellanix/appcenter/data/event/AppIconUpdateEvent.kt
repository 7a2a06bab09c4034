/*
 * Carries the uploaded icon string when an app icon changes.
 */
package com.torvenix.pellanix.appcenter.data.event

/**description :App图标更新
 */
class AppIconUpdateEvent(uploadImgIcon: String) {

    var uploadImgIcon = ""
    init {
        this.uploadImgIcon = uploadImgIcon
    }
}
