package model

/** A jump for the main screen to follow: [transferData] is the target, [type] its jump type. */
class TransferEvent(val type: Int, val transferData: String?)
