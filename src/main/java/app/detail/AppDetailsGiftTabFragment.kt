/*
 * Shows up to three child gift lists (common, recharge and VIP) for one app and switches between
 * them as tabs inside frame_layout. lazyInit reads the arguments that newInstance stores, paints
 * the first header as selected, asks the view model for a bag count and wires the clicks.
 * onViewBound observes the tab data, creates a child fragment for each tab whose count is above
 * CommonConstants.DEFAULT_INT and picks the one shown first. Header clicks recolor through
 * applyTabColors and switch through showFragment, while GiftCountEvent posts received between
 * lazyInit and onDestroy drive the red dot and the code sent when text1 is clicked.
 */
package app.detail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.base.DataBindingConfig
import app.binding.BindingVariables
import app.comment.GiftTabViewModel
import app.common.CommonConstants
import app.databinding2.AppDetailsGiftTabBinding
import app.download3.SystemUserCache
import app.list.LazyInitFragment
import app.util.AppInfo2
import app.download3.NetworkState
import app.util.RequestParams
import app.util.setThrottledClick
import app.util.withArgs
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent
import app.config.AppConfig
import app.util.ActivityStarter
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Header one (linearLayout1, text2, text3) belongs to the common tab, header two (linearLayout2,
 * text4, text5) to recharge and header three (linearLayout3, text6, text7) to VIP.
 */
class AppDetailsGiftTabFragment : LazyInitFragment<AppDetailsGiftTabBinding>() {

    /**
     * Scoped to this fragment, so the requests sent in lazyInit and the observers in onViewBound
     * share one instance.
     */
    val viewModel: GiftTabViewModel by viewModels()

    /**
     * These five fields are filled only from the arguments in lazyInit and are passed on unchanged
     * to the child fragment factories.
     */
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var isNewGame = false
    private var isH5Game = false

    /**
     * Each child stays null until onViewBound sees a count above DEFAULT_INT for its tab;
     * showFragment and detachFragments skip null ones, and the click handlers test them to decide
     * on view and view2.
     */
    private var giftFragment: AppGiftFragment? = null
    private var rechargeFragment: AppRechargeGiftFragment? = null
    private var vipFragment: VipGiftFragment? = null
    /**
     * Set only by getGiftCount; the text1 click sends code to the server only while this is true.
     */
    private var showRedDot = false
    private var code: String? = null

