/*
 * Bottom sheet for a cloud trial of a game. It shows the remaining and the daily trial time, and
 * its one title button either opens the game page or gets the real app running. The binding is
 * built in a property initializer, which Kotlin runs before the init block, so setContentView can
 * already use it. onCreate fills the texts by entity.experienceLimit and wires the click, and the
 * click handler reads experienceLimit again to choose its branch.
 */
package appcenter.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.dialog4.BaseDialog
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.downframework.data.entity.AppInfo
import app.databinding2.CloudGameDialogBinding
import app.download.AppInstallChecker
import app.sandbox.SandboxFacade
import app.util.DateUtils
import app.util.PageJumpUtil
import app.util.setThrottledClick

/**
 *@UpdateRemark: 云游戏试玩
 */
class CloudGameTimeDialog(context: Context,
                          val appInfo: AppInfo?,
                          val entity: CloudGameTimeEntity,
                          val gameId: String?,
                          val downloadOfficialEdition: () -> Unit) : BaseDialog(context) {
    val binding = CloudGameDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet is full width and as tall as
        // its content.
        window?.setLayout(-1, -2)
        window?.setWindowAnimations(R.style.BottomAnimStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)

        if (entity.experienceLimit == 0) {
            binding.titleText.text = "开始云试玩"
        } else {
            binding.messageText.visibility = View.VISIBLE
            binding.titleText.text = "下载游戏"
        }
        // Both times are multiplied by 1000 before formatting, so remainTime 90 is passed as
        // 90000. A remaining time of zero or less shows the fixed text instead.
        binding.confirmText.text =
            if (entity.remainTime > 0) DateUtils.formatDuration(entity.remainTime * 1000L) else "0分钟"
        binding.cancelText.text = String.format("每游戏每天可试玩%s", DateUtils.formatDuration(entity.totalTime * 1000L))

        // This layout has no close button: a touch outside the dialog (or back) closes it.

        binding.titleText.setThrottledClick {
            // The dialog is closed before any navigation or launch starts.
            dismiss()
            val experienceLimit = entity.experienceLimit
            if (experienceLimit == 0) {
                PageJumpUtil.jump(context, gameId, null)
            } else {
                // The checks run in this order. A package that is neither running in the sandbox
                // nor installed triggers the download callback. One running in the sandbox, with
                // appInfo present, is started there. Anything else, meaning installed on the
                // device, gets a normal launch. A null appInfo passes a null package name to both
                // checks.
                if (!(SandboxFacade.isPackageRunning(appInfo?.apppackagename) || AppInstallChecker.isInstalled(
                        context,
                        appInfo?.apppackagename
                    ))
                ) {
                    downloadOfficialEdition()
                } else if (appInfo != null && SandboxFacade.isPackageRunning(appInfo.apppackagename)) {
                    SandboxFacade.startApp(context, appInfo, true)
                } else {
                    AppInstallChecker.launchApp(context, appInfo?.apppackagename)
                }
            }
        }
    }

    // The views are set up in onCreate, so the base hooks have nothing left to do.
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}
}
