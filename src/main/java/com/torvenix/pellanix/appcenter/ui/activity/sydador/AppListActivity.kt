/*
 * Builds a list of the device's installed non-system packages once, then shows the part whose
 * names contain a keyword. loadData fills apps and calls show(""), and the title text reruns show
 * with the search box's text. A tap stores the row in chosen and asks the view model about its
 * package. Any value later delivered on shareResult posts chosen on EventBus and closes the
 * screen. chosen is the only link between the tap and the result, so a second tap before the
 * answer changes what gets posted.
 */
package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.content.pm.ApplicationInfo
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ActivityAppListBinding
import app.util.PublicParams
import app.util.ToastUtils
import appcenter.adapter.AppListAdapter2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus
import sydador.vm.AppListViewModel
import java.io.File

/**
 * 选择应用: the apps installed on the device, opened by the share update page. The search box
 * narrows the list by name; a tapped app is checked with [AppListViewModel.loadShareableApp] and,
 * once the server allows it, handed back on the bus (the update page listens for ApkListBean).
 */
class AppListActivity : BmBaseActivity<ActivityAppListBinding>() {

    private var viewModel: AppListViewModel? = null
    /**
     * Every listed app, filled once by loadData; show only reads it.
     */
    private val apps = mutableListOf<ApkListBean>()
    private val adapter = AppListAdapter2(null)
    private var chosen: ApkListBean? = null

    override fun getClassName(): String = "选择应用页"

    override fun getLayoutId(): Int = R.layout.activity_app_list

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppListViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleColorRes("选择应用", R.color.black_000000)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // Matching is case-sensitive, and an empty keyword keeps every app with a non-null name,
        // while an app with a null name is dropped even then.
        binding?.titleText?.setOnClickListener { show(binding?.searchEdit?.text?.toString().orEmpty()) }
        adapter.setOnItemClickListener { _, _, position ->
            chosen = adapter.getItem(position)
            viewModel?.loadShareableApp(PublicParams.getParams(this).apply { put("packageName", chosen?.packageName.orEmpty()) })
        }
    }

    override fun loadData() {
        for (info in packageManager.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            // An updated system app keeps FLAG_SYSTEM, so it is skipped too.
            if (app.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            apps += ApkListBean().apply {
                name = app.loadLabel(packageManager).toString()
                packageName = info.packageName
                path = app.sourceDir
                appVersion = info.versionName
                appVersionCode = info.versionCode
                // Only the base APK file is measured, and a null sourceDir gives 0.
                appSize = app.sourceDir?.let { File(it).length() } ?: 0L
                icon = app.loadIcon(packageManager)
            }
        }
        show("")
    }

    override fun observe() {
        viewModel?.shareResult?.observe(this) {
            // Nothing is posted when no row was tapped, but the screen still closes.
            chosen?.let { EventBus.getDefault().post(it) }
            finish()
        }
        viewModel?.messages?.observe(this) { ToastUtils.showToast(this, it) }
    }

    private fun show(keyword: String) {
        // The filter makes a new list, so the adapter never holds apps itself.
        val shown = apps.filter { it.name?.contains(keyword) == true }.toMutableList()
        adapter.setNewInstance(shown)
        binding?.emptyLayout?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }
}
