package com.torvenix.pellanix.appcenter.data.event

/** Posted when the header's rebate button is tapped, so the detail page opens the rebate entry. */
class RebateEvent
