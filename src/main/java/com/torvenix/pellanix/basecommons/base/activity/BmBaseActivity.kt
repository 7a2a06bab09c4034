/*
 * Base activity that sets up a data-binding layout and then runs subclass hooks in a fixed order:
 * initViewModel, then the layout and its binding variables, then initView, loadData and observe.
 * When an ordinary screen resumes, it runs two background jobs on lifecycleScope's IO dispatcher.
 * One reports a sandbox error log for the package stored under "sh_package". The other reconciles
 * the loading flags of MagicStart entities and can open a feedback dialog on the main thread. Both
 * jobs read and clear shared SandboxFacade flags, so each flag drives at most one pass until it is
 * set again.
 */
package com.torvenix.pellanix.basecommons.base.activity

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellanix.greendaolib.bean.MagicStartEntity
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.SandboxAppEntityDao
import app.base.DataBindingConfig
import app.config2.AppConfig
import app.dialog4.DialogHelper
import app.sandbox.SandboxFacade
import app.ui.CustomModFeedBackDialog
import app.util.KvStore
import app.util.MagicStartManager
import app.util.TrackingEvent
import app.util2.DimenUtils
import app.vip.SandboxErrorReportVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CustomAdapt
import java.io.File

/**
 * T is the generated binding class for the subclass layout; the CustomAdapt overrides at the end
 * set this screen's AutoSize scaling.
 */
abstract class BmBaseActivity<T : ViewDataBinding?> : AppCompatActivity(), CustomAdapt {


    /**
     * Created on the first getActivityViewModel call and reused after that, so every ViewModel it
     * returns is scoped to this activity.
     */
    private var activityProvider: ViewModelProvider? = null
    /**
     * Stays null when getLayoutId returns null; otherwise it is set in onCreate before initView
     * runs.
     */
    var binding: T? = null
    private var dataBindingConfig: DataBindingConfig? = null

    /**
     * One dialog is shared by both showProgressDialog overloads; it is set to null on dismiss so
     * the next show builds a fresh one with new tips.
     */
    private var mProgressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any binding exists, so it must not touch binding.
        initViewModel()

        val layoutId = getLayoutId()
        // A null layout id skips the status bar, setContentView and all binding setup, but the
        // hooks below still run.
        if (layoutId != null){
            setStatusColor()
            val binding: ViewDataBinding = DataBindingUtil.setContentView(this, layoutId)

            // With a lifecycle owner set, LiveData used in layout expressions updates only while
            // this activity is active.
            binding.setLifecycleOwner(this)
            dataBindingConfig = getDataBindingConfig()

            dataBindingConfig?.let {
                // The config entries are read by index through keyAt and valueAt, and each one
                // assigns a value to one binding variable id.
                for (i in 0 until it.bindingParams.size()){
                    binding.setVariable(it.bindingParams.keyAt(i),it.bindingParams.valueAt(i));
                }
            }
            // The cast is unchecked, so a T that does not match the layout's binding class fails
            // only when binding is used.
            @Suppress("UNCHECKED_CAST")
            this.binding = binding as T
        }
        // All three hooks run even when a restore below immediately starts another activity.
        initView()
        loadData()
        observe()

        // 进程被回收后恢复时，重新从启动页进入
        if (savedInstanceState !=null ){
            // Clear-task together with new-task empties the current task before LoadingActivity
            // starts, so this restored activity does not stay behind it.
            val intent = Intent()
            // The target is named by a string, so this class has no compile-time reference to it.
            intent.setClassName(this,"com.torvenix.pellanix.mvp.ui.activity.LoadingActivity");
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent);
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is kept when the dialog exists but is not showing.
        if (mProgressDialog!=null&&mProgressDialog!!.isShowing){
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }
    /**
     * Called only when a layout is present, before setContentView; subclasses override it to
     * change status bar styling.
     */
    open fun setStatusColor() {
        DimenUtils.setStatusBarColor(this, -1, 0)
        DimenUtils.setLightStatusBar(this, true)
    }

    /**
     * If a dialog already exists, the new tips are ignored, and only the cancelable settings are
     * updated.
     */
    open fun showProgressDialog(tips: String?, cancelable: Boolean) {
        if(mProgressDialog==null)
            mProgressDialog = DialogHelper.createProgressDialog(this,tips).create()
        mProgressDialog?.setCancelable(cancelable)
        mProgressDialog?.setCanceledOnTouchOutside(cancelable)
        // A finishing activity skips show, but the created dialog is still kept in
        // mMProgressDialog.
        if (!isFinishing)
            mProgressDialog?.show()
    }
    /**
     * Same as the overload above, with back press and outside touch both always disabled.
     */
    open fun showProgressDialog(tips: String?) {
        if(mProgressDialog==null)
            mProgressDialog = DialogHelper.createProgressDialog(this, tips).create()
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        if (!isFinishing)
            mProgressDialog?.show()
    }
    open fun dismissProgressDialog() {
        mProgressDialog?.let {
            it.dismiss()
            mProgressDialog = null
        }
    }

