/*
 * Mutable holder pairing a game's integer id with its name.
 */
package app.models

class GameInfo(
    var id: Int,
    var gameName: String
)
