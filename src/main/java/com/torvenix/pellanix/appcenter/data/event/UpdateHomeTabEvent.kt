package com.torvenix.pellanix.appcenter.data.event

/**
 * Asks the home tab to rebuild its titles and reload the activity page.
 */
class UpdateHomeTabEvent
