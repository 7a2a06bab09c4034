package app.common.lib.tools.utils;

/** Reads numbers from strings, with a fallback for null, empty or non-numeric text. */
public final class TypeConvertHelper {
    private TypeConvertHelper() {
    }

    public static int toInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
