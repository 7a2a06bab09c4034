/*
 * Lists the current user's share drafts, meaning stored AppShareInfo rows whose UpdateContent is
 * null, newest UploadTimeLong first. It lets the user start or pause each APK upload to OSS, open
 * the share screen for finished uploads, and delete drafts one by one or in edit mode. initView
 * registers for EventBus and onDestroy unregisters. loadData repairs stale upload states, builds
 * the adapter and wires the click handlers. EventBus handlers then requery the DAO or forward
 * upload progress and results to the adapter. The dao, the shareInfos list, editMode and
 * allSelected are shared across these paths.
 */
package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.AppShareResult
import com.torvenix.pellanix.appcenter.data.bean.sydador.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.UpdateDraftsEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.weight.SwipeMenuLayout

import appcenter.adapter.DraftsAdapter

import app.share.ShareUploadManager2

import app.util.ToastUtils
import app.util.setThrottledClick

import com.chad.library.adapter.base.BaseQuickAdapter

import app.dialog4.DialogHelper

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.OSSClient

import app.databinding2.ActivityDraftsBinding

import org.greenrobot.eventbus.ThreadMode

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import settings.SettingsStore

import app.common.CommonConstants

import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter

/**
 *
 * 草稿箱
 */
class DraftsActivity : BmBaseActivity<ActivityDraftsBinding>(), OnItemClickListener, OnItemChildClickListener {

    //编辑模式
    private var editMode = 0
    /**
     * Every query, update and delete in this screen goes through this DAO from the BamenDBManager
     * singleton session.
     */
    var dao: AppShareInfoDao =
        BamenDBManager.getInstance().daoSession.appShareInfoDao
    private var draftsAdapter: DraftsAdapter? = null // 草稿箱适配器
    /**
     * Each requery replaces this list and hands it to the adapter; uploadProgress checks its size
     * before forwarding anything.
     */
    private var shareInfos: MutableList<AppShareInfo> = mutableListOf()// 游戏分享信息列表

    override fun getLayoutId(): Int = R.layout.activity_drafts

    override fun initView() {
        EventBus.getDefault().register(this)
        //ActionBar设置，ActionBar背景颜色，返回按钮，文字内容及背景
        initActionBar()
    }

    /**
     * 显示空视图
     */
    fun showEmptyView() {
        // The parent of the RecyclerView is passed with attachToRoot false, so the inflated view
        // takes its layout params without being attached.
        val inflate: View = LayoutInflater.from(this).inflate(
            R.layout.drafts_no_data,
            binding?.recyclerView?.parent as ViewGroup, false
        )
        // setEmptyView clears the adapter's data before installing the view, so calling this
        // always leaves an empty list on screen.
        setEmptyView(inflate)
    }

    /**
     * 初始化 ActionBar
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.drafts, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.rightBtn?.setOnClickListener { v -> onEditClick(v) }
        binding?.actionBar?.rightTitle?.setOnClickListener { v -> onCancelEditClick(v) }
        binding?.actionBar?.backBtn?.setOnClickListener { v -> onBackClick(v) }
    }

    /**
     * Queries twice. The first pass finds rows stuck at status 1 whose package has no callback in
     * ShareUploadManager2 and persists them as status 2. The second pass reads the corrected rows.
     * For example, a draft left at 1 with no live upload becomes 2, and its share button then
     * restarts the upload.
     */
    override fun loadData() {

        // 查询 UpdateContent 为空且属于当前用户的记录
        shareInfos = dao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            )
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
            .list()

        // 上传中（状态 1）但已不在上传队列中的记录改为状态 2
        for (i in shareInfos.indices) {
            val shareInfo = shareInfos[i]
            // Only status 1 rows are checked; rows with any other status keep their stored value.
            if (shareInfo.status == 1) {
                // 查询当前这个游戏是否还在上传队列中
                val holder = ShareUploadManager2.obtain()?.callbacks?.get(shareInfo.packageName)
                if (holder == null) {
                    shareInfo.status = 2
                    dao.update(shareInfo)
                }
            }
        }