    /**
     * trackPageBegin pairs with trackPageEnd in onPause, and both use getClassName as the page
     * name.
     */
    override fun onResume() {
        super.onResume()
        TrackingEvent.trackPageBegin(this, getClassName())
        // Both sandbox jobs are skipped on the two screens that isOrdinaryActivity excludes by
        // simple class name.
        if (isOrdinaryActivity()) {
            modRunTwo()

            reportAppLog()
        }
    }

    /**
     * Created lazily by either report method and reused for every later report from this activity.
     */
    private var sandboxErrorReportVM: SandboxErrorReportVM? = null
    /**
     * 上报崩溃日志
     */
    fun reportAppLog() {
        // Each path below that gets past the package and entity checks sets this flag to false, so
        // a log is sent at most once per time the flag is turned on.
        if(!SandboxFacade.getNetworkAllowed())
            return
        Log.w("lxy_erro", SandboxFacade.getNetworkAllowed().toString())
        lifecycleScope.launch(Dispatchers.IO) {
            // An empty stored value ends the job before any database access.
            var packageName = KvStore.getString("sh_package")
            Log.w("lxy_erro","packageName:$packageName")
            if (TextUtils.isEmpty(packageName))
                return@launch
            if (BamenDBManager.getInstance().daoSession == null)
                return@launch
            // getEntity may return a blank entity instead of null, which the packageName check on
            // the next line filters out.
            val sandboxAppEntity = getEntity(packageName)
            if (sandboxAppEntity == null || TextUtils.isEmpty(sandboxAppEntity.packageName))
                return@launch
            // Remote APKs report the non-empty string passed to the loadPackageInfo callback; all
            // other packages report a log file in the cache directory.
            if(sandboxAppEntity.isRemotApk)
            {
                var packageName = sandboxAppEntity.packageName
                SandboxFacade.loadPackageInfo(packageName){
                    if(!TextUtils.isEmpty(it)){
                        SandboxFacade.setNetworkAllowed(false)
                        reportSandboxErrorJson(sandboxAppEntity, it)
                    }else{
                        SandboxFacade.setNetworkAllowed(false)
                    }
                }
            }else{
                // For example, package com.example.game resolves to
                // <cacheDir>/magic/com.example.game.log.
                var logPath: String = cacheDir.absolutePath + "/magic/" + sandboxAppEntity.packageName + ".log"
                val logFile = File(logPath)
                Log.w("lxy_erro", "path:$logPath , ${logFile.exists()}")
                if (logFile.exists()) {
                    SandboxFacade.setNetworkAllowed(false)
                    reportSandboxErrorFile(sandboxAppEntity, logPath)
                }else{
                    SandboxFacade.setNetworkAllowed(false)
                }
            }


        }

    }

    /**
     * Both report methods return early for a blank package name and send through the one shared
     * SandboxErrorReportVM.
     */
    fun reportSandboxErrorFile(sandboxAppEntity: SandboxAppEntity?, path: String) {
        if (TextUtils.isEmpty(sandboxAppEntity!!.packageName)) return
        if (sandboxErrorReportVM == null) {
            sandboxErrorReportVM = SandboxErrorReportVM()
            sandboxErrorReportVM!!.sandbox_log(sandboxAppEntity, path)
        } else {
            sandboxErrorReportVM!!.sandbox_log(sandboxAppEntity, path)
        }
    }

    fun reportSandboxErrorJson(sandboxAppEntity: SandboxAppEntity?, json: String) {
        if (TextUtils.isEmpty(sandboxAppEntity!!.packageName)) return
        if (sandboxErrorReportVM == null) {
            sandboxErrorReportVM = SandboxErrorReportVM()
            sandboxErrorReportVM!!.sandbox_log_32(sandboxAppEntity, json)
        } else {
            sandboxErrorReportVM!!.sandbox_log_32(sandboxAppEntity, json)
        }
    }

