package com.torvenix.pellanix.basecommons.bean

/** A game the user booked that downloads by itself once published; nothing reads its fields yet. */
class AutomaticDownloadEntity
