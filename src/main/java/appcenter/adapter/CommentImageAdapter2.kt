/*
 * Shows a comment's attached images as thumbnail rows and opens a full-screen viewer when one is
 * tapped. The URL list is filled from the constructor data, then rebuilt from the adapter's
 * current data on every tap. The viewer therefore pages through all loaded items and starts at the
 * tapped row.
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

class CommentImageAdapter2(data: MutableList<CommentFileListInfo>?) : BaseQuickAdapter<CommentFileListInfo, BaseViewHolder>(R.layout.item_comment_img, data), LoadMoreModule {

    /**
     * Holds the items' URLs in row order and serves as the viewer's page list.
     */
    val imageUrls: ArrayList<String?> = ArrayList()

    init {
        if (!data.isNullOrEmpty() && data.size > 0) {
            for (i in 0 until (data.size)) {
                imageUrls.add(data[i].url)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommentFileListInfo) {
        ImageLoader.displayImageUrlSized(context, item.url, holder.getViewOrNull(R.id.id_comment_img)
            , 4, R.color.color_f4f4f4)
        holder.getViewOrNull<ImageView>(R.id.id_comment_img)?.setOnClickListener { v ->
            val imageView = ImageView(context)
            // Rebuilding here picks up rows added after construction, such as by load-more, so a
            // tap on row 4 opens page 4 of the full current list.
            imageUrls.clear()
            data.mapTo(imageUrls) { it.url }
            val popup = DialogHelper.showImageViewer(context, imageView,
                holder.bindingAdapterPosition, imageUrls, { v, _ -> v?.updateSrcView(imageView) },
                ImageViewerLoader())
            popup.show()
        }
    }


}
