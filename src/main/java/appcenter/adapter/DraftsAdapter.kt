/*
 * Backs a draft list of shared apps with rows built from `AppShareInfo` records, tracks which rows
 * the user has ticked in edit mode, and pushes upload progress into visible rows. `convert` fills
 * each row and records its share button, status text and progress bar in maps keyed by
 * `identification`. The upload callbacks use those maps to change a row's views directly, and most
 * of them then reload the list from the DAO. Selection changes tell the hosting `DraftsActivity`
 * when the select-all state flips, so the adapter's context must be a `DraftsActivity`.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.sydador.UploadMessage
import com.torvenix.pellanix.appcenter.ui.activity.sydador.DraftsActivity
import app.util.ImageLoader
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.download3.SystemUserCache

class DraftsAdapter(
    list: MutableList<AppShareInfo>?,
) :
    BaseQuickAdapter<AppShareInfo, BaseViewHolder>(R.layout.item_drafts, list),
    LoadMoreModule {

    //追加所有相同状态的UI /tv_share_button
    private val shareButtonViews = mutableMapOf<String, TextView>()

    /**
     * Status text view per draft `identification`, refreshed on every bind so upload callbacks can
     * reach the row currently showing that draft.
     */
    private val statusViews = mutableMapOf<String, TextView>()
    private val positions = mutableMapOf<String, Int>()

    //进度条
    private val progressBars = mutableMapOf<String, ProgressBar>()

    //多选
    private val selectedItems = mutableListOf<AppShareInfo>()
    /**
     * While true, rows show their checkbox and hide the progress frame; see the `editMode` branch
     * in `convert`.
     */
    private var editMode = false
    var appShareInfoDao: AppShareInfoDao =
        BamenDBManager.getInstance().daoSession.appShareInfoDao

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Rebinds every row so the checkbox and progress frame switch visibility at once.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    /**
     * Keeps `selectedItems` in step with user ticks and reports full selection to the activity.
     * For example, with 4 drafts, ticking the fourth one makes the size 4 and turns select-all on.
     * Unticking while all 4 are selected turns it off before the item is removed. The size guard
     * stops the list from growing past the data size.
     */
    private fun onItemChecked(item: AppShareInfo, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (selectedItems.size >= this.data.size) {
                return
            }
            selectedItems += item
            if (selectedItems.size == this.data.size) {
                (context as DraftsActivity).updateSelectAllButton(true)
            }
        } else {
            if (selectedItems.size == this.data.size) {
                (context as DraftsActivity).updateSelectAllButton(false)
            }
            selectedItems -= item
        }
    }

    /**
     * Copies every current draft into the selection; the rebind then ticks each visible checkbox
     * through `selectedItems.contains`.
     */
    fun selectAll() {
        selectedItems.clear()
        selectedItems.addAll(this.data)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: AppShareInfo) {
        helper.setText(R.id.drafts_game_name, item.getName())
        // Divides the stored size by 1024*1024 and appends M. A size of 3145728 shows as 3M. The
        // `!!` throws if the size is null.
        helper.setText(R.id.drafts_game_size, "${item.getSize()!! / (1024 * 1024)}M")
        helper.setText(R.id.drafts_time, item.getUploadTime())
        // A recycled holder may still be mapped to the draft it showed before. Removing that
        // mapping first stops progress for the old draft from being written into a row that now
        // shows another one.
        shareButtonViews.values.removeAll { it === helper.getView<TextView>(R.id.tv_share_button) }
        shareButtonViews[item.identification] =
            helper.getView<TextView>(R.id.tv_share_button)
        progressBars[item.identification] =
            helper.getView<ProgressBar>(R.id.share_progressBar)
        statusViews[item.identification] = helper.getView<TextView>(R.id.drafts_status)
        // Records the adapter position of the draft as of this bind.
        positions[item.identification] = getItemPosition(item)

        val status = item.getStatus()

        when (status) {
            1 -> {
                helper.setText(R.id.drafts_status, R.string.uploading)
            }

            2 -> {
                helper.setText(R.id.drafts_status, R.string.stoping)
                helper.setText(R.id.tv_share_button, R.string.uploadcontinue)
                helper.getView<ProgressBar>(R.id.share_progressBar).progress = 0
            }

            3 -> {
                helper.setText(R.id.drafts_status, R.string.upload_success)
                val features = item.features
                val introduction = item.introduction
                // The release label needs both text fields to be at least 10 characters. For
                // example, features "abc" (length 3) gives the editor label even if the
                // introduction is long.
                if (TextUtils.isEmpty(features) || TextUtils.isEmpty(introduction) || (features!!.length < 10) || (introduction!!.length < 10)) {
                    helper.setText(R.id.tv_share_button, R.string.editor)
                } else {
                    helper.setText(R.id.tv_share_button, R.string.release)
                }
                helper.getView<ProgressBar>(R.id.share_progressBar).progress = 0
            }
        }
        // A custom icon URL takes priority. Otherwise `getIcon()` is treated as a file path and
        // decoded into a bitmap; when both are missing, the image view is left as it was.
        val ico = item.customIcon
        if (!TextUtils.isEmpty(ico)) {
            ImageLoader.displayImageWithError(
                context,
                ico,
                helper.getView<ImageView>(R.id.drafts_game_icon),
                10
            )
        } else {
            val bytesIcon = item.getIcon()
            if (bytesIcon != null) {
                val bmpIcon = BitmapFactory.decodeFile(bytesIcon)
                helper.getView<ImageView>(R.id.drafts_game_icon).setImageBitmap(bmpIcon)
            }
        }

        //多选
        val checkBox = helper.getView<android.widget.CheckBox>(R.id.id_item_check_box)
        // 复用的视图可能还带着上一个条目的监听，先移除再设置选中状态
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectedItems.contains(item)

        if (editMode) {
            helper.setGone(R.id.id_item_check_box, false)
            //编辑模式下隐藏进度条
            helper.setGone(R.id.fl_progress, true)
        } else {
            helper.setGone(R.id.id_item_check_box, true)
            helper.setGone(R.id.fl_progress, false)
        }
        // The listener is attached only after `isChecked` has been set, so restoring the tick
        // state never reaches `onItemChecked`.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, buttonView, isChecked)
        }
    }

    /**
     * 删除选中的项
     */
    fun deleteSelected() {
        // With nothing selected, only a toast is shown, and neither the list nor the database
        // changes.
        if (selectedItems.size <= 0) {
            ToastUtils.showToastResIdIn(context, R.string.not_selected)
            return
        }
        // Items are removed from `data`, not from `selectedItems`, so the index loop stays valid.
        // Each one is also deleted from the database.
        for (i in selectedItems.indices) {
            val item = selectedItems[i]
            this.data.remove(item)
            appShareInfoDao.delete(item)
        }
        selectedItems.clear()
        notifyDataSetChanged()
        (context as DraftsActivity).updateSelectAllButton(false)
        if (this.data.size == 0) {
            // 如果全部删除掉了，\需要回到非编辑状态
            (context as DraftsActivity).hideEditControls()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUploadProgress(uploadMessage: UploadMessage) {
        // Only the row whose recorded `identification` matches the message is updated. A draft
        // never bound since creation has no entry and gets no update.
        for (key in shareButtonViews.keys) {
            if (key == uploadMessage.identification) {
                statusViews[key]?.setText(R.string.uploading)
                val mOperationTv = shareButtonViews[key]
                // A progress of 37 shows as "37%" on the share button and sets the bar to 37.
                mOperationTv?.text = uploadMessage.progress.toString() + "%"
                progressBars[key]?.progress = uploadMessage.progress

                // When isOnce is set, the list is reloaded from the database with the current user's
                // drafts, newest upload time first.
                if (uploadMessage.isOnce) {
                    this.data.clear()
                    this.data.addAll(
                        appShareInfoDao.queryBuilder().where(
                            AppShareInfoDao.Properties.UpdateContent.isNull,
                            AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getUserInfo()?.userId)
                        ).orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
                            .list()
                    )
                    notifyDataSetChanged()
                }
            }
        }
    }

    // 上传暂停，重置整个item, 但是需要刷新的时候要注意列表顺序，即根据时间排序
    fun onUploadPaused(appShareInfo: AppShareInfo) {
        for (key in shareButtonViews.keys) {
            if (key == appShareInfo.identification) {
                statusViews[key]?.setText(R.string.stoping)
                val mOperationTv = shareButtonViews[key]
                mOperationTv?.setText(R.string.uploadcontinue)
                this.data.clear()
                // The reload uses the same query as `updateUploadProgress`, so the paused draft
                // returns to its time-ordered place.
                this.data.addAll(
                    appShareInfoDao.queryBuilder().where(
                        AppShareInfoDao.Properties.UpdateContent.isNull,
                        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getUserInfo()?.userId)
                    ).orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
                        .list()
                )
                notifyDataSetChanged()
            }
        }
    }

    fun onUploadFinished(appShareInfo: AppShareInfo) {
        for (key in shareButtonViews.keys) {
            if (key == appShareInfo.identification) {
                // Only emptiness is checked here, whereas `convert` also requires at least 10
                // characters. The next rebind after the reload applies the `convert` rule.
                if (TextUtils.isEmpty(appShareInfo.getFeatures()) or TextUtils.isEmpty(appShareInfo.getIntroduction())) {
                    shareButtonViews[key]?.setText(R.string.editor)
                } else {
                    shareButtonViews[key]?.setText(R.string.release)
                }
                progressBars[key]?.progress = 0
                // After the button is set, the whole list is replaced from the database with the
                // current user's drafts, newest first, and every row is rebound.
                this.data.clear()
                this.data.addAll(
                    appShareInfoDao.queryBuilder().where(
                        AppShareInfoDao.Properties.UpdateContent.isNull,
                        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getUserInfo()?.userId)
                    ).orderDesc(AppShareInfoDao.Properties.UploadTimeLong)
                        .list()
                )
                notifyDataSetChanged()
            }
        }
    }
}
