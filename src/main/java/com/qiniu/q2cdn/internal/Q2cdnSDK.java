/*
 * Loads the native q2cdn library, starts and stops the native service, and keeps it told the
 * current network type. Static state is shared process-wide: nativeLoaded becomes true only after
 * a successful load, and the apply* log methods do nothing until then. start passes the Logger's
 * current callback and console flags to nativeStart, then registers one connectivity receiver.
 * stop unregisters that receiver before calling nativeStop.
 */
package com.qiniu.q2cdn.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import sdk.q2cdn.core.LogLevel;
import sdk.q2cdn.core.util.Logger;
import sdk.q2cdn.core.util.NetworkUtils;

import java.io.File;

// 固定命名，方便 JNI 查找
public class Q2cdnSDK {

    /**
     * Set only by loadLibraryFile on success; the apply* methods check it so they never call a
     * native method before the library is in place.
     */
    public static boolean nativeLoaded = false;

    // 返回绑定的本地端口
    public static native int nativeGetPort();

    public static native int nativeStart(String host, String deviceToken, boolean enableLog, boolean logConcole);

    public static native void nativeStop();

    public static native int setNetwork(int isWifi);

    public static native void setLogConsole(boolean isOpen);

    public static native void setLogCallback(boolean isOpen);

    public static native void setLogLevel(int logLevel);

    /**
     * Non-null while a receiver is registered, which makes a second register call a no-op.
     */
    public static NetworkReceiver receiver;

    public static class NetworkReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Catches any Throwable, including native link errors, and logs it, so the broadcast
            // callback itself never throws.
            try {
                setNetwork(NetworkUtils.getNetworkType(context));
                Logger.debug("Q2cdnSDK", String.format("[BroadcastReceiver] intent=%s",
                        (intent==null ? "(null)" : intent.getAction())));
            }catch (Throwable e){
                Logger.error("Q2cdnSDK", String.format("[BroadcastReceiver] intent=%s",
                        (intent==null ? "(null)" : intent.getAction())), e);
            }

        }
    }


    public static void applyLogCallback(boolean isOpen){
        if(nativeLoaded){
            setLogCallback(isOpen);
        }
    }

    public static void applyLogConsole(boolean isOpen){
        if(nativeLoaded){
            setLogConsole(isOpen);
        }
    }

    public static void applyLogLevel(LogLevel logLevel){
        if(nativeLoaded){
            setLogLevel(logLevel.value);
        }
    }

    public static void setLogTag(String logTag){
        Logger.setTag(logTag);
    }

    /**
     * The literal "q2cdn" is a library name that System.loadLibrary resolves on java.library.path;
     * any other value is passed to System.load as a full file path. Any Throwable is logged and
     * gives false.
     */
    public static boolean loadLibraryFile(String libFile){
        try {
            if ("q2cdn".equals(libFile)) {
                System.loadLibrary(libFile);
            } else {
                System.load(libFile);
            }
            nativeLoaded = true;
            Logger.debug("Q2cdnSDK", "loadNativeLibrary: load success at " + libFile);
            return true;
        } catch (Throwable e) {
            Logger.error("Q2cdnSDK", "loadNativeLibrary: load failed at " + libFile,  e);
        }
        return false;
    }

    /**
     * Tries sources in order until one loads. For example, libPath "/data/x" tries
     * "/data/x/libq2cdn.so" only if it exists, is a regular file and is readable. If that fails,
     * or libPath is null or empty, it tries libq2cdn.so in the app's nativeLibraryDir, or the
     * system name "q2cdn" if that file is absent. The result is only logged, so callers must check
     * nativeLoaded.
     */
    public static void loadNativeLibrary(Context context, String libPath) throws PackageManager.NameNotFoundException {

        boolean loadOk = false;

        if (libPath != null && !"".equals(libPath)) {

            if ("q2cdn".equals(libPath)) {
                try {
                    Logger.debug("Q2cdnSDK", "loadNativeLibrary: system lib path " + System.getProperty("java.library.path"));
                } catch (Throwable e) {
                    Logger.error("Q2cdnSDK", "loadNativeLibrary: system lib path get failed", e);
                }
                loadOk = loadLibraryFile(libPath);
                Logger.debug("Q2cdnSDK", String.format("loadlibrary: tryed native so at %s -> %b", libPath, loadOk));
            } else {
                String soPath = libPath + "/libq2cdn.so";
                File soFile = new File(soPath);
                if (soFile.exists() && soFile.isFile()) {
                    if (soFile.canRead()) {
                        Logger.debug("Q2cdnSDK", "load so: try native so at " + libPath);
                        loadOk = loadLibraryFile(soPath);
                    }
                }
                Logger.debug("Q2cdnSDK", String.format("loadlibrary: tryed native so at %s -> %b", libPath, loadOk));
            }
        }

        if (!loadOk) {
            // A NameNotFoundException from the package lookup propagates to the caller.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            String soPath = applicationInfo.nativeLibraryDir + "/libq2cdn.so";
            boolean oldLoadOk = false;
            File so = new File(soPath);
            if (so.exists()) {
                // 如果 so 存在，则尝试加载
                Logger.debug("Q2cdnSDK", "loadlibrary: try native so at " + applicationInfo.nativeLibraryDir);
                oldLoadOk = loadLibraryFile(soPath);
            } else {
                oldLoadOk = loadLibraryFile("q2cdn");
            }
            Logger.debug("Q2cdnSDK", String.format("loadlibrary: tryed native so at %s -> %b",
                    applicationInfo.nativeLibraryDir, oldLoadOk));
        }
    }

    public static void registerNetworkStatusListener(Context context){
        // A second call keeps the first receiver and registers nothing new.
        if(receiver != null){
            return;
        }
        receiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
    }

    public static void unregisterNetworkStatusListener(Context context){
        if(receiver == null){
            return;
        }
        try {
            context.unregisterReceiver(receiver);

        }catch (Throwable e){
            Logger.error("Q2cdnSDK", "unregisterNetworkStatusListener: failed", e);
        }finally {
            // Cleared even when unregistering throws, so a later register call can add a new
            // receiver.
            receiver = null;
        }
    }

    public static void start(Context context, String endpoint, String token) {
        nativeStart(endpoint, token, Logger.isLogCallbackEnabled(), Logger.isLogConsoleEnabled());
        registerNetworkStatusListener(context);
    }

    /**
     * Returns 0 when the native call throws, for example when the library was never loaded.
     */
    public static int getPort(){
        int port = 0;
        try {
            port = nativeGetPort();
        }catch (Throwable e){

        }
        return port;
    }

    public static void stop(Context context) {
        // Unregistering first means no later broadcast calls setNetwork after nativeStop.
        unregisterNetworkStatusListener(context);
        nativeStop();

    }
}
