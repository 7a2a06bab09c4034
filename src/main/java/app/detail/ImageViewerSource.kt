package app.detail

import android.widget.ImageView

import com.lxj.xpopup.core.ImageViewerPopupView

/** 更新图片查看器的源视图 */
internal class ImageViewerSource(private val fragment: AppDetailFragment) : (ImageViewerPopupView?, Int) -> Unit {
    fun bindThumbnail(popupView: ImageViewerPopupView, position: Int) {
        // Throws if binding is gone or the child at position is absent or not an ImageView.
        popupView.updateSrcView(fragment.binding?.linearLayout14?.getChildAt(position) as ImageView)
    }

    override fun invoke(p1: ImageViewerPopupView?, p2: Int) {
        bindThumbnail(p1!!, p2)
    }
}
