/*
 * Supplies the load-more footer for BaseQuickAdapter lists, using the custom_load_more layout.
 * getRootView inflates that layout, and each state getter looks up one child of the inflated view
 * by its ID. The layout must therefore contain all four IDs for the library to switch between its
 * loading, failed, end and complete views.
 */
package app.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_load_end_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_load_complete_view)
    }

    override fun getRootView(viewGroup: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // only supplies layout parameters for the inflated root.
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_load_more, viewGroup, false)
    }
}
