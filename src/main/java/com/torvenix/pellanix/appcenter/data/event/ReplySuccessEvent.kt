package com.torvenix.pellanix.appcenter.data.event

/** Posted when a comment reply has been published, so comment lists reload. */
class ReplySuccessEvent
