package com.torvenix.pellanix.forum.bean

/** A hot search word. */
class HotWordsInfo {
    var word: String? = null
}
