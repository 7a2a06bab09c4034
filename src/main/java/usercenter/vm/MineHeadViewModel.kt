/*
 * Holds the header's display state in one MineHeaderViews object, which is also exposed as
 * badgeView, and handles every click in the header. The host fragment in pendingObserver supplies
 * the context for drawables, and cachedCount supplies the VIP level that showVipLevelLabel turns
 * into a label. Click handlers open routes through ActivityStarter, and most of them go through
 * openWhenLoggedIn, which sends a logged-out user to the login page instead. cancelRedPoint
 * reports a read badge in the background and ignores the answer.
 */
package usercenter.vm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.config.AppConfig
import app.download3.SystemUserCache
import app.user.api.UserCenterApi
import app.util.ActivityStarter
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.RankInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 我的页面头部：显示状态放在 nick（badgeView 即同一对象），点击各入口跳到对应页面；
 * 需要登录的入口在未登录时先去登录页
 */
class MineHeadViewModel : BaseViewModel2() {
    /**
     * Data binding reads this field directly, and badgeView returns the same instance, so both
     * names always show the same state.
     */
    @JvmField
    val nick = MineHeaderViews()

    /** 头部所在的页面，跳转用它的上下文 */
    var pendingObserver: Fragment? = null

    /** 最近一次的 VIP 等级，头部重建时用它画 VIP 标签 */
    var cachedCount: Int = 0

    /** 用户的头衔 */
    var rankList: List<RankInfo>? = null

    val badgeView: MineHeaderViews
        get() = nick

    /** 按 cachedCount 画 VIP 标签，等级为 0 时隐藏 */
    fun showVipLevelLabel() {
        // Without an attached fragment there is no context, and the label stays as it was.
        val context = pendingObserver?.context ?: return
        val level = cachedCount
        // Levels map to drawables one-based. For example, level 3 uses VIP_LABELS[2]
        // (vip_label_level3), while 0, negative values and anything above 9 clear and hide the
        // label.
        if (level in 1..VIP_LABELS.size) {
            nick.setVipLabelDrawable(ContextCompat.getDrawable(context, VIP_LABELS[level - 1]))
            nick.setVipLabelVisibility(View.VISIBLE)
        } else {
            nick.setVipLabelDrawable(null)
            nick.setVipLabelVisibility(View.GONE)
        }
    }

    /** 告诉服务端该入口的红点已读 */
    fun cancelRedPoint(context: Context, code: String) {
        // An empty code sends nothing, and no request is made.
        if (TextUtils.isEmpty(code)) return
        val params = PublicParams.buildPlatformParams(context)
        params["code"] = code
        viewModelScope.launch {
            // The request runs on the IO dispatcher. Any failure is only printed, so the badge
            // state on screen does not depend on the result.
            flow {
                val api = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
                emit(api.cancelFunctionBadge(params).data())
            }.flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    fun onRealNameClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.realNameActivity)
    }

    fun onVipClick(view: View) {
        ActivityStarter.startActivity(AppConfig.ActivityRoutes.newVipUserCenterActivity, view.context)
    }

    fun onUserInfoClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.userInfoActivity)
    }

    /** 复制用户名 */
    fun onCopyClick(view: View) {
        // Copying is skipped when there is no cached user or the user name is empty, so neither
        // the clipboard nor the toast is touched.
        val userName = SystemUserCache.cache?.userName
        if (TextUtils.isEmpty(userName)) return
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("userName", userName))
        ToastUtils.showToast(view.context, view.context.getString(R.string.copy_success))
    }

    fun onCoinClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.myEightGateCoinActivity)
    }

    fun onSettingClick(view: View) {
        ActivityStarter.startActivity(AppConfig.ActivityRoutes.settingActivity, view.context)
    }

    fun onMessageClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.messageCenterActivity)
    }

    fun onBindTelClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.bindTelActivity)
    }

    fun onCouponClick(view: View) {
        openWhenLoggedIn(view, AppConfig.ActivityRoutes.couponPackageActivity)
    }

    private fun openWhenLoggedIn(view: View, route: String) {
        val user = SystemUserCache.cache
        // A missing cached user counts as logged out, just like a cached user whose loginStatus is
        // false.
        if (user == null || !user.loginStatus) {
            ActivityStarter.startActivity(AppConfig.ActivityRoutes.loginActivity, view.context)
        } else {
            ActivityStarter.startActivity(route, view.context)
        }
    }

    companion object {
        private val VIP_LABELS = intArrayOf(
            R.drawable.vip_label_level1, R.drawable.vip_label_level2,
            R.drawable.vip_label_level3, R.drawable.vip_label_level4,
            R.drawable.vip_label_level5, R.drawable.vip_label_level6,
            R.drawable.vip_label_level7, R.drawable.vip_label_level8,
            R.drawable.vip_label_level9
        )
    }
}
