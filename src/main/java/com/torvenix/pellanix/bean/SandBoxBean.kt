package com.torvenix.pellanix.bean

/** The sandbox check: [checkBool] is true when the device is a sandbox environment. */
class SandBoxBean {
    var checkBool: Boolean = false
}
