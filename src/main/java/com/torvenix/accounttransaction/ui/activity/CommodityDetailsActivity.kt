/*
 * Shows the details screen for one commodity. It reads the item id and flags from the launching
 * Intent, asks CommodityDetailsViewModel for the goods data, and fills a header view with the
 * price, screenshots and download button. That header sits above a TransactionAdapter list of
 * related goods. A LoadSir LoadService wrapped around the coordinator layout switches between the
 * loading, success, empty and error states. When the "system" extra is set, the item status is
 * fetched first, and it sets isClinch and isSold before the details load. onResume reloads on
 * every resume, and the observers registered in observe() push each result into the view model's
 * refresh event and the views.
 */
package com.torvenix.accounttransaction.ui.activity

import accounttransaction.adapter.TransactionAdapter
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import accounttransaction.databinding.ActivityCommodityDetailsBinding
import accounttransaction.databinding.CommodityDetailsHeadBinding
import accounttransaction.treasure.TreasureGuideAttachView
import app.dialog4.DialogHelper
import app.dialog4.PriceReminderDialog
import event.BusEvent
import com.torvenix.pellanix.BR
import app.download.AppInstallChecker
import org.greenrobot.eventbus.Subscribe
import app.vip.AtEnableVerifyViewModel
import app.util.AmountFormatter
import app.util.GsonUtils
import app.util.ImageViewerLoader
import app.util.PrefsStore
import app.util.ToastUtils
import app.util.TrackingEvent
import accounttransaction.viewmodel.CommodityDetailsViewModel
import accounttransaction.viewmodel.TakeTreasureGuideViewModel

class CommodityDetailsActivity : BaseObserverFragmentActivity<ActivityCommodityDetailsBinding>() {

    private var detailsViewModel: CommodityDetailsViewModel? = null
    /**
     * Read from the "game_id" extra. Only values above zero start the treasure-guide load once the
     * commodity data arrives.
     */
    private var gameId = 0L
    /**
     * Comes from the "is_clinch" extra, or in system mode is set when the status is "4" or "7". It
     * is passed to getShopDetails and updateButtonEnabled.
     */
    private var isClinch = false
    /**
     * Comes from the "system" extra and decides whether reloads go through loadCommodityStatus or
     * straight to loadDetails.
     */
    private var fromSystem = false
    /**
     * Taken from the "id" extra, or empty when it is absent. Price-remind calls parse it to Long
     * and use 0 when it does not parse.
     */
    private var commodityId  = ""
    private var commodityAdapter: TransactionAdapter? = null
    /**
     * Assigned in initView. Until then every call through it is skipped by the safe calls.
     */
    var loadService: LoadService<*>? = null
    private var takeTreasureHelper: TreasureGuideAttachView? = null
    /**
     * Set only by loadCommodityStatus, true when the status is "5". When true, the commodity
     * observer forces the sold state.
     */
    private var isSold = false
    /**
     * Header binding inflated in setupRecyclerView and added as the adapter header. It holds the
     * screenshot list view and the download progress bar.
     */
    var binding2: CommodityDetailsHeadBinding? = null
    /**
     * The last goodsDetails received. It stays null before the first commodity result, so the
     * price dialog and the screenshot viewer do nothing until then.
     */
    private var goodsDetails: GoodsDetailsBean? = null
    /**
     * Filled from goodsDetails on the first screenshot click and never cleared, so later reloads
     * keep using the first list.
     */
    private val screenshotUrls: MutableList<String> = ArrayList()

    private var recommendViewModel: TakeTreasureGuideViewModel? = null
    private var tradeViewModel: AtEnableVerifyViewModel? = null
    /**
     * Seeded from verifyConfig.goodsDepreciate and overwritten by switch results. The dialog
     * toggle starts on only when this equals AppConfig.STATE_ON.
     */
    private var priceCutStatus = NONE
    /**
     * Captured in the dialog's button callback so that switch results can flip its toggle. It
     * stays null until a dialog button is pressed.
     */
    private var priceCutDialog: PriceReminderDialog? = null