    companion object {
        const val TAB_COMMON = 1
        const val TAB_RECHARGE = 2
        const val TAB_VIP = 3

        const val TYPE_COMMON = 1
        const val TYPE_RECHARGE = 2
        const val TYPE_VIP = 3

        const val CODE_SIX = 6
        const val CODE_SEVEN = 7
        const val CODE_EIGHT = 8
        const val CODE_NINE = 9
        /**
         * All arguments may be null or false; a null entity is stored as a null serializable and
         * read back as null.
         */
        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            isNewGame: Boolean,
            isH5Game: Boolean
        ): AppDetailsGiftTabFragment = AppDetailsGiftTabFragment().withArgs {
            // The argument keys must match the ones read in lazyInit.
            putSerializable("app", app)
            putSerializable("appPackage", appPackage)
            putSerializable("appPackageH5", appPackageH5)
            putBoolean("mH5GameFlag", isH5Game)
            putBoolean("newGame", isNewGame)
        }
    }

    override fun lazyInit() {
        // Registration happens here and is undone in onDestroy; a recreated view runs lazyInit
        // again, so the existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // With no arguments bundle the fields keep their defaults of null and false.
        arguments?.let {
            app = it.getSerializable("app") as AppEntity?
            appPackage = it.getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = it.getSerializable("appPackageH5") as AppPackageHEntity?
            isH5Game = it.getBoolean("mH5GameFlag", false)
            isNewGame = it.getBoolean("newGame", false)
        }
        // A detached fragment returns here, after the EventBus registration but before any colors,
        // requests or click listeners are set.
        val context = context ?: return
        // These three calls give the same first-header look that applyTabColors applies when
        // linearLayout1 is clicked, so the common tab starts out highlighted.
        binding?.text2?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        binding?.linearLayout1?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        binding?.text3?.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF))

        RequestParams.getPublicParams(context).apply {
            put("appId", app?.id.toString())
            put("versionCode", AppInfo2.getVersionCode(context))
        }.also {
            // The answer is not returned here; it arrives through bagCount, which onViewBound
            // observes.
            viewModel.loadBagCount(it)
        }

        bindClickListeners(context)
    }

    /**
     * Sends the code stored by the last GiftCountEvent that showed the dot to cancelRedPoint.
     */
    private fun requestGiftCode() {
        RequestParams.getPublicParams(context).apply {
            put("code", code ?: "")
        }.also {
            viewModel.cancelRedPoint(it)
        }
    }

    /**
     * Hides instead of removing, so each child keeps its state and is only added once.
     */
    private fun detachFragments(transaction: FragmentTransaction) {
        giftFragment?.let { transaction.hide(it) }
        rechargeFragment?.let { transaction.hide(it) }
        vipFragment?.let { transaction.hide(it) }
    }

    /**
     * Nothing happens when the fragment is not attached, there is no network connection, or the
     * tab's fragment was never created.
     */
    private fun showFragment(fragment: Fragment?, tag: String) {
        if (!isAdded || !NetworkState.isConnected() || fragment == null) {
            return
        }
        childFragmentManager.beginTransaction().apply {
            // The tag lookup also keeps a fragment already held by the manager under that tag from
            // being added a second time.
            if (!fragment.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                add(R.id.frame_layout, fragment, tag)
            }
            // Hiding all three and then showing the target in one transaction leaves exactly one
            // child visible; for example, a recharge click hides gift, recharge and VIP, then
            // shows recharge.
            detachFragments(this)
            show(fragment)
            commit()
        }
    }

    private fun bindClickListeners(context: Context) {
        // Header one is selected and the other two are unselected; view is always hidden and view2
        // is shown only when both the recharge and VIP tabs exist.
        binding?.linearLayout1?.setThrottledClick(0) {
            applyTabColors(
                context,
                R.color.color_FFFFFF, R.color.color_CBE6FF,
                R.color.main_color,
                R.color.color_505050, R.color.color_909090,
                R.color.color_FFFFFF, R.color.color_505050,
                R.color.color_909090, R.color.color_FFFFFF
            )
            binding?.view?.visibility = View.GONE
            if (rechargeFragment != null && vipFragment != null) {
                binding?.view2?.visibility = View.VISIBLE
            }
            showFragment(giftFragment, "gift")
        }

        // Header two is selected; both view and view2 are hidden.
        binding?.linearLayout2?.setThrottledClick(0) {
            applyTabColors(
                context,
                R.color.color_505050, R.color.color_909090,
                R.color.color_FFFFFF, R.color.color_FFFFFF,
                R.color.color_CBE6FF, R.color.main_color,
                R.color.color_505050, R.color.color_909090,
                R.color.color_FFFFFF
            )
            binding?.view?.visibility = View.GONE
            binding?.view2?.visibility = View.GONE
            showFragment(rechargeFragment, "rechargeGift")
        }

        // Header three is selected; view2 is hidden and view is shown only when both the common
        // and recharge tabs exist.
        binding?.linearLayout3?.setThrottledClick(0) {
            applyTabColors(
                context,
                R.color.color_505050, R.color.color_909090,
                R.color.color_FFFFFF,
                R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF,
                R.color.color_FFFFFF,
                R.color.color_CBE6FF, R.color.main_color
            )
            binding?.view2?.visibility = View.GONE
            if (giftFragment != null && rechargeFragment != null) {
                binding?.view?.visibility = View.VISIBLE
            }
            showFragment(vipFragment, "vipGift")
        }

        // Clicks within 1000 ms are throttled; an expired login stops both the red-dot request and
        // the navigation.
        binding?.text1?.setThrottledClick(1_000) {
            if (SystemUserCache.handleLoginExpired()) {
                return@setThrottledClick
            }
            // The red-dot request is sent before myGiftActivity is started, using the code stored
            // by getGiftCount.
            if (showRedDot) {
                requestGiftCode()
            }
            ActivityStarter.startActivity(AppConfig.ActivityRoutes.myGiftActivity, activity)
        }

    }

    /**
     * The colors come in three triples, one per header: title text, count text and background. A
     * selected header gets color_FFFFFF, color_CBE6FF and main_color, and an unselected one gets
     * color_505050, color_909090 and color_FFFFFF.
     */
    private fun applyTabColors(
        context: Context,
        color1: Int,
        color2: Int,
        color3: Int,
        color4: Int,
        color5: Int,
        color6: Int,
        color7: Int,
        color8: Int,
        color9: Int,
    ) {
        binding?.text2?.setTextColor(ContextCompat.getColor(context, color1))
        binding?.text3?.setTextColor(ContextCompat.getColor(context, color2))
        binding?.linearLayout1?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color3
            )
        )
        binding?.text4?.setTextColor(ContextCompat.getColor(context, color4))
        binding?.text5?.setTextColor(ContextCompat.getColor(context, color5))
        binding?.linearLayout2?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color6
            )
        )
        binding?.text6?.setTextColor(ContextCompat.getColor(context, color7))
        binding?.text7?.setTextColor(ContextCompat.getColor(context, color8))
        binding?.linearLayout3?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color9
            )
        )
    }

    /**
     * Receives events only while registered, from lazyInit until onDestroy.
     */
    @Subscribe
    fun getGiftCount(event: GiftCountEvent) {
        // code is updated only when the dot is shown; an event that hides the dot keeps the old
        // code, but showRedDot then blocks it from being sent.
        if (event.isShowRedDot) {
            code = event.code
            binding?.imageView?.visibility = View.VISIBLE
        } else {
            binding?.imageView?.visibility = View.GONE
        }
        showRedDot = event.isShowRedDot
    }

    override fun getLayoutResId(): Int? = R.layout.fragment_app_details_gift_tab

    /**
     * Uses the same layout as getLayoutResId and exposes the view model to the layout through
     * BindingVariables.viewModel.
     */
    override fun getBindingConfig(): DataBindingConfig? =
        DataBindingConfig(R.layout.fragment_app_details_gift_tab, viewModel).apply {
            addBindingParam(BindingVariables.viewModel, viewModel)
        }

    override fun onViewBound() {
        // Observed with this fragment as lifecycle owner, so updates stop after onDestroy.
        viewModel.giftTab.observe(this) { entity ->
            val context = context ?: return@observe
            // Without tab data only the common gift tab is shown
            val tabEntity = entity ?: run {
                binding?.linearLayout1?.visibility = View.VISIBLE
                giftFragment = AppGiftFragment.newInstance(app, appPackage, appPackageH5, isNewGame, isH5Game)
                showFragment(giftFragment, "gift")
                return@observe
            }
            // Only counts above DEFAULT_INT create a tab; the common tab, when created, is shown
            // at once, matching the highlight set in lazyInit.
            tabEntity.common?.takeIf { it.count > CommonConstants.DEFAULT_INT }?.let {
                binding?.text3?.text = it.count.toString()
                binding?.linearLayout1?.visibility = View.VISIBLE
                giftFragment = AppGiftFragment.newInstance(app, appPackage, appPackageH5, isNewGame, isH5Game)
                showFragment(giftFragment, "gift")
            }
            tabEntity.recharge?.takeIf { it.count > CommonConstants.DEFAULT_INT }?.let {
                binding?.text5?.text = it.count.toString()
                binding?.linearLayout2?.visibility = View.VISIBLE
                rechargeFragment = AppRechargeGiftFragment.create(app, appPackage, isH5Game)
                // Recharge is shown and highlighted first only when the common count equals
                // DEFAULT_INT; a null common entry does not pass this check, unlike the ?: checks
                // in the VIP block below.
                if (tabEntity.common?.count == CommonConstants.DEFAULT_INT) {
                    showFragment(rechargeFragment, "rechargeGift")
                    binding?.text4?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFFFFF
                        )
                    )
                    binding?.text5?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_CBE6FF
                        )
                    )
                    binding?.linearLayout2?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                }
            }
            tabEntity.vip?.takeIf { it.count > CommonConstants.DEFAULT_INT }?.let {
                binding?.text7?.text = it.count.toString()
                // A null count is treated as DEFAULT_INT here, so view2 appears only when both
                // common and recharge counts are above it.
                if ((tabEntity.common?.count ?: CommonConstants.DEFAULT_INT) > CommonConstants.DEFAULT_INT &&
                    (tabEntity.recharge?.count ?: CommonConstants.DEFAULT_INT) > CommonConstants.DEFAULT_INT
                ) {
                    binding?.view2?.visibility = View.VISIBLE
                }
                binding?.linearLayout3?.visibility = View.VISIBLE
                // When app is null, the id passed is DEFAULT_INT.
                vipFragment = VipGiftFragment.newInstance(
                    app?.id ?: CommonConstants.DEFAULT_INT,
                    app,
                    appPackage,
                    appPackageH5,
                    isNewGame,
                    isH5Game
                )
                // For example, a common count and a recharge count both equal to DEFAULT_INT with
                // a VIP count above it make VIP the tab that is shown and highlighted first.
                if (tabEntity.common?.count == CommonConstants.DEFAULT_INT &&
                    tabEntity.recharge?.count == CommonConstants.DEFAULT_INT
                ) {
                    showFragment(vipFragment, "vipGift")
                    binding?.text6?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFFFFF
                        )
                    )
                    binding?.text7?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_CBE6FF
                        )
                    )
                    binding?.linearLayout3?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_color
                        )
                    )
                }
            }
        }
        // Null counts are ignored; a non-null value is set directly as the visibility of
        // imageView, and the showRedDot field used by the text1 click is not changed here.
        viewModel.bagCount.observe(this) { count ->
            val showRedDot = count ?: return@observe
            binding?.imageView?.visibility = showRedDot
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in lazyInit, so the fragment no longer receives
        // GiftCountEvent once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
