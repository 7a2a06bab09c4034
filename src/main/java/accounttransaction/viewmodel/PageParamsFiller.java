package accounttransaction.viewmodel;

import java.util.Map;

/**
 * Puts two values into a request's parameter map: the first under the first key, the second
 * under the second key (the page and its size, or a switch and its type).
 */
public final class PageParamsFiller {

    private PageParamsFiller() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fill(Object value, Map<String, ?> map, String key, Object secondValue, String secondKey) {
        if (map == null) {
            return;
        }
        if (value != null) {
            ((Map) map).put(key, value);
        }
        if (secondValue != null) {
            ((Map) map).put(secondKey, secondValue);
        }
    }

    public static void putPageParams(Object value, Map<String, ?> map, String key, Object secondValue, String secondKey) {
        fill(value, map, key, secondValue, secondKey);
    }

    public static void addPageParam(Object value, Map<String, ?> map, String key, Object secondValue, String secondKey) {
        fill(value, map, key, secondValue, secondKey);
    }
}
