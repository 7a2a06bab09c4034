/*
 * Runs the first step of password recovery: the user enters a username or phone number, and it is
 * checked on the device before it is sent. The input goes out with the public request parameters
 * as "accountNumber" through ForgetPasswordVM.getUserInfoByNameOrTel. The returned BmNewUserInfo
 * is handled by handleUserInfo, which compares it with the stored account field. That field is
 * written by the submit click and read when the reply arrives. Only when the input matches and a
 * phone number is bound does it open FindPasswordByTelActivity in "reset" mode and finish itself.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.databinding4.FindPwdInputBinding
import app.util.PublicParams
import app.util.QqHelper
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import usercenter.vm.ForgetPasswordVM
import login.SystemState
import textwatch.SimpleTextWatcher

class InputUserInfoForFindPasswordActivity : BmBaseActivity<FindPwdInputBinding>() {

    override fun getClassName(): String = getString(com.torvenix.pellanix.usercenter.R.string.forget_pwd_1)

    override fun getLayoutId(): Int = com.torvenix.pellanix.usercenter.R.layout.activity_inputuserinfo_for_findpwd

    /**
     * Stays null until initViewModel runs; before then the safe call at submit skips the request.
     */
    private var viewModel: ForgetPasswordVM? = null
    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(ForgetPasswordVM::class.java)
    }

    override fun initView() {
        initActionBar()

        // The inline error is hidden as soon as the user starts changing the input, so an old
        // error does not stay beside new text.
        binding?.inputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                binding?.actionText?.visibility = View.INVISIBLE
            }
        })

        //提交事件
        binding?.submitButton?.setThrottledClick {
            val text = binding?.inputEditText?.text
            // Kept in a field rather than a local because handleUserInfo reads it later to compare
            // it with the server's answer.
            account = text.toString()
            // Both checks return before the progress dialog is shown, so invalid input never
            // starts a request. Empty input shows an inline error, and Chinese characters only
            // show a toast.
            when {
                TextUtils.isEmpty(account) -> {
                    binding?.actionText?.setText(com.torvenix.pellanix.usercenter.R.string.empty_username_or_tel)
                    binding?.actionText?.visibility = View.VISIBLE
                    return@setThrottledClick
                }

                StringUtils.containsChinese(account) -> {
                    ToastUtils.showToast(this,getString(com.torvenix.pellanix.usercenter.R.string.not_support_chinese))
                    return@setThrottledClick
                }
            }

            // Once shown, the dialog is dismissed either in handleUserInfo or in the null branch
            // below.
            showProgressDialog(resources.getString(com.torvenix.pellanix.usercenter.R.string.loading))
            val map = PublicParams.getPublicParams(this@InputUserInfoForFindPasswordActivity)
            map["accountNumber"] = account ?: ""


            // A null result only dismisses the dialog, and no message is shown to the user.
            viewModel?.getUserInfoByNameOrTel(map)?.observe(this@InputUserInfoForFindPasswordActivity){
                if (it != null) {
                    handleUserInfo(it)
                }else{
                    dismissProgressDialog()
                }
            }
        }

        binding?.messageText?.setThrottledClick {
            val text = binding?.messageText?.text
            QqHelper.openQqChat(this@InputUserInfoForFindPasswordActivity, text.toString())
        }
    }

    /**
     * Holds the last submitted input: the only link between the click handler and the reply.
     */
    private var account: String? = null

    private fun handleUserInfo(event: BmNewUserInfo) {
        dismissProgressDialog()
        // Username and id are saved before any check, so they are stored even when the reply is
        // rejected below.
        SystemState.saveUsername(event.username)
        SystemState.saveUserId(event.userId)

        // Checks run in order. For example, input "alice" with returned username "alice" and phone
        // "" passes the first check and stops at the second with the "no phone bound" toast. A
        // literal "null" string also counts as no phone.
        when {
            account != event.phone && account != event.username -> ToastUtils.showToast(this, getString(com.torvenix.pellanix.usercenter.R.string.phone_not_bind_account))
            TextUtils.isEmpty(event.phone) || TextUtils.equals("null", event.phone) -> ToastUtils.showToast(this, getString(com.torvenix.pellanix.usercenter.R.string.not_bind_phone))
            else -> {
                // This is the only branch that leaves the screen; the next activity receives the
                // bound phone and the "reset" status.
                val intent = Intent(this, FindPasswordByTelActivity::class.java)
                intent.putExtra("key_tel", event.phone)
                intent.putExtra("status", "reset")
                startActivity(intent)
                finish()
            }
        }
    }

    override fun loadData() {
    }


    private fun initActionBar() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(com.torvenix.pellanix.usercenter.R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }
}
