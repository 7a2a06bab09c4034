package com.torvenix.pellanix.appcenter.data.event

/** 草稿箱需要重新读取。 */
class UpdateDraftsEvent
