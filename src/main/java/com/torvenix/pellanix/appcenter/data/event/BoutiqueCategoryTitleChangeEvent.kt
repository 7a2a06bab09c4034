package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted when a title tab of a category row is switched: the row position and the data set to load.
 */
class BoutiqueCategoryTitleChangeEvent(val position: Int, val pageNum: Int, val pageSize: Int, val dataId: Long)
