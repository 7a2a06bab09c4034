package com.torvenix.pellanix.forum.bean

/**
 * 用户资料有变化，收到后刷新显示
 */
class UpdateInfo
