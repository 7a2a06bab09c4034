/*
 * Shows the platform-coin withdrawal form and drives the request through the view model in stages.
 * loadData asks for withdrawal info, the account list and user authentication, and the observers
 * cache the replies in withdrawalInfo, paymentAccounts and selectedAccount while updating the
 * views. The confirm button checks the account, amount and balance, then only calls
 * checkApplyQualification. When qualifiedLiveData emits, authentication runs again with true, and
 * when verifyPassedLiveData emits the actual withdrawalApply is sent. Adding or managing accounts
 * goes through accountResultLauncher, whose return reloads both the info and the list.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding4.WithdrawalEightGateCoinsBinding
import app.dialog4.DialogHelper
import accounttransaction.treasure.TextFormatter
import ui.mine.AccountSelectorDialog
import app.util.AmountFormatter
import app.util.GsonUtils
import app.util.KvStore
import app.util.PublicParams
import app.util.QqHelper
import app.util.ToastUtils
import app.util.setThrottledClick
import app.withdrawal.WithdrawalEightGateCoinsVM
import java.math.BigDecimal

/**
 * 提现八门金币页面
 */
class WithdrawalEightGateCoinsActivity : BmBaseActivity<WithdrawalEightGateCoinsBinding>() {

    /**
     * viewModels scopes the view model to this activity, so it and its LiveData survive
     * configuration changes.
     */
    private val viewModel by viewModels<WithdrawalEightGateCoinsVM>()

    // 数据
    private var withdrawalInfo: WithdrawalInfoEntity? = null
    /**
     * Stays null until the first list arrives; showAccountSelector treats null the same as an
     * empty list and opens the add-account page.
     */
    private var paymentAccounts: List<PaymentAccountEntity>? = null
    /**
     * Set from the default account in the info reply or from the dialog, and cleared when a
     * refreshed list no longer holds its id; its id is sent as paymentAccountId.
     */
    private var selectedAccount: PaymentAccountEntity? = null

