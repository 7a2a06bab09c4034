package com.torvenix.pellanix.appcenter.data.bean

/** How many gifts the tab at [index] of the "my gifts" page holds (0 can receive, 1 received, 2 rebate). */
class ReceiveEvent(val index: Int, val total: Int)
