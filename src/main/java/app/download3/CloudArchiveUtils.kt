/*
 * Downloads a cloud save archive and unzips it into the folders the running app uses, with a
 * blocking progress dialog shown throughout. downloadArchive shows the dialog and starts the
 * download. The downloader callback passes the file to handleDownload, which unzips on an IO
 * thread and reports on the main thread. The url picks the mode: either one archive unzipped into
 * a single folder, or a bundle whose readme maps target paths to inner zips. The failure, result
 * and error handlers each hide the dialog held in the shared progressDialog field.
 */
package app.download3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.dialog4.DialogHelper
import app.path.PathUtils
import app.sandbox.SandboxFacade
import app.util.ToastUtils
import app.util.ZipUtils
import app.util2.MapFileReader
import app.util2.UnboundedSubscriber
import app.util3.ListSplitter
import com.torvenix.pellanix.basecommons.R
import java.io.File
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CloudArchiveUtils {
    /**
     * Shared by showProgressDialog and hideProgressDialog. It is set back to null on hide, so the
     * next show builds a fresh dialog for the activity passed then.
     */
    private var progressDialog: Dialog? = null

    /**
     * The password string is passed unchanged to handleDownload, which reads it as a path whose
     * last segment marks encryption. With an empty url or password, only the failure toast is
     * shown.
     */
    fun downloadArchive(activity: Activity, url: String?, password: String?) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(password)) {
            hideProgressDialog()
            ToastUtils.showAppToast("云存档文件下载失败")
            return
        }
        showProgressDialog(activity)
        val downloader = Downloader.getInstance(null)
        if (downloader != null) {
            downloader.download(
                "downloadCloud.zip",
                url,
                object : Downloader.Callback {
                    override fun onSuccess(file: File?) {
                        // Exceptions thrown while handleDownload sets up its work end in the
                        // failure toast, for example a url with no slash in the single-archive
                        // branch. Errors raised inside the Flowable go to its onError instead.
                        try {
                            val path = file?.absolutePath ?: ""
                            val password2 = password ?: ""
                            val paths = url ?: ""
                            handleDownload(activity, path, password2, paths)
                        } catch (e: Exception) {
                            hideProgressDialog()
                            ToastUtils.showAppToast("云存档文件下载失败")
                        }
                    }

                    override fun onProgress(current: Long, total: Long, percent: Int) {
                    }

                    override fun onFailure(msg: String?) {
                        hideProgressDialog()
                        ToastUtils.showAppToast("云存档文件下载失败")
                    }
                }
            )
        }
    }

    /**
     * The unzip work runs in a map step on Schedulers.io, and its Boolean is delivered on the main
     * thread. There onNext hides the dialog and shows a success or failure toast, while onError
     * only hides the dialog. paths is the download url: it picks the mode and, for a single
     * archive, the target folder.
     */
    private fun handleDownload(context: Context, path: String, password: String?, paths: String) {
        // True only when the last slash-separated segment of the password string starts with
        // encode_, which turns on decryption in unzipFileWithDecrypt.
        val decrypt = isEncoded(password)
        // Several archives in one download: readme.txt maps each target path to a zip under moreZipFile
        if (paths.contains("&&&&")) {
            Flowable.just(path)
                .map {
                    // The bundle is unpacked into the external cache directory, and readme.txt and
                    // the inner zips are then looked for under its moreZipFile folder.
                    val absolutePath = context.externalCacheDir?.absolutePath
                    val decompressFiles = ZipUtils.unzipFileWithDecrypt(File(it), absolutePath, decrypt)
                    Log.i("lxy", "moreZipFile_aboolean:$decompressFiles")
                    if (!decompressFiles) {
                        return@map false;
                    }
                    val readmeFile = File(PathUtils.join(absolutePath, "/moreZipFile/readme.txt"))
                    if (!readmeFile.exists()) {
                        return@map false;
                    }
                    // Each key is a full target file path, and its directory becomes the unzip
                    // destination. Each value is an inner zip name relative to moreZipFile.
                    // Entries whose zip is missing are skipped and do not change the true result.
                    val read = MapFileReader.read(readmeFile.absolutePath) as Map<String, String>
                    for ((key, value) in read) {
                        val entryFile = File(PathUtils.join(PathUtils.join(absolutePath, "/moreZipFile/"), value))
                        Log.i("lxy1", entryFile.getAbsolutePath())
                        if (entryFile.exists()) {
                            // Throws when a key has no slash, and that exception reaches onError,
                            // which hides the dialog without a toast.
                            var substring = key.substring(0, key.lastIndexOf("/"))
                            Log.i("lxy", "moreZipFile-->$substring")
                            // Moves paths recorded under another host package to this app's
                            // package. Example: /data/data/com.old/shahe/data/user/0/com.game
                            // gives oldPackageName com.old and gamePackageName com.game. Every
                            // occurrence of com.old is replaced by this package, and then the part
                            // PathUtils.concat builds from shahe/data/user/0/ and com.game becomes
                            // app_jokebm/com.game/0.
                            if (substring.contains("shahe/data") || substring.contains("app_jokebm/")) {
                                if (substring.contains("/shahe/data")) {
                                    val shaheIndex = substring.indexOf("/shahe")
                                    val startPath = substring.substring(0, shaheIndex)
                                    val oldPackageName = startPath.substring(startPath.lastIndexOf("/") + 1)
                                    val gamePackageName = substring.substring(substring.lastIndexOf("/") + 1)
                                    val packageName = context.packageName

                                    substring = substring.replace(oldPackageName, packageName).replace(
                                        PathUtils.concat(
                                            "shahe/data/user/0/",
                                            gamePackageName
                                        ), "app_jokebm/" + gamePackageName + "/0")
                                    Log.i(
                                        "lxy",
                                        "index:$shaheIndex , startPath:$startPath ,oldpackageName:$oldPackageName ,strPath$substring"
                                    )
                                } else {
                                    // Here only the text before /app_jokebm supplies the old
                                    // package name, and each occurrence of it is swapped for this
                                    // app's package.
                                    val jokebmIndex = substring.indexOf("/app_jokebm")
                                    val startPath = substring.substring(0, jokebmIndex)
                                    val oldPackageName = startPath.substring(startPath.lastIndexOf("/") + 1)
                                    val packageName = context.packageName
                                    substring = substring.replace(oldPackageName, packageName)
                                    Log.i(
                                        "lxy",
                                        "index:$jokebmIndex , startPath:$startPath ,oldpackageName:$oldPackageName ,strPath$substring"
                                    )
                                }
                            }
                            // Redirects shared external storage paths into the sandbox location
                            // for the package. Example:
                            // /storage/emulated/0/Android/data/com.game/files gives
                            // dataPackageName com.game and androidPath
                            // /Android/data/com.game/files. That androidPath is joined onto
                            // SandboxFacade's string for com.game.
                            if (substring?.startsWith("/storage/emulated/0/Android") == true) {
                                substring?.contains("/scopedStorage/")
                                val dataIndex = substring.indexOf("data/")
                                var dataPackageName = substring.substring(dataIndex + 5)
                                Log.w("lxy", "index = $dataIndex , $dataPackageName")
                                if (dataPackageName.contains("/")) {
                                    dataPackageName = dataPackageName.substring(0, dataPackageName.indexOf("/"))
                                }
                                Log.w("lxy", "packageName = $dataPackageName")
                                val androidIndex = substring.lastIndexOf("/Android")
                                val androidPath = substring.substring(androidIndex)

                                Log.w("lxy", "index = $androidIndex * $androidPath")
                                substring =
                                    PathUtils.join(
                                        SandboxFacade.instance.getPluginString(
                                            0,
                                            dataPackageName
                                        ), androidPath
                                    )
                                Log.w("lxy", "newMod--------$substring")
                            }
                            // Inner zips are unpacked without the decrypt flag, whatever isEncoded
                            // returned.
                            ZipUtils.unzipFile(entryFile, substring)
                        }
                    }
                    // true means the outer archive unzipped and readme.txt was found, not that
                    // every inner zip was unpacked.
                    true
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : UnboundedSubscriber<Boolean>() {
                    override fun onNext(`object`: Boolean) {
                        hideProgressDialog()
                        if (`object`) {
                            ToastUtils.showAppToast(context.resources.getString(R.string.archive_sync_success))
                        } else {
                            ToastUtils.showAppToast(context.resources.getString(R.string.archive_decompress_fail))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        hideProgressDialog()
                    }
                })
        } else {
            // For a single archive, the url's parent directory and its last segment feed
            // FilePathUtils.getNewFilePath. Example: x/saves/com.game/save.zip gives parentPath
            // x/saves/com.game and substring com.game.
            val parentPath = paths.substring(0, paths.lastIndexOf("/"))
            val substring = parentPath.substring(parentPath.lastIndexOf("/") + 1)
            val newFilePath = FilePathUtils.getNewFilePath(parentPath, context, substring)
            val f = File(path)
            if (f.exists()) {
                Log.i("lxy", "${f.absolutePath}:::${f.length()}:: 下载")
            }
            Flowable.just(path)
                .map { ZipUtils.unzipFileWithDecrypt(File(path), newFilePath, decrypt) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : UnboundedSubscriber<Boolean>() {
                    override fun onNext(`object`: Boolean) {
                        hideProgressDialog()
                        if (`object`) {
                            ToastUtils.showAppToast(context.resources.getString(R.string.archive_sync_success))
                        } else {
                            ToastUtils.showToast(context, context.getString(R.string.archive_decompress_fail))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        hideProgressDialog()
                    }
                })
        }
    }

    /**
     * Does nothing when no dialog is held; otherwise it dismisses the dialog and clears the field.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Splitting is done by ListSplitter. A string with no slash, or one that splits into a single
     * piece, is never treated as encoded.
     */
    private fun isEncoded(str: String?): Boolean {
        if (str == null) return false
        val split: Array<String> = ListSplitter.split("/", str, 0).toTypedArray()
        return if (str.contains("/") && split.size > 1) {
            split[split.size - 1].startsWith("encode_")
        } else false
    }

    /**
     * Reuses a dialog still held from an earlier call instead of building another. The dialog is
     * made non-cancelable so it cannot be dismissed before the unzip ends, and it is shown only
     * while the activity is not finishing.
     */
    private fun showProgressDialog(activity: Activity) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(activity, "正在下载文件中").create()
        }
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        if (!activity.isFinishing) {
            progressDialog?.show()
        }
    }

    private const val ENCODE_PREFIX = "encode_"
}