    /**
     * Any BusEvent delivered to this subscriber closes the screen, whatever the event's content.
     */
    @Subscribe
    fun EventBusCloseActivity(event: BusEvent?) {
        finish()
    }

    /**
     * Casts obj to AppInfo, so any other type throws ClassCastException. The progress bar updates
     * only when this screen has goodsDetails and the refresh event's goods appId equals
     * info.appid; for example, appid 42 updates only the page of app 42. It always returns 0.
     */
    override fun handleMainEvent(obj: Any): Int {
        val info = obj as AppInfo
        goodsDetails?.let { details ->
            val event = detailsViewModel?.getRefreshEvent()
            event?.goodsDetails?.let {
                if (info.appid == it.appId.toLong()) {
                    updateDownloadProgress(info)
                }
            }
        }
        return 0
    }

    override fun getClassName()= getString(R.string.commodity_details)

    /**
     * Binds the view model and its refresh event into the layout. detailsViewModel must already be
     * set by initViewModel, or null is bound.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_commodity_details, detailsViewModel).apply {
            addBindingParam(BR.viewModel, detailsViewModel)
            addBindingParam(BR.detail, detailsViewModel?.getRefreshEvent())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_details
    }

    override fun initView() {
        gameId = intent?.getLongExtra("game_id", 0) ?: 0
        isClinch = intent?.getBooleanExtra("is_clinch", false) ?: false
        fromSystem = intent?.getBooleanExtra("system", false) ?: false
        commodityId = intent?.getStringExtra("id")?:""

        detailsViewModel?.apply {
            setRecommended(intent?.getBooleanExtra("title", false) ?: false)
        }

        setupActionBar()
        setupRecyclerView()

        takeTreasureHelper = TreasureGuideAttachView(this)
        // LoadSir calls this lambda when the user taps to reload. It shows loading and reloads by
        // the same rule as onResume, except that in system mode it does nothing when commodityId
        // is empty.
        loadService = LoadSir.getDefault().register(binding?.coordinatorLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            if (fromSystem) {
                if (commodityId.isNotEmpty()) {
                    loadCommodityStatus()
                }
            } else {
                loadDetails()
            }
        }
    }

    override fun initViewModel() {
        detailsViewModel = getActivityViewModel(CommodityDetailsViewModel::class.java)
        recommendViewModel = getActivityViewModel(TakeTreasureGuideViewModel::class.java)
        tradeViewModel = getActivityViewModel(AtEnableVerifyViewModel::class.java)
    }

    /**
     * System config is requested only for logged-in users, and its verifyConfig result seeds
     * priceCutStatus.
     */
    override fun loadData() {
        if (SystemUserCache.cache?.loginStatus == true) {
            tradeViewModel?.getSystemConfig()
        }
    }

