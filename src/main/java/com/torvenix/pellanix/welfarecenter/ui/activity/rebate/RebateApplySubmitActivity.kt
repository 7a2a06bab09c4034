package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.databinding4.RebateApplySubmitBinding
import app.invite.RebateApplySubmitViewModel
import app.vip.ClickHandler
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import org.threeten.bp.LocalDate
import ui.rebate.RebateCalendarDialog

/**
 * 返利申请表：a new application ("isGuild" shows the filled-in example), or an application to
 * send again ("rebateApplicationId", from the record list). The date row opens the calendar, the
 * button sends the form through [RebateApplySubmitViewModel].
 */
class RebateApplySubmitActivity : BmBaseActivity<RebateApplySubmitBinding>() {

    private val viewModel by lazy { ViewModelProvider(this)[RebateApplySubmitViewModel::class.java] }

    fun rebateViewModel(): RebateApplySubmitViewModel = viewModel

    override fun getClassName(): String = getString(R.string.rebate_apply_submit)

    override fun getLayoutId(): Int = R.layout.activity_rebate_apply_submit

    override fun initView() {
        binding?.actionBar?.run {
            setMiddleTitleHex(getString(R.string.rebate_apply_submit), "#000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.rebateItem = viewModel.form
        binding?.telItem = ClickHandler { onFormClick(it) }
        viewModel.form.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding?.invalidateAll()
            }
        })
        // The view model writes the form's fields directly: the form is shown again when the
        // calendar, which fills the day's amount, role and date, closes.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is RebateCalendarDialog) binding?.invalidateAll()
            }
        }, false)
    }

    override fun loadData() {
        viewModel.loading.observe(this) { loading ->
            if (loading == true) {
                showProgressDialog(null)
            } else {
                dismissProgressDialog()
                binding?.invalidateAll()
            }
        }
        viewModel.submitSuccess.observe(this) { success ->
            if (success == true) {
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.rebateApplicationId = intent.getIntExtra("rebateApplicationId", -1)
        if (intent.getBooleanExtra("isGuild", false)) {
            viewModel.setupTestData()
        } else if (viewModel.rebateApplicationId != -1) {
            viewModel.loadRecordGameInfo()
        }
        binding?.invalidateAll()
    }

    private fun onFormClick(view: View) {
        val binding = binding ?: return
        when (view) {
            binding.submitButton -> viewModel.submit()
            binding.labelText6 -> RebateCalendarDialog().apply {
                setEarliestDay(monthsBack(viewModel.rebateDays))
                setHighlightedDays(viewModel.calendarDays)
            }.show(supportFragmentManager, "rebate_calendar")
        }
    }

    /** How many months back the day [days] days ago lies, so the calendar opens that month. */
    private fun monthsBack(days: Int): Int {
        val today = LocalDate.now()
        val earliest = today.minusDays(days.toLong())
        return (today.year - earliest.year) * 12 + today.monthValue - earliest.monthValue
    }
}
