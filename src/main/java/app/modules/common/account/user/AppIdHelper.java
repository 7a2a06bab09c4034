package app.modules.common.account.user;

/** Reads ids and counts that the answers carry as text. */
public final class AppIdHelper {
    private AppIdHelper() {
    }

    /** The text as an int, or {@code fallback} when it is no whole number. */
    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                // Gson reads untyped numbers as doubles ("1.0").
                double value = Double.parseDouble(text.trim());
                return value == Math.rint(value) ? (int) value : fallback;
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }
}