    override fun observe() {
        // Each detailEvent emission is tracked and cancels the price reminder for this commodity
        // id; an id that does not parse is sent as 0.
        detailsViewModel?.getRefreshEvent()?.detailEvent?.observe(this) {
            TrackingEvent.trackEventWithValue(this@CommodityDetailsActivity, "商品详情", "不再提醒")
            detailsViewModel?.cancelPriceRemind(TextFormatter.toLongOrDefault(commodityId, 0L))
        }

        // A null recommend result resets the view to empty text, with both count and status at
        // AppConfig.STATE_OFF.
        detailsViewModel?.getRecommendLiveData()?.observe(this) {
           it?.let {
               detailsViewModel?.updateRecommendView(it.recommendDesc ?: "",it.recommendCount,it.recommendStatus)
           } ?: run {
               detailsViewModel?.updateRecommendView("",AppConfig.STATE_OFF,AppConfig.STATE_OFF)
           }
        }

        detailsViewModel?.getActionResult()?.observe(this) {
            detailsViewModel?.getRefreshEvent()?.updateMarkDownState(it)
            ToastUtils.showToast(this@CommodityDetailsActivity, "设置成功~")
        }

        // Main data path. It shows success, loads the treasure guide when gameId is positive, then
        // fills the list. An empty related list sets tabIndex to 8 instead; a null list is not
        // counted as empty and goes to setNewInstance as null.
        detailsViewModel?.getCommodityLiveData()?.observe(this) {
            loadService?.showSuccess()
            if (gameId > NONE) {
                recommendViewModel?.apply {
                    loadTakeTreasure(gameId)
                }
            }
            if (it.relGoodsList?.isEmpty() == true) {
                detailsViewModel?.getRefreshEvent()?.tabIndex = 8
            } else {
                commodityAdapter?.setNewInstance(it.relGoodsList?.toMutableList())
            }

            it.goodsDetails?.let { details ->
                goodsDetails = details
                details.goodsScreenshotsList?.let { urls ->
                    if (urls.isNotEmpty()){
                        binding2?.patternListView?.setImageList(this,GoodsDetailsBean.getPatterns(urls));
                    }
                }
                updatePriceViews()
                refreshDownloadButton()
            }
            // Runs after updatePriceViews, so for sold items these calls override the flags and
            // price just bound, setting the price text to 0.
            if (isSold) {
                detailsViewModel?.getRefreshEvent()?.markDownState?.set(isSold)
                detailsViewModel?.getRefreshEvent()?.updateMarkDownState(false)
                detailsViewModel?.getLoadingState()?.set(isSold)
                detailsViewModel?.setClosed(isSold)
                detailsViewModel?.updatePriceText(NONE.toLong())
                detailsViewModel?.getButtonEnabled()?.set(isSold)
            }
        }


        // The login check runs first. The price is formatted by AmountFormatter, parsed as Double
        // (0.0 if it is not numeric) and truncated, so a formatted "19.99" compares as 19. The
        // dialog opens only above AppConfig.MIN_PRICE; otherwise a toast is shown.
        detailsViewModel?.getRefreshEvent()?.moreEvent?.observe(this) {
            TrackingEvent.trackEventWithValue(this@CommodityDetailsActivity, "商品详情", "降价提醒")
            // The reminder dialog is skipped whenever handleLoginExpired returns true.
            if (SystemUserCache.handleLoginExpired()) return@observe

            goodsDetails?.let { item ->
                val current = (AmountFormatter.centsToYuanTwoDecimals(item.price).toDoubleOrNull() ?: 0.0).toInt()

                if (current > AppConfig.MIN_PRICE) {
                    showPriceCutDialog(item)
                } else {
                    ToastUtils.showAppToast("商品已是最低价格，不能再议价~")
                }
            }
        }

        // A non-empty list is attached to the adapter after a delay, while a null or empty list
        // detaches the guide.
        recommendViewModel?.takeTreasureList?.observe(this) { list ->
            if (list != null && list.size > NONE) {
                commodityAdapter?.let { takeTreasureHelper?.showListDelayed(it, list) }
            } else {
                commodityAdapter?.let { takeTreasureHelper?.detach(it) }
            }
        }

        tradeViewModel?.verifyConfig?.observe(this) {
            priceCutStatus = it.goodsDepreciate
        }

        // Null results are ignored. The toggle changes only after a dialog button has stored
        // priceCutDialog, but priceCutStatus is updated whenever that dialog exists.
        tradeViewModel?.getSwitchResult()?.observe(this) { success ->
            success?.let {
                priceCutDialog?.getPriceReductionToggle()?.apply {
                    if (it) {
                        priceCutStatus = AppConfig.STATE_ON
                        toggleOn()
                    } else {
                        priceCutStatus = AppConfig.STATE_OFF
                        toggleOff()
                    }
                }
            }
        }
    }

    /**
     * Each resume shows loading and reloads the data, so returning from a child screen refreshes
     * the page. It also requests the recommend state for commodityId.
     */
    override fun onResume() {
        super.onResume()
        loadService?.showCallback(LoadingCallback::class.java)
        if (fromSystem) {
            loadCommodityStatus()
        } else {
            loadDetails()
        }
        detailsViewModel?.httpRecommendState(commodityId?:"")
    }

