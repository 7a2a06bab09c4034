/*
 * Adapts grid image items for the nine-grid view. A tap on any image, whatever its index, starts
 * the web view activity named by a class-name string, passing a bundle that holds a `topicId` key.
 */
package appcenter.adapter

import android.content.Context
import android.os.Bundle
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView
import accounttransaction.viewmodel.BundleBuilder
import app.util.ActivityStarter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import com.torvenix.pellanix.forum.widget.assninegridview.NineGridImageAdapter

class StrategyImageAdapter(list: MutableList<GridImageItem>, context: Context) : NineGridImageAdapter(context, list) {
    override fun onImageClick(context: Context?, nineGridView: AssNineGridView?, index: Int, infoList: MutableList<GridImageItem>?) {
        val param: Bundle = BundleBuilder.createBundle("topicId", "")
        ActivityStarter.startActivity(param, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
    }
}
