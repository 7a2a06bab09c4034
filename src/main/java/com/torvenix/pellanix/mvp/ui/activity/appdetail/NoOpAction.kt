/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

/** 空操作 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
