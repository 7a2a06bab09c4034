/*
 * Binds game rows in a load-more list, showing each game's name, a recharge summary built from two
 * amounts formatted through AmountFormatter, and the item_xiajia view. When setKeyword has stored
 * a non-empty keyword, the first occurrence of it in the game name is tinted with the main color.
 * The keyword is read at bind time, so rows already on screen keep their old highlighting until
 * they are bound again.
 */
package accounttransaction.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter
import app.util.AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.pellanix.accounttransaction.R
import com.chad.library.adapter.base.module.LoadMoreModule

class AddGameAdapter : BaseQuickAdapter<GameEntity?, BaseViewHolder>(R.layout.recycle_item_add_game),
    LoadMoreModule {

    /**
     * Null or empty means no highlighting; it is set through setKeyword.
     */
    private var keyword: String? = null

    override fun convert(holder: BaseViewHolder, gameEntity: GameEntity?) {
        val gameNameView = holder.getViewOrNull<TextView>(R.id.tv_game_name)
        if (gameEntity != null) {
            if (null != gameNameView){
                gameNameView.text = gameEntity.gameName
            }
            holder.setText(
                R.id.tv_game_recharge, TextFormatter.formatText(
                    context.getString(
                        R.string.game_cumulative_recharge,
                        AmountFormatter.centsToYuanTwoDecimals(gameEntity.totalRecharge),
                        AmountFormatter.centsToYuanTwoDecimals(gameEntity.userRecharge)
                    )
                )
            )
            // item_xiajia is hidden only when state is 2 and showHide is 1; every other
            // combination shows it.
            holder.setGone(R.id.item_xiajia, gameEntity.state == 2 && gameEntity.showHide == 1)

            if (!TextUtils.isEmpty(keyword)) {
                val matchColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color))
                val style = SpannableStringBuilder(gameEntity.gameName)
                // indexOf is case-sensitive and finds only the first match, and a null gameName
                // gives -1. For example, the name "Hero Legends" with the keyword "Leg" gives 5,
                // so the span covers indices 5 to 8.
                val startIndex = gameEntity.gameName?.indexOf(keyword ?: "") ?: -1
                if (startIndex != -1){
                    keyword?.let {
                        style.setSpan(matchColor, startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // With no match, the plain name is written again, replacing any span left from
                    // an earlier keyword.
                    gameNameView?.text = style
                }else{
                    gameNameView?.text = gameEntity.gameName
                }
            }
        }
    }

    /**
     * This does not refresh the list; the new keyword applies as rows are bound.
     */
    fun setKeyword(keyword:String?) {
        this.keyword = keyword
    }
}
