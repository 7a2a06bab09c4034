/*
 * Holds the state for a transaction detail screen. Intent extras fill the id, status and order
 * number. Then refresh either fetches the details at once or first looks up the goods status to
 * learn the status and order number. selectRequest picks a repository fetch by status code, hands
 * the result to bargainDialog and goodsImages, and reports the outcome through loading. The other
 * methods each send one action and signal completion through their own LiveData, all inside
 * viewModelScope.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.goodsdetail.TransactionDetailsViewModel
import app.util.RequestParams
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class TransactionDetailViewModel : BaseViewModel() {

    /**
     * When true, refresh skips the status lookup and trusts the status and orderNo taken from the
     * intent.
     */
    var transactionIn: Boolean = false
    var detectLeakage: Boolean = false
    var transactionId: String = ""
    var status: String = ""
    var paySuccess: String = ""
    var orderNo: String = ""
    var multiple: String = ""

    /**
     * Alias of repo; methods below use both names for the same repository object.
     */
    private val repository = repo
    @JvmField val bargainDialog = TransactionDetailsViewModel()
    var goodsImages = MutableLiveData<List<ImageBean>>()
    val reportReasons = MutableLiveData<List<ReportReasonEntity>>()
    /**
     * Set to true once details arrive, and to false when the lookup or fetch fails or there is no
     * id or order number to query.
     */
    val loading = MutableLiveData<Boolean>()
    val cancelSaleSuccess = MutableLiveData<Boolean>()
    /**
     * Unit payload: these act as one-shot events that only tell observers the action finished.
     */
    val priceModified = MutableLiveData<Unit>()
    val bargainModified = MutableLiveData<Unit>()

    fun refresh() {
        if (transactionIn) {
            request()
        } else {
            // With an empty transactionId nothing is requested and loading is left unchanged.
            if (!TextUtils.isEmpty(transactionId)) {
                val params = RequestParams.getPublicParams(context)
                params["id"] = transactionId
                requestGoodStatus(params)
            }
        }
    }

    fun modifyBargain(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.modifyBargain(map)
                .catch { handleError(it) }
                .collect { bargainModified.postValue(Unit) }
        }
    }

    fun modifyPrice(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.modifyPrice(map)
                .catch { handleError(it) }
                .collect { priceModified.value = Unit }
        }
    }

    fun pullOffShelves(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.pullOffShelves(map)
                .catch { handleError(it) }
                .collect { cancelSaleSuccess.value = true }
        }
    }

    fun loadReasons() {
        val params = RequestParams.getPublicParams(context)
        // Restricts the reasons to this module; the result goes to reportReasons.
        params["module"] = "ACCOUNT_TRANSACTION"
        viewModelScope.launch {
            repo.getReportReasons(params)
                .catch { handleError(it) }
                .collect { reportReasons.postValue(it) }
        }
    }

    fun request() {
        viewModelScope.launch {
            selectRequest()
        }
    }

    fun requestGoodStatus(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.getGoodStatus(params)
                .catch {
                    handleError(it)
                    loading.value = false
                }
                .collect {
                    // A null status result ends the chain, and neither details nor loading are
                    // updated.
                    if (it != null) {
                        status = it.status.orEmpty()
                        orderNo = it.orderNo.orEmpty()
                        // Called inside collect so the fetch below sees the status and orderNo
                        // just stored.
                        selectRequest()
                    }
                }
        }
    }

    private suspend fun selectRequest() {
        val params = RequestParams.getPublicParams(context)
        // Both keys empty means no fetch could be built, so the screen is told loading failed.
        if (TextUtils.isEmpty(transactionId) && TextUtils.isEmpty(orderNo)) {
            loading.value = false
            return
        }
        // For example, status "3" puts id=transactionId and calls fetchSellerRequest, like "6",
        // but also sets the cancel text and loads report reasons. Statuses "1", "4", "7" and "8"
        // key the request by orderNo instead.
        val data = when (status) {
            "1" -> {
                params["orderNo"] = orderNo
                repository.fetchOrderRequest(params)
            }

            "2" -> {
                bargainDialog.downloadText = context.getString(R.string.cancel_transaction)
                // loadReasons starts its own coroutine, so reasons load alongside the details
                // fetch.
                loadReasons()
                params["id"] = transactionId
                repository.fetchBuyerRequest(params)
            }

            "3" -> {
                bargainDialog.downloadText = context.getString(R.string.cancel_transaction)
                loadReasons()
                params["id"] = transactionId
                repository.fetchSellerRequest(params)
            }

            "5" -> {
                params["id"] = transactionId
                repository.fetchCancelRequest(params)
            }

            "6" -> {
                params["id"] = transactionId
                repository.fetchSellerRequest(params)
            }

            "4", "7", "8" -> {
                params["orderNo"] = orderNo
                repository.fetchOrderByNo(params)
            }

            // Unknown status: a failing flow so the error path below runs
            else -> flow<TransactionDetailsBean?> { throw Exception() }
        }
        data.catch {
            loading.value = false
            handleError(it)
        }.collect {
            // The bean may be null; goodsImages then receives null as well.
            bargainDialog.details = it
            bargainDialog.bindStatus(context, status)
            goodsImages.postValue(it?.goodsScreenshotsList)
            loading.value = true
        }
    }

    fun loadFromIntent(intent: Intent?) {
        intent?.let {
            // Missing string extras become empty strings, and missing booleans become false.
            transactionId = intent.getStringExtra("id").orEmpty()
            status = intent.getStringExtra("status").orEmpty()
            orderNo = intent.getStringExtra("orderNo").orEmpty()
            paySuccess = intent.getStringExtra("paySuccess").orEmpty()
            multiple = intent.getStringExtra("multiple").orEmpty()
            transactionIn = intent.getBooleanExtra("transactionIn", false)
            detectLeakage = intent.getBooleanExtra("detectLeakage", false)
            // refresh runs only when an intent was supplied.
            refresh()
        }
    }

    fun cancelSale(map: Map<String, Any>) {
        viewModelScope.launch {
            // Shares cancelSaleSuccess with pullOffShelves, so observers get the same signal from
            // both actions.
            repository.cancelSale(map)
                .catch { handleError(it) }
                .collect { cancelSaleSuccess.value = true }
        }
    }
}
