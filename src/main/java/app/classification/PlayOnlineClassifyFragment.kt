/*
 * Drives a filter screen for online-play games: it loads categories, then the tags for the chosen
 * category, then shows an AppListFragment for the chosen category, tag and rule. lazyInit sets up
 * the views and LoadSir and requests categories. The gameCategoryList observer picks the first
 * category and requests its tags. The filterCriteria observer then picks a tag and a rule and
 * shows the list. The observers, the popup callbacks and onItemClick share the selection fields,
 * and each change ends in showChildFragment, which copies those fields into the child's arguments.
 */
package app.classification

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.PlayOnlineVm
import app.config2.AppConfig
import app.databinding2.GameFilterListBinding
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.setThrottledClick
import appcenter.adapter.GameTagAdapter
import appcenter.dialog.ScreenPopupHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.chad.library.adapter.base.BaseQuickAdapter
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 在线玩游戏分类页 Fragment。
 *
 * 主要功能：
 * - 加载分类过滤条件（游戏分类、标签、规则）
 * - 展示过滤菜单，用户可切换分类/规则
 * - 根据当前过滤条件创建并展示子 Fragment
 */

class PlayOnlineClassifyFragment : LazyInitFragment<GameFilterListBinding>(),
    OnItemClickListener {
    /**
     * Scoped to this fragment through viewModels(); onViewBound observes both of the LiveData
     * values it exposes.
     */
    private val viewModel: PlayOnlineVm by viewModels()
    private var gameCategoryId:Int = 0   //分类id
    private var categoryPosition: Int = 0  //已选择分类的位置
    private var gameCategories: List<GameCategoryEntity>? = null   //分类列表
    /**
     * Passed to the child under ruleKey; updateFilterTagView or onItemClick sets it to an empty
     * string when the selected tag has no rules.
     */
    private var rule:String? = null     //规则
    private var rulePosition:Int = 0             //当前选择的规则的位置
    /**
     * Rule options of the selected tag, shown by the rule popup; null when the tag has none.
     */
    private var tagList:List<TagListEntity>? = null   //规则列表
    /**
     * Zero means no tag is chosen yet, so the filterCriteria observer selects the first tag and
     * stores its id here. A category change does not reset it, so the observer keeps the same tag
     * if the new list contains that id.
     */
    private var gameTagId:Int = 0     //标签id
    private var gameTagPosition: Int = 0 //选中的标签的位置
    private var classifyAdapter: GameTagAdapter?=null
    private var loadService: LoadService<*>?= null
    companion object {
        /**
         * Takes no arguments; all state comes from the view model.
         */
        fun create(): PlayOnlineClassifyFragment {
            return PlayOnlineClassifyFragment()
        }
    }

   /**
    * Views, adapter and LoadSir are set up before the request, so the observers it triggers find
    * classifyAdapter and loadService in place; through safe calls they would otherwise do nothing.
    */
   override  fun lazyInit() {
        initShowView()
        initRecyclerView()
        initLoadSir()
        loadCustomCategoryAndTag()
    }

    override fun onViewBound() {
        // A non-empty category list always restarts at its first category and requests that
        // category's tags. An empty or null list hides the category menu and requests nothing
        // more, so no child list is shown.
        viewModel.gameCategoryList.observe(viewLifecycleOwner) { gameCategoryicationEntity ->
            if (!gameCategoryicationEntity.isNullOrEmpty()) {
              gameCategories = gameCategoryicationEntity
                gameCategoryId  = gameCategoryicationEntity[0].id
                categoryPosition = 0
                binding?.textViewReset?.text = gameCategoryicationEntity[0].name
                binding?.textViewReset?.let {
                    context?.let { ctx -> ContextCompat.getColor(ctx, R.color.color_323232) }?.let { color ->
                        binding?.textViewReset?.setTextColor(
                            color
                        )
                    }}
                binding?.layoutFirst?.visibility = View.VISIBLE
                val params = PublicParams.build(context)
                params["customCategoryId"] = gameCategoryicationEntity[0].id
                viewModel.gameTagList(params)
             } else {
                  gameCategories = null
                  binding?.layoutFirst?.visibility = View.GONE
               }
         }

        // A null result shows the empty view when online and the error view when offline; retrying
        // from either reloads starting at the categories.
        viewModel.filterCriteria.observe(viewLifecycleOwner){ filterCriteriaCollectionEntity ->
            if (filterCriteriaCollectionEntity != null) {
                loadService?.showSuccess()
                if (!filterCriteriaCollectionEntity.gameTags.isNullOrEmpty()) {
                    // Flags are cleared first so that only the tag picked below stays highlighted.
                    filterCriteriaCollectionEntity.gameTags?.forEach {
                        it.flag = false
                    }
                    // 找到已选中的标签后跳过下方默认选中第一个标签的逻辑
                    run selectTag@{
                        filterCriteriaCollectionEntity.gameTags?.forEachIndexed { index, gameTagsBean ->
                            if (gameTagId == gameTagsBean.id || gameTagId == 0){
                                gameTagsBean.flag = true
                                gameTagPosition = index
                                gameTagId = gameTagsBean.id
                                // If the matched tag has no rules, rule and tagList are left
                                // unchanged here; updateFilterTagView then clears them and hides
                                // the rule menu.
                                if (!gameTagsBean.rules.isNullOrEmpty()){
                                    rulePosition = 0
                                    tagList = gameTagsBean.rules
                                    rule = gameTagsBean.rules?.get(0)?.rule
                                    binding?.textViewFind?.text = gameTagsBean.rules?.get(0)?.name
                                    context?.let { binding?.textViewFind?.setTextColor(ContextCompat.getColor(it,R.color.color_323232)) }
                                    gameTagsBean.rules?.get(rulePosition)?.flag = true
                                }
                                updateFilterTagView(gameTagsBean.rules)
                                return@selectTag
                            }
                        }

                        // Reached only when no tag id matched, for example after a category change
                        // whose tags lack the previous id. It falls back to the first tag and to
                        // that tag's first rule, if any.
                        filterCriteriaCollectionEntity.gameTags?.get(0)?.let {
                            gameTagId =it.id
                            it.flag = true
                            gameTagPosition = 0
                            rulePosition = 0
                            tagList = it.rules
                            rule = it.rules?.getOrNull(0)?.rule
                            binding?.textViewFind?.text = it.rules?.getOrNull(0)?.name
                            context?.let { binding?.textViewFind?.setTextColor(ContextCompat.getColor(it,R.color.color_323232)) }
                            it.rules?.getOrNull(rulePosition)?.flag = true
                            updateFilterTagView(it.rules)
                        }
                    }
                    // The adapter receives the same objects whose flags were just set, so the
                    // highlighted item matches gameTagPosition.
                    classifyAdapter?.setList(filterCriteriaCollectionEntity.gameTags)
                    binding?.recyclerView?.scrollToPosition(gameTagPosition)
                    binding?.recyclerView?. visibility = View.VISIBLE
                }else {
                    binding?.recyclerView?.visibility = View.GONE
                }
                // Runs even when there are no tags, and then keeps whatever tag id and rule were
                // stored last.
                showChildFragment()
            }else {
                if (NetworkState.isConnected()) {
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
    }

    /**
     * 加载自定义分类标签
     */
    private fun loadCustomCategoryAndTag() {
        val genericParams = PublicParams.build(context)
        // Categories are requested for this page location; the result arrives through the
        // gameCategoryList observer.
        genericParams["pageLocation"] = "online_play"
        viewModel.customCategory(genericParams)
    }
    /**
     * Last child shown; used only to choose between add and replace.
     */
    var childFragment: Fragment? = null
    private fun showChildFragment() {
        val bundle = Bundle()
        bundle.putInt(AppConfig.gameTagIdKey, gameTagId)
        bundle.putInt(AppConfig.customCategoryIdKey, gameCategoryId)
        bundle.putString(AppConfig.ruleKey, rule)
        // A new AppListFragment is built on every call, so the child is replaced rather than
        // updated.
        val fragment = AppListFragment.newInstance(bundle)
        // Skipped when the fragment is detached or the activity is destroyed; childFragment then
        // keeps its old value.
        if (isAdded && !NetworkUtils.isContextDestroyed(activity)) {
            val transaction = childFragmentManager.beginTransaction()
            // The first call adds the child; later calls replace whatever is in
            // fragment_container.
            if (!fragment.isAdded && this.childFragment == null) {
                transaction.add( R.id.fragment_container, fragment).commit()
            } else {
                transaction.replace( R.id.fragment_container, fragment).commit()
            }
            this.childFragment = fragment
        }
        Log.i("Classify.Debug", "gameTagId = $gameTagId ##gameCategoryId = $gameCategoryId  ##rule = $rule")
    }

    private fun initShowView() {
        // Picking a category stores it and requests that category's tags; the filterCriteria
        // observer then picks a tag and shows the list. Position 0 is drawn in the default gray
        // and any other position in the main color.
        binding?.layoutFirst?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(this.context, binding?.layoutSecond, binding?.imageViewLeft, gameCategories, categoryPosition) { position, category ->
                gameCategoryId = category.id
                categoryPosition = position
                binding?.textViewReset?.text = category.name
                binding?.textViewReset?.let {
                    context?.let { ctx -> ContextCompat.getColor(ctx, if (position == 0) R.color.color_323232 else R.color.main_color) }?.let { color ->
                        binding?.textViewReset?.setTextColor(
                            color
                        )
                    }}

                val genericParams = PublicParams.build(context)
                genericParams["customCategoryId"] = category.id
                viewModel.gameTagList(genericParams)
            }
        }
        // The rule popup lists tagList. A pick changes only the rule, so the child is rebuilt at
        // once with the current category and tag.
        binding?.layoutThird?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(this.context, binding?.layoutSecond, binding?.imageViewRight, tagList, rulePosition) { position, rule ->
                this.rule = rule.rule
                rulePosition = position
                binding?.textViewFind?.text = rule.name
                binding?.textViewFind?.let {
                    context?.let { ctx -> ContextCompat.getColor(ctx, if (position == 0) R.color.color_323232 else R.color.main_color) }?.let { color ->
                        binding?.textViewFind?.setTextColor(
                            color
                        )
                    }}
                showChildFragment()
            }
        }
    }

    private fun initRecyclerView(){
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Starts empty; the filterCriteria observer fills it, and item taps come back to
            // onItemClick.
            classifyAdapter = GameTagAdapter(null).apply {
                setOnItemClickListener(this@PlayOnlineClassifyFragment)
            }
            recyclerView.adapter = classifyAdapter
        }
    }

    private fun onRetryClick(v: View?) {
        // Shows the loading view, then reruns the whole chain starting with the categories.
        loadService?.showCallback(LoadingCallback::class.java)
        loadCustomCategoryAndTag()
    }

    private fun initLoadSir() {
        // Wraps constraintLayout so LoadSir can swap the loading, empty and error views over it.
        loadService = LoadSir.getDefault().register(binding?.constraintLayout) { v ->
           onRetryClick(v)
         }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Falls back to 0 when the item is missing; the next filterCriteria result treats 0 as no
        // tag chosen.
        gameTagId = classifyAdapter?.data?.get(position)?.id?:0
        classifyAdapter?.data?.forEach {
            it.flag = false
        }
        classifyAdapter?.setSelectedPosition(position)
        classifyAdapter?.data?.get(position)?.flag = true
        // A full refresh is needed because the flags were changed in place on the adapter's own
        // items.
        classifyAdapter?.notifyDataSetChanged()
        gameTagPosition = position

        // An empty or null rule list clears the rule and hides the rule menu; otherwise the
        // else branch selects a rule and calls updateFilterTagView.
        if (classifyAdapter?.data?.get(position)?.rules.isNullOrEmpty()) {
            rule = ""
            tagList = null
            binding?.layoutThird?.visibility = View.GONE
        } else {
            tagList = classifyAdapter?.data?.get(position)?.rules
            classifyAdapter?.data?.get(position)?.rules?.let {
                it.forEach { rulesBean ->
                    rulesBean.flag = false
                }
                // Keeps the previous rule index when the new tag has enough rules. Example: with
                // rulePosition 2 and a tag with 2 rules, 2 > 2 is false, so the index resets to 0
                // and the name is drawn in gray.
                if (it.size > rulePosition ){
                    it[rulePosition].flag = true
                    binding?.textViewFind?.text = it[rulePosition].name
                    binding?.textViewFind?.let {
                        context?.let { ctx -> ContextCompat.getColor(ctx, if (rulePosition == 0) R.color.color_323232 else R.color.main_color) }?.let { color ->
                            binding?.textViewFind?.setTextColor(
                                color
                            )
                        }}
                }else{
                    rulePosition = 0
                    it[rulePosition].flag = true
                    binding?.textViewFind?.text = it[rulePosition].name
                    binding?.textViewFind?.let {
                        context?.let { ctx -> ContextCompat.getColor(ctx, R.color.color_323232) }?.let { color ->
                            binding?.textViewFind?.setTextColor(
                                color
                            )
                        }}
                }
                updateFilterTagView(it)
            }
        }
        // Rebuilds the child with the new tag id; the category stays the same and no new tag list
        // is requested.
        showChildFragment()
    }

    /**
     * 更新筛选标签视图
     */
    @SuppressLint("InflateParams")
    private fun updateFilterTagView(ruleList: List<TagListEntity>?) {
        // An empty or null list clears the rule state, so the child gets an empty rule, and hides
        // the rule menu; any other list shows the menu.
        if (ruleList.isNullOrEmpty()) {
            rule = ""
            tagList = null //规则列表
            binding?.layoutThird?.visibility = View.GONE
        } else {
            binding?.layoutThird?.visibility = View.VISIBLE
        }
    }

    /**
     * Layout that LazyInitFragment inflates and binds to GameFilterListBinding.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_play_online_classify
}