    // 账户设置返回监听
    private val accountResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        // Account management may change accounts without reporting RESULT_OK, so reload every time.
        viewModel.withdrawalInfo()
        // Both are reloaded so a changed default account and a changed list both show up.
        viewModel.paymentAccountList()
    }

    override fun getClassName(): String {
        return getString(R.string.withdrawal_eight_gate_coins)
    }

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_eight_gate_coins

    override fun initView() {
        initActionBar()

        binding?.amountText?.text = TextFormatter.formatText(getString(R.string.withdrawal_rules))
        binding?.amountText?.setThrottledClick {
            // The rule config is a stored JSON string parsed into a map; if parsing fails the map
            // stays null and the click shows nothing.
            val ruleStr = KvStore.getString("platform_currency_withdrawal")
            if (!TextUtils.isEmpty(ruleStr)) {
                var idCardInfo: Map<String, Any?>? = null
                try {
                    val type = object : TypeToken<Map<String, Any?>>() {}.type
                    idCardInfo = GsonUtils.gson.fromJson(ruleStr, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (idCardInfo != null) {
                    // A missing or empty ruleText falls back to the built-in rules text.
                    if (TextUtils.isEmpty(idCardInfo["ruleText"] as CharSequence?)) {
                        showRulesDialog()
                    } else {
                        val dialog = DialogHelper.createHintDialog(
                            this,
                            getString(R.string.withdrawal_rules_title),
                            idCardInfo["ruleText"] as String? ?: "",
                            getString(R.string.str_i_konw),
                            null
                        )
                        dialog.show()
                    }
                }
            } else {
                showRulesDialog()
            }
        }
    }

    override fun loadData() {
        viewModel.withdrawalInfo()
        viewModel.paymentAccountList()
        // The first call passes false; the second call, after qualification, passes true.
        viewModel.moduleUserAuthentication(this, false)
        // Listeners are bound only if binding is non-null, because this runs inside binding?.run.
        bindClickListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {

        // A null reply is ignored, so the previous info and selection stay.
        viewModel.withdrawalInfoLiveData.observe(this) { entity ->
            entity ?: return@observe

            withdrawalInfo = entity

            binding?.ruleText?.text = getString(R.string.withdrawable_eight_gate_coins, entity.bmbAmountStr)
            // 设置手续费
            binding?.feeText?.text = "（手续费：${entity.serviceChargeRate}%）"
            // 设置默认到账账户
            entity.paymentAccount?.let {
                selectedAccount = it
                // Only alipay accounts update noticeText, but the title and info views are
                // switched for any account mode.
                if (it.paymentMode == "alipay") {
                    binding?.noticeText?.text = "支付宝 ${it.account}"
                }
                binding?.titleText?.visibility = View.GONE
                binding?.infoButton?.visibility = View.VISIBLE
            }
        }

        viewModel.paymentAccountsLiveData.observe(this) { list ->
            paymentAccounts = list
            // The selection is cleared only when a non-null list lacks its id. For example, if the
            // selected id is 5 and the list ids are [3, 4], or the list is empty, the selection is
            // reset. A null list keeps it.
            if (selectedAccount != null && list?.none { it.id == selectedAccount?.id } == true) {
                selectedAccount = null
                binding?.noticeText?.text = ""
                binding?.titleText?.visibility = View.VISIBLE
                binding?.infoButton?.visibility = View.GONE
            }
        }

        viewModel.verifyPassedLiveData.observe(this) {
            val params = PublicParams.buildBasicParams().toMutableMap()
            // The amount is read from the edit field again here and converted from a yuan string
            // to cents, the same way confirm does.
            params["amount"] = AmountFormatter.yuanStringToCents(binding?.amountEdit?.text.toString())
            params["smsCaptcha"] = viewModel.verifyCode ?: ""
            // 0L is sent when no account is selected.
            params["paymentAccountId"] = selectedAccount?.id ?: 0L
            viewModel.withdrawalApply(params)
        }

        viewModel.applySubmittedLiveData.observe(this) {
            startActivity(
                Intent(this, WithdrawalRecordsActivity::class.java)
                    .putExtra("withdrawal_application", true)
            )
            // Finishing means that going back from the records page does not return to the
            // submitted form.
            finish()
        }

        viewModel.qualifiedLiveData.observe(this) {
            viewModel.moduleUserAuthentication(this, true)
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleRes(R.string.withdrawal_eight_gate_coins, "#000000")
            setRightTitle(getString(R.string.withdrawal_records))
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setThrottledClick {
                finish()
            }
            rightTitle?.setThrottledClick {
                startActivity(Intent(this@WithdrawalEightGateCoinsActivity, WithdrawalRecordsActivity::class.java))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() = binding?.run {

        // 选择账户
        dividerTop.setThrottledClick {
            showAccountSelector()
        }
        titleText.setThrottledClick {
            showAccountSelector()
        }
        infoButton.setThrottledClick {
            showAccountSelector()
        }

        // 清空输入
        clearButton.setThrottledClick {
            // The field is cleared only when it holds non-blank text.
            if (!TextUtils.isEmpty(amountEdit.text?.trim())) {
                amountEdit.text?.clear()
            }
        }
        coinsText.setThrottledClick {
            // 全部提现
            val amount = withdrawalInfo?.bmbAmountStr?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            amountEdit.setText(amount.toPlainString())
            // 设置输入框光标至末尾
            amountEdit.setSelection(amountEdit.length())
        }
        amountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 有输入时显示清除按钮
                clearButton.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })

        // 客服
        tipText.setThrottledClick {
            QqHelper.openCustomerService(this@WithdrawalEightGateCoinsActivity)
        }

        // 申请
        confirmButton.setThrottledClick {
            // 检测是否设置到账账户
            if (ObjectUtils.isEmpty(selectedAccount)) {
                ToastUtils.showAppToast("请先设置到账账户~")
                return@setThrottledClick
            }
            // 获取输入金额并校验
            val inputAmount = amountEdit.text.toString()
            if (TextUtils.isEmpty(inputAmount)) {
                ToastUtils.showAppToast("请输入提现平台币数量~")
                return@setThrottledClick
            }
            // Both values are parsed to doubles with 0.0 as the fallback argument. For example,
            // input "12.5" against balance "10" gives 12.5 > 10, so the request is refused.
            if (TextFormatter.parseAmount(inputAmount, 0.0) > TextFormatter.parseAmount(withdrawalInfo?.bmbAmountStr, 0.0)) {
                ToastUtils.showAppToast("平台币余额不足~")
                return@setThrottledClick
            }
            // 发起申请
            val params = PublicParams.buildBasicParams(this@WithdrawalEightGateCoinsActivity).toMutableMap()
            params["amount"] = AmountFormatter.yuanStringToCents(inputAmount)
            // Nothing is submitted here; the view model first checks qualification, and the apply
            // request is built later in the verifyPassedLiveData observer.
            viewModel.checkApplyQualification(params)
        }
    }

    /**
     * 跳转到新增账户页面
     */
    private fun startAddAccount() {
        // This goes through the launcher so that returning from the add page reloads the info and
        // the account list.
        accountResultLauncher.launch(Intent(this, AddWithdrawalAccountActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    private fun showAccountSelector() {
        paymentAccounts?.let {
            // An empty list skips the dialog and goes straight to adding an account.
            if (!it.isEmpty()) {
                AccountSelectorDialog(
                    accounts = it,
                    callback = { account ->
                        selectedAccount = account
                        if (account.paymentMode == "alipay") {
                            binding?.noticeText?.text = "支付宝 ${account.account}"
                        }
                        binding?.titleText?.visibility = View.GONE
                        binding?.infoButton?.visibility = View.VISIBLE
                    },
                    // 跳转到新增页面
                    addAccount = {
                        startAddAccount()
                    },
                    // 跳转账户管理页面
                    manage = {
                        accountResultLauncher.launch(Intent(this, WithdrawalAccountManageActivity::class.java))
                    }
                ).show(supportFragmentManager, "", selectedAccount)
            } else {
                startAddAccount()
            }
        } ?: startAddAccount()
    }

    /**
     * 显示提现规则弹窗
     */
    private fun showRulesDialog() {
        val dialog = DialogHelper.createHintDialog(
            this,
            getString(R.string.withdrawal_rules_title),
            getString(R.string.introduction_withdrawal_rules),
            getString(R.string.str_i_konw),
            null
        )
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered when the activity is destroyed.
        accountResultLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()
        // 小红点处理
        binding?.actionBar?.setHasDownload((KvStore.getInt("withdrawal_unread_num") ?: 0) > 0)
    }

}