    /**
     * With no dao session, or if the query throws, this returns a new empty entity. When no row
     * matches, unique() returns null.
     */
    fun getEntity(packageName: String): SandboxAppEntity? {
        // 告诉GreenDao，我现在做的操作只是查询数据，他必须要靠上一些where的限定条件
        return if (BamenDBManager.getInstance().daoSession == null) return SandboxAppEntity() else try {
            BamenDBManager.getInstance().daoSession.sandboxAppEntityDao
                .queryBuilder()
                .where(SandboxAppEntityDao.Properties.PackageName.eq(packageName))
                .unique()
        }catch (e :Exception){
            Log.w("lxy_error","e == :$e")
           return SandboxAppEntity()
        }
    }

    /**
     * The check uses only the simple name, so any class with one of these names is excluded,
     * whatever its package.
     */
    fun isOrdinaryActivity(): Boolean {
        return "LoadingActivity" != javaClass.simpleName && "ModStartAdvActivity" != javaClass.simpleName
    }

        override fun onPause() {
        super.onPause()
        TrackingEvent.trackPageEnd(this, getClassName())

    }
    /**
     * The returned value is used as the page name for tracking in onResume and onPause.
     */
    abstract fun getClassName(): String?

    abstract fun getLayoutId():Int?

    open fun getDataBindingConfig(): DataBindingConfig? {
        // The default null means no binding variables are set.
        return null
    }

    /**
     * Runs after the binding is assigned, so it can use binding when a layout was given.
     */
    abstract fun initView()

    abstract fun loadData()



    /**
     * Called last in onCreate, after loadData.
     */
    open fun observe() {

    }

    open fun initViewModel() {
    }
    /**
     * The generic type comes from modelClass; repeat calls with the same class return the same
     * instance for this activity.
     */
    open fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM? {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider?.get(modelClass)
    }

    // AutoSize 屏幕适配
    override fun getSizeInDp(): Float {
        // Layouts are scaled as if the design width or height is 360dp, depending on
        // isBaseOnWidth.
        return 360f;
    }

    override fun isBaseOnWidth(): Boolean {
        // Portrait scales by width and landscape scales by height.
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }


