package com.torvenix.pellanix.basecommons.eventbus.usercenter

/** 需要重新登录（一键登录）时发出的事件。 */
class OneKeyLoginEvent
