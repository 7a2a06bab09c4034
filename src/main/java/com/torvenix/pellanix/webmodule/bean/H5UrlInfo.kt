package com.torvenix.pellanix.webmodule.bean

/** The H5 address answer WebViewVM posts; its callers read no field of it. */
class H5UrlInfo
