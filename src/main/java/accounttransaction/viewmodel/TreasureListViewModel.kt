/*
 * Backs the treasure list screen, using BaseListViewModel for paging. A choice dialog picks the
 * treasure type, and onTypeSelected maps the index to treasureType, updates the tip text and
 * refreshes. loadData sends pageNum and adds type only for type 2. fetchNewTreasureData separately
 * loads details for a set of goods ids into treasureLiveData, and resetAndReload clears that value
 * before refreshing.
 */
package accounttransaction.viewmodel

import accounttransaction.dialog.ChoiceDialogUtils
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.config2.AppConfig
import app.goodsdetail.HeaderViewModel
import app.util.ActivityStarter
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.pellanix.accounttransaction.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新抢宝界面
 */
class TreasureListViewModel : BaseListViewModel<Any>() {

    /**
     * 根据对话框选择更新界面
     */
    private fun onTypeSelected(index: Int?) {

        // Picking the choice that is already selected returns early, so nothing reloads.
        if (selectedIndex == index) {
            return
        }

        //更新选择状态
        selectedIndex = index!!

        //更新文字显示
        treasureTip.set(choices[index])

        //更新列表数据
        if (index == 0) {
            // Index 0 maps to type 1 and index 1 to type 2, while any other index keeps the
            // previous type.
            treasureType = 1
        } else if (index == 1) {
            treasureType = 2
        }

        //刷新界面
        refresh()
    }

    /**
     * 当前选择index
     */
    private var selectedIndex = 0

    /**
     * 当前选择宝物类型
     */
    private var treasureType = 1

    /**
     * 选择文字提示
     */
    @JvmField val treasureTip = ObservableField(context.getString(R.string.new_take_treasure_str))

    /**
     * 网络加载
     */
    @JvmField val loadingState = HeaderViewModel()

    /**
     * 选择文字数组
     */
    private val choices: Array<String> = resources.getStringArray(R.array.treasure_str_choice)

    /**
     * 抢宝信息
     */
    @JvmField val treasureLiveData = MutableLiveData<NewTreasureBean>()

    /**
     * 显示选择列表
     */
    fun showTypeDialog(view: View) {
        // Passes selectedIndex as the current choice, and the picked index comes back through
        // onTypeSelected.
        ChoiceDialogUtils.showChoiceDialog(view, view.context, choices, selectedIndex) { index -> onTypeSelected(index) }
    }

    /**
     * 打开抢宝规则界面
     */
    fun openRulesPage(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConfig.snatchTreasureRuleUrl)
        bundle.putString("title", "夺宝规则")
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    /**
     * 获取新抢宝信息数据
     */
    fun fetchNewTreasureData(unOpenTreasureList: Set<Long>) {

        viewModelScope.launch {

            val params = PublicParams.getParams(BaseApplication.baseApplication)

            var goodsIds = ""
            if (unOpenTreasureList.isNotEmpty()) {
                // A set such as {12, 34} prints as "[12, 34]", and stripping the brackets and
                // whitespace gives "12,34". An empty set sends an empty string.
                goodsIds = unOpenTreasureList.toString()
                    .replace("[", "")
                    .replace("]", "")
                goodsIds = goodsIds.replace("\\s".toRegex(), "")
            }
            params["goodsIds"] = goodsIds

            accountTransactionService
                .getNewTreasure(params)
                .catch { it.printStackTrace() }
                .collect { treasureLiveData.setValue(it) }
        }
    }

    override suspend fun loadData(): Flow<List<Any>?> {

        val params = PublicParams.getStringParams(context)
        params["pageNum"] = page.toString()

        // Type 1 is the default and is left out of the request, so only type 2 adds "type".
        if (treasureType == 2) {
            params["type"] = treasureType.toString()
        }

        return accountTransactionService
            .getTreasureList(params)
    }

    fun resetAndReload(view: View) {

        // Clearing the treasure info first means observers see null before the list refreshes from
        // page 1.
        treasureLiveData.setValue(null)

        refresh()
    }
}
