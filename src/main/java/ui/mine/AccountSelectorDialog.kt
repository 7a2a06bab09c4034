/*
 * A bottom sheet lists the accounts given at construction and marks the one passed to show. A
 * tapped account, the add button or the manage link calls the matching lambda. onCreateDialog
 * inflates the binding and, only when a context exists, installs it and calls bindListeners.
 * bindListeners builds the adapter once from selectedAccount and accounts, so neither value is
 * read again afterwards.
 */
package ui.mine

import usercenter.adapter.ReceivingAccountAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import app.databinding4.AccountManageBaseBinding
import app.util.setThrottledClick

/**
 * 选择账号弹窗
 */
class AccountSelectorDialog(
    val accounts: List<PaymentAccountEntity>? = null,
    val callback: (PaymentAccountEntity) -> Unit = {},
    val addAccount: () -> Unit = {},
    val manage: () -> Unit = {},
) : BottomSheetDialogFragment() {

    // Assigned in onCreateDialog; bindListeners reads it, so it must run after that assignment.
    private lateinit var binding: AccountManageBaseBinding
    // Null until show sets it; the adapter receives this value once, when it is built.
    private var selectedAccount: PaymentAccountEntity? = null

    private fun bindListeners() {
        binding.apply {
            rvAccounts.run {
                layoutManager = LinearLayoutManager(context)
                // Each click, on a row, the add button or the manage link, runs its callback and
                // then closes the sheet. accounts may be null.
                adapter = ReceivingAccountAdapter(selectedAccount, accounts?.toMutableList()).apply {
                    setOnItemClickListener { _, _, position ->
                        val current = getItem(position)
                        callback(current)
                        dismiss()
                    }
                }
            }
            tvAddAccount.setThrottledClick {
                addAccount()
                dismiss()
            }
            tvAccountType.setThrottledClick {
                manage()
                dismiss()
            }
        }
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        selected: PaymentAccountEntity?,
    ) {
        // Takes this instance out of the manager, if an earlier show added it, before super.show
        // adds it again under tag.
        manager.beginTransaction().remove(this).commit()
        // 调用父类的show显示对话框
        super.show(manager, tag)
        // Stored after super.show, which only commits a transaction, so onCreateDialog runs later
        // and still sees it.
        selectedAccount = selected
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Recreated by the framework (a turn of the screen, a restored process), the sheet has no
        // accounts or callbacks: it closes.
        if (savedInstanceState != null) dismiss()
        binding = AccountManageBaseBinding.inflateView(layoutInflater)
        // With no context the dialog is returned without content or listeners.
        context?.also { ctx ->
            dialog.setContentView(binding.root)
            (binding.root.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    com.torvenix.pellanix.usercenter.R.color.transparent
                )
            )
            bindListeners()
        }
        return dialog
    }

}
