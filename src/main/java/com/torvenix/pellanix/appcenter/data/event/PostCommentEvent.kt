package com.torvenix.pellanix.appcenter.data.event

/** Posted (sticky) when the header's score is tapped, so the detail page opens the comment editor. */
class PostCommentEvent