    private fun setupActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleRes(R.string.commodity_details, "#000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { this@CommodityDetailsActivity.finish() }
        }
    }

    /**
     * The adapter starts with an empty list. Its header binding uses the same view model and
     * refresh event as the activity layout, so both show the same state.
     */
    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CommodityDetailsActivity)
            setHasFixedSize(true)

            commodityAdapter = TransactionAdapter(ArrayList())
            binding2 = CommodityDetailsHeadBinding.inflate(layoutInflater).also {
                // STRIKE_THRU_TEXT_FLAG is added to the existing paint flags on the
                // original-price text.
                it.labelText2.paintFlags = it.labelText2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.setVariable(BR.detail, detailsViewModel?.getRefreshEvent())
                it.setVariable(BR.viewModel, detailsViewModel)
                // The screenshot URL list is built once on the first click, skipping images with
                // null URLs. The clicked URL's index in that list becomes the viewer's start
                // position, and a fresh ImageView is passed as the source view that the callback
                // assigns back to the popup.
                it.patternListView.setOnClickResultlistener { url ->
                    if (screenshotUrls.size <= NONE) {
                        goodsDetails?.let { item ->
                            item.goodsScreenshotsList?.forEach { image ->
                                image.url?.let {
                                    screenshotUrls.add(it)
                                }
                            }
                        }
                    }
                    val location = screenshotUrls.indexOf(url)
                    val imageView = ImageView(this@CommodityDetailsActivity)
                    DialogHelper.showImageViewer(
                        this@CommodityDetailsActivity,
                        imageView,
                        location,
                        screenshotUrls,
                        { popupView, position -> popupView?.updateSrcView(imageView) },
                        ImageViewerLoader()
                    ).show()
                }
            }

            binding2?.root?.let { commodityAdapter?.addHeaderView(it) }
            adapter = commodityAdapter

            detailsViewModel?.updateButtonEnabled(isClinch)

            // Clicks are routed by the logged-in user. The seller opens TransactionDetailsActivity
            // with status "2", or "4" plus orderNo when clinchTime is set; the buyer gets status
            // "1" with orderNo; anyone else opens another CommodityDetailsActivity. Each route
            // finishes this screen, and a null item or user does nothing.
            commodityAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = commodityAdapter?.getItem(position) as AtHomeBean?
                val user = SystemUserCache.cache?.userId

                if (item != null && user != null) {
                    if (item.userId == user) {
                        val intent = Intent(this@CommodityDetailsActivity, TransactionDetailsActivity::class.java)
                        intent.putExtra("id", item.goodsId.toString())
                        if (TextUtils.isEmpty(item.clinchTime)) {
                            intent.putExtra("status", "2")
                        } else {
                            intent.putExtra("orderNo", item.orderNo)
                            intent.putExtra("status", "4")
                        }
                        intent.putExtra("transactionIn", true)
                        startActivity(intent)
                    } else if (item.buyUserId == user) {
                        val intent = Intent(this@CommodityDetailsActivity, TransactionDetailsActivity::class.java)
                        intent.putExtra("id", item.goodsId.toString())
                        intent.putExtra("orderNo", item.orderNo)
                        intent.putExtra("status", "1")
                        intent.putExtra("transactionIn", true)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@CommodityDetailsActivity, CommodityDetailsActivity::class.java)
                        intent.putExtra("id", item.goodsId.toString())
                        intent.putExtra("is_clinch", !TextUtils.isEmpty(item.clinchTime))
                        startActivity(intent)
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Binds the details and sets the loading state true when clinchTime is non-empty. The price
     * text falls back to 0 when goodsDetails or its price is null.
     */
    private fun updatePriceViews() {
        detailsViewModel?.getRefreshEvent()?.bindGoodsDetails(goodsDetails)
        detailsViewModel?.getLoadingState()?.set(!TextUtils.isEmpty(goodsDetails?.clinchTime))
        detailsViewModel?.updatePriceText(goodsDetails?.price?:NONE.toLong())

        // The extra price text is handled only for items without clinchTime, using a JSON map
        // stored under a prefs key. A parse error prints the trace and leaves the view as it was;
        // a missing or blank entry hides the view.
        if (TextUtils.isEmpty(goodsDetails?.clinchTime)) {
            var jsonContent = PrefsStore.getCommonString("bm_anniversary_config")
            if (jsonContent.isNotEmpty()) {
                val map: Map<*, *>? = try {
                    // A TypeToken carries the generic Map type that Gson needs to parse into a
                    // map.
                    val type = object : TypeToken<Map<Any,Any>>() {}.type
                    GsonUtils.gson.fromJson(jsonContent, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                map?.let {
                    if (null==it["activity_buy_cutton_content"] || TextUtils.isEmpty(it["activity_buy_cutton_content"].toString())) {
                        binding?.priceText?.visibility = View.GONE
                    } else {
                        binding?.priceText?.text = it["activity_buy_cutton_content"].toString()
                        binding?.priceText?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun loadDetails() {
        detailsViewModel?.getReturningBeans()
        detailsViewModel?.getShopDetails(isClinch, commodityId)
    }

    /**
     * Status "4" or "7" sets isClinch and "5" sets isSold, and then the details load with those
     * flags. On failure, the empty callback shows when the network is available and the error
     * callback when it is not.
     */
    private fun loadCommodityStatus() {
        detailsViewModel?.goodsStatus(commodityId,{
            isClinch = TextUtils.equals("4", it.status) || TextUtils.equals("7", it.status)
            isSold = TextUtils.equals("5", it.status)
            loadDetails()
        },{
            if (NetworkState.isNetworkAvailable()) {
                loadService?.showCallback(EmptyCallback2::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        })
    }

    /**
     * When the refresh event builds an AppInfo, its status is set to 2 if the package is
     * installed, and then it is shown. Otherwise, if goodsDetails has an appPackageH5, a blank
     * AppInfo with status 4 is shown.
     */
    private fun refreshDownloadButton() {
        val progress = binding2?.viewModel?.getRefreshEvent()?.buildAppInfo()
        progress?.let {
            if (AppInstallChecker.isInstalled(this@CommodityDetailsActivity, it.apppackagename)) {
                it.appstatus = 2
            }
            updateDownloadProgress(it)
        } ?: let {
            if (!ObjectUtils.isEmpty(goodsDetails) && !ObjectUtils.isEmpty(goodsDetails?.appPackageH5)) {
                val info = AppInfo().apply {
                    appstatus = 4
                }
                binding2?.titleBar?.progressBar?.setText(info)
            }
        }
    }

    /**
     * 刷新下载进度
     * @param progress AppInfo
     */
    private fun updateDownloadProgress(progress: AppInfo) {
        binding2?.titleBar?.progressBar?.apply {
            setText(progress)
        }
    }

    /**
     * The dialog's toggle starts from priceCutStatus. Button 5 switches the reminder off and 4
     * switches it on. Button 3 submits the expected price only for non-empty input, parsed to Long
     * with 0 as fallback. Other codes are ignored.
     */
    private fun showPriceCutDialog(detailsBean: GoodsDetailsBean) {
        DialogHelper.createOptionSheet(this, "降价提醒设置", "同一商品一天内仅可设置降价一次！", getString(R.string.current_price, AmountFormatter.centsToYuanTwoDecimals(detailsBean.price)), AmountFormatter.centsToYuanTwoDecimals(detailsBean.price), priceCutStatus == AppConfig.STATE_ON, object : PriceReminderDialog.OnButtonClickListener {
            override fun onButtonClick(dialog: PriceReminderDialog?, which: Int) {
                priceCutDialog = dialog
                when (which) {
                    5 -> tradeViewModel?.switchGoodsConfig(false, NONE)
                    4 -> tradeViewModel?.switchGoodsConfig(true, NONE)
                    3 -> {
                        if (!TextUtils.isEmpty(dialog?.inputText)) {
                            detailsViewModel?.expectedPrice(TextFormatter.toLongOrDefault(commodityId, 0L), TextFormatter.toLongOrDefault(dialog?.inputText, 0L))
                        }
                    }
                }
            }
        }).show()
    }

    companion object {
        /**
         * Used both as a zero count and as a zero price.
         */
        const val NONE = 0
    }
}
