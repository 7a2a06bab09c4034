// Stands in for the file check of ShanYan's China Telecom part (cn.com.chinatelecom, not served):
// a path is valid when it names an existing, readable, non-empty file.
package cn.com.chinatelecom.account.api.util;

import java.io.File;

public final class FileChecker {
    private FileChecker() {
    }

    public static boolean isValid(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
