/*
 * Page-change callback for the image viewer: whatever the position, it points the popup back at
 * the same srcView; a null popup is skipped.
 */
package com.torvenix.accounttransaction.ui.activity

import android.widget.ImageView
import com.lxj.xpopup.core.ImageViewerPopupView

/** 大图查看时切换图片，把源视图同步为给定的 ImageView。 */
class ImageViewerCallback(private val srcView: ImageView?) : (ImageViewerPopupView?, Int) -> Unit {
    override fun invoke(popupView: ImageViewerPopupView?, position: Int) {
        popupView?.updateSrcView(srcView)
    }
}
