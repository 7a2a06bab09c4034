/*
 * Shows each comment image from its URL and opens a full-screen image viewer when one is tapped.
 * imageUrls is built once from the constructor list and handed to the viewer, with the tapped
 * holder's adapter position as the starting image.
 */
package appcenter.adapter

import android.widget.ImageView
import app.dialog4.DialogHelper
import app.util.ImageLoader
import app.util.ImageViewerLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo

/**
 * 评论图片adapter
 */
class CommentImageAdapter(list: MutableList<CommentFileListInfo>?) :
    BaseQuickAdapter<CommentFileListInfo, BaseViewHolder>(R.layout.item_comment_report, list), LoadMoreModule {
    val imageUrls = ArrayList<String>()

    init {
        // A null or empty list leaves imageUrls empty.
        list?.let { if (it.size > 0) { list!!.forEach { item -> imageUrls.add(item.url) } } }
    }

    override fun convert(holder: BaseViewHolder, item: CommentFileListInfo) {
        ImageLoader.displayImageUrlSized(
            context, item.url,
            holder.getViewOrNull(R.id.id_comment_img), 4, R.color.color_f4f4f4
        )
        holder.getViewOrNull<ImageView>(R.id.id_comment_img)?.setOnClickListener {
            // A new, detached ImageView serves as the viewer's source view, and the callback
            // points the popup back to it on each page change.
            val image = ImageView(context)
            DialogHelper.showImageViewer(context, image, holder.bindingAdapterPosition, imageUrls,
                // 大图切换时同步源视图
                { popupView, _ -> popupView?.updateSrcView(image) }, ImageViewerLoader()).show()
        }
    }
}
