/*
 * Lists recent version records passed in as intent extras and keeps each row's download state
 * current from download events. initView reads the start mode, the jump URL and the two possible
 * record lists. loadData then turns whichever list is present into AppCurrencyVersionRecordsEntity
 * rows through buildRecords and hands them to a RecentUpdatesAdapter. The event handlers inherited
 * from BaseObserverFragmentActivity pass AppInfo objects to the adapter, and for one status
 * combination they also write version data to PrefsStore.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import appcenter.adapter.RecentUpdatesAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity
import com.torvenix.pellanix.basecommons.bean.BiuAppUpgradeRecordEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.databinding2.RecentUpdatesActivityBinding
import app.util.PrefsStore

/**
 * 最新更新
 */
class RecentUpdatesActivity :
    BaseObserverFragmentActivity<RecentUpdatesActivityBinding>() {

    private var adapter: RecentUpdatesAdapter? = null
    /**
     * Only one of these two lists feeds the adapter: buildRecords uses versionRecords whenever it
     * is non-null and ignores shareVersionRecords in that case.
     */
    private var versionRecords: List<AppVersionRecordsEntity>? = null
    private var shareVersionRecords: List<BiuAppUpgradeRecordEntity>? = null
    /**
     * Copied unchanged into every row built by buildRecords, along with jumpUrl; the value is 0
     * when the extra is absent.
     */
    private var startMode: Int = 0
    private var jumpUrl: String? = null

    override fun getLayoutId() = R.layout.activity_recent_updates

    override fun getClassName(): String {
        return getString(R.string.recent_updates)
    }

    override fun initView() {
        setupActionBar()
        startMode = intent.getIntExtra("startMode", 0)
        jumpUrl = intent.getStringExtra("jumpUrl")
        // The safe cast yields null when the extra is missing or is not a MutableList, which lets
        // buildRecords fall through to the other list.
        versionRecords = intent.getSerializableExtra("versionRecords") as? MutableList<AppVersionRecordsEntity>
        shareVersionRecords = intent.getSerializableExtra("shareVersionRecords") as? MutableList<BiuAppUpgradeRecordEntity>

    }

    override fun loadData() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            // The adapter starts without data and then receives the result of buildRecords, which
            // is null when neither extra was supplied.
            adapter = RecentUpdatesAdapter(null)
            adapter?.setNewInstance(buildRecords()?.toMutableList())
            recyclerView.adapter = adapter
        }
    }

    /**
     * The argument is cast to AppInfo without a check, so this handler expects only AppInfo
     * events. It always returns 0.
     */
    override fun handleMainEvent(obj: Any): Int {
        (obj as AppInfo).run {
            adapter?.refreshAppStatus(obj)
            // When appstatus is 2 and state is 5, the handler stores appid under historyId plus
            // "history" and version under appid plus "versionName". For example, historyId 12 and
            // appid 34 write 34L to "12history" and the version to "34versionName".
            if((obj as AppInfo).appstatus == 2 && obj.state == 5){
                PrefsStore.putCommonLong(historyId.toString() + "history", appid.toLong())
                PrefsStore.putCommonString(appid.toString() + "versionName", version)
            }
        }
        return 0
    }

    /**
     * This handler and handleSecondEvent both forward to refreshAppInfo, and the nullable cast
     * lets a null event pass through to the adapter.
     */
    override fun handleFirstEvent(obj: Any?) {
        adapter?.refreshAppInfo(obj as AppInfo?)
    }

    override fun handleSecondEvent(obj: Any?) {
        adapter?.refreshAppInfo(obj as AppInfo?)
    }

    /**
     * The result comes from the first non-null list, so an empty versionRecords gives an empty
     * list rather than falling back to shareVersionRecords. Each record is copied into a display
     * entity, and its package fields go into a nested AppPackageEntity.
     */
    fun buildRecords(): List<AppCurrencyVersionRecordsEntity>? {
        //重新将数据转化成List<AppCurrencyVersionRecordsEntity>
        versionRecords?.run {
            val newList = mutableListOf<AppCurrencyVersionRecordsEntity>()
            for (index in indices) {
                newList.add(
                    AppCurrencyVersionRecordsEntity().apply {
                        icon = this@run[index].icon
                        name = this@run[index].name
                        publishTime = this@run[index].publishTime
                        updateContent = this@run[index].content
                        jumpUrl = this@RecentUpdatesActivity.jumpUrl
                        startMode = this@RecentUpdatesActivity.startMode
                        id = this@run[index].id
                        androidPackage = AppPackageEntity().apply {
                            appId = this@run[index].appId
                            packageName = this@run[index].packageName
                            downloadUrl = this@run[index].downloadUrl
                            signature = this@run[index].signature
                            version = this@run[index].version
                            versionCode = this@run[index].versionCode
                            size = this@run[index].size
                            downloadUrlMd5 = this@run[index].downloadUrlMd5
                        }
                    }
                )
            }
            return newList
        }

        // These records map createTime to publishTime and also carry stateStr. appId is converted
        // with toInt().
        shareVersionRecords?.run {
            val newList = mutableListOf<AppCurrencyVersionRecordsEntity>()
            for (index in indices) {
                newList.add(
                    AppCurrencyVersionRecordsEntity().apply {
                        icon = this@run[index].icon
                        name = this@run[index].name
                        publishTime = this@run[index].createTime
                        updateContent = this@run[index].updateContent
                        stateStr = this@run[index].stateStr
                        jumpUrl = this@RecentUpdatesActivity.jumpUrl
                        startMode = this@RecentUpdatesActivity.startMode
                        id = this@run[index].id
                        androidPackage = AppPackageEntity().apply {
                            appId = this@run[index].appId.toInt()
                            packageName = this@run[index].packageName
                            downloadUrl = this@run[index].downloadUrl
                            signature = this@run[index].signature
                            version = this@run[index].version
                            // versionCode arrives as a string and is parsed leniently: "120"
                            // becomes 120, while null or "1.2" becomes 0.
                            versionCode = this@run[index].versionCode?.toIntOrNull() ?: 0
                            size = this@run[index].size
                            downloadUrlMd5 = this@run[index].downloadUrlMd5
                        }
                    }
                )
            }
            return newList
        }
        // Null means neither extra was supplied.
        return null
    }


    private fun setupActionBar() = with(binding?.actionBar) {
        this?.setMiddleTitleRes(R.string.recent_updates, "#000000")
        this?.setActionBarBackgroundColor("#ffffff")
        this?.setBackBtnResource(R.drawable.back_black)
        this?.backBtn?.setOnClickListener { finish() }
    }

}
