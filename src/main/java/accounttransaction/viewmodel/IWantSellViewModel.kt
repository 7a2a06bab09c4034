/*
 * Drives a sell-listing form for a game account: the game, child account, server text, price,
 * title, description, game info and screenshots live in MutableLiveData and plain fields that the
 * screen binds to and updates. A submission starts with onSubmitClick or validateAndSubmit, which
 * checks each field and, on success, only emits submitSignal. submitRequest then builds a
 * parameter map and routes it either to a new application (applyWithScreenshots) or, when entrust
 * is set, to a restart of an existing transaction (restartTransaction). Both routes may first
 * upload screenshots through the shared uploader, then turn list values into indexed keys and post
 * the outcome to applyLiveData, where null means failure. loadTransactionDetails fills the form
 * from an existing transaction, and feeRate and poundageAmount feed the net-income figure.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.util.AppLog
import app.util.FileUploadUtils
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.ServiceNameBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import java.io.Serializable
import java.util.regex.Pattern

/**
 * Uses accountTransactionService, getContext, putParam and handleError from BaseViewModel; every
 * network call runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
class IWantSellViewModel : BaseViewModel() {

    /**
     * Matches a UTF-16 surrogate pair whose high half is D83C or D83D, or a single char from
     * U+2600 to U+27FF; callers only use find(), so one such char anywhere rejects the whole
     * field.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    /**
     * The game name is always refreshed, but the child, server text, cached trumpet list and
     * childId are reset only when the id really changes, so picking the same game again keeps the
     * chosen child.
     */
    fun selectGame(selGameId: Int, gameName: String) {
        gameNameLiveData.value = gameName
        if (gameId != selGameId) {
            gameId = selGameId
            childNameLiveData.value = ""
            gameServiceInfoLiveData.value = ""
            trumpetList = null
            childId = 0
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Drops the uploader's stored object keys so they do not outlive this ViewModel.
        uploader.clearObjectKeys()
    }

    fun loadTransactionDetails(mDetails: TransactionDetailsBean) {
        this.transactionDetails = mDetails
        gameNameLiveData.value = mDetails.gameName
        // detailsLoaded starts true and is switched to false here once a transaction has filled
        // the form.
        detailsLoaded.value = false
        childNameLiveData.value =
            mDetails.childName.takeIf { !it.isNullOrEmpty() } ?: "小号*"
        gameServiceInfoLiveData.value = mDetails.gameServiceInfo
        // Stored price is divided by 100 for display, e.g. 2000 becomes 20; submitRequest
        // multiplies by 100 on the way back.
        val transactionPrice = mDetails.price / 100
        feeRate =
            TextFormatter.parseInt(mDetails.serviceChargeProportion, 0) * 1.0 / 10000
        // Runs after the feeRate line above, so for a nonzero proportion updatePoundageTips
        // replaces that value with proportion / 100: "5" first gives 0.0005, then 0.05, and the
        // income below uses 0.05.
        updatePoundageTips(
            TextFormatter.parseInt(mDetails.serviceChargeProportion, 0).toString()
        )
        priceLiveData.value = transactionPrice.toString()
        // With price 20, feeRate 0.05 and poundageAmount 3, the fee 1.0 is below the minimum 3, so
        // income is 20 - 3 = 17; with poundageAmount 0 it is 20 - 1.0 = 19.0. The minimum branch
        // is clamped at 0 and the result can be a whole number or a Double string.
        val incomeValue = if (feeRate == 0.0) {
            transactionPrice
        } else {
            val feeAmount = transactionPrice * feeRate
            if (feeAmount < poundageAmount) {
                val subtracted = transactionPrice - poundageAmount.toLong()
                if (subtracted < 0) 0L else subtracted
            } else {
                transactionPrice - feeAmount
            }
        }
        netIncomeLiveData.value = incomeValue.toString()
        titleLiveData.value = mDetails.tradeTitle
        descLiveData.value = mDetails.productDesc
        gameInfoLiveData.value = mDetails.gameInfo
        screenshotsEntrustFlag.value = mDetails.screenshotsEntrust == "yes"
        // goodsScreenshots keeps the server ImageBeans, while selectedImageUrls keeps one URL per
        // bean, in the same order, with "" for a bean that has no URL, so both lists stay
        // index-aligned.
        if (mDetails.goodsScreenshotsList != null && mDetails.goodsScreenshotsList?.size != 0) {
            goodsScreenshots = ArrayList()
            selectedImageUrls = ArrayList()
            mDetails.goodsScreenshotsList?.let { goodsScreenshots?.addAll(it) }
            val listSize = mDetails.goodsScreenshotsList?.size ?: 0
            for (i in 0 until listSize) {
                if (TextUtils.isEmpty(mDetails.goodsScreenshotsList?.get(i)?.url)) {
                    selectedImageUrls?.add("")
                } else {
                    selectedImageUrls?.add(mDetails.goodsScreenshotsList?.get(i)?.url)
                }
            }
            screenshotsLiveData.value = selectedImageUrls
        }
    }

    fun loadChildServiceName() {
        // Runs two requests in a chain: the value from queryChildServiceName is ignored and only
        // triggers queryServiceName. An error in either goes to handleError, and a null result
        // clears the server text to "".
        viewModelScope.launch {
            accountTransactionService.queryChildServiceName(
                PublicParams.build(getContext()).also {
                    putParam(childId, it, "childUserId")
                }
            ).transform<Any?, ServiceNameBean?> {
                accountTransactionService.queryServiceName(
                    PublicParams.build(getContext()).also {
                        putParam(gameId, it, "gameId")
                        putParam(childId, it, "childUserId")
                    }
                ).collect { emit(it) }
            }.catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                gameServiceInfoLiveData.value = it?.serviceName ?: ""
            }
        }
    }

    fun showTransaction(id: String?) {
        viewModelScope.launch {
            accountTransactionService.queryTransactionDetails(
                PublicParams.build(getContext()).also {
                    // An id that does not parse is sent as 0.
                    putParam(TextFormatter.parseInt(id, 0), it, "id")
                }
            ).catch {
                // Observers get null on any failure, so they must treat null as "could not load".
                transactionLiveData.postValue(null)
            }.collect {
                transactionLiveData.postValue(it)
            }
        }
    }

    /**
     * Needs entrust and the map's screenshots list to be set before it runs. onSuccess replaces
     * that list with the uploader's result and sends it on the same entrust-based path as the
     * callers.
     */
    private fun uploadScreenshotsThenApply(images: List<String?>, paramsMap: MutableMap<String, Any?>) {
        // Clears keys from any earlier attempt before a new upload batch starts.
        uploader.clearObjectKeys()
        // Images that are already remote URLs are skipped when editing an existing transaction
        val selector: (List<String?>, Int) -> Boolean = { imgs, idx ->
            imgs[idx]?.startsWith("http") == true && true == entrust
        }
        // The server's bucket and path override the defaults only when both are non-empty;
        // otherwise the values given to the FileUploadUtils constructor stay in use.
        uploader.getUploadOssInfo(viewModelScope) { resp ->
            val bucket = resp?.imagesBucket
            val path = resp?.imagesUploadPath
            if (bucket != null && bucket.isNotEmpty() && path != null && path.isNotEmpty()) {
                uploader.bucket = bucket
                uploader.uploadPath = path
            }
            // Null entries become "" so the uploader receives a list of the same length and order.
            uploader.uploadPathsRecursively(
                mPath = images.map { it ?: "" },
                condition = *arrayOf(selector),
                onSuccess = {
                    paramsMap["screenshots"] = it
                    if (true == entrust) flattenAndRestartApply(paramsMap) else applyTransactionReal(paramsMap)
                },
                onFailure = {
                    ToastUtils.showContextToast(getContext(), "图片上传错误，请重新申请")
                    applyLiveData.postValue(null)
                }
            )
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; the game and child
     * checks are skipped when entrust is set, because an existing transaction already has them.
     */
    fun validateAndSubmit() {
        if (gameId == 0 && !entrust) {
            ToastUtils.showResToastIn(getContext(), R.string.please_addgame)
            return
        }
        if (childId == 0 && !entrust) {
            ToastUtils.showResToastIn(getContext(), R.string.please_minnumber)
            return
        }
        // The value checked here is the server text in gameServiceInfoLiveData, not the child
        // name.
        val childNameInput = gameServiceInfoLiveData.value ?: ""
        if (TextUtils.isEmpty(childNameInput)) {
            ToastUtils.showResToastIn(getContext(), R.string.please_input_minnumber)
            return
        }
        if (emojiPattern.matcher(childNameInput).find()) {
            ToastUtils.showContextToast(getContext(), "游戏区服不支持表情")
            return
        }
        // Length counts UTF-16 chars, so "a" fails and a 20-char name passes; the error flag lets
        // the view mark the field.
        if (childNameInput.length < 2 || childNameInput.length > 20) {
            ToastUtils.showContextToast(getContext(), "游戏区服字数,需2-20字")
            nameErrorFlag.value = true
            return
        }
        val priceInput = priceLiveData.value ?: ""
        if (TextUtils.isEmpty(priceInput)) {
            ToastUtils.showResToastIn(getContext(), R.string.please_sellprice)
            return
        }
        // Text that does not parse becomes 0 and so fails the 6 to 10000 range, which includes
        // both ends.
        val priceValue = TextFormatter.parseLong(priceInput, 0L)
        if (priceValue < 6 || priceValue > 10000) {
            ToastUtils.showContextToast(getContext(), "出售价格在6-10000之间")
            return
        }
        val titleInput = titleLiveData.value ?: ""
        if (TextUtils.isEmpty(titleInput)) {
            ToastUtils.showResToastIn(getContext(), R.string.please_title)
            return
        }
        if (emojiPattern.matcher(titleInput).find()) {
            ToastUtils.showContextToast(getContext(), getContext().getString(R.string.str_transaction_not_support_emoji))
            return
        }
        if (titleInput.length < 5) {
            ToastUtils.showResToastIn(getContext(), R.string.pleas_title_size)
            return
        }
        val descInput = descLiveData.value ?: ""
        // The description is optional; only a non-empty one must reach 10 chars and be free of
        // emoji.
        if (!TextUtils.isEmpty(descInput)) {
            if (descInput.length < 10) {
                ToastUtils.showResToastIn(getContext(), R.string.please_shopdec_size)
                shopDescErrorFlag.value = true
                return
            }
            if (emojiPattern.matcher(descInput).find()) {
                ToastUtils.showContextToast(getContext(), getContext().getString(R.string.str_goods_not_support_emoji))
                return
            }
        }
        val gameInfoInput = gameInfoLiveData.value ?: ""
        if (!TextUtils.isEmpty(gameInfoInput) && emojiPattern.matcher(gameInfoInput).find()) {
            ToastUtils.showContextToast(getContext(), "二级密码不支持表情")
            return
        }
        val screenshots = screenshotsLiveData.value
        // && binds tighter than ||, so this passes when there are at least 3 screenshots or when
        // poundage is off. Passing only emits submitSignal; no request is sent from here.
        if (screenshots != null && screenshots.size >= 3 || !poundageEnabled) {
            submitSignal.setValue(Unit)
            return
        }
        ToastUtils.showContextToast(getContext(), "最少需要添加3张商品截图")
    }

    fun onAddGameClick(view: View) {
        view.getContext().startActivity(Intent(view.getContext(), AddGameActivity::class.java).putExtra("addGame", true))
    }

    fun onSubmitClick(view: View) {
        // The network check comes before validation, so offline users get a network toast and no
        // field errors.
        if (NetworkState.isConnected()) {
            validateAndSubmit()
        } else {
            ToastUtils.showCustomToast(getContext(), getContext().getString(R.string.network_err))
        }
    }

    fun submitRequest() {
        viewModelScope.launch {
            // A new HashMap built from the public params, so the keys added below go into this map
            // only.
            val paramsMap: MutableMap<String, Any?> = HashMap(PublicParams.build(getContext()))
            if (entrust) {
                // If transactionDetails is null no id or screenshot keys are added, yet the
                // request still goes on to restartTransaction.
                transactionDetails?.let { details ->
                    putParam(details.id, paramsMap, "id")
                    if (!poundageEnabled) {
                        paramsMap["screenshotsEntrust"] = "yes"
                    } else {
                        // Without 3 screenshots this returns from the coroutine, so no request is
                        // sent and statusLiveData is not set.
                        if (screenshotsLiveData.value == null || screenshotsLiveData.value?.size!! < 3) {
                            ToastUtils.showContextToast(getContext(), "请至少上传三张以上的图片")
                            return@launch
                        }
                        paramsMap["screenshotsEntrust"] = "no"
                        // Delete ids are sent only when the transaction came with server
                        // screenshots.
                        if (goodsScreenshots != null && goodsScreenshots!!.size > 0) {
                            paramsMap["deleteScreenshotsIds"] = deleteScreenshotIds
                        }
                        paramsMap["screenshots"] = screenshotsLiveData.value ?: ""
                    }
                }
            } else {
                putParam(childId, paramsMap, "childUserId")
                // New applications always set screenshotsEntrust, so applyWithScreenshots always
                // finds that key when called from here.
                if (!poundageEnabled) {
                    paramsMap["screenshotsEntrust"] = "yes"
                } else {
                    paramsMap["screenshotsEntrust"] = "no"
                    if (screenshotsLiveData.value == null || screenshotsLiveData.value?.size!! < 3) {
                        ToastUtils.showContextToast(getContext(), "请至少上传三张以上的图片")
                        return@launch
                    }
                    paramsMap["screenshots"] = screenshotsLiveData.value ?: ""
                }
            }
            paramsMap["gameInfo"] = gameInfoLiveData.value ?: ""
            paramsMap["gameServiceInfo"] = gameServiceInfoLiveData.value ?: ""
            val priceInput = priceLiveData.value ?: ""
            val priceValue = TextFormatter.parseLong(priceInput, 0L)
            // A parsed value is scaled as a number, e.g. "15" becomes 1500; when parsing gives 0
            // the raw text with "00" appended is sent as a String.
            if (priceValue == 0L) {
                paramsMap["price"] = priceInput + "00"
            } else {
                paramsMap["price"] = priceValue * 100
            }
            paramsMap["tradeTitle"] = titleLiveData.value ?: ""
            paramsMap["productDesc"] = descLiveData.value ?: ""
            // Set before dispatch so the view can show progress while uploads and the request run.
            statusLiveData.value = "正在提交申请中"
            if (entrust) {
                restartTransaction(paramsMap)
            } else {
                applyWithScreenshots(paramsMap)
            }
        }
    }

    fun restartTransaction(paramsMap: MutableMap<String, Any?>) {
        // "no" means the screenshots list is part of the request; the list must still be a List,
        // as stored by submitRequest, for this cast to work.
        if ("no" == paramsMap["screenshotsEntrust"]) {
            val images = paramsMap["screenshots"] as List<String?>?
            AppLog.logInfoWithTag("ljx", "restartTransaction screenshots:" + (images?.size?.toString()))
            if (images != null) {
                uploadScreenshotsThenApply(images, paramsMap)
            } else {
                flattenAndRestartApply(paramsMap)
            }
        } else {
            // For any other screenshotsEntrust value the list is dropped and the restart request
            // is sent without screenshots.
            paramsMap.remove("screenshots")
            flattenAndRestartApply(paramsMap)
        }
    }

    /**
     * Mirrors restartTransaction for a new application, ending in applyTransactionReal instead of
     * flattenAndRestartApply; a map without screenshotsEntrust is sent straight on.
     */
    fun applyWithScreenshots(paramsMap: MutableMap<String, Any?>) {
        if (paramsMap.containsKey("screenshotsEntrust")) {
            if ("no" == paramsMap["screenshotsEntrust"]) {
                val images = paramsMap["screenshots"] as List<String?>?
                if (images != null) {
                    uploadScreenshotsThenApply(images, paramsMap)
                } else {
                    applyTransactionReal(paramsMap)
                }
            } else {
                paramsMap.remove("screenshots")
                applyTransactionReal(paramsMap)
            }
        } else {
            applyTransactionReal(paramsMap)
        }
    }

    /**
     * Turns the list into indexed keys before sending, e.g. [a, b] becomes screenshots[0]=a and
     * screenshots[1]=b; a null or empty list is just removed, so the request never carries the raw
     * list.
     */
    fun applyTransactionReal(paramsMap: MutableMap<String, Any?>) {
        viewModelScope.launch {
            if (paramsMap.containsKey("screenshots")) {
                val listImages = paramsMap["screenshots"] as List<*>?
                if (listImages != null && listImages.isNotEmpty()) {
                    for (i in listImages.indices) {
                        paramsMap["screenshots[$i]"] = listImages[i]
                    }
                    paramsMap.remove("screenshots")
                } else {
                    paramsMap.remove("screenshots")
                }
            }
            accountTransactionService.applyTransaction(paramsMap)
                .catch {
                    // Errors go to handleError and observers receive null.
                    handleError(it)
                    applyLiveData.postValue(null)
                }.collect {
                    applyLiveData.postValue(it)
                }
        }
    }

    /**
     * Turns deleteScreenshotsIds and screenshots into indexed keys in the same way as
     * applyTransactionReal, e.g. ids [7, 9] become deleteScreenshotsIds[0]=7 and
     * deleteScreenshotsIds[1]=9, then calls restartApply.
     */
    fun flattenAndRestartApply(paramsMap: MutableMap<String, Any?>) {
        var listAny: List<*>?
        if (paramsMap.containsKey("deleteScreenshotsIds")) {
            listAny = paramsMap["deleteScreenshotsIds"] as List<*>?
            if (listAny != null && listAny.isNotEmpty()) {
                for (i in listAny.indices) {
                    paramsMap["deleteScreenshotsIds[$i]"] = listAny[i]
                }
                paramsMap.remove("deleteScreenshotsIds")
            } else {
                paramsMap.remove("deleteScreenshotsIds")
            }
        }
        if (paramsMap.containsKey("screenshots")) {
            listAny = paramsMap["screenshots"] as List<*>?
            if (listAny != null && listAny.isNotEmpty()) {
                for (i in listAny.indices) {
                    paramsMap["screenshots[$i]"] = listAny[i]
                }
                paramsMap.remove("screenshots")
            } else {
                paramsMap.remove("screenshots")
            }
        }
        viewModelScope.launch {
            accountTransactionService.restartApply(paramsMap).catch {
                handleError(it)
                applyLiveData.postValue(null)
            }.collect {
                // The response value is not passed on; each emission posts a new ApplyBean, so
                // observers can tell success only by a non-null value.
                val applyBean = ApplyBean()

                applyLiveData.postValue(applyBean)
            }
        }
    }

    /**
     * Net income for a typed price: with price 100 and feeRate 0.05 the charge is 5.0. If the
     * cached minimumSum is 10, the charge is below it, so income is 100 - 10 = 90, and a price of
     * 5 would give "0". With no minimum it is "95.0". The minimum here comes from SystemUserCache,
     * not from poundageAmount.
     */
    fun onSellPriceChanged(text: CharSequence?) {
        // Empty input clears the income text instead of showing 0.
        val incomeText = if (TextUtils.isEmpty(text)) {
            ""
        } else {
            val sellPrice = TextFormatter.parseInt(text.toString(), 0)
            if (feeRate == 0.0) {
                sellPrice.toString()
            } else {
                val serviceCharge = sellPrice * feeRate
                val minimumFee = SystemUserCache.cache?.minimumSum ?: 0
                if (serviceCharge < minimumFee) {
                    val income = sellPrice - minimumFee
                    if (income < 0) "0" else income.toString()
                } else {
                    (sellPrice - serviceCharge).toString()
                }
            }
        }
        netIncomeLiveData.value = incomeText
    }

    fun onSelectTrumpetClick(view: View) {
        // A game must be chosen first, since its id is passed on to the picker.
        if (gameId == 0) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.str_please_add_game))
        } else {
            // The server text is cleared before the picker opens, so it has to be loaded again for
            // whichever child comes back.
            gameServiceInfoLiveData.value = ""
            val intent = Intent(view.getContext(), SelectTrumpetActivity::class.java)
            trumpetList?.let {
                // as? gives null when the list is not Serializable, and in that case the extra is
                // put with a null value.
                intent.putExtra("gameArry", it as? Serializable)
            }
            intent.putExtra("gameId", gameId.toString())
            intent.putExtra("selectTrumpet", true)
            // childId goes into the intent only when a child is already chosen, and both ids go as
            // Strings.
            if (childId != 0) {
                intent.putExtra("childId", childId.toString())
            }
            view.getContext().startActivity(intent)
        }
    }

    fun updatePoundageTips(chargeProportion: String) {
        // poundageEnabled is synced from poundageConfigFlag on every call and is false when the
        // flag has no value.
        poundageEnabled = poundageConfigFlag.value ?: false
        // A nonzero proportion sets feeRate to proportion / 100, e.g. "5" gives 0.05; zero or
        // unparsable text leaves feeRate as it was and shows the no-poundage tip.
        if (0 != TextFormatter.parseInt(chargeProportion, 0)) {
            val rateValue = TextFormatter.parseInt(chargeProportion, 0)
            feeRate = rateValue * 1.0 / 100
            if (rateValue == 0) {
                poundageTipsLiveData.value = getContext().getString(R.string.str_sell_no_poundage)
            } else {
                // The tip that includes the minimum amount is used only when poundageAmount is
                // positive.
                if (poundageAmount > 0) {
                    poundageTipsLiveData.value = getContext().getString(R.string.str_sell_poundage_tips_1, chargeProportion, poundageAmount)
                } else {
                    poundageTipsLiveData.value = getContext().getString(R.string.str_sell_poundage_tips_2, chargeProportion)
                }
            }
        } else {
            poundageTipsLiveData.value = getContext().getString(R.string.str_sell_no_poundage)
        }
    }

    fun getGameNameLiveData() = gameNameLiveData
    fun getShopDescErrorFlag() = shopDescErrorFlag
    fun getDescLiveData() = descLiveData
    fun getPriceLiveData() = priceLiveData
    fun getGameServiceInfoLiveData() = gameServiceInfoLiveData
    fun getNameErrorFlag() = nameErrorFlag
    fun getTrumpetList() = trumpetList
    fun getDeleteScreenshotIds() = deleteScreenshotIds
    fun getTransactionDetails() = transactionDetails
    fun getGoodsScreenshots() = goodsScreenshots
    fun getGameId() = gameId
    fun getChildId() = childId
    fun getPoundageAmount() = poundageAmount
    fun getFeeRate() = feeRate
    fun getSelectedImageUrls() = selectedImageUrls
    fun getNetIncomeLiveData() = netIncomeLiveData
    fun getPoundageTipsLiveData() = poundageTipsLiveData
    fun getStatusLiveData() = statusLiveData
    fun getTransactionLiveData() = transactionLiveData
    fun getTitleLiveData() = titleLiveData
    fun getGameInfoLiveData() = gameInfoLiveData
    fun getPoundageConfigFlag() = poundageConfigFlag
    fun getPoundageEnabled() = poundageEnabled
    fun getScreenshotsEntrustFlag() = screenshotsEntrustFlag
    fun getEntrust() = entrust
    fun getScreenshotsLiveData() = screenshotsLiveData
    fun getDetailsLoaded() = detailsLoaded
    fun getChildNameLiveData() = childNameLiveData
    fun getApplyLiveData() = applyLiveData
    fun getSubmitSignal() = submitSignal

    /**
     * The setters only assign the field; unlike selectGame, setGameId does not reset the child,
     * server text or trumpet list, and no LiveData is updated.
     */
    fun setTrumpetList(list: List<TrumpetEntity>?) {
        trumpetList = list
    }

    fun setDeleteScreenshotIds(ids: ArrayList<Int>) {
        deleteScreenshotIds = ids
    }

    fun setTransactionDetails(details: TransactionDetailsBean?) {
        transactionDetails = details
    }

    fun setGoodsScreenshots(screenshots: MutableList<ImageBean>?) {
        goodsScreenshots = screenshots
    }

    fun setGameId(id: Int) {
        gameId = id
    }

    fun setChildId(id: Int) {
        childId = id
    }

    fun setPoundageAmount(amount: Int) {
        poundageAmount = amount
    }

    fun setFeeRate(rate: Double) {
        feeRate = rate
    }

    fun setSelectedImageUrls(urls: ArrayList<String?>?) {
        selectedImageUrls = urls
    }

    fun setPoundageEnabled(enabled: Boolean) {
        poundageEnabled = enabled
    }

    fun setEntrust(isEntrust: Boolean) {
        entrust = isEntrust
    }

    /**
     * List cached for SelectTrumpetActivity; selectGame sets it back to null when the game
     * changes.
     */
    @JvmField var trumpetList: List<TrumpetEntity>? = null
    /**
     * Sent only on restart submissions, and only when goodsScreenshots is non-empty.
     */
    @JvmField var deleteScreenshotIds = ArrayList<Int>()
    @JvmField var transactionDetails: TransactionDetailsBean? = null
    @JvmField var goodsScreenshots: MutableList<ImageBean>? = null
    /**
     * 0 means no game or child is chosen, and validation and onSelectTrumpetClick treat it that
     * way.
     */
    @JvmField var gameId = 0
    @JvmField var childId = 0
    /**
     * Minimum fee used by loadTransactionDetails and the poundage tip; 0 means no minimum.
     */
    @JvmField var poundageAmount = 0
    /**
     * Fraction taken from the price; 0.0 means no fee, so income equals price.
     */
    @JvmField var feeRate = 0.0
    @JvmField var selectedImageUrls: ArrayList<String?>? = null
    @JvmField val gameNameLiveData = MutableLiveData<String>()
    @JvmField val detailsLoaded = MutableLiveData<Boolean>(true)
    @JvmField val childNameLiveData = MutableLiveData<String>()
    @JvmField val gameServiceInfoLiveData = MutableLiveData<String>()
    @JvmField val nameErrorFlag = MutableLiveData<Boolean>()
    /**
     * Both flags start from the cached insteadOfUpload value: 1 makes this one true and 0 makes
     * the next one true; with no cache both are false. loadTransactionDetails replaces this one
     * with the transaction's screenshotsEntrust.
     */
    @JvmField val screenshotsEntrustFlag = MutableLiveData<Boolean>(
        SystemUserCache.cache?.insteadOfUpload == 1
    )
    @JvmField val poundageConfigFlag = MutableLiveData<Boolean>(
        SystemUserCache.cache?.insteadOfUpload == 0
    )
    /**
     * Starts true and is replaced by updatePoundageTips; when false, the 3-screenshot minimum is
     * skipped and "yes" is sent as screenshotsEntrust.
     */
    @JvmField var poundageEnabled = true
    /**
     * false sends a new application; true sends a restart of the transaction held in
     * transactionDetails.
     */
    @JvmField var entrust = false
    @JvmField val poundageTipsLiveData = MutableLiveData<String>()
    @JvmField val netIncomeLiveData = MutableLiveData<String>()
    @JvmField val priceLiveData = MutableLiveData<String>()
    @JvmField val titleLiveData = MutableLiveData<String>()
    @JvmField val descLiveData = MutableLiveData<String>()
    @JvmField val shopDescErrorFlag = MutableLiveData<Boolean>()
    @JvmField val gameInfoLiveData = MutableLiveData<String>()
    /**
     * Entries may be local paths or http URLs; the upload selector tells them apart by the "http"
     * prefix.
     */
    @JvmField val screenshotsLiveData = MutableLiveData<List<String?>?>()
    @JvmField val submitSignal = MutableLiveData<Unit>()
    @JvmField val transactionLiveData = MutableLiveData<TransactionDetailsBean?>()
    /**
     * null on any failed upload or request; a non-null value means success.
     */
    @JvmField val applyLiveData = MutableLiveData<ApplyBean?>()
    @JvmField val statusLiveData = MutableLiveData<String>()
    /**
     * Default bucket and path for the uploader, used unless the server's upload info supplies both
     * values.
     */
    private val bucketName = "sample-public-prod"
    private val imagesUploadPath = "account-transaction/images"
    private val uploader = FileUploadUtils("ACCOUNT_TRANSACTION", bucketName, imagesUploadPath)
}
