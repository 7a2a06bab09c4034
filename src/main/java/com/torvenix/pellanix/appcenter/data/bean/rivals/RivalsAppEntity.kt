package com.torvenix.pellanix.appcenter.data.bean.rivals

/** A rival app entry; nothing in the tree reads its fields yet. */
class RivalsAppEntity
