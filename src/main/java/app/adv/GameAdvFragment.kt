/*
 * Lists game ads fetched from the ad domain and opens an ad's detail screen on tap. onViewCreated
 * wires the list, its click handler and a LoadSir wrapper, then calls request. request runs on the
 * lifecycle scope, fills the adapter and switches the wrapper to its empty, error or content
 * state.
 */
package app.adv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PublicParams
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameAdvDetailActivity
import com.torvenix.pellanix.basecommons.bean.adv.GameBidEntity
import com.torvenix.pellanix.basecommons.network.AdvGameDomainRetrofit
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import kotlinx.coroutines.launch

/**
 * 热游直击's list (GameAdvListActivity): the game ads of the ad domain, each row its icon, title and
 * description; a tap opens the ad's detail page with the bid in "gameInfo". No ads shows the empty
 * page, a failed request the error page; a tap there asks again.
 */
class GameAdvFragment : Fragment() {
    private var loadService: LoadService<*>? = null
    private val adapter = object : BaseQuickAdapter<GameBidEntity, BaseViewHolder>(R.layout.item_game_adv) {
        override fun convert(holder: BaseViewHolder, item: GameBidEntity) {
            holder.getView<BmRoundCardImageView>(R.id.icon_view).setIconCenterCrop(item.icon)
            // The ad's own title comes first; with none, the name from its app info is shown.
            holder.setText(R.id.title_text, item.title ?: item.app_info?.name)
            holder.setText(R.id.description_text, item.description)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_adv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), GameAdvDetailActivity::class.java).putExtra("gameInfo", adapter.getItem(position)))
        }
        // Registering wraps the list in LoadSir's state layer; the lambda runs when a state page
        // is tapped, and showing LoadingCallback first covers that page while the new request
        // runs.
        loadService = LoadSir.getDefault().register(list) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
        request()
    }

    private fun request() {
        lifecycleScope.launch {
            // Catching here ends the coroutine before setList, so the adapter keeps whatever rows
            // an earlier load gave it behind the error page.
            val bids = try {
                AdvGameDomainRetrofit.getInstance().getApiService(GameAdvApi::class.java)
                    .getGameBids(PublicParams.instance(context)).bidList.orEmpty()
            } catch (e: Exception) {
                loadService?.showCallback(ErrorCallback::class.java)
                return@launch
            }
            adapter.setList(bids)
            // An answer whose bidList is null counts as empty, since orEmpty turns it into an
            // empty list.
            if (bids.isEmpty()) loadService?.showCallback(EmptyCallback::class.java) else loadService?.showSuccess()
        }
    }
}
