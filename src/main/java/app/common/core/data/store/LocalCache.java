package app.common.core.data.store;

import android.content.Context;
import android.content.SharedPreferences;

/** A small named store of strings on the device (one SharedPreferences file a name). */
public class LocalCache {
    /** What get answers for a key that holds nothing. */
    public static final String NONE = "-1";

    private final SharedPreferences preferences;

    public LocalCache(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(int key) {
        return preferences.getString(String.valueOf(key), NONE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
