package com.torvenix.pellanix.bean

/** The sandbox settings; nothing reads its fields yet. */
class SandBoxBean
