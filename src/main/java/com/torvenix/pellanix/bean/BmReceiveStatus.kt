package com.torvenix.pellanix.bean

/** Whether a welfare was received; nothing reads its fields yet. */
class BmReceiveStatus
