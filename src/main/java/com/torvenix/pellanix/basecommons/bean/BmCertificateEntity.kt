package com.torvenix.pellanix.basecommons.bean

/** A package's certificate from the "mobile_security_alliance_cert" config. */
class BmCertificateEntity {
    var packageName: String? = null
    var cert: String? = null
}
