package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted by a rocker row when its "换一批" is tapped: the row position and the page to load next.
 */
class RecommendCategoryRockerEvent(val position: Int, val pageNum: Int, val pageSize: Int, val dataId: Int)
