package com.torvenix.pellanix.basecommons.bean

/** The merged search result for a keyword; the app reads nothing from it yet beyond its arrival. */
class MergeSearchEntity
