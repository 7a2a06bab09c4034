// Stands in for the path check of ShanYan's China Telecom part (cn.com.chinatelecom, not served):
// the same check as FileChecker, an existing, readable, non-empty file.
package cn.com.chinatelecom.account.api.util;

public final class PathUtils {
    private PathUtils() {
    }

    public static boolean isValid(String path) {
        return FileChecker.isValid(path);
    }
}
