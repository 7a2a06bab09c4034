package com.torvenix.pellanix.basecommons.bean

/** The answer to receiving the expiring new-user welfare; nothing reads its fields yet. */
class BmNewbieExpireWelfareActiveEntity
