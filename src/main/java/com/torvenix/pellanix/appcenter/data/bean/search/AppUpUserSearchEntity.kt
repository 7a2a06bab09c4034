package com.torvenix.pellanix.appcenter.data.bean.search

/** An uploader found by a search; nothing in the tree reads its fields yet. */
class AppUpUserSearchEntity
