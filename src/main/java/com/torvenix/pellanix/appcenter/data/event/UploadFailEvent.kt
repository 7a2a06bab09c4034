package com.torvenix.pellanix.appcenter.data.event

/** 截图上传失败。 */
class UploadFailEvent
