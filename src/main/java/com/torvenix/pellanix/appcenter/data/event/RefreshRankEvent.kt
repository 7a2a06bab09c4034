package com.torvenix.pellanix.appcenter.data.event

/**
 * Asks the rank pages to load their tabs again.
 */
class RefreshRankEvent
