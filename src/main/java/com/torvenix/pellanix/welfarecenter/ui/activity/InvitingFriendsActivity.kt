/*
 * loadData sends three requests: invite info, statistics and friends. initView registers two
 * observers: friendsData feeds the adapter, and invitingData copies the link. The binding gets the
 * share info as shareItem and this activity as telItem, and onClick handles the invite button.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InvitingFriendsAdapter
import app.base.DataBindingConfig
import app.databinding4.InvitingFriendsBinding
import app.invite.InvitingFriendsViewModel
import app.util.copyToClipboard
import app.vip.ClickHandler
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 邀请好友: hosts the invite page's binding, its view model and the friends adapter. The invite
 * button's answer copies the invitation link; the adapter shows the invited friends.
 */
class InvitingFriendsActivity : BmBaseActivity<InvitingFriendsBinding>(), ClickHandler {

    private var viewModel: InvitingFriendsViewModel? = null
    private val adapter = InvitingFriendsAdapter()

    override fun getLayoutId(): Int = R.layout.activity_inviting_friends
    override fun getClassName(): String = "邀请好友"

    override fun getDataBindingConfig(): DataBindingConfig {
        // viewModel is read here, so the binding gets null values for both the view model and
        // shareItem if initViewModel has not run yet.
        val config = DataBindingConfig(R.layout.activity_inviting_friends, viewModel)
        config.addBindingParam(BR.shareItem, viewModel?.shareInfo)
        config.addBindingParam(BR.telItem, this)
        return config
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(InvitingFriendsViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitle("邀请好友")
        binding?.friendsList?.layoutManager = LinearLayoutManager(this)
        binding?.friendsList?.adapter = adapter
        // Each invitingData value that has a non-null link copies that link, and null answers or
        // null links are skipped.
        viewModel?.invitingData?.observe(this) { it?.linkUrl?.let { link -> copyToClipboard(this, link) } }
        viewModel?.friendsData?.observe(this) { adapter.setList(it) }
    }

    override fun loadData() {
        viewModel?.loadInvitingInfo()
        viewModel?.loadStatistics()
        viewModel?.loadFriends()
    }

    override fun onClick(v: View?) {
        // Only the invite button is handled here, and its answer arrives later through the
        // invitingData observer.
        if (v == binding?.inviteButton) viewModel?.shareInviting()
    }
}
