package com.torvenix.pellanix.webmodule.bean

/** The activity-content answer WebViewVM posts; its callers read no field of it. */
class ActivityContentInfo