    fun showModFeedbackFragment(arguments : Bundle?) {
        // A null argument is replaced by an empty Bundle; each call adds another dialog fragment
        // under the same tag.
        val customModFeedBackFragment: CustomModFeedBackDialog = CustomModFeedBackDialog.create2(arguments ?: Bundle())
        supportFragmentManager.beginTransaction().add(customModFeedBackFragment, "CustomModFeedBackFragment").commit()
    }
    /**
     * Runs on IO and moves to Main only to show the feedback dialog.
     */
    fun modRunTwo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The else branch at the bottom runs when logging is disabled.
            if (SandboxFacade.getLoggingEnabled()){
                // The window argument is 60 times AppConfig.rCounter, for example 300 when
                // rCounter is 5.
                var entities =  MagicStartManager.getInstance().listEligible(60L * AppConfig.rCounter)
                // No eligible entities and no native-loaded flag resets five flags and ends the
                // pass.
                if (entities.isEmpty()){
                    if (!SandboxFacade.getNativeLoaded()) {
                        SandboxFacade.setForceUpdate(false)
                        SandboxFacade.setNativeLoaded(false)
                        SandboxFacade.setStatusMessage("")
                        SandboxFacade.setNetworkAllowed(false)
                        SandboxFacade.setAutoStart(false)
                        return@launch
                    }
                }
                Log.w("lxy_error", " : ${entities.size}")
                // The silent-install flag is used once: it is cleared and ends this pass before
                // any entity is changed.
                if (SandboxFacade.getSilentInstall()){
                    SandboxFacade.setSilentInstall(false)
                    return@launch
                }
                Log.w("lxy_error", " : SandBox32And64Util.exitSandboxApp = ${SandboxFacade.getNativeLoaded()} , ${SandboxFacade.getStatusMessage()}")
                // The native-loaded flag is also used once and is cleared before its branch runs;
                // that branch always returns at its end.
                if(SandboxFacade.getNativeLoaded()){
                    SandboxFacade.setNativeLoaded(false)
                    if(!TextUtils.isEmpty(SandboxFacade.getStatusMessage())){
                        // A non-empty status message selects the entity directly, and the message
                        // is cleared so the next resume does not select it again.
                        var magicStartEntity = MagicStartManager.getInstance().findEligible(60L * AppConfig.rCounter,SandboxFacade.getStatusMessage())
                        SandboxFacade.setStatusMessage("")
                        Log.w("lxy_error", "已经退出的游戏 : " + magicStartEntity.name)
                        // An entity without a package name is neither saved nor shown.
                        if (!TextUtils.isEmpty(magicStartEntity.packageName)) {
                            magicStartEntity.loading = false
                            MagicStartManager.getInstance().saveEntity(magicStartEntity)
                            withContext(Dispatchers.Main){
                                var arguments = Bundle().apply {
                                    putString("name",magicStartEntity.name)
                                    putString("appId",magicStartEntity.appId)
                                    putString("icon",magicStartEntity.icon)
                                    putString("packageName",magicStartEntity.packageName)
                                }
                                SandboxFacade.setAutoStart(false)
                                showModFeedbackFragment(arguments)
                            }
                        }
                    }else{
                        // Entities for which canUpdate returns false are collected; only a single
                        // such entity leads to the dialog.
                        val exitedEntities = ArrayList<MagicStartEntity>()
                        for (entity in entities){
                            val packageName = entity.packageName
                            if (!SandboxFacade.canUpdate(packageName)) {
                                Log.w("lxy_error_", "退出的游戏 : " + entity.name)
                                exitedEntities.add(entity)
                            }
                        }
                        Log.w("lxy_error_", "有游戏运行 : " + exitedEntities.size)
                        // With exactly one match, only that entity is saved as not loading. With
                        // zero or several, every eligible entity is reset.
                        if (exitedEntities.size == 1) {
                            val exitedEntity = exitedEntities[0]
                            if (!TextUtils.isEmpty(exitedEntity.packageName) && !TextUtils.isEmpty(exitedEntity.name)) {
                                exitedEntity.loading = false
                                MagicStartManager.getInstance().saveEntity(exitedEntity)
                                withContext(Dispatchers.Main){
                                    val arguments = Bundle().apply {
                                        putString("name",exitedEntity.name)
                                        putString("appId",exitedEntity.appId)
                                        putString("icon",exitedEntity.icon)
                                        putString("packageName",exitedEntity.packageName)
                                    }
                                    SandboxFacade.setAutoStart(false)
                                    showModFeedbackFragment(arguments)
                                }
                            }
                        } else {
                            for (entity in entities) {
                                entity.setLoading(false);
                                MagicStartManager.getInstance().saveEntity(entity);
                            }
                        }
                    }

                    return@launch
                }
                // Reached only when the native-loaded flag was false, and it repeats the
                // single-match logic above.
                if (entities.isEmpty())
                    return@launch
                val exitedEntities = ArrayList<MagicStartEntity>()
                for (entity in entities){
                    val packageName = entity.packageName
                    if (!SandboxFacade.canUpdate(packageName)) {
                        Log.w("lxy_error", "退出的游戏 : " + entity.name)
                        exitedEntities.add(entity)
                    }
                }
                Log.w("lxy_error", "有游戏运行 : " + exitedEntities.size)
                // For example, with three eligible entities and one where canUpdate is false, that
                // one is saved and shown. With two such entities, all three are just reset.
                if (exitedEntities.size == 1) {
                    val exitedEntity = exitedEntities[0]
                    if (!TextUtils.isEmpty(exitedEntity.packageName) && !TextUtils.isEmpty(exitedEntity.name)) {
                        exitedEntity.loading = false
                        MagicStartManager.getInstance().saveEntity(exitedEntity)
                        withContext(Dispatchers.Main){
                            val arguments = Bundle().apply {
                                putString("name",exitedEntity.name)
                                putString("appId",exitedEntity.appId)
                                putString("icon",exitedEntity.icon)
                                putString("packageName",exitedEntity.packageName)
                            }
                            SandboxFacade.setAutoStart(false)
                            showModFeedbackFragment(arguments)
                        }
                    }
                } else {
                    for (entity in entities) {
                        entity.setLoading(false);
                        MagicStartManager.getInstance().saveEntity(entity);
                    }
                }
            }else{
                // forceUpdate makes this cleanup run only once until the flag is set back to
                // false, as in the reset branch above.
                if (!SandboxFacade.getForceUpdate()) {
                    SandboxFacade.setForceUpdate(true)
                    val entities = MagicStartManager.getInstance().getLoadingEntities()
                    Log.w("lxy_error", "没有游戏运行 : $entities")
                    // A null or empty list from getLoadingEntities leaves everything unchanged.
                    if (!(entities == null || entities.isEmpty())) {
                        Log.w("lxy_error", "清除 : $entities")
                        for (i in entities){
                            i.setLoading(false)
                            MagicStartManager.getInstance().saveEntity(i)
                        }
                    }
                }
            }
        }
    }
}
