/*
 * Holds the application set through attach; it stays null until attach is called.
 */
package app.util

import app.main.MainApplication

object MainAppHolder {
    var mainApp: MainApplication? = null

    fun attach(mainApp: MainApplication) {
        this.mainApp = mainApp
    }
}
