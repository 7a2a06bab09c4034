/*
 * Throwable carrying the server's error message and status code for callers.
 */
package com.torvenix.pellanix.basecommons.network

class ApiException constructor(val errorMsg: String, val statusCode: Int) : Throwable() {
    override fun printStackTrace() {
        super.printStackTrace()
    }
}
