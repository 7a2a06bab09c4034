package com.torvenix.pellanix.basecommons.bean

import android.graphics.drawable.Drawable

/** An app installed on the phone: its label, package name and icon. */
class PhoneApkInfoEntity(var label: String?, var packageName: String?, var icon: Drawable?)
