package controller

/**
 * The list video controller under the names other screens give it.
 */
typealias GameVideoController = BmVideoController
typealias NewGameVideoController = BmVideoController
