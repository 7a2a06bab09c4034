/*
 * Only button index 3 acts: it hands the stored AppPackageEntity to startDownloadOrSelectVersion.
 * Other indices do nothing in this listener.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.dialog4.CommonDialog
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity

/**
 * 应用详情页 -> 安装包下载对话框按钮监听，确认后下载该安装包
 */
class PackageActionListener(
    private val activity: BmAppDetailActivity,
    private val entity: AppPackageEntity
) : CommonDialog.DialogButtonListener {

    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) activity.startDownloadOrSelectVersion(entity)
    }
}
