/*
 * Scans the installed packages that are not system apps and keeps one AppInfo per package name in
 * a shared concurrent cache. Each entry holds the signature MD5, version data and an app id looked
 * up in an ApkIndex, which is loaded from disk the first time it is needed. Signature digests are
 * computed through PackageManager, from either installed packages or APK archives. The
 * updateAppStatus methods reconcile a download record's status and state with whether its package
 * is installed or a mod is present, and write the record back through AppCache when its saved APK
 * is rejected.
 */
package app.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.download3.ApkIndex;
import accounttransaction.treasure.TextFormatter;
import app.base.BaseApplication;
import app.sandbox.SandboxFacade;
import app.storage.StoragePermissionHelper;
import app.util.KvStore;
import app.util.PrefsStore;
import download.cache.AppCache;

import com.torvenix.pellanix.basecommons.bean.PhoneApkInfoEntity;
import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PackageUtils {

    /**
     * Keyed by package name and filled by scanInstalledApps; the map is concurrent so it can be
     * shared across threads.
     */
    public static ConcurrentHashMap<String, AppInfo> appInfoCache = new ConcurrentHashMap<String, AppInfo>();
    /**
     * Loaded lazily by queryAppId and kept afterwards, so later changes to the index file are not
     * picked up.
     */
    public static ApkIndex apkIndex;

    /**
     * The sandbox is closed first. When the KvStore flag sandbox_skip_permission is false (its
     * default is true) the package list stays empty and nothing is scanned; this app and system
     * apps are skipped.
     */
    public static void scanInstalledApps(Context context){
        SandboxFacade.INSTANCE.closeSandbox(context);
        List<PackageInfo> packInfos = new ArrayList<>();
        if(KvStore.INSTANCE.getBooleanDefaultTrue("sandbox_skip_permission"))   packInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packInfos) {
            //本应用 和系统app 略过检测
            if(context.getApplicationInfo().packageName.equals(packageInfo.packageName) || isSystemApp(packageInfo))   continue;

            ApplicationInfo appInfo = packageInfo.applicationInfo;

            String apkPath;
            // publicSourceDir is preferred over sourceDir, and packages with neither are skipped.
            if (appInfo.publicSourceDir != null) apkPath = appInfo.publicSourceDir;
            else if (appInfo.sourceDir != null) apkPath = appInfo.sourceDir;
            else apkPath = null;

            if (apkPath == null) continue;
            // Records that at least one package from the installed list had a readable path.
            KvStore.INSTANCE.putValue("download_queryallpackage",true);
            AppInfo item = new AppInfo();
            item.setApppackagename(packageInfo.packageName);
            item.setAppMd5(PackageUtils.getAppMd5(packageInfo));
            item.setVersion(packageInfo.versionName);
            item.setVersioncode(packageInfo.versionCode);
            // The app id lookup is only done the first time a package is seen; later entries only
            // replace the cached one when their version code differs, carrying over its app id.
            if(!PackageUtils.appInfoCache.containsKey(packageInfo.packageName)){
                String appId = queryAppId(packageInfo.packageName);
                if(!TextUtils.isEmpty(appId)){
                    item.setAppid(TextFormatter.parseLong(appId,0));
                }
                PackageUtils.appInfoCache.put(packageInfo.packageName, item);
            }else{
                AppInfo cachedAppInfo = PackageUtils.appInfoCache.get(packageInfo.packageName);
                if(cachedAppInfo != null){
                    if(item.getVersioncode() != cachedAppInfo.getVersioncode()){
                        item.setAppid(cachedAppInfo.getAppid());
                        PackageUtils.appInfoCache.put(packageInfo.packageName, item);
                    }
                }
            }
        }
    }

    /**
     * Uses the loaded index when there is one. Otherwise it loads the index from
     * AppCache.saveAppPath, but only when storage permission is granted and the file exists; in
     * every other case it returns null.
     */
    public static String queryAppId(String pkg){
        if(apkIndex != null){
            return apkIndex.findAppId(pkg);
        }else{
            if(StoragePermissionHelper.INSTANCE.hasStoragePermission(BaseApplication.baseApplication)){
                File indexFile = new File(AppCache.saveAppPath);
                if(indexFile.exists()){
                    apkIndex = ApkIndex.Companion.fromFile(indexFile);
                    return apkIndex.findAppId(pkg);
                }
            }
        }
        return null;
    }

    /**
     * Builds label and icon entries for the same set of packages that scanInstalledApps covers,
     * under the same flag; loadLabel and loadIcon run once for each package.
     */
    public static List<PhoneApkInfoEntity> getInstalledApkInfos(Context context) {
        List<PackageInfo> packageInfos = new ArrayList<>();
        if(KvStore.INSTANCE.getBooleanDefaultTrue("sandbox_skip_permission"))  packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        PackageManager pm = context.getPackageManager();

        List<PhoneApkInfoEntity> infos = new ArrayList<PhoneApkInfoEntity>();

        for (PackageInfo packageInfo : packageInfos) {
            //本应用 和系统app 略过检测
            if (context.getApplicationInfo().packageName.equals(packageInfo.packageName) || isSystemApp(packageInfo)) {
                continue;
            }
            ApplicationInfo appInfo = packageInfo.applicationInfo;

            String apkPath;
            if (appInfo.publicSourceDir != null) {
                apkPath = appInfo.publicSourceDir;
            } else if (appInfo.sourceDir != null) {
                apkPath = appInfo.sourceDir;
            } else {
                apkPath = null;
            }

            if (apkPath == null) {
                continue;
            }

            String label = appInfo.loadLabel(pm).toString();
            Drawable icon = appInfo.loadIcon(pm);

            PhoneApkInfoEntity bean = new PhoneApkInfoEntity(label, packageInfo.packageName, icon);
            infos.add(bean);
        }
        return infos;
    }

    /**
     * Hex-encodes the digest of the signature bytes in lowercase, and returns "error!" when the
     * algorithm is unknown.
     */
    public static String getSignatureDigest(Signature signature, String algorithm) {
        String resultString = "error!";
        byte[] signatureBytes = signature.toByteArray();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (messageDigest != null) {
                byte[] signOfByte = messageDigest.digest(signatureBytes);
                StringBuilder sb = new StringBuilder();
                int len = signOfByte.length;
                for (int i = 0; i < len; i++) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps two
                    // digits including any leading zero: byte 0x0A becomes 0x10A, then "10a", then
                    // "0a"; byte -1 becomes 0x1FF, which gives "ff".
                    sb.append(Integer.toHexString((signOfByte[i] & 0xFF) | 0x100).substring(1, 3));
                }
                resultString = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * Returns the signatures of an APK file, or null when PackageManager cannot parse it.
     */
    public static Signature[] getArchiveSignatures(Context context, String path) {
        PackageInfo packageInfo = getArchiveInfo(context, path);
        if (packageInfo != null) {
            return packageInfo.signatures;
        } else {
            return null;
        }
    }

    /**
     * Only the MD5 algorithm name produces a digest, taken from the first signature; any other
     * name, or an archive without signatures, yields null.
     */
    public static String getSignatureDigestByAlgorithm(Context context, String path, String algorithm) {
        String digest = null;
        Signature[] signatures = getArchiveSignatures(context, path);
        if ((signatures != null)
                && (signatures.length != 0)) {
            for (Signature signature : signatures) {
                if ("MD5".equals(algorithm)) {
                    digest = getSignatureDigest(signature, "MD5");
                    break;
                }
            }
        }
        return digest;
    }

    public static final String ALGORITHM_MD5 = "MD5";

    /**
     * 获取app签名md5值
     */
    public static String getAppMd5(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "";
        }
        // Only the first signature is digested; a null package, or one without signatures, gives
        // an empty string.
        Signature[] sigs = packageInfo.signatures;
        if (sigs == null || sigs.length == 0) {
            return "";
        } else {
            if (sigs.length > 0) {
                return getSignatureDigest(sigs[0], ALGORITHM_MD5);
            }
        }
        return "";
    }

    /**
     * An installed package or a mod sets status 2, unless DownloadStatusUtils reports the record's
     * state and status pair as locked; a mod also sets the mod name and auto-resume.
     */
    public static void updateAppStatus(Context AppContext, AppInfo appInfo, AppListInfo appListInfo, boolean hasMod) {

        if (AppInstallChecker.isInstalled(AppContext, appListInfo.getPackageName()) || hasMod) {

            if (hasMod) {
                appInfo.setModName("mod");
                appInfo.setAutoResume(true);
            }

            if (!DownloadStatusUtils.instance.isStatusLocked(appInfo.getState(), appInfo.getAppstatus())) {
                appInfo.setAppstatus(2);
            }
        } else {
            // A record at status 2 whose package is gone drops to status 0, and shouldReset is
            // then checked with that new 0. If isValidApk rejects the saved path (a null path
            // counts as rejected), the state becomes 8, and the record is persisted only when
            // AppCache already holds its app id.
            if (appInfo.getAppstatus() == 2) {
                appInfo.setAppstatus(0);
                if (DownloadStatusUtils.shouldReset(appInfo.getState(), appInfo.getAppstatus())) {
                    if (!FileUtils.isValidApk(appInfo.getApksavedpath())) {
                        appInfo.setAppstatus(0);
                        appInfo.setState(8);
                        if(AppCache.isInCache(appInfo.getAppid())){
                            AppCache.persistAppInfo(appInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same reconciliation as updateAppStatus, but it uses the record's own package name and leaves
     * records that have a speed edition untouched.
     */
    public static void updateAppStatusForSpeed(Context AppContext, AppInfo appInfo, boolean hasMod) {

        if(appInfo.getHasSpeedEdition()){
            return;
        }

        if (AppInstallChecker.isInstalled(AppContext, appInfo.getApppackagename()) || hasMod) {

            if (hasMod) {
                appInfo.setModName("mod");
                appInfo.setAutoResume(true);
            }

            if (!DownloadStatusUtils.instance.isStatusLocked(appInfo.getState(), appInfo.getAppstatus())) {
                appInfo.setAppstatus(2);
            }
        } else {
            if (appInfo.getAppstatus() == 2) {
                appInfo.setAppstatus(0);
                if (DownloadStatusUtils.shouldReset(appInfo.getState(), appInfo.getAppstatus())) {
                    if (!FileUtils.isValidApk(appInfo.getApksavedpath())) {
                        appInfo.setAppstatus(0);
                        appInfo.setState(8);
                        if(AppCache.isInCache(appInfo.getAppid())){
                            AppCache.persistAppInfo(appInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like updateAppStatus, except that status 2 is granted only when the installed version
     * matches, and the installed branch does not apply the locked-status check.
     */
    public static void updateAppStatusByVersion(Context AppContext, AppInfo appInfo, boolean hasMod) {

        if (AppInstallChecker.isInstalled(AppContext, appInfo.getApppackagename()) || hasMod) {

            if (hasMod) {
                appInfo.setModName("mod");
                appInfo.setAutoResume(true);
                // The mod APK path comes from the sandbox; when that is empty, a fixed base.apk
                // path under the parent of the app cache directory, inside a per-package folder,
                // is used instead.
                String appInfoPath = SandboxFacade.instance.getPackagePath(appInfo.getApppackagename());

                if(TextUtils.isEmpty(appInfoPath)){
                    appInfoPath = new StringBuilder(AppContext.getCacheDir().getParent()).append("/shahe/data/app/")
                            .append(appInfo.getApppackagename())
                            .append("/base.apk").toString();
                }

                PackageInfo packageInfo = PackageUtils.getArchiveInfo(AppContext, appInfoPath);
                // A version stored under the key app id plus "versionName" takes precedence, and
                // without it the record's own version is compared. When a stored version exists
                // and differs, a record at status 2 moves back to status 0 and state 8.
                String version = PrefsStore.getCommonString(appInfo.getAppid()+"versionName");
                if(packageInfo != null){
                    if(!TextUtils.isEmpty(version)){
                        if(ObjectUtils.Companion.isNotEmpty(packageInfo) && TextUtils.equals(packageInfo.versionName,version)){
                            appInfo.setAppstatus(2);
                        }else {
                            if (appInfo.getAppstatus() == 2){
                                appInfo.setAppstatus(0);
                                appInfo.setState(8);
                            }
                        }
                    }else {
                        if(ObjectUtils.Companion.isNotEmpty(packageInfo) && TextUtils.equals(packageInfo.versionName,appInfo.getVersion())){
                            appInfo.setAppstatus(2);
                        }
                    }
                }
            }else {

                // Without a mod, the id stored under the history id plus "history" must be
                // positive and equal the record's app id before the stored version is used;
                // otherwise the installed versionName is compared with the record's version. This
                // branch only ever raises the status to 2.
                long id = PrefsStore.getCommonLong(appInfo.getHistoryId()+"history");
                PackageInfo packageInfo = AppInstallChecker.getPackageInfo(AppContext, appInfo.getApppackagename());
                if(id > 0 && id==appInfo.getAppid()){
                    String version = PrefsStore.getCommonString(appInfo.getAppid()+"versionName");
                    if(ObjectUtils.Companion.isNotEmpty(packageInfo) && TextUtils.equals(packageInfo.versionName,version)){
                        appInfo.setAppstatus(2);
                    }
                }else {
                    if(ObjectUtils.Companion.isNotEmpty(packageInfo) && TextUtils.equals(packageInfo.versionName,appInfo.getVersion())){
                        appInfo.setAppstatus(2);
                    }
                }
            }
        } else {
            if (appInfo.getAppstatus() == 2) {
                appInfo.setAppstatus(0);
                if (DownloadStatusUtils.shouldReset(appInfo.getState(), appInfo.getAppstatus())) {
                    if (!FileUtils.isValidApk(appInfo.getApksavedpath())) {
                        appInfo.setAppstatus(0);
                        appInfo.setState(8);
                        if(AppCache.isInCache(appInfo.getAppid())){
                            AppCache.persistAppInfo(appInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Exact match against three fixed service package names.
     */
    public static boolean isGoogleService(String packageName) {
        return packageName.equals("com.google.android.gms") ||
                packageName.equals("com.android.vending") ||
                packageName.equals("com.google.android.gsf");
    }

    /**
     * Apps carrying FLAG_SYSTEM count as system apps except for those three packages, so the scans
     * treat them as user apps.
     */
    public static boolean isSystemApp(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) && !isGoogleService(packageInfo.packageName);
    }

    /**
     * Parses an APK file together with its signatures; PackageManager returns null when it cannot
     * read the file.
     */
    public static PackageInfo getArchiveInfo(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path,
                PackageManager.GET_SIGNATURES);
    }

    /**
    * 标记模组包更新
    * */
    public static void markModUpdate(AppInfo info, int mod, AppListInfo appListInfo) {
        // Sets the new mod list id and version, state 7, status 3 and progress 0, then persists
        // the record through AppCache.
        info.setModListId(mod);
        info.setVersion(appListInfo.getVersion());
        info.setState(7);
        info.setAppstatus(3);
        info.setProgress(0);
        AppCache.persistAppInfo(info);
    }

}
