/*
 * Shows the time-limited task list fetched through a view model, using the base activity's hooks
 * for layout, binding, views, observers and loading. getDataBindingConfig reads the viewModel
 * field when it is called, so the binding gets null unless initViewModel has already run. loadData
 * asks the view model for tasks with the common request parameters. observe then hands each
 * delivered list to the adapter and turns each non-empty error message into a toast.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import app.databinding2.TimeLimitTaskBinding
import app.util.PublicParams
import app.util.ToastUtils
import app.voucher.TimeLimitTaskVM
import appcenter.adapter.LimitTaskAdapter
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 限时任务：opened from the activity centre's task entry. Hosts the task list binding and its view
 * model, and shows each task with its reward and games (LimitTaskAdapter).
 */
class TimeLimitTaskActivity : BmBaseActivity<TimeLimitTaskBinding>() {

    private var viewModel: TimeLimitTaskVM? = null

    /**
     * Starts empty and is attached to the list in initView; each list the view model posts
     * replaces its contents through setList.
     */
    private val adapter = LimitTaskAdapter(mutableListOf())

    override fun getClassName(): String = getString(R.string.time_limit_task)

    override fun getLayoutId(): Int = R.layout.activity_time_limit_task

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_time_limit_task, viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(TimeLimitTaskVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.time_limit_task, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    override fun observe() {
        viewModel?.limitTasks?.observe(this) { tasks ->
            adapter.setList(tasks)
        }
        // A null or empty message shows no toast.
        viewModel?.errorMessage?.observe(this) { message ->
            if (!message.isNullOrEmpty()) ToastUtils.showToast(this, message)
        }
    }

    override fun loadData() {
        viewModel?.limitTask(PublicParams.getParams(this))
    }
}
