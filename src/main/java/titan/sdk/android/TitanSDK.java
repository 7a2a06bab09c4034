/*
 * Loads the libtitan native library and wraps its entry points: start, stop, port lookup, log
 * switches and network-type updates. loadNativeLibrary tries a location given by the caller first,
 * then falls back to the app's own native library directory. loadLibrary records success in the
 * static loaded flag, which guards the log switches. start launches the native side and then
 * registers one process-wide connectivity receiver that forwards each change to setNetwork; stop
 * removes that receiver before stopping the native side.
 */
package titan.sdk.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import cn.com.chinatelecom.account.api.util.PathUtils;

import sdk.q2cdn.core.util.NetworkUtils;
import sdk.q2cdn.core.util.Logger;

import java.io.File;

public class TitanSDK {
    public static final String TAG = "TitanSDK";
    public static boolean loaded = false;

    public static void loadNativeLibrary(Context context, String nativeLibraryDir) throws PackageManager.NameNotFoundException {
        boolean isLoaded = false;
        // A null or empty directory skips straight to the fallback below.
        if ((nativeLibraryDir != null) && (!"".equals(nativeLibraryDir))) {
            // The literal "titan" is treated as a library name rather than a directory and is
            // resolved through the system library path, which is logged first.
            if ("titan".equals(nativeLibraryDir)) {
                try {
                    Logger.info("TitanSDK", "loadNativeLibrary: system lib path " + System.getProperty("java.library.path"));
                } catch (Throwable e) {
                    Logger.error("TitanSDK", "loadNativeLibrary: system lib path get failed", e);
                }
                isLoaded = loadLibrary(nativeLibraryDir);
                Logger.info("TitanSDK", String.format("loadlibrary: tryed native so at %s -> %b", new Object[]{nativeLibraryDir, Boolean.valueOf(isLoaded)}));
            } else {
                // Example: "/data/x" becomes "/data/x/libtitan.so". The file must exist, be a
                // regular file and be readable before a load is attempted.
                String path = nativeLibraryDir + "/libtitan.so";
                File file = new File(path);
                if ((file.exists()) && (file.isFile()) && (file.canRead())) {
                    Logger.info("TitanSDK", "load so: try native so at " + nativeLibraryDir);
                    isLoaded = loadLibrary(path);
                }
                Logger.info("TitanSDK", String.format("loadlibrary: tryed native so at %s -> %b", new Object[]{nativeLibraryDir, Boolean.valueOf(isLoaded)}));
            }
        }
        // Reached when no directory was given or the load from it failed. The package lookup below
        // throws PackageManager.NameNotFoundException out to the caller if it fails.
        if (!isLoaded) {
            // Fall back to the library directory of the installed app
            nativeLibraryDir = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).nativeLibraryDir;
            String path = nativeLibraryDir + "/libtitan.so";
            if (PathUtils.isValid(path)) {
                Logger.info("TitanSDK", "loadlibrary: try native so at " + nativeLibraryDir);
                isLoaded = loadLibrary(path);
            }
            Logger.info("TitanSDK", String.format("loadlibrary: tryed native so at %s -> %b", new Object[]{nativeLibraryDir, Boolean.valueOf(isLoaded)}));
        }
    }

    /**
     * Catches Throwable, so a missing or incompatible library is logged and yields false instead
     * of throwing UnsatisfiedLinkError. loaded is set only on success and is never reset.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static boolean loadLibrary(String path) {
        try {
            // Only the bare name goes through System.loadLibrary, which maps it to libtitan.so on
            // the library path; any other value must be an absolute file path for System.load.
            if ("titan".equals(path)) {
                System.loadLibrary(path);
            } else {
                System.load(path);
            }
            loaded = true;
            Logger.info("TitanSDK", "loadNativeLibrary: load success at " + path);
            return true;
        } catch (Throwable e) {
            Logger.error("TitanSDK", "loadNativeLibrary: load failed at " + path, e);
        }
        return false;
    }

    public static void registerNetworkListener(Context context) {
        // Keeps at most one receiver; a second call while one is registered does nothing.
        if (receiver != null) {
            return;
        }
        receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, filter);
    }

    public static NetworkChangeReceiver receiver;

    public static int getPort() {
        try {
            // Returns 0 when the native call throws, for example before the library has been
            // loaded.
            return nativeGetPort();
        } catch (Throwable e) {
        }
        return 0;
    }

    public static void log(String message) {
        Logger.log(message);
    }

    private static native void setLogCallback(boolean enable);

    private static native void setLogConsole(boolean enable);

    public static void enableLogCallback(boolean enable) {
        // The native switch is skipped until a load has succeeded, so calling these methods
        // earlier does nothing instead of raising a link error.
        if (loaded) {
            setLogCallback(enable);
        }
    }

    public static void enableLogConsole(boolean enable) {
        if (loaded) {
            setLogConsole(enable);
        }
    }

    public static native int nativeStart(String rootPath, String configs, boolean logCallback, boolean logConsole);

    public static native int nativeGetPort();

    public static native void nativeStop();

    public static native int setNetwork(int network);

    public static void start(Context context, String rootPath, String configs) {
        // Passes the Logger's current callback and console settings to the native start.
        nativeStart(rootPath, configs, Logger.isLogCallbackEnabled(), Logger.isLogConsoleEnabled());
        registerNetworkListener(context);
    }

    public static void stop(Context context) {
        // The receiver is removed before nativeStop, so no setNetwork call is made through it
        // after the native side is told to stop.
        unregisterNetworkListener(context);
        nativeStop();
    }

    public static void unregisterNetworkListener(Context context) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Throwable e) {
            Logger.error("TitanSDK", "unregisterNetworkStatusListener: failed", e);
        } finally {
            // Cleared even when unregistering throws, so a later registerNetworkListener can
            // register a new receiver.
            receiver = null;
        }
    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any failure, including a link error before the library is loaded, is logged and
                // not propagated out of the broadcast callback; a null intent is logged as
                // "(null)".
                TitanSDK.setNetwork(NetworkUtils.getNetworkType(context));
                Logger.info("TitanSDK", String.format("[BroadcastReceiver] intent=%s", new Object[]{intent == null ? "(null)" : intent.getAction()}));
            } catch (Throwable e) {
                Logger.error("TitanSDK", String.format("[BroadcastReceiver] intent=%s", new Object[]{intent == null ? "(null)" : intent.getAction()}), e);
            }
        }
    }
}
