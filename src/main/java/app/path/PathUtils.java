package app.path;

/**
 * Joins path pieces.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The two pieces with exactly one "/" between them. */
    public static String join(String parent, String child) {
        if (parent == null || parent.isEmpty()) {
            return child;
        }
        if (child == null || child.isEmpty()) {
            return parent;
        }
        boolean parentSlash = parent.endsWith("/");
        boolean childSlash = child.startsWith("/");
        if (parentSlash && childSlash) {
            return parent + child.substring(1);
        }
        if (parentSlash || childSlash) {
            return parent + child;
        }
        return parent + "/" + child;
    }

    /** The path with the suffix appended as it is (e.g. a temporary-file ending). */
    public static String concat(String path, String suffix) {
        return path + suffix;
    }
}
