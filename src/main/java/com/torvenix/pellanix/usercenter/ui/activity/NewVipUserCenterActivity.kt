/*
 * Runs a VIP center screen with a horizontal strip of level badges, a list of privileges for the
 * level being browsed, and the user's avatar, nickname and VIP status. initView sets up both
 * lists, the badge observer and the LoadSir wrapper, and observe subscribes to the two view
 * models. Each resume calls refreshData. The privilegeLiveData result then fixes currentLevel,
 * highlights and scrolls the strip, and asks for that level's privileges, which come back through
 * the privileges LiveData into privilegeAdapter. Taps on the strip change browsedLevel and
 * selectedIndex and reload the list for the tapped level.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DataBindingConfig
import app.databinding4.VipUserCenterBinding2
import app.download3.SystemUserCache
import app.usercenter.dialog.VipPrivilegeDialog
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.VipDayHandle
import app.util.setThrottledClick
import app.util2.DimenUtils
import app.vip.VipPrivilegeViewModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.BR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import decoration.SpaceItemDecoration
import usercenter.adapter.VipLevelAdapter
import usercenter.adapter.VipPrivilegeAdapter
import usercenter.vm.VipCenterVM

class NewVipUserCenterActivity : BmBaseActivity<VipUserCenterBinding2>() {

    override fun getClassName(): String = getString(R.string.vip_center)

    /**
     * This reads vipViewModel, which stays null until initViewModel assigns it.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_new_vip_user_center, vipViewModel)
            .addBindingParam(BR.viewModel, vipViewModel)

    override fun getLayoutId(): Int? = R.layout.activity_new_vip_user_center

    private var vipViewModel: VipCenterVM? = null
    private var userViewModel: VipPrivilegeViewModel? = null
    private var vipInfo: VipDayHandle? = null
    private val adapter: VipLevelAdapter by lazy { VipLevelAdapter() }
    private val privilegeAdapter: VipPrivilegeAdapter by lazy { VipPrivilegeAdapter() }
    private var layoutManager: CenterLinearLayoutManager? = null
    /**
     * currentLevel is the user's own level and only changes when privilegeLiveData returns levels;
     * it starts at 0.
     */
    private var currentLevel = 0
    /**
     * selectedIndex is the strip position last tapped and is used as the start position for
     * smoothScrollToCenter.
     */
    private var selectedIndex = 0
    /**
     * browsedLevel is the level whose privileges are shown, so a red-point change can reload the
     * same level.
     */
    private var browsedLevel = 0
    private var loadService: LoadService<*>? = null

    private fun initLevelList() {
        binding?.topList?.apply {
            addItemDecoration(SpaceItemDecoration())
            // The manager is also kept in the activity field so the tap handler and the
            // privilegeLiveData observer can scroll the strip later.
            layoutManager = CenterLinearLayoutManager(this@NewVipUserCenterActivity, LinearLayoutManager.HORIZONTAL, false)
                .also { this@NewVipUserCenterActivity.layoutManager = it }
            setHasFixedSize(true)
            adapter = this@NewVipUserCenterActivity.adapter
        }

        // There are ten entries: drawables for levels 0 to 8 at indices 0 to 8, then a trailing 0
        // at index 9 that the click handler ignores.
        val list = intArrayOf(
            R.drawable.new_vip_gray_0, R.drawable.new_vip_gray_1, R.drawable.new_vip_gray_2,
            R.drawable.new_vip_gray_3, R.drawable.new_vip_gray_4, R.drawable.new_vip_gray_5,
            R.drawable.new_vip_gray_6, R.drawable.new_vip_gray_7, R.drawable.new_vip_gray_8,
            0
        )

        adapter.setNewInstance(list.toList().toMutableList<Any>())
        adapter.addChildClickViewIds(R.id.vip_level_iv)
        adapter.setOnItemChildClickListener { _, _, position ->
            // the last item (index 9) does not switch the level
            if (position != 9) {
                // This scrolls from the previous selection to the tapped one, for example from 2
                // to 5 when badge 5 is tapped after badge 2.
                layoutManager?.smoothScrollToCenter(binding?.topList, RecyclerView.State(), selectedIndex, position)
                if (selectedIndex != position) selectedIndex = position
                // The adapter gets both the user's real level and the tapped level so it can draw
                // them differently.
                adapter.setLevels(currentLevel, position)
                privilegeAdapter.setUserLevel(position)
                browsedLevel = position
                // 加载该等级的权益
                lifecycleScope.launch {
                    // The load waits 100 ms. Because it is launched in lifecycleScope, it is
                    // cancelled if the activity is destroyed first.
                    delay(100)
                    vipViewModel?.loadVipListData(position)
                }
            }
        }
    }

    private fun updateVipBadge() {
        vipViewModel?.peas?.observe(this, Observer {
            it?.let {
                // Paid users (vipLevel > 0) lose the action button and keep contentLayout as it
                // was. Free users see the button, and they see contentLayout only when vipInfo
                // exists and its tag period is active.
                if (it.vipLevel > 0) {
                    binding?.actionButton?.visibility = View.GONE
                } else {
                    binding?.actionButton?.visibility = View.VISIBLE
                    val info = vipInfo
                    val contentLayout: View? = binding?.contentLayout
                    if (info != null && info.isVipTagInPeriod()) {
                        contentLayout?.visibility = View.VISIBLE
                    } else {
                        contentLayout?.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun loadAvatar() {
        binding?.headerLayout?.let { header ->
            val imageView: ImageView? = header.secondImageView
            // Nothing is loaded when the header has no second image view.
            if (imageView == null) return

            val userInfo = SystemUserCache.getSystemUserCache()
            // The user counts as logged in only with a cached user whose loginStatus is true;
            // otherwise the not-logged-in placeholder is shown.
            val isLoggedIn = (userInfo != null && userInfo.loginStatus)
            if (isLoggedIn) {
                // A non-empty headUrl is shown blurred with the placeholder; otherwise
                // headPortrait is shown unblurred.
                if (!TextUtils.isEmpty(userInfo.headUrl)) {
                    ImageLoader.displayImageBlurred(
                        this@NewVipUserCenterActivity,
                        userInfo.headUrl,
                        imageView,
                        R.drawable.weidenglu_touxiang
                    )
                } else {
                    ImageLoader.displayImage(
                        this@NewVipUserCenterActivity,
                        userInfo.headPortrait,
                        imageView
                    )
                }
            } else {
                imageView.setImageResource(R.drawable.weidenglu_touxiang)
            }
        }
    }

    /**
     * Called on every resume and on LoadSir retry. loadAllPrivilege is what eventually feeds the
     * privilegeLiveData observer.
     */
    private fun refreshData() {
        userViewModel?.loadAllPrivilege()
        vipViewModel?.loadUserExtendMore()
        vipViewModel?.loadUpgradeTips()
        loadAvatar()
    }

    private fun initVipInfoViews() {
        // vipInfo is created here, so initView must call this before initPrivilegeList, which
        // hands vipInfo to the adapter, and before any peas emission reads it.
        vipInfo = VipDayHandle()
        // When the activity is off, the growth layout is hidden and none of its texts are set.
        if (vipInfo!!.isActivityOn()) {
            binding?.growthLayout?.visibility = View.VISIBLE
            binding?.expiryText?.text = vipInfo?.getVipDayBean()?.tagContent
            binding?.titleText?.text = vipInfo?.getVipDayBean()?.topPrefixContent
            binding?.levelText?.text = vipInfo?.getVipDayBean()?.topSuffixContent
            binding?.descText?.text = vipInfo?.getVipDayBean()?.tagContent
            binding?.tipText?.text = vipInfo?.getVipDayBean()?.bottomContent
            binding?.levelText?.setThrottledClick {
                PageJumpUtil.jump(this@NewVipUserCenterActivity, vipInfo?.getJumpUrl(), null)
            }
        } else {
            binding?.growthLayout?.visibility = View.GONE
        }
    }

    private fun initPrivilegeList() {
        binding?.benefitList?.apply {
            privilegeAdapter.vipInfo = vipInfo
            layoutManager = LinearLayoutManager(this@NewVipUserCenterActivity)
            setHasFixedSize(true)
            adapter = privilegeAdapter
        }

        // A red-point change reloads the privileges for browsedLevel and redraws only the clicked
        // row.
        privilegeAdapter.onItemClick = { bean, position ->
            vipViewModel?.onPrivilegeItemClick(
                this@NewVipUserCenterActivity,
                bean,
                onVipPrivilegeOpen = { vipViewModel?.loadOpenDetails(bean.id) },
                onRedPointChange = {
                    vipViewModel?.loadVipListData(browsedLevel)
                    privilegeAdapter.notifyItemChanged(position)
                }
            )
        }
    }

    override fun initView() {
        // The status bar colour is only changed above API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DimenUtils.setStatusBarColor(this@NewVipUserCenterActivity, 0, 0)
        }

        initVipInfoViews()
        initLevelList()
        initPrivilegeList()
        updateVipBadge()
        // Wraps the scroll view in a LoadSir state. Retry calls refreshData, and the privileges
        // observer switches it to success.
        loadService = LoadSir.getDefault().register(binding?.scrollView) {
            refreshData()
        }
        // Taps within 1000 ms of each other are throttled before the upgrade dialog opens.
        binding?.actionButton?.setThrottledClick(1000L) {
            userViewModel?.showUpgradeDialog(this)
        }
    }

    override fun initViewModel() {
        vipViewModel = getActivityViewModel(VipCenterVM::class.java)
        userViewModel = getActivityViewModel(VipPrivilegeViewModel::class.java)
    }

    /**
     * Left empty because loading is started from onResume through refreshData.
     */
    override fun loadData() {
    }

    override fun observe() {
        vipViewModel?.openDetails?.observe(this, Observer {
            it?.let {
                // The user's own level is stamped into the details before the dialog shows them.
                it.currentVipLevel = currentLevel
                val dialog = VipPrivilegeDialog(this@NewVipUserCenterActivity, it, true)
                dialog.show()
            }
        })

        vipViewModel?.privileges?.observe(this, Observer {
            // Success is shown on every emission, including a null list.
            loadService?.showSuccess()
            it?.let {
                for (i in it.indices) {
                    for (j in it[i].datas.indices) {
                        // Every entry in each group's datas is cast to VipPrivilegeContentBean, so
                        // any other type throws ClassCastException. Each entry gets the user's
                        // vipLevel, or 0 when it is unknown.
                        val contentBean =
                            it[i].datas[j] as VipPrivilegeContentBean
                        contentBean.currentLevel = userViewModel?.vipLevel ?: 0
                    }
                }
                privilegeAdapter.setList(it)
            }
        })

        // 用户默认展示等级列表
        userViewModel?.privilegeLiveData?.observe(this, Observer {
            // userExtend is forwarded whether or not levels are present.
            it?.userExtend?.let { vipViewModel?.updateVipValue(it) }
            val userVipLevels = it?.userVipLevels
            // With levels, the user's level drives the strip highlight, the adapter, browsedLevel,
            // the scroll, the list and the progress bar. Without levels, only the list is reloaded
            // using the existing currentLevel, which is 0 before any levels arrive.
            if (it != null && userVipLevels != null) {
                currentLevel = userViewModel?.vipLevel ?: 0
                adapter.setLevels(currentLevel, currentLevel)
                privilegeAdapter.setUserLevel(currentLevel)
                browsedLevel = currentLevel
                // The scroll starts from selectedIndex, which this observer leaves unchanged.
                layoutManager?.smoothScrollToCenter(binding?.topList, RecyclerView.State(), selectedIndex, currentLevel)
                vipViewModel?.loadVipListData(currentLevel)
                vipViewModel?.updateUpgradeProgress(userVipLevels, currentLevel)
            } else {
                vipViewModel?.loadVipListData(currentLevel)
            }
        })
    }

    /**
     * Because refreshData runs here, coming back to the screen reloads privileges, extended info,
     * tips and avatar.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        // 使用 vipViewModel 的 LiveData 状态，更新昵称显示
        vipViewModel?.noticeText?.let { noticeText ->
            val userInfo = SystemUserCache.getSystemUserCache()
            // The nickname is posted, falling back to userName when the nickname is empty. Nothing
            // is posted for a logged-out user, so noticeText keeps its previous value.
            if (userInfo != null && userInfo.loginStatus) {
                val nickname = userInfo.nickname
                if (TextUtils.isEmpty(nickname)) {
                    noticeText.postValue(userInfo.userName)
                } else {
                    noticeText.postValue(nickname)
                }
            }
        }
    }
}
