/*
 * Extension that returns the adapter's data entry at position; only position is read.
 */
package app.adapter3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun BaseQuickAdapter<*, *>.youtubeHost(
  adapterName: String,
  view: View,
  viewName: String,
  position: Int
): Any? {
  // 获取当前位置的list实体数据
  val models = data
  return models[position]
}
