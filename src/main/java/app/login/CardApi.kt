/*
 * Wraps user-center requests as Flows that emit once, running on Dispatchers.IO. Most methods
 * strip null-valued parameters with nonNull and call either the taurus-domain or the main-domain
 * service. They emit the response's data(), or for paged lists that data's content. The payment
 * methods pass string maps and emit the response object itself, with no data() unwrapping. Several
 * methods only delegate to another one. Nothing is sent until a flow is collected, and each
 * collection sends the request again.
 */
package app.login

import android.content.Context
import app.user.api.UserCenterApi
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 卡券、提现、平台币和 VIP 的数据仓库（用户中心接口）。taurus 开头的接口走 taurus 域名，其余走主域名；
 * 分页接口只发出当页的列表。
 */
class CardApi {
    /**
     * This is a getter, so every access asks the Retrofit singleton for the service anew.
     * platformApi below works the same way.
     */
    private val taurusApi: UserCenterApi
        get() = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    private val platformApi: UserCenterApi
        get() = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)

    /**
     * Builds a new map that keeps only non-null values. For example, {"page": 1, "gameId": null}
     * becomes {"page": 1}, which matches the non-null map type the service methods take.
     */
    private fun Map<String, Any?>.nonNull(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        forEach { (k, v) -> if (v != null) map[k] = v }
        return map
    }

    /**
     * The block runs on an IO thread each time the flow is collected. Its single result is
     * emitted, and an exception from the call reaches the collector.
     */
    private fun <T> request(block: suspend () -> T): Flow<T> = flow { emit(block()) }.flowOn(Dispatchers.IO)

    // 卡券
    fun fetchBmCardList(params: Map<String, Any?>): Flow<List<BmCardBean>?> =
        request { taurusApi.getBmbCardList(params.nonNull()).data().content }

    /**
     * Sends exactly the same request as fetchBmCardList.
     */
    fun fetchCardList(params: Map<String, Any?>): Flow<List<BmCardBean>?> = fetchBmCardList(params)

    /**
     * Emits only the content of the page data, not the rest of the page.
     */
    fun fetchCardPage(params: Map<String, Any?>): Flow<List<UseRecordsBean>?> =
        request { taurusApi.getFlowingList(params.nonNull()).data().content }

    fun fetchCardDetails(params: Map<String, Any?>): Flow<BmCardBean> =
        request { taurusApi.getBmbCardDetails(params.nonNull()).data() }

    fun getVoucherList(params: Map<String, Any?>): Flow<List<CashCouponBean>?> =
        request { taurusApi.getVoucherList(params.nonNull()).data().content }

    fun getVoucherDetails(params: Map<String, Any?>): Flow<CashCouponDetailsBean?> =
        request { taurusApi.getVoucherDetails(params.nonNull()).data() }

    /**
     * Emits data() directly rather than its content, as do the other main-domain list calls in
     * this class.
     */
    fun getVoucherUseList(params: Map<String, Any?>): Flow<List<UseVoucherBean>> =
        request { platformApi.getUserVoucherList(params.nonNull()).data() }

    fun fetchCardVoucher(params: Map<String, Any?>): Flow<CardWrapBean?> =
        request { taurusApi.getAllCardVoucherList(params.nonNull()).data() }

    fun fetchVoucherCount(params: Map<String, Any?>): Flow<VouchersCountBean?> =
        request { platformApi.getVoucherCount(params.nonNull()).data() }

    fun mergeCards(params: Map<String, Any?>): Flow<String?> =
        request { platformApi.mergeCard(params.nonNull()).data() }

    fun checkMerge(params: Map<String, Any?>): Flow<CheckMergeCardBean> =
        request { platformApi.checkMergeCard(params.nonNull()).data() }

    // 平台币
    fun countryIdentity(params: Map<String, Any?>): Flow<List<FlowingInfo>?> =
        request { platformApi.getIncomeExpendList(params.nonNull()).data() }

    fun getUserExtend(params: Map<String, Any?>): Flow<BamenPeas?> =
        request { taurusApi.getUserExtend(params.nonNull()).data() }

    fun getUserExtendMore(): Flow<BamenPeas?> = request { platformApi.getUserExtendMore().data() }

    fun fetchUserExtend(): Flow<BamenPeas?> = getUserExtendMore()

    /**
     * A null data becomes an empty list, and null entries are removed, so collectors always get a
     * list without nulls.
     */
    fun getChannelSwitch(params: Map<String, Any?>): Flow<List<ChannelBean>> =
        request { taurusApi.getChannelInfo(params.nonNull()).data()?.filterNotNull() ?: emptyList() }

    // 充值
    fun getPayChannelSwitch(params: Map<String, String>): Flow<PayAisleInfoBean> =
        request { taurusApi.getChannelConfiguration(params.toMutableMap()) }

    fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean?> =
        request { platformApi.getPayChannelList(params.toMutableMap()) }

    /**
     * The parameters are passed through unchanged, and the created order response is emitted as
     * is.
     */
    fun bmPayV2(params: Map<String, String>): Flow<SdkPayOrderBean?> =
        request { taurusApi.createPayOrderV3(params) }

    /**
     * If the query returns null, the safe call emits null instead of failing on data().
     */
    fun queryOrder(orderNo: String): Flow<PayResultBean?> =
        request { taurusApi.queryOrder(orderNo)?.data() }

    // 提现
    fun getWithdrawalInfo(params: Map<String, Any?>): Flow<WithdrawalInfoEntity> =
        request { platformApi.getWithdrawalPageInfo(params.nonNull()).data() }

    fun checkApplyQualification(params: Map<String, Any?>): Flow<String?> =
        request { platformApi.checkApplyQualification(params.nonNull()).data() }

    fun applyWithdrawal(params: Map<String, Any?>): Flow<String> =
        request { platformApi.applyWithdrawal(params.nonNull()).data() }

    fun getPaymentAccounts(params: Map<String, Any?>): Flow<List<PaymentAccountEntity>> =
        request { platformApi.getPaymentAccountList(params.nonNull()).data() }

    /**
     * Sends the same request as getPaymentAccounts.
     */
    fun fetchPaymentAccounts(params: Map<String, Any?>): Flow<List<PaymentAccountEntity>> = getPaymentAccounts(params)

    fun addPaymentAccount(params: Map<String, Any?>): Flow<String> =
        request { platformApi.addPaymentAccount(params.nonNull()).data() }

    fun deletePaymentAccount(params: Map<String, Any?>): Flow<String> =
        request { platformApi.removePaymentAccount(params.nonNull()).data() }

    fun fetchRecords(params: Map<String, Any?>): Flow<List<WithdrawalRecordEntity>?> =
        request { platformApi.getWithdrawalRecordList(params.nonNull()).data() }

    fun loadRecordSummary(params: Map<String, Any?>): Flow<TotalWithdrawalAmountEntity> =
        request { platformApi.getWithdrawalRecordSummary(params.nonNull()).data() }

    fun withdrawalCancel(params: Map<String, Any?>): Flow<String> =
        request { platformApi.cancelWithdrawal(params.nonNull()).data() }

    fun withdrawalRead(params: Map<String, Any?>): Flow<String> =
        request { platformApi.markWithdrawalRead(params.nonNull()).data() }

    // VIP
    fun fetchVipList(params: Map<String, Any?>): Flow<Map<String, MutableList<VipPrivilegeContentBean?>>?> =
        request { platformApi.getVipPrivilegeList(params.nonNull()).data() }

    fun fetchOpenDetails(params: Map<String, Any?>): Flow<OpenDetails?> =
        request { platformApi.getOpenDetails(params.nonNull()).data() }

    /**
     * The string parameters are sent as given, with no copy or filtering.
     */
    fun fetchUpgradeTips(params: Map<String, String>): Flow<UpgradeTipsBean?> =
        request { platformApi.getUpgradeTips(params).data() }

    /** 告诉服务端某个红点已读 */
    fun cancelRedPoint(context: Context, code: String): Flow<String?> = request {
        val params = PublicParams.buildPlatformParams(context)
        params["code"] = code
        platformApi.cancelFunctionBadge(params).data()
    }
}
