/*
 * Report screen host: reads the target id, nickname, avatar and source from intent extras and
 * places one report fragment into root_container.
 */
package com.torvenix.pellanix.basecommons.ui

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding3.ActivityTipOffBinding

class TipOffActivity : BmBaseActivity<ActivityTipOffBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_tip_off

    override fun getClassName() = getString(R.string.tip_off)

    override fun loadData() {
    }

    override fun initView() {
        val targetId = intent?.getStringExtra("extraTipOffTargetId")
        val nickName = intent?.getStringExtra("extraTipOffNickName")
        val userAvatar = intent?.getStringExtra("extraTipOffUserAvatar")
        val source = intent?.getStringExtra("extraTipOffSource")

        // Fragments are added only when root_container holds none yet, so a fragment restored
        // after recreation is kept.
        if (supportFragmentManager.findFragmentById(R.id.root_container) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // TextUtils.equals accepts nulls, so a missing source falls to the else branch; only
        // "source_notice" gets the message fragment, which takes the target id alone.
        if (TextUtils.equals(source, "source_notice")) {
            val tipOffMessageFragment = TipOffMessageFragment.newInstance(targetId)
            transaction.add(R.id.root_container, tipOffMessageFragment)
            transaction.commit()
        } else {
            // Any other source, including none, opens the user report fragment with the id,
            // nickname and avatar.
            val tipOffUserInfoFragment = TipOffUserInfoFragment.newInstance(targetId, nickName, userAvatar)
            transaction.add(R.id.root_container, tipOffUserInfoFragment)
            transaction.commit()
        }
    }
}
