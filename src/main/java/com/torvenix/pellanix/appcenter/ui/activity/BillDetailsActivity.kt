/*
 * Shows the details of one bill built entirely from string extras on the launching intent.
 * initView sets up the action bar, with a black title on a white background and a back button that
 * finishes the activity, and loadData then copies the extras into the binding's text views. When
 * payprocess is "3" the transamountstr value fills an extra row. Otherwise the comma-separated
 * combination extra is split into payTypes, and showFirstCombination and showSecondCombination
 * read its first and second entries to reveal one amount row per pay type, so both depend on
 * loadData having set payTypes first.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.text.TextUtils
import android.view.View

import app.databinding2.BillDetailsBinding
import app.util3.ListSplitter

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

class BillDetailsActivity : BmBaseActivity<BillDetailsBinding>() {

    /**
     * 组合支付方式用逗号隔开的数组
     */
    private var payTypes : Array<String>? = null


    private fun initActionBar() {
        binding?.let {
            it.actionBar?.setMiddleTitleRes(R.string.bill_details, "#000000")
        }
        binding?.let {
            it.actionBar?.setActionBarBackgroundColor("#ffffff")
        }
        binding?.let {
            it.actionBar?.setBackBtnResource(R.drawable.back_black)
        }
        binding?.let {
            it.actionBar?.backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_billdetails
    }

    override fun initView() {
        initActionBar()
    }

    override fun loadData() {
        // Each missing or empty extra is shown as an empty string instead of null.
        binding?.orderText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("transname"))) "" else intent.getStringExtra("transname"))
        binding?.remarkText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("createtime"))) "" else intent.getStringExtra("createtime"))
        binding?.feeText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("orderno"))) "" else intent.getStringExtra("orderno"))
        binding?.dateText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr"))
        val combination = intent.getStringExtra("combination")

        // TextUtils.equals treats a null payprocess as unequal to "3", so an absent extra falls
        // through to the combination branch.
        if (TextUtils.equals("3", intent.getStringExtra("payprocess"))) {
            binding?.timeText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("transamountstr"))) "" else intent.getStringExtra("transamountstr"))
            binding?.timeText?.visibility = View.VISIBLE
            binding?.titleText?.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(combination)) {
                payTypes = combination?.let { ListSplitter.split(",", it, 0) }?.toTypedArray()
                // A single-entry result fills only the first row, and any other result fills rows
                // for entries 0 and 1, so a third entry is never shown.
                if(payTypes != null && payTypes!!.size == 1){
                    showFirstCombination()
                }else{
                    showFirstCombination()
                    showSecondCombination()
                }
            }
        }
    }

    /**
     * 显示第一个字段的数据
     */
    fun showFirstCombination(){
        // Type "1" fills nameText from bmbamountstr, "2" fills typeText from bmbcardamountstr and
        // "3" fills shareText from voucheramountstr, each prefixed with "-". Any other value
        // leaves every row hidden, and an empty amount still reveals its row with blank text.
        if (payTypes?.get(0) == "1") {
            binding?.nameText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr"))
            binding?.amountText?.visibility = View.VISIBLE
            binding?.nameText?.visibility = View.VISIBLE
        }else if (payTypes?.get(0) == "2") {
            binding?.typeText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr"))
            binding?.typeText?.visibility = View.VISIBLE
            binding?.statusText?.visibility = View.VISIBLE
        }else if (payTypes?.get(0) == "3") {
            binding?.shareText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr"))
            binding?.shareText?.visibility = View.VISIBLE
            binding?.payText?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示第二个字段的数据
     */
    fun showSecondCombination(){
        // Uses the same type-to-row mapping as showFirstCombination on the second entry, so a
        // repeated type such as "1,1" writes the same row twice.
        if (payTypes?.get(1) == "1") {
            binding?.nameText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("bmbamountstr"))) "" else "-" + intent.getStringExtra("bmbamountstr"))
            binding?.amountText?.visibility = View.VISIBLE
            binding?.nameText?.visibility = View.VISIBLE
        }else if (payTypes?.get(1) == "2") {
            binding?.typeText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("bmbcardamountstr"))) "" else "-" + intent.getStringExtra("bmbcardamountstr"))
            binding?.typeText?.visibility = View.VISIBLE
            binding?.statusText?.visibility = View.VISIBLE
        }else if (payTypes?.get(1) == "3") {
            binding?.shareText?.setText(if (TextUtils.isEmpty(intent.getStringExtra("voucheramountstr"))) "" else "-" + intent.getStringExtra("voucheramountstr"))
            binding?.shareText?.visibility = View.VISIBLE
            binding?.payText?.visibility = View.VISIBLE
        }
    }

    override fun getClassName(): String {
        // The bill_details title string doubles as the class name reported to the base activity.
        return getString(R.string.bill_details)
    }

}
