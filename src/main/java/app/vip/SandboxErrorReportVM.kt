/*
 * Builds error reports about sandboxed apps and sends them to a reporting service from view-model
 * coroutines. Each method starts from the shared public parameter map and adds device, user, game
 * and version fields, an error code, log text, a 32/64 toolBit value and the game name. It then
 * passes the map to ReportRepository.report and collects the returned flow, which only logs
 * success or failure. The methods differ in where versions and log text come from: an AppInfo with
 * fixed log text, a log file, or a JSON string from the caller. The work runs in viewModelScope,
 * so it is cancelled when the view model is cleared.
 */
package app.vip

import android.util.Log
import accounttransaction.viewmodel.MapUtils
import androidx.lifecycle.viewModelScope
import app.repo.ReportRepository
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.sandbox.SandboxFacade
import app.util.AppInfo2
import app.util.FileUtils
import app.util.PublicParams
import app.util.SystemUtil
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.torvenix.downframework.data.entity.AppInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import java.io.File

class SandboxErrorReportVM:BaseViewModel2() {

    /**
     * Sends error code 5 with a fixed log text. The host version and version code are looked up in
     * SandboxFacade by the AppInfo package name, while the plugin version comes straight from the
     * AppInfo.
     */
    fun download99Report(appInfo: AppInfo) {
        viewModelScope.launch {
            val map = PublicParams.getParams(BaseApplication.baseApplication)
            map["deviceModel"] = SystemUtil.getModel()//手机型号
            map["source"] = "app"
            map["deviceSystem"] = SystemUtil.getOsVersion()//系统
            map["terminalType"] = 1
            // With no cached user, userId falls back to 0, so the report is still sent.
            val userId = SystemUserCache.getSystemUserCache()?.userId ?: 0L
            map["userId"] = userId//用户id
            map["gameId"] = appInfo.appid//游戏id
            val hostPackageName = appInfo.apppackagename ?: ""
            val hostVersion = SandboxFacade.getPackageVersion(hostPackageName)
            map["hostVersion"] = hostVersion //宿主版本
            MapUtils.putValue(SandboxFacade.getPackageVersionCode(appInfo.apppackagename ?: ""),map,"hostVersionCode")
            map.put("version", appInfo.version ?: "")//插件版本
            map["versionCode"] = appInfo.versioncode
            map["errorCode"] = 5
            val errorLog = "秒玩卡99%"
            map["logInfo"] = errorLog
            map["packageName"] = appInfo.apppackagename ?: ""//源包
            // A frameworkSign of 2 gives toolBit 32, and any other value, such as 0 or 1, gives
            // 64.
            MapUtils.putValue(if (appInfo.frameworkSign == 2)32 else 64, map, "toolBit")
            map["gameName"] = appInfo.appname ?: ""
            // catch sits before collect, so a failure in the report flow is logged instead of
            // ending the coroutine with an exception. An exception thrown inside the collect block
            // would not be caught here.
            ReportRepository
                .getInstance()
                .report(map)
                .catch {
                    Log.w("report_erro", "上传秒玩失败")
                }
                .collect {
                    Log.w("report_erro", "上传秒玩成功")
            }
        }
    }
    /**
     * Unlike the other two methods, hostVersion and hostVersionCode describe this application
     * itself, read through AppInfo2, and not the sandboxed package.
     */
    fun sandbox_log(sandboxAppEntity: SandboxAppEntity, path: String) {
        viewModelScope.launch {
            val map = PublicParams.getParams(BaseApplication.baseApplication)
            map["deviceModel"] = SystemUtil.getModel()//手机型号
            map["source"] = "app"
            map["deviceSystem"] = SystemUtil.getOsVersion()//系统
            map["terminalType"] = 1
            val userId = SystemUserCache.getSystemUserCache()?.userId ?: 0L
            map["userId"] = userId//用户id
            map["gameId"] = sandboxAppEntity.appId//游戏id
            map["hostVersion"] = AppInfo2.getVersionName(BaseApplication.baseApplication) ?: ""//宿主版本
            MapUtils.putValue(AppInfo2.getVersionCode(BaseApplication.baseApplication),map,"hostVersionCode")
            val sandboxFacade = SandboxFacade
            map.put("version",sandboxFacade.getPluginVersion(sandboxAppEntity.packageName ?: ""))//插件版本
            map["versionCode"] = sandboxFacade.getPluginVersionCode(sandboxAppEntity.packageName ?: "")
            map["errorCode"] = 4
            // The file is read before it is deleted. After deletion, its text exists only in this
            // map, even if the upload later fails.
            val errorLog = FileUtils.readFileText(path)
            try {
                // Any exception from the delete is ignored, so a file that cannot be removed does
                // not stop the report.
                File(path).delete()
            } catch (e: Exception) {
            }
            // If the read returns null, an empty log is sent.
            map["logInfo"] = errorLog ?: ""
            map["packageName"] = sandboxAppEntity.packageName ?: ""//源包
            // isRemotApk true gives toolBit 32, and false gives 64.
            MapUtils.putValue(if (sandboxAppEntity.isRemotApk)32 else 64, map, "toolBit")
            map["gameName"] = sandboxAppEntity.name
            ReportRepository
                .getInstance()
                .report(map)
                .catch { Log.w("report_erro", "上传失败") }
                .collect {
                    Log.w("report_erro", "上传成功")
                }
        }
    }

    /**
     * The caller's json is sent unchanged as logInfo. Host and plugin versions are both looked up
     * in SandboxFacade under the same package name.
     */
    fun sandbox_log_32(sandboxAppEntity: SandboxAppEntity, json:String) {
        viewModelScope.launch {
            val map = PublicParams.getParams(BaseApplication.baseApplication)
            map["deviceModel"] = SystemUtil.getModel()//手机型号
            map["source"] = "app"
            map["deviceSystem"] = SystemUtil.getOsVersion()//系统
            map["terminalType"] = 1
            val userId = SystemUserCache.getSystemUserCache()?.userId ?: 0L
            map["userId"] = userId//用户id
            map["gameId"] = sandboxAppEntity.appId//游戏id
            val sandboxFacade = SandboxFacade
            map["hostVersion"] = sandboxFacade.getPackageVersion(sandboxAppEntity.packageName ?: "")//宿主版本
            MapUtils.putValue(sandboxFacade.getPackageVersionCode(sandboxAppEntity.packageName ?: ""),map, "hostVersionCode")
            map.put("version", sandboxFacade.getPluginVersion(sandboxAppEntity.packageName ?: ""))//插件版本
            map["versionCode"] = sandboxFacade.getPluginVersionCode(sandboxAppEntity.packageName ?: "")
            map["errorCode"] = 4
            map["logInfo"] = json
            map["packageName"] = sandboxAppEntity.packageName ?: ""//源包
            MapUtils.putValue(if (sandboxAppEntity.isRemotApk) 32 else 64, map, "toolBit")
            map["gameName"] = sandboxAppEntity.name
            ReportRepository
                .getInstance()
                .report(map)
                .catch {
                    // This method uses its own log tag, so its results can be told apart from
                    // sandbox_log in logcat.
                    Log.w("report_erro_32", "上传失败")
                }
                .collect{
                    Log.w("report_erro_32", "上传成功")
                }
        }
    }
}
