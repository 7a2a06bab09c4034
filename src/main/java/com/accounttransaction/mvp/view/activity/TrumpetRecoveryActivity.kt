/*
 * A screen that walks the user through a recovery request by driving a TrumpetRecoveryViewModel:
 * picks arrive as EventBus events from other screens, and the view model's LiveData answers come
 * back through observe. A GameInfo event sets the game and clears any chosen trumpet before
 * selectTrumpet runs. A LabelItem event then sets the trumpet and starts assessValue, whose result
 * is handed back to updateAssessedValue. An applyEvent opens a confirm dialog that can send
 * applicationForRecycling, and a true recycleSuccess closes the screen; the activity is registered
 * with EventBus in initView and unregistered in onDestroy.
 */
package com.accounttransaction.mvp.view.activity

import androidx.activity.viewModels
import accounttransaction.databinding.TrumpetRecoveryBinding
import accounttransaction.viewmodel.TrumpetRecoveryViewModel
import app.base.DataBindingConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.models.GameInfo
import app.models.LabelItem
import app.util.ToastUtils
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 小号回收（交易页的“小号回收”打开）：选游戏、选小号、看回收估值，然后申请回收。
 */
class TrumpetRecoveryActivity : BmBaseActivity<TrumpetRecoveryBinding>() {

    private val viewModel: TrumpetRecoveryViewModel by viewModels()

    override fun getClassName(): String = getString(R.string.at_trumpet_recovery)

    override fun getLayoutId(): Int = R.layout.activity_trumpet_recovery

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_trumpet_recovery, viewModel)
            .addBindingParam(BR.viewModel, viewModel)
    }

    override fun initView() {
        // Without a lifecycle owner, data binding does not observe LiveData, so bound values would
        // not refresh as the view model changes them.
        binding?.lifecycleOwner = this
        binding?.actionBar?.setMiddleTitle(getString(R.string.at_trumpet_recovery))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        viewModel.loadAdConfig()
    }

    override fun observe() {
        viewModel.assessResult.observe(this) { viewModel.updateAssessedValue(it) }
        viewModel.errorMessage.observe(this) { ToastUtils.showAppToast(it) }
        viewModel.applyEvent.observe(this) {
            // Only a button value of 3 sends the application; the listener ignores any other
            // value.
            DialogHelper.createHintDialog(this, getString(R.string.at_trumpet_recovery),
                getString(R.string.at_reminder), getString(R.string.confirm),
                CommonDialog.DialogButtonListener { _, which ->
                    if (which == 3) viewModel.applicationForRecycling()
                }).show()
        }
        viewModel.recycleSuccess.observe(this) { success ->
            if (success == true) {
                ToastUtils.showAppToast("回收申请已提交")
                finish()
            }
        }
    }

    /** 选好的游戏（选游戏页发出）。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSelected(game: GameInfo) {
        viewModel.gameId = game.id
        viewModel.gameName = game.gameName
        viewModel.displayGameName.value = game.gameName
        // Clears the trumpet picked for the previous game (childUserId back to -1) so it is not
        // kept for the new one.
        viewModel.trumpetName.value = null
        viewModel.childUserId = -1
        viewModel.selectTrumpet()
    }

    /** 选好的小号（选小号页发出）：随后估值。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrumpetSelected(item: LabelItem) {
        // An item with code 0 is ignored and the earlier choice stays.
        if (item.code == 0) return
        viewModel.childUserId = item.code
        viewModel.trumpetName.value = item.name
        viewModel.assessValue()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
