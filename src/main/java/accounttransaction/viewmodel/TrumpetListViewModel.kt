/*
 * Drives the trading list: paged items fetched by a path type ("sale" or "clinch"), an optional
 * game filter and a sort type, plus observable label text and colour. Each control updates this
 * state and then calls refresh. fetchPage reads the state when it runs, so changes apply to the
 * next fetch. Sorting is a round trip: sortOrder posts the current sort ID so the UI can offer a
 * chooser, and onSortSelected maps the chosen ID back to sort fields and label text. gameId is set
 * from outside, and 0 means no game filter.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.dialog.AppInfoMatcher
import app.util.PublicParams
import app.util.TrackingEvent
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity
import com.torvenix.pellanix.accounttransaction.R

/**
 * 买卖类型列表ViewModel
 */
class TrumpetListViewModel : BasePageLoadViewModel<AtHomeBean>() {

    var gameId: Int = 0

    // 当前选中的买卖类型下标
    private var selectedTypeIndex = 0

    /**
     * Properties initialize in declaration order, and typeOptions and selectType read resources,
     * so this must stay above them.
     */
    private val resources = getContext().resources

    private val api = AccountTransactionService.create()

    private val sortRecommend = "tgus.recommendCount"
    private val sortPrice = "price"
    private val sortDesc = "desc"
    private val sortAsc = "asc"
    private var order: String = ""
    private var sort: String = ""
    private var sortType = 1 // 排序类型
    var type = "sale"

    /**
     * Picker indices map to request types: 0 is "sale" and 1 is "clinch".
     */
    private var typeOptions: Array<String> = resources.getStringArray(R.array.str_choice)

    val selectType = ObservableField(resources.getString(R.string.new_sell))
    val str = ObservableField(resources.getString(R.string.sort_default))
    val mTextColor = ObservableField(ContextCompat.getColor(getContext(), R.color.color_909090))

    // 排序类型ID
    val sortId = MutableLiveData<Int>()

    // 是否筛选游戏
    val isFilter = MutableLiveData(false)

    // 游戏名称
    val gameName = MutableLiveData(getContext().getString(R.string.game_choice))

    /**
     * 显示买卖类型选择的dialog
     */
    fun showSortTypeDialog(view: View) {
        AppInfoMatcher.showOptionsTimePickerView(view, view.context, typeOptions, selectedTypeIndex) { index ->
                if (selectedTypeIndex != index) {
                    //存下当前选中的 不然下次进来被重置掉
                    selectedTypeIndex = index!!
                    // An index other than 0 or 1 keeps the previous type but still updates the
                    // label and refreshes.
                    selectType.set(typeOptions[index])
                    if (index == 0) {//如果是最新出售
                        TrackingEvent.trackEventWithValue(
                            view.context,
                            "交易页",
                            "最新出售"
                        )
                        type = "sale"
                    } else if (index == 1) {
                        TrackingEvent.trackEventWithValue(
                            view.context,
                            "交易页",
                            "最新成交"
                        )
                        type = "clinch"
                    }
                    refresh() // 刷新
                }
            }

    }

    /**
     * 跳转游戏筛选
     */
    fun openGameSearch(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页", "游戏筛选")
        view.context.startActivity(Intent(view.context, GameSearchActivity::class.java))
    }

    /**
     * 排序筛选
     */
    fun sortOrder(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页", "排序")
        // 设置排序类型
        val sortId: Int = if (sortRecommend == sort) {
            2
        } else if (sortPrice == sort) {
            if (sortAsc == order) {
                3
            } else {
                4
            }
        } else {
            1
        }
        // The local shadows the field, hence this. postValue lets the call come from any thread.
        this.sortId.postValue(sortId)
    }

    /**
     * 选择之后回调结果
     */
    fun onSortSelected(typeId: Int){
        // For example, 3 sets price ascending with the main colour. Any ID other than 2, 3 or 4
        // resets to the default label and grey colour.
        when(typeId){
            2 -> {
                sort = sortRecommend
                order = sortDesc
                str.set(resources.getString(R.string.sort_praise_first))
                mTextColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }
            3 -> {
                sort = sortPrice
                order = sortAsc
                str.set(resources.getString(R.string.sort_price_asc))
                mTextColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }
            4 -> {
                sort = sortPrice
                order = sortDesc
                str.set(resources.getString(R.string.sort_price_desc))
                mTextColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }
            else -> {
                sort = ""
                order = ""
                // 默认排序
                str.set(resources.getString(R.string.sort_default))
                mTextColor.set(ContextCompat.getColor(getContext(), R.color.color_909090))
            }
        }
        // The raw ID is stored even when it fell through to the default, so an unexpected ID is
        // still sent to the server. sort and order only feed sortOrder.
        sortType = typeId
        refresh()
    }

    /**
     * 实现基类方法：加载分页数据
     */
    override suspend fun fetchPage(): Flow<List<AtHomeBean>?> {
        // Unlike the other list models, all values here are strings, built from the application
        // context.
        val params = PublicParams.buildStringParams(BaseApplication.baseApplication)
        params["pageNum"] = page.toString()
        params["pageSize"] = "10"
        // With a gameId of 0, the gameId key is left out entirely.
        if (gameId != 0) {
            params["gameId"] = gameId.toString()
        }
        params["sortType"] = sortType.toString()

        // type is passed as its own argument, separate from the query params.
        return api.getTrumpetList(type, params)
    }

    /**
     * 重置游戏筛选
     */
    fun clearGameFilter(view: View) {
        gameName.postValue(getContext().getString(R.string.game_choice))
        isFilter.postValue(false)
        // gameId is cleared synchronously before refresh, so the next fetch has no game filter
        // even if the posted LiveData values land later.
        gameId = 0
        refresh()
    }

}
