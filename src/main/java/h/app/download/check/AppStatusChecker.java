package h.app.download.check;

/** Whether a download event names a real game (a positive app id). */
public final class AppStatusChecker {
    private AppStatusChecker() {
    }

    public static boolean isValidAppId(long appId) {
        return appId > 0;
    }
}
