package accounttransaction.viewmodel;

import java.util.Map;

/**
 * Puts a page request's number and size into its parameter map, both as text (the size is given
 * as text by the callers).
 */
public final class PageParamsUtil {

    private PageParamsUtil() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putPageParams(int page, Map<String, ?> map, String pageKey, String sizeKey, String size) {
        if (map == null) {
            return;
        }
        ((Map) map).put(pageKey, String.valueOf(page));
        ((Map) map).put(sizeKey, size);
    }

    public static void fillPageParams(int page, Map<String, ?> map, String pageKey, String sizeKey, String size) {
        putPageParams(page, map, pageKey, sizeKey, size);
    }

    public static void addPageParams(int page, Map<String, ?> map, String pageKey, String sizeKey, String size) {
        putPageParams(page, map, pageKey, sizeKey, size);
    }
}
