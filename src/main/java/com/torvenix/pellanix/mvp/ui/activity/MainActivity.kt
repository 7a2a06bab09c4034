package com.torvenix.pellanix.mvp.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.ActivityMainBinding
import app.dialog.ExitDialogFragment
import app.home.HomeTabFragment
import app.insale.ui.BmTransactionFragment
import app.mainvm.MainVM
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import com.torvenix.pellanix.ui.activity.MainEventBusActivity
import com.torvenix.zhekougame.R
import login.OneKeyLoginHelper
import ui.mine.MineFragment

/**
 * The main screen: the home, trading and mine tabs in a pager, switched by the radio buttons
 * below it. The "index" extra picks the tab it opens on.
 */
class MainActivity : MainEventBusActivity<ActivityMainBinding>() {

    private var presenter: MainVM? = null
    private val tabs = ArrayList<Fragment>()
    private var exitData: BmHomePeacockData? = null

    override fun getClassName(): String = getString(R.string.main_page)

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViewModel() {
        presenter = createPresenter()
    }

    override fun createPresenter(): MainVM? = getActivityViewModel(MainVM::class.java)

    override fun initView() {
        tabs.add(HomeTabFragment())
        tabs.add(BmTransactionFragment.newInstance(BmTransactionFragment.TAB_TRANSACTION))
        tabs.add(MineFragment())
        pageCount = tabs.size
        binding?.tabContentPager?.offscreenPageLimit = pageCount
        binding?.tabContentPager?.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = tabs.size
                override fun getItem(position: Int): Fragment = tabs[position]
            }
        binding?.tabsRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val page = when (checkedId) {
                R.id.tag_transaction -> 1
                R.id.tag_my -> 2
                else -> 0
            }
            if (page != currentPage) switchPage(page, false)
        }
        switchPage(intent.getIntExtra("index", 0).coerceIn(0, pageCount - 1), false)
    }

    /** The exit page's first item (its picture and contacts), for the exit dialog. */
    override fun loadData() {
        presenter?.getExitDialog()?.observe(this) { exitData = it?.templates?.firstOrNull()?.data?.firstOrNull() }
    }

    /** Back on the main screen asks first: the exit dialog, whose exit button closes the app. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ExitDialogFragment.newInstance(exitData).show(supportFragmentManager, "exit")
    }

    override fun switchPage(current: Int, smoothScroll: Boolean) {
        currentPage = current
        binding?.tabContentPager?.setCurrentItem(current, smoothScroll)
        when (current) {
            1 -> binding?.tagTransaction
            2 -> binding?.tagMy
            else -> binding?.tagHome
        }?.isChecked = true
    }

    /** The unread count on the mine tab when there is one, else a dot for a new message. */
    override fun refreshRedPoint() {
        val count = redPointCount
        binding?.tvManagerHasRedMsgNum?.text = if (count > 99) "99+" else count.toString()
        binding?.tvManagerHasRedMsgNum?.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding?.ivManagerHasRedPoint?.visibility = if (count <= 0 && hasNewMessage) View.VISIBLE else View.GONE
    }

    override fun uploadPushParams(mapGetui: MutableMap<String, String>) {
        mapGetui["getuiClientId"]?.let { presenter?.sendPushClientId(it) }
    }

    // This screen's layout shows no menu, welfare or scroll state, so the hooks below (but the
    // login one) change nothing on it.
    override fun setHomeScrollState(flag: Int) {}

    /** A page or answer that asks the user to log in (OneKeyLoginEvent) opens the program's login. */
    override fun onLoginSuccess() {
        OneKeyLoginHelper.getInstance()?.openOneKeyActivity(this, this)
    }

    override fun refreshMenu() {}

    override fun refreshWelfare() {}

    override fun onLoginComplete() {}

    override fun onRegisterComplete() {}
}
