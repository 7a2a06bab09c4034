package app.util3;

import android.text.TextUtils;

import java.util.Map;

/**
 * The type Map value matcher.
 */
public final class MapValueMatcher {
    /**
     * Is value equal boolean.
     *
     * @param map   the map
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
	public static boolean isValueEqual(Map map, String key, String value) {
        // String.valueOf turns a missing key or null value into "null", so value "null" matches.
        return TextUtils.equals(String.valueOf(map.get(key)), value);
    }
}
