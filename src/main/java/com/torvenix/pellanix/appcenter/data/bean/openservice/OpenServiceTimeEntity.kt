package com.torvenix.pellanix.appcenter.data.bean.openservice

/**
 * A time chip of the open-service pages: the date or hour it stands for.
 */
class OpenServiceTimeEntity {
    var openServiceDate: String? = null
}
