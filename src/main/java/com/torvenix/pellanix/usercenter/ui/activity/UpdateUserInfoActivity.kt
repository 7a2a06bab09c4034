/*
 * Shows one user-info editing fragment in a single container, picked by an integer flag that comes
 * in the launching intent. initView reads the flag and passes it to showFragment. showFragment
 * starts a transaction on supportFragmentManager, stores it in fragmentTransaction, swaps the
 * container's content for the fragment that matches the flag, and commits. Flags 1 to 8 each map
 * to one fragment. FLAG_0, or any other value, matches no branch, so the empty transaction is
 * committed and the container keeps whatever it already held.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.fragment.app.FragmentTransaction
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.usercenter.R
import app.databinding4.UpdateUserInfoBinding
import userinfo.EighthUserInfoFragment
import app.fragment.base.EmptyArgsFragment
import userinfo.FifthUserInfoFragment
import userinfo.FirstUserInfoFragment
import userinfo.FourthUserInfoFragment
import userinfo.SeventhUserInfoFragment
import userinfo.SixthUserInfoFragment
import userinfo.ThirdUserInfoFragment

class UpdateUserInfoActivity : BmBaseActivity<UpdateUserInfoBinding>() {


    // 页面flag
    private var fragmentFlag = 0

    /**
     * Callers use FRAGMENT_FLAG_KEY as the intent extra name and FLAG_1 to FLAG_8 to pick a page;
     * FLAG_0 is the default and has no page of its own.
     */
    interface FragmentFlags {

        companion object FragmentFlagsHolder {
            const val FRAGMENT_FLAG_KEY = "fragment_flag"
            const val FLAG_0 = 0
            const val FLAG_1 = 1
            const val FLAG_2 = 2
            const val FLAG_3 = 3
            const val FLAG_4 = 4
            const val FLAG_5 = 5
            const val FLAG_6 = 6
            const val FLAG_7 = 7
            const val FLAG_8 = 8
        }


    }

    fun getBamenActionBar(): BamenActionBar? {
        // Returns null until the binding is set.
        return binding?.actionBar
    }


    override fun getClassName(): String {
        return binding?.actionBar?.getMiddleTitle()?.text.toString()
    }

    override fun initView() {
        // If the intent has no extra, the flag is FLAG_0, which opens no fragment.
        fragmentFlag = intent.getIntExtra(FragmentFlags.FRAGMENT_FLAG_KEY, FragmentFlags.FLAG_0)
        showFragment(fragmentFlag)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_user_info
    }

    override fun loadData() {

    }

    /**
     * 切换页面
     * @param fragmentFlag 页面flag
     */
    fun showFragment(fragmentFlag: Int) {
        // Each call starts a new transaction and overwrites the stored one. Because replace drops
        // whatever fragment is in the container, calling this again switches pages instead of
        // stacking them.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.run {
            when (fragmentFlag) {
                FragmentFlags.FLAG_1 -> {
                    replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, FirstUserInfoFragment.newInstance())
                }
                FragmentFlags.FLAG_2 -> {
                    replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, EmptyArgsFragment.createInstance())
                }

                FragmentFlags.FLAG_3 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, ThirdUserInfoFragment.newInstance())
                FragmentFlags.FLAG_4 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, FourthUserInfoFragment.newInstance())
                FragmentFlags.FLAG_5 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, FifthUserInfoFragment.newInstance())
                FragmentFlags.FLAG_6 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, SixthUserInfoFragment.newInstance())
                FragmentFlags.FLAG_7 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, SeventhUserInfoFragment.newInstance())
                FragmentFlags.FLAG_8 -> replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, EighthUserInfoFragment.newInstance())
            }
           commit()
        }

    }




    /**
     * Holds only the transaction from the latest showFragment call, and stays null before the
     * first call.
     */
    var fragmentTransaction: FragmentTransaction? = null


}
