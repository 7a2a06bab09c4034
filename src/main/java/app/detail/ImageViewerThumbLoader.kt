/*
 * Points the image viewer's source view at the child at the given position in the fragment's
 * linearLayout14.
 */
package app.detail

import android.widget.ImageView

import com.lxj.xpopup.core.ImageViewerPopupView

/** 更新图片查看器的源视图 */
internal class ImageViewerThumbLoader(
    private val fragment: AppDetailFragment
) : (ImageViewerPopupView, Int) -> Unit {
    fun bindThumbnailView(popupView: ImageViewerPopupView, position: Int) {
        // The cast throws if binding is null or the child is missing or is not an ImageView.
        popupView.updateSrcView(fragment.binding?.linearLayout14?.getChildAt(position) as ImageView)
    }

    override fun invoke(p1: ImageViewerPopupView, p2: Int) {
        bindThumbnailView(p1, p2)
    }
}
