package app.path;

/**
 * Joins path strings.
 */
public class PathUtils {
    /** The path {@code path} with {@code suffix} added to its end, e.g. "a.apk" and ".tmp" give "a.apk.tmp". */
    public static String concat(String path, String suffix) {
        return path + suffix;
    }
}
