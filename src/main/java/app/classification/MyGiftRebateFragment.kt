/*
 * Shows a refreshable list of rebate gift codes and lets the user copy a code to the clipboard.
 * The base list fragment gets its layout, refresh and list ids, view model and adapter from the
 * overrides here. createAdapter registers this fragment as the click listener for each row's copy
 * button. Once the view exists, the fragment observes the view model's rebate code data and posts
 * its total on the default EventBus each time it changes.
 */
package app.classification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import app.activitycenter.GiftViewModel
import app.databinding2.RebateGiftCodeBinding
import app.list.BaseListFragment
import app.util.ToastUtils
import appcenter.adapter.RebateGiftCodeAdapter2
import org.greenrobot.eventbus.EventBus

class MyGiftRebateFragment : BaseListFragment<RebateGiftCodeBean, RebateGiftCodeBinding>(),
    OnItemChildClickListener {

    private lateinit var rebateGiftCodeAdapter: RebateGiftCodeAdapter2

    override fun getLayoutResId(): Int =
        R.layout.fragment_rebate_gift_code

    private val giftViewModel: GiftViewModel by viewModels()

    override fun getViewModel() = giftViewModel

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter from createAdapter being typed on RebateGiftCodeBean.
        val bean = adapter.getItem(position) as RebateGiftCodeBean
        when (view.id) {
            R.id.tv_copy -> {
                val cm =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the item's cardNo is copied; "text" is the clip's label, not its content.
                cm.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        bean.cardNo
                    )
                )
                ToastUtils.showToast(requireContext(),"复制成功~")
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> {
        // The adapter starts with no data.
        rebateGiftCodeAdapter = RebateGiftCodeAdapter2(null)
        rebateGiftCodeAdapter.apply {
            setOnItemChildClickListener(this@MyGiftRebateFragment)
            // Taps on tv_copy reach onItemChildClick only because its id is registered here.
            addChildClickViewIds(R.id.tv_copy)
        }
        return rebateGiftCodeAdapter
    }

    companion object {
        fun newInstance() = MyGiftRebateFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        giftViewModel.rebateGiftCodes.observe(viewLifecycleOwner) {
            // Nothing is posted when the value or its total is null.
            it?.total?.toInt()?.let { total ->
                EventBus.getDefault().post(ReceiveEvent(2, total))
            }
        }
    }

}
