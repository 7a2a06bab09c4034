package com.torvenix.pellanix.basecommons.weight.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 列表上方固定显示的头部的容器：头部视图放在里面，随列表停在顶部。
 */
class StickyHeadContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
