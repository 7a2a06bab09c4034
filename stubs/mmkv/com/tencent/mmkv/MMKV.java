// Stands in for MMKV (com.tencent.mmkv). The served artifact (com.tencent:mmkv 1.3.2) is left out of
// the pom: its libmmkv.so is built for Android only (linked against Android's liblog.so and bionic
// libc), so System.load fails on the JVM under Robolectric with UnsatisfiedLinkError.
// This replacement is a key-value store held in memory for the life of the process: each encode
// keeps its value (a copy for arrays, sets and Parcelables, which are written to a Parcel's bytes as
// MMKV does), each decode returns what was kept under the key, or the default when the key holds
// nothing of that kind. Nothing is written to disk.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    /** Starts MMKV for the app; a store held in memory needs no folder, and the one MMKV would use is returned. */
    public static String initialize(android.content.Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** The default store; the mode and the encryption key change nothing for a store held in memory. */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return STORES.computeIfAbsent("mmkv.default", id -> new MMKV());
    }

    private void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void encode(String key, String value) {
        put(key, value);
    }

    public void encode(String key, boolean value) {
        put(key, value);
    }

    public void encode(String key, int value) {
        put(key, value);
    }

    public void encode(String key, long value) {
        put(key, value);
    }

    public void encode(String key, float value) {
        put(key, value);
    }

    public void encode(String key, double value) {
        put(key, value);
    }

    public void encode(String key, byte[] value) {
        put(key, value == null ? null : value.clone());
    }

    public void encode(String key, Set<String> value) {
        put(key, value == null ? null : new HashSet<>(value));
    }

    public void encode(String key, Parcelable value) {
        if (value == null) {
            values.remove(key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            values.put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    /** Rebuilds the kept Parcelable through tClass's CREATOR; null when the key holds none. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = values.get(key);
        if (!(v instanceof ParcelBytes) || tClass == null) {
            return null;
        }
        byte[] bytes = ((ParcelBytes) v).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }

    public void clearAll() {
        values.clear();
    }

    /** A Parcelable kept as its Parcel bytes, told apart from a plain byte array. */
    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