        // 重新加载数据
        shareInfos = dao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            ).orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
            .list()

        // The adapter starts with no data; the list arrives through setNewInstance on the next
        // line.
        draftsAdapter = DraftsAdapter(null)

        draftsAdapter?.setNewInstance(shareInfos)

        // 设置各组件的点击监听
        draftsAdapter?.addChildClickViewIds(R.id.tv_share_button, R.id.txt_delete)
        draftsAdapter?.setOnItemClickListener(this)
        draftsAdapter?.setOnItemChildClickListener(this)

        // The layout manager is set only here; updateDrafts later swaps just the adapter.
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = draftsAdapter
        }

        // The edit icon appears only when drafts exist; otherwise the empty view replaces the
        // list.
        if (shareInfos.isNotEmpty()) {
            binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            showEmptyView()
        }

        initButtons()
    }

    // 初始化全选与删除按钮
    private fun initButtons() {
        // Example: with allSelected false, selectAll runs and updateSelectAllButton(true) relabels
        // the button and flips the flag for the next tap.
        binding?.secondButton?.setThrottledClick {
            if (allSelected) deselectAll() else selectAll()
            updateSelectAllButton(!allSelected)
        }

        binding?.firstButton?.setThrottledClick {
            onDeleteClick()
        }
    }

    /**
     * 处理删除按钮点击事件
     */
    private fun onDeleteClick() {
        draftsAdapter?.deleteSelected()
    }

    /**
     * 刷新草稿箱列表
     */
    @Subscribe
    fun updateDrafts(info: UpdateDraftsEvent?) {
        // No threadMode is given, so EventBus calls this on the posting thread. The rows are
        // reread with the same user and UpdateContent filter as loadData.
        shareInfos = dao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull,
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            )
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
            .list()

        draftsAdapter?.setNewInstance(shareInfos)

        // setNewInstance is followed by this check, which reapplies the adapter's edit flag when
        // editMode matches CommonConstants.EDIT_MODE_ON.
        if (editMode == CommonConstants.EDIT_MODE_ON) {
            draftsAdapter?.setEditMode(true)
        }

        // 重新设置 RecyclerView 的适配器
        binding?.recyclerView?.adapter = draftsAdapter

        if (shareInfos.isNotEmpty()) {
            binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            showEmptyView()
        }
    }

    /**
     * 分享结果：成功时删除对应草稿并提示审核，失败时按状态码提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareAppResult(shareResult: AppShareResult) {

        // On success, the draft for this package and the current user is deleted and the list is
        // refreshed. The review dialog is shown even when no matching row exists.
        if (shareResult.isRequestSuccess) {
            // 按包名与当前用户查询对应记录
            val whereCondition =
                AppShareInfoDao.Properties.PackageName.eq(shareResult.packageName)
            // unique() expects at most one row for this package and user pair.
            val userWherecondition = //需要查询条件的用户uid
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)

            // 使用查询条件进行查询
            val appShareInfo = dao.queryBuilder()
                .where(
                    whereCondition, userWherecondition
                )
                .unique()

            // 删除操作
            if (appShareInfo != null) {
                dao.delete(appShareInfo)
                // This requery uses the same UpdateContent-is-null filter as loadData and
                // updateDrafts, so after a delete the list holds only the user's drafts.
                shareInfos = dao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.UpdateContent.isNull,
                        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                    ).orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
                    .list()
                draftsAdapter?.setNewInstance(shareInfos)
            }
            val dialog = DialogHelper.createInfoDialog(
                this,
                getString(R.string.warm_prompt),
                getString(R.string.share_examine), null
            ).setConfirmText(getString(R.string.fine))
            dialog.show()
        } else {
            // The status is compared as a string; only the three listed codes show a toast, and
            // any other failure shows nothing.
            when (shareResult.status.toString()) {
                "20503002"->ToastUtils.showToast(this,"用户已分享过此应用")
                "20503003"->ToastUtils.showToast(this,"青禾已收录此应用，不能再进行分享")
                "20503004"->ToastUtils.showToast( this,"超出当日分享次数")
                else -> {}
            }

        }
    }

    /**
     * 上传进度更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage?) {
        // Progress messages are ignored while the list size equals CommonConstants.EMPTY_SIZE.
        // Null messages are also dropped.
        if (shareInfos.size == CommonConstants.EMPTY_SIZE) return
        if (uploadMessage != null) {
            draftsAdapter?.updateUploadProgress(uploadMessage)
        }
    }

    // 处理上传结束后的状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(appShareInfo: AppShareInfo) {
        // Status 3 is passed to the adapter as finished and 2 as paused; any other status is
        // ignored.
        when (appShareInfo.status) {
            3 ->
                draftsAdapter?.onUploadFinished(appShareInfo)

            2 ->
                draftsAdapter?.onUploadPaused(appShareInfo)
        }
    }


    /**
     * 子控件点击：分享按钮与删除按钮
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Items are assumed to be AppShareInfo, matching the lists handed to the adapter.
        val itemAtIndex = adapter.getItem(position) as AppShareInfo
        when (v.id) {

            R.id.tv_share_button -> {
                // The share button acts by status: 2 starts an upload, 1 pauses it, and 3 opens
                // the sharing screen.
                when (itemAtIndex.status) {
                    // 开始上传
                    2 -> {
                        (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder)
                            .setText(R.id.drafts_status, R.string.uploading)

                        // The bean carries the stored package, local APK path, version code and
                        // size into the upload manager.
                        val bean = ApkListBean()
                        bean.packageName = itemAtIndex.packageName
                        bean.path = itemAtIndex.apkLocalFile
                        // versionCode is parsed to an int, with 0 passed as the fallback.
                        bean.appVersionCode = TextFormatter.parseInt(itemAtIndex.versionCode, 0)
                        bean.appSize = itemAtIndex.size

                        // The OSS client is built on the first upload and reused for later uploads
                        // from this activity instance.
                        if (uploader == null) {
                            uploader = createUploadConfig()
                        }

                        uploader?.let {
                            // If obtain() returns null, nothing is started, although the row text
                            // already reads uploading.
                            ShareUploadManager2.obtain()?.startApkUpload(
                                this,
                                itemAtIndex.apkBucket,
                                itemAtIndex.apkObjectKey,
                                it,
                                bean,
                                itemAtIndex.introduction,
                                itemAtIndex.features,
                                itemAtIndex.addedTagList
                            )
                        }
                    }

                    1 -> {
                        // 暂停上传
                        (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder)
                            .setText(R.id.drafts_status, R.string.stoping)
                        // A pause is requested by marking the package's upload as failed. The row
                        // shows stopping before the manager reports back.
                        ShareUploadManager2.obtain()
                            ?.markUploadFailed(itemAtIndex.packageName)
                    }

                    // 跳转分享页面
                    3 -> {
                        // The whole record is passed as a Serializable extra under the key
                        // "shareInfo".
                        val intent = Intent(this, SharingApplicationActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("shareInfo", itemAtIndex)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }

            // Deletion removes the row from the adapter list and the database, closes its swipe
            // menu and refreshes the list. It also resets the select-all label and hides the edit
            // controls once the list is empty.
            R.id.txt_delete -> {
                (adapter.data as MutableList<AppShareInfo>).remove(itemAtIndex)
                dao.delete(itemAtIndex)

                (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder).getView<SwipeMenuLayout>(
                    R.id.swipe_layout
                ).closeMenu()
                adapter.notifyDataSetChanged() // 刷新列表

                // After a removal, the list can no longer count as fully selected, so the label
                // returns to its select-all state.
                updateSelectAllButton(false)
                if (adapter.data.isEmpty()) {
                    hideEditControls() // 如果数据为空，则隐藏编辑按钮
                }
            }
        }
    }

    /**
     * Created lazily by createUploadConfig in the share button handler.
     */
    private var uploader: OSS? = null

    /**
     * The credentials provider fetches upload info from a path built on the API_DOMAIN setting,
     * the current user id and the APP_SHARE module. The client uses the OSS_ENDPOINT setting.
     */
    fun createUploadConfig(): OSSClient {
        val credentialProvider = OSSAuthCredentialsProvider(
            SettingsStore.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info" +
                    "?userId=" + SystemUserCache.loadCache()?.userId + "&systemModule=APP_SHARE"
        )

        // 15-second connection and socket timeouts, up to 5 retries on error, and at most 2
        // concurrent requests.
        val forwardingConfig = ClientConfiguration().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }

        return OSSClient(
            this,
            SettingsStore.getValue("OSS_ENDPOINT"),
            credentialProvider,
            forwardingConfig
        )
    }


    /**
     * item点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Outside edit mode a row tap does nothing; inside it, the tap toggles that row's
        // checkbox.
        draftsAdapter?.let {
            if (it.isEditMode()) {
                val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position)
                val checkBox = (viewHolder as BaseViewHolder).getView<CheckBox>(R.id.id_item_check_box)
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }

    /**
     * 编辑草稿箱
     */
    private fun onEditClick(v: View) {
        // Swaps the edit icon for a cancel title and shows the bottom buttons and divider. It then
        // clears any previous selection before setting editMode.
        binding?.actionBar?.rightBtn?.visibility = View.GONE
        binding?.actionBar?.setRightTitleRes(R.string.cancel, "#000000")
        binding?.actionBar?.rightTitle?.visibility = View.VISIBLE
        binding?.mainLayout?.visibility = View.VISIBLE
        binding?.lineView?.visibility = View.VISIBLE
        draftsAdapter?.setEditMode(true) // 通知 Adapter 进入编辑模式
        deselectAll() // 清除所有已选项
        updateSelectAllButton(false) // 更新“全选/取消全选”按钮文本
        editMode = 1
    }

    /**
     * 隐藏编辑按钮
     */
    fun hideEditControls() {
        // Hides the action-bar controls and the bottom layout, then shows the empty view.
        binding?.actionBar?.rightTitle?.visibility = View.GONE
        binding?.actionBar?.rightBtn?.visibility = View.GONE
        binding?.mainLayout?.visibility = View.GONE
        showEmptyView()
    }

    /**
     * Changed only by updateSelectAllButton, so it always matches the label on secondButton.
     */
    private var allSelected = false

    // 更新“全选/取消全选”按钮的文本
    fun updateSelectAllButton(selectedAll: Boolean) {
        allSelected = selectedAll
        if (selectedAll) {
            binding?.secondButton?.text = "取消"
        } else {
            binding?.secondButton?.text = "全选"
        }
    }

    // 全选
    fun selectAll() {
        draftsAdapter?.selectAll() // 通知 Adapter 全选
    }

    fun deselectAll() {
        draftsAdapter?.clearSelection() // 通知 Adapter 取消全选
    }

    /**
     * 取消编辑
     */
    private fun onCancelEditClick(v: View) {
        // Reverses onEditClick, restoring the edit icon and hiding the bottom buttons and divider.
        binding?.actionBar?.rightTitle?.visibility = View.GONE
        binding?.actionBar?.setRightBtnResource(R.drawable.drafts_bianji)
        binding?.mainLayout?.visibility = View.GONE
        binding?.lineView?.visibility = View.GONE
        draftsAdapter?.setEditMode(false) // 退出 Adapter 的编辑模式
        editMode = 0
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getClassName(): String = getString(R.string.bm_share_game_drafts_page)

    /**
     * Clearing the adapter data first means the empty view is what appears.
     */
    private fun setEmptyView(view: View) {
        draftsAdapter?.data?.clear()
        draftsAdapter?.notifyDataSetChanged()
        draftsAdapter?.setEmptyView(view)
    }
}
