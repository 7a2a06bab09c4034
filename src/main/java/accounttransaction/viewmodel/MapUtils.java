package accounttransaction.viewmodel;

import java.util.Map;

/**
 * Puts one value into a request's parameter map under the given key; a null value is left out,
 * since a request map may hold no null. The names are the ones the callers use.
 */
public final class MapUtils {

    private MapUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void put(Object value, Map<String, ?> map, String key) {
        if (value != null && map != null) {
            ((Map) map).put(key, value);
        }
    }

    public static void putValue(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }

    public static void putInt(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }

    public static void putPage(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }

    public static void putPageNum(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }

    public static void putSwitch(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }

    public static void putParam(Object value, Map<String, ?> map, String key) {
        put(value, map, key);
    }
}
