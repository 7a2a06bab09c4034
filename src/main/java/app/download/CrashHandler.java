/*
 * Builds plain-text crash reports from a Throwable plus app and device details, and saves them as
 * timestamped files under the app's external files directory. init must run first on the shared
 * instance. It sets the Context used for the package lookup and the static directory paths that
 * writeCrashLog reads. A caller builds the report string with buildErrorReport and then passes it
 * to writeCrashLog.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler {

    /**
     * CrashHandler实例
     */
    public static CrashHandler instance;
    /**
     * These static paths are shared by every caller, and they keep their earlier values when init
     * finds no external files directory.
     */
    public static String exceptionDir,logDir,externalDir;
    public Context context;
    @SuppressLint("SimpleDateFormat")
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static synchronized CrashHandler getInstance() {
        // The synchronized method makes lazy creation happen under the class lock, so concurrent
        // first calls get the same object.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }
    public String buildErrorReport(Throwable ex) {
        StringBuilder report = new StringBuilder();
        PackageInfo info = getPackageInfo2();
        // Without package info the method returns an empty string, even when ex is non-null.
        if (info == null){
            return "";
        }
        if (ex != null) {
            report.append("App Version：");
            report.append(info.versionName);
            report.append("_");
            report.append(info.versionCode);
            report.append("\nOS Version：");
            report.append(Build.VERSION.RELEASE);
            report.append("_");
            report.append(Build.VERSION.SDK_INT);
            report.append("\nVendor: ");
            report.append(Build.MANUFACTURER);
            report.append("\nModel: ");
            report.append(Build.MODEL);
            report.append("\n");

            // The message falls back from the localized message to the plain message to toString,
            // so a message-less Throwable still shows its class name.
            String msg = ex.getLocalizedMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = ex.getMessage();
            }
            if (TextUtils.isEmpty(msg)) {
                msg = ex.toString();
            }
            report.append("Exception: ");
            report.append(msg);
            report.append("\n");

            // Only this Throwable's own frames are added; causes from getCause are not walked.
            StackTraceElement[] stackArray = ex.getStackTrace();
            for (StackTraceElement element : stackArray) {
                report.append(element.toString());
                report.append("\n");
            }
        } else {
            report.append("no exception. Throwable is null\n");
        }
        return report.toString();
    }
    public PackageInfo getPackageInfo2() {
        PackageInfo pi = null;

        try {
            // This needs the context set by init.
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
    public void init(Context context) {
        this.context = context;
        // getExternalFilesDir can return null when storage is unavailable, and then the paths are
        // left untouched.
        if(context!=null && context.getExternalFilesDir("")!=null){
            externalDir = context.getExternalFilesDir("").getPath();
            exceptionDir = externalDir+ "/bmExceptionCollection/";
            logDir = exceptionDir+"log/";
        }
        // If no earlier call ever set logDir, no directory is created.
        if (logDir == null) {
            return;
        }
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * Any failure here, such as a null logDir or unwritable storage, is caught and only logged, so
     * a crash path never throws from this method.
     */
    public void writeCrashLog(String report) {
        try {
            Log.e("sampleapp", "AppUncaughtExceptionHandler执行了一次");
            // The timestamp has one-second resolution, so two reports in the same second get the
            // same name, and the later write replaces the earlier file.
            String fileName = "Crash-" + this.dateFormat.format(new Date()) + ".log";
            String dirPath = logDir;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Try-with-resources closes the stream, and getBytes uses the platform default
            // charset.
            try (FileOutputStream out = new FileOutputStream(dirPath+ fileName)) {
                out.write(report.getBytes());
            }
        } catch (Exception e) {
            Log.e("sampleapp","an error occured while writing file..." + e.getMessage());
        }
    }


}
