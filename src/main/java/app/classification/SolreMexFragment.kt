/*
 * Lazily builds a category card from a BmIndicatorChildEntity passed in the arguments: its title,
 * a rounded icon and an expandable three-column grid of its sub tab names. The sub tab whose name
 * matches R.string.whole is taken out of the grid, and its index is kept in selectedIndex. Tapping
 * a grid name or the card container starts AppCommonIndicatorActivity by class name with the
 * title, the entity and a code that is the tab's index in the full subTab list. A tracking event
 * is logged only when that index falls inside subTab.
 */
package app.classification

import android.os.Bundle
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import app.databinding2.SolreMexBinding2
import app.list.LazyInitFragment
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.TrackingEvent

/**
 * Description:游戏分类
 */
class SolreMexFragment : LazyInitFragment<SolreMexBinding2>() {

    companion object {
        private const val ARG_ENTITY = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param entity Parameter 1.
         * @return A new instance of fragment SolreMexFragment.
         */
        fun newInstance(entity: BmIndicatorChildEntity?): SolreMexFragment =
            SolreMexFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ENTITY, entity)
                }
            }
    }

    /**
     * Read from the arguments in lazyInit. When it is null, the card has no title and the grid
     * gets no names.
     */
    private var entity: BmIndicatorChildEntity? = null

    // 被移除的“全部”所在的位置
    private var selectedIndex = 0

    override fun getLayoutResId() = R.layout.fragment_game_classify

    override fun lazyInit() {
        if (arguments != null) {
            entity = arguments?.getParcelable(ARG_ENTITY)
        }
        val title = binding?.title
        title?.text = entity?.name

        ImageLoader.displayFragmentImageRound(this,
            entity?.icon,
            binding?.icon,
            R.drawable.luck)
        // 添加到一个新的列表中处理
        val tagList = arrayListOf<BmIndicatorChildEntity?>()
        entity?.subTab?.let {
            tagList.addAll(it)
        }
        //根据名字在列表中删除 “全部”
        if (tagList.size > 0) {
            // Only the first match is removed and the loop stops at once, so removeAt shifting
            // later items is harmless. With no match, selectedIndex stays 0.
            for (i in 0 until tagList.size) {
                if (getString(R.string.whole) == tagList[i]?.name) {
                    tagList.removeAt(i)
                    selectedIndex = i
                    break
                }
            }
        }

        val data = arrayListOf<String>()
        tagList.forEach {
            data.add(it?.name ?: "")
        }
        // 每行有几个子项
        val spanCount = 3

        // Pads so the collapse label lands in the last column. For example, 13 names (13 % 3 = 1)
        // get a blank and the label, 14 names get just the label, and 12 names get two blanks and
        // the label, making 15 cells each time.
        if (data.size >= 12) { // 数据不少于12时，最后一行需要"收起"
            if (data.size % spanCount == 1) {
                data.add("")
                data.add(getString(R.string.put_it_away))  //收起
            } else if (data.size % spanCount == 2) {
                data.add(getString(R.string.put_it_away))  //收起
            } else if (data.size % spanCount == 0) {
                data.add("")
                data.add("")
                data.add(getString(R.string.put_it_away))  //收起
            }
        } else {
            // Under 12 names, blanks only fill out the last row, e.g. 10 names become 12 cells.
            if (data.size % spanCount == 1) {
                data.add("")
                data.add("")
            } else if (data.size % spanCount == 2) {
                data.add("")
            }
        }

        binding?.expandView?.setTagList(data)
        binding?.expandView?.setOnItemClickListener { _, _, position ->
            when (data[position]) {
                // The collapse label folds the grid and blank cells do nothing. Any other cell
                // opens the detail screen.
                getString(R.string.put_it_away) -> {
                    binding?.expandView?.collapse()
                }

                "" -> {

                }

                else -> {
                    val bundle = Bundle()
                    bundle.putString("title", entity?.name)

                    // “全部”被移除后，其后的下标需要加一
                    val alldata = entity?.subTab
                    // Maps a grid position back to a subTab index. With subTab [A, whole, B, C],
                    // selectedIndex is 1 and the grid is [A, B, C]. Tapping B at position 1 gives
                    // 1 + 1 = 2, B's index in subTab. If nothing was removed, the sizes match and
                    // the position is used as is.
                    if((alldata?.size ?:0) == tagList.size){
                        bundle.putInt("code", position)
                    }else if ((alldata?.size ?:0) > tagList.size){
                        if(selectedIndex <= position){
                            bundle.putInt("code", position+1)
                        }else{
                            bundle.putInt("code", position)
                        }
                    }else if ((alldata?.size ?:0) < tagList.size){
                        if(selectedIndex <= position){
                            bundle.putInt("code", position+1)
                        }else{
                            bundle.putInt("code", position)
                        }
                    }

                    val clickCode=bundle.getInt("code",0)
                    // Tracking needs a valid subTab index; the activity starts either way.
                    if((entity?.subTab?.size?:0 ) > clickCode){
                        context?.let {
                            TrackingEvent.trackEventWithValue(it ,getString(R.string.game_classification),
                                "${entity?.name}_${entity?.subTab?.get(clickCode)?.name}"
                            )
                        }
                    }
                    bundle.putParcelable("listarry", entity)
                    ActivityStarter.startActivityWithExtras(
                        bundle,
                        "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity",
                        context)
                }
            }

        }


        binding?.container?.setOnClickListener {
            context?.let {
                // Guards the subTab lookup, which would otherwise fail when subTab is null or
                // empty.
                if(selectedIndex < (entity?.subTab?.size?:0)){
                    TrackingEvent.trackEventWithValue(it ,getString(R.string.game_classification),
                        "${entity?.name}_${entity?.subTab?.get(selectedIndex)?.name}"
                    )
                }
            }

            val bundle = Bundle()
            bundle.putString("title", entity?.name)
            // The container opens the list at the removed "whole" tab, or at index 0 when none was
            // removed.
            bundle.putInt("code", selectedIndex)
            bundle.putParcelable("listarry", entity)
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity",
                context)
        }

    }
}
