package com.torvenix.pellanix.basecommons.bean

/** A date range picked in the bill filter: start and end day as yyyy-MM-dd. */
class DateBean(var starttime: String?, var endtime: String?)
